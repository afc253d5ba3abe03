package com.belneren.smartptv.infos

import com.belneren.smartptv.BaseActivity

class PlaylistInfoActivity : BaseActivity()
