package com.belneren.smartptv.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class MyRefreshService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun tryBackgroundRefresh(context: Context) {}
        fun forceRefresh(context: Context) {}
    }
}
