package com.belneren.smartptv.downloaded

import com.belneren.smartptv.BaseActivity

class DownloadedV2Activity : BaseActivity()
