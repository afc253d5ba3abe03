package com.belneren.smartptv.infos

import com.belneren.smartptv.BaseActivity

class SeriesCategoryInfoActivity : BaseActivity()
