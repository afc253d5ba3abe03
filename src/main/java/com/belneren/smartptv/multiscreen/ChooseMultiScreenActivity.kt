package com.belneren.smartptv.multiscreen

import com.belneren.smartptv.BaseActivity

class ChooseMultiScreenActivity : BaseActivity()
