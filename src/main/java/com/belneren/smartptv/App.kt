/*
 * Holds process-wide state in the companion: the preferences helper, the active playlist, and
 * LiveData flags for connectivity and for refreshes of each content kind, which screens observe.
 * onCreate fills this state before any activity starts, so prefsX is already set when screens read
 * it.
 */
package com.belneren.smartptv

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.belneren.smartptv.database.Playlist

class App : Application() {
    companion object {
        var prefsX: PrefsX? = null
        var playlist: Playlist? = null
        var land = false
        val hasInternet = MutableLiveData<Boolean>()
        val refreshingMovies = MutableLiveData(false)
        val refreshingSeries = MutableLiveData(false)
        val refreshingTvs = MutableLiveData(false)
        val refreshingEPG = MutableLiveData(false)
        /** null while a refresh runs; once it ends, true when it loaded, false when it failed. */
        val refreshingStatus = MutableLiveData<Boolean>()
    }

    override fun onCreate() {
        super.onCreate()
        prefsX = PrefsX(this)
        playlist = null
        // Seeded synchronously with setValue on the main thread. The callback below uses postValue
        // because it runs off the main thread.
        hasInternet.value = MyUtils.hasInternet(this)
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = hasInternet.postValue(true)
                override fun onLost(network: Network) = hasInternet.postValue(false)
            })
    }
}
