package com.belneren.smartptv.vionPlayer

import android.content.Context
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.startAct

class VionPlayerActivity : BaseActivity() {
    companion object {
        fun playURL(context: Context, name: String, url: String) =
            startAct(context, VionPlayerActivity::class.java, "name" to name, "url" to url)
    }
}
