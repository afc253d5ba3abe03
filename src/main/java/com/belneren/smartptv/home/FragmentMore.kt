package com.belneren.smartptv.home

import androidx.fragment.app.Fragment

class FragmentMore : Fragment()
