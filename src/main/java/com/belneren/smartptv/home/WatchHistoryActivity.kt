package com.belneren.smartptv.home

import com.belneren.smartptv.BaseActivity


class WatchHistoryActivity : BaseActivity()
