package com.belneren.smartptv.multiscreen

import com.belneren.smartptv.BaseActivity

class MultiScreenActivity : BaseActivity()
