package com.belneren.smartptv.parent

import com.belneren.smartptv.BaseActivity

class ParentAuthenticateActivity : BaseActivity()
