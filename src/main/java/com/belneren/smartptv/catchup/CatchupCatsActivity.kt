package com.belneren.smartptv.catchup

import com.belneren.smartptv.BaseActivity

class CatchupCatsActivity : BaseActivity()
