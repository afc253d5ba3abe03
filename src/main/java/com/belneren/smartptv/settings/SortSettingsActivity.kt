package com.belneren.smartptv.settings

import com.belneren.smartptv.BaseActivity


class SortSettingsActivity : BaseActivity()
