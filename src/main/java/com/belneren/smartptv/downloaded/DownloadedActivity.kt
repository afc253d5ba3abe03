package com.belneren.smartptv.downloaded

import com.belneren.smartptv.BaseActivity

class DownloadedActivity : BaseActivity()
