package com.belneren.smartptv.inAppBilling

import com.belneren.smartptv.BaseActivity

class PacksActivity : BaseActivity()
