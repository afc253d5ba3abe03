package com.belneren.smartptv.radio

import com.belneren.smartptv.BaseActivity

class RadioCatsActivity : BaseActivity()
