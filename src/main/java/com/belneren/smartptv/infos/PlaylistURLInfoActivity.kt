package com.belneren.smartptv.infos

import com.belneren.smartptv.BaseActivity

class PlaylistURLInfoActivity : BaseActivity()
