/*
 * Base screen that applies the saved theme and locale, keeps lifecycle flags, shows an offline
 * sheet while connectivity is lost, and recreates itself when a refresh broadcast arrives. It
 * loads the settings object and the current playlist once and stores them in App-wide fields so
 * other screens can reuse them. It also checks premium status. Play installs ask the billing
 * helper for subscriptions or in-app purchases, and other installs ask a web service by device id.
 * Each check writes flags into prefsX and then calls the onCheckedActivation hook, which
 * subclasses override along with refresh, onInsets and the system-UI methods.
 */
package com.belneren.smartptv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belneren.smartptv.MyUtils.Companion.isTouchEnabled
import com.belneren.smartptv.MyUtils.Companion.log
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.DatabaseDAO
import com.belneren.smartptv.database.DatabaseHelper
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.VersionResponse
import com.belneren.smartptv.inAppBilling.ActivationActivity
import com.belneren.smartptv.inAppBilling.MyInappBillingListener
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.settings.LocaleHelper
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.skymediaplayer.inAppBilling.MyBillingUtility
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

open class BaseActivity : AppCompatActivity() {
    open var tvBattery: TextView? = null
    open lateinit var handler: Handler
    open lateinit var controllerHandler: Handler
    open lateinit var dao: DatabaseDAO
    /**
     * Not assigned in this class, so a subclass must set it before batteryRun runs, or the first
     * access throws UninitializedPropertyAccessException.
     */
    open lateinit var batteryHandler: Handler
    open var bm: BatteryManager? = null
    open lateinit var id: String
    open lateinit var category: Category
    /**
     * Filled in onCreate by getExternalFilesDir, which returns null when external storage is
     * unavailable, so readers must handle null.
     */
    var movieSubsLang1Folder: File? = null
    var movieSubsLang2Folder: File? = null
    var isPaused = false
    var isStopped = false
    /**
     * Built in onCreate only when still null, so a receiver a subclass has already assigned is
     * kept. It is registered in onCreate and unregistered and cleared in onDestroy.
     */
    open var receiver1: BroadcastReceiver?= null
    /**
     * Set while offline so that only the first online emission after an outage calls
     * networkReconnected; an online emission right after creation does not.
     */
    var wasOfflineOnce = false
    var filterJob: Job? = null


    /**
     * Reuses App.prefsX or creates it and stores it there; the second line reads back the shared
     * field that the first line has just filled.
     */
    open val prefsX by lazy {
        App.prefsX ?: PrefsX(this@BaseActivity).also { App.prefsX = it }
        App.prefsX!!
    }

    /**
     * Evaluated once per activity. With no App-wide playlist it loads one from the database. If
     * none exists it opens MyPlaylistsActivity and still returns a placeholder Playlist with id
     * -1, so callers always receive a non-null value.
     */
    open val playlist by lazy {
        App.playlist ?: run {
            log("Retriving playlist from DATABASE")
            val dbPlaylist = DatabaseHelper(this@BaseActivity).retrieveCurrentPlaylist()
            if (dbPlaylist != null) {
                log("Retrieved playlist from DATABASE")
                App.playlist = dbPlaylist
            } else {
                log("Retrieved playlist from DATABASE is null")
                startAct(this@BaseActivity, MyPlaylistsActivity::class.java)
            }
            App.playlist ?: Playlist(-1, "", "", "", "", "", 0, true)
        }
    }


    /**
     * True only between onResume and onPause/onStop; UpdateDialogAction checks it before showing a
     * dialog.
     */
    var isMyActivityRunning = false

    /**
     * Wraps the context before onCreate so that resources and strings resolve in the language
     * chosen through LocaleHelper.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }


    open val offlineSheet: OfflineSheet? = OfflineSheet()

    /**
     * The theme must be set before a subclass inflates its layout. Values 1–7 select
     * Theme1–Theme7, and any other value falls back to Theme1; exceptions from reading prefs or
     * setting the theme are swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            when (prefsX.appTheme) {
                1 -> setTheme(R.style.Theme1)

                2 -> setTheme(R.style.Theme2)

                3 -> setTheme(R.style.Theme3)

                4 -> setTheme(R.style.Theme4)

                5 -> setTheme(R.style.Theme5)

                6 -> setTheme(R.style.Theme6)

                7 -> setTheme(R.style.Theme7)

                else -> {
                    setTheme(R.style.Theme1)
                }
            }
        } catch (ignore: Exception) {

        }
        // The orientation at creation decides App.land, and in landscape it also hides the status
        // and navigation bars.
        adjustNavigationBarTransparency(resources.configuration)
        movieSubsLang1Folder = getExternalFilesDir("movies_subs_lang1")
        movieSubsLang2Folder = getExternalFilesDir("movies_subs_lang2")
        handler = Handler(mainLooper)
        dao = LocalDb.dao(this@BaseActivity)
        if (receiver1 == null) receiver1 = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == CONSTANTS.ACTION_REFRESH) {
                    try {

                        recreate()
                    } catch (t: Throwable) {
                    }
                }
            }
        }
        val intentFilter = IntentFilter(CONSTANTS.ACTION_REFRESH)
        // From Android 13 the RECEIVER_NOT_EXPORTED flag is passed, so broadcasts from other apps
        // are not delivered to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver1,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(receiver1, intentFilter)
        }

        // Observation is tied to this activity's lifecycle. Example: emissions false then true
        // show the sheet, then dismiss it and call networkReconnected once.
        App.hasInternet.observe(this) {
            if (it) { // network on
                if (offlineSheet?.isAdded == true) {
                    offlineSheet?.dismiss()
                }
                if (wasOfflineOnce) networkReconnected()
                wasOfflineOnce = false
            } else { // network off
                wasOfflineOnce = true
                // The isAdded check keeps the same fragment instance from being shown twice when
                // repeated offline emissions arrive.
                offlineSheet?.let { if (!it.isAdded) justShow(it, this) }
            }
        }
    }

    /**
     * Empty hook, reached through networkReconnected after an outage ends.
     */
    open fun refresh() {

    }

    open fun networkReconnected() {
        log("networkReconnected()")
        refresh()
    }


    override fun onResume() {
        super.onResume()
        isMyActivityRunning = true
        isPaused = false
        isStopped = false
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the receiver is unregistered before
        // super.onDestroy.
        unregisterReceiver(receiver1)
        receiver1 = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isMyActivityRunning = false
        isPaused = true
    }

    override fun onStop() {
        super.onStop()
        isMyActivityRunning = false
        isStopped = true

    }

    // Method to adjust the navigation bar appearance based on the orientation
    private fun adjustNavigationBarTransparency(newConfig: Configuration?) {
        // Only landscape and portrait change App.land; a null configuration or an undefined
        // orientation leaves it unchanged.
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            App.land = true
            hideSystemUI()
        } else if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            App.land = false
        }
    }

    /**
     * Also makes the status bar translucent before hiding the navigation and status bars.
     */
    open fun hideSystemUI() {
        drawStatus()
        @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Replaces all visibility flags with LAYOUT_STABLE, which clears the hide flags; the
     * translucent status flag stays until dontDrawStatus runs.
     */
    open fun showSystemUI() {
        @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }


    /**
     * On touch devices it writes the charge level, for example "57%", then clears every pending
     * batteryHandler callback and reposts itself every 10 s, so only one is queued. The chain
     * stops when bm is null or the device is not touch-enabled, and on non-touch devices the label
     * is hidden.
     */
    open val batteryRun: Runnable = object : Runnable {
        override fun run() {
            if (isTouchEnabled(this@BaseActivity)) {
                val lvl = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                if (lvl != null) {
                    try {
                        tvBattery?.text = "${lvl}%"
                        batteryHandler.removeCallbacksAndMessages(null)
                        batteryHandler.postDelayed(this, 10_000)
                    } catch (t: Throwable) {
                    }
                }
            } else {
                tvBattery?.visibility = View.GONE
            }
        }
    }

    /**
     * The default consumes all insets, so child views receive none; override this to apply
     * padding. It is wired up only through setContentView(View).
     */
    open fun onInsets(
        root: View,
        windowInset: WindowInsetsCompat
    ): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Runs only for Play installs and at most every 15 days, which is 1,296,000,000 ms. The
     * timestamp is saved before the request, so a failed request also waits the full period; for
     * example, a check 10 days ago gives about 864,000,000 ms and returns early.
     */
    fun checkForVersionControl() {
        if (!prefsX.isInstalledFromPlaystore) return
        val lastTimeChecked = prefsX.getLastCheckForVersionControl()
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastTimeChecked

        if (diff < 15 * 24 * 60 * 60 * 1000) return  // Don't need to check every time


        prefsX.setLastCheckForVersionControl(currentTime)

        log("Checking for checkForVersionControl...")
        log("http://service.example/api/get-available-version.php?type=android")

        enqueue(
            RetrofitClient.api.getAvailableVersion(
                "http://service.example/api/get-available-version.php?type=android"
            ), { response, throwable ->

                if (response?.isSuccessful == true && response.body() != null) {
                    val vr: VersionResponse = response.body()!!
                    log("response successful.. getAvailableVersion")
                    log(vr.toString())

                    // The server version must exceed this fixed 40 and the server must flag older
                    // versions obsolete. user_paid_state 0 targets every user, -1 targets only
                    // non-premium users, and 1 targets either premium kind. Each matching case
                    // stores the flag, reason and action, and nothing here ever resets them to
                    // false.
                    val appAvailableVersion = 40
                    if (vr.current_version > appAvailableVersion && vr.make_smaller_versions_obsolete == 1) {
                        if (vr.user_paid_state == 0) {
                            prefsX.setVersionMadeObsolete(true)
                            prefsX.setVersionObsoleteReason(vr.obsolete_reason)
                            prefsX.setVersionObsoleteAction(vr.action_url)
                        }

                        if (vr.user_paid_state == -1 && !prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser) {
                            // Version is only free version made obsolete.
                            prefsX.setVersionMadeObsolete(true)
                            prefsX.setVersionObsoleteReason(vr.obsolete_reason)
                            prefsX.setVersionObsoleteAction(vr.action_url)
                        }

                        if (vr.user_paid_state == 1 && (prefsX.isPremiumUser || prefsX.isLifetimePremiumUser)) {
                            prefsX.setVersionMadeObsolete(true)
                            prefsX.setVersionObsoleteReason(vr.obsolete_reason)
                            prefsX.setVersionObsoleteAction(vr.action_url)
                        }
                    }
                } else {
                    log("$throwable")
                }

            })
    }

    /** The screen where a device that is not activated shows its device id. */
    fun getDeviceType(): Class<*> = ActivationActivity::class.java

    /**
     * Empty hook, called after an activation check has written its premium flags.
     */
    open fun onCheckedActivation() {

    }

    /**
     * A Play install skips the check for lifetime users; otherwise the subscription result
     * overwrites isPremiumUser, including false when no purchase is found. Any other install asks
     * the service by device id.
     */
    fun checkActivation() {
        log("checkActivation")
        if (prefsX.isInstalledFromPlaystore) {

            if (prefsX.isLifetimePremiumUser) {
                return
            }
            //check activation
            val helper = MyBillingUtility.getInstance(this)

            // Assigning the listener replaces any listener already set on the object that
            // getInstance returns.
            helper.myInappBillingListener = object : MyInappBillingListener() {
                override fun onConnectionReady() {
                    try {
                        helper.queryPurchasesSubsAsync()
                    } catch (t: Throwable) {

                    }
                }

                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    log("onPurchasesUpdated $purchases")
                    var shouldAllow = false
                    // True only for a non-null, non-empty list. A single purchase in state
                    // PURCHASED grants access, and unacknowledged ones are acknowledged on the
                    // way.
                    if (purchases?.isNullOrEmpty() == false) {
                        for (purchase in purchases) {

                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged) {
                                    helper.acknowledgePurchase(purchase)
                                }

                                shouldAllow = true
                            }
                        }
                    }

                    log("Allow Premium on Subscription = $shouldAllow")
                    prefsX.isPremiumUser = shouldAllow

                    onCheckedActivation()

                }
            }
            // Connection errors are ignored, and the flags and the hook then stay untouched.
            try {
                helper.startConnection()
            } catch (ignored: Throwable) {
            }

        } else {

            val url = "http://service.example/api/get-device-id-status.php?device_id=" + prefsX.myDeviceID
            log(url)
            enqueue(RetrofitClient.api.getString(url), { response, throwable ->

                if (response?.isSuccessful == true && response.body() != null) {
                    log("body = " + response.body())

                    // For example, "1" sets isPremiumUser and leaves the lifetime flag as it was,
                    // "2" sets isLifetimePremiumUser and leaves the premium flag as it was, and
                    // any other number clears both.
                    when (response.body()!!.toInt()) {
                        1 -> {
                            log("isPremiumUser = true")
                            prefsX.isPremiumUser = true
                        }

                        2 -> {
                            log("isLifetimePremiumUser = true")
                            prefsX.isLifetimePremiumUser = true
                        }

                        else -> {
                            log(" isPremiumUser = false  AND    isLifetimePremiumUser = false isOnTrial = true")
                            prefsX.isLifetimePremiumUser = false
                            prefsX.isPremiumUser = false
                        }
                    }
                    // The hook runs only after a successful response; on failure the stored flags
                    // are kept.
                    onCheckedActivation()
                } else {
                    log("errrr in GSe Smart ip tv$throwable")
                }

            })

        }
    }

    /**
     * The lifetime counterpart of checkActivation: only Play installs that are not
     * subscription-premium query in-app purchases, and the result overwrites
     * isLifetimePremiumUser. Other installs do nothing here.
     */
    fun checkLifetimeActivation() {
        log("checkLifetimeActivation")
        if (prefsX.isInstalledFromPlaystore) {
            log("print 1")
            if (prefsX.isPremiumUser) {
                return
            }

            log("print 2")
            //check activation
            val helper = MyBillingUtility.getInstance(this)
            helper.myInappBillingListener = object : MyInappBillingListener() {
                override fun onConnectionReady() {
                    try {
                        log("checkLifetimeActivation onConnectionReady")
                        helper.queryPurchasesInAppsAsync()
                    } catch (t: Throwable) {

                    }
                }

                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    log("checkLifetimeActivation onPurchasesUpdated list | isNull ${purchases == null} | size ${purchases?.size} | $purchases")
                    log("checkLifetimeActivation $purchases")
                    var shouldAllow = false
                    if (purchases?.isNullOrEmpty() == false) {
                        for (purchase in purchases) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged) {
                                    helper.acknowledgePurchase(purchase)
                                }

                                shouldAllow = true
                            }
                        }
                    }

                    log("Allow Premium on lifetime = $shouldAllow")
                    prefsX.isLifetimePremiumUser = shouldAllow

                    onCheckedActivation()
                }
            }
            try {
                helper.startConnection()
                log("checkLifetimeActivation starting connection")

            } catch (ex: Throwable) {
                log("errrr " + ex.message)
            }
        }
    }

    fun dontDrawStatus() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    fun drawStatus() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Only the View overload routes window insets to onInsets; layouts set by resource id are not
     * wired.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (view != null) ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { root: View, windowInset: WindowInsetsCompat ->
            onInsets(
                root,
                windowInset
            )
        }
    }

    /**
     * Reads the current configuration, while App.land keeps the value seen in onCreate.
     */
    val isLand: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * At most once a day: a Play install offers the Play update (UpdateDialogAction), any other
     * install shows the version service's answer (UpdateResponseCallback).
     */
    fun checkForUpdates() {
        val now = System.currentTimeMillis()
        // At most one check per 86,400,000 ms. The time is stored before checking, so a failed
        // attempt still waits a day.
        if (now - prefsX.lastUpdateDialogShown < TimeUnit.DAYS.toMillis(1)) return
        prefsX.lastUpdateDialogShown = now
        if (prefsX.isInstalledFromPlaystore) MyUtils.checkUpdates(this, UpdateDialogAction(this))
        else enqueue(RetrofitClient.api.getAvailableVersion(VERSION_URL), UpdateResponseCallback(this))
    }
    /**
     * Replaces the container's content and commits asynchronously. A null fragment starts no
     * transaction and returns false.
     */
    fun loadFragment(container: Int, fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(container, fragment).commit()
            return true
        }
        return false
    }

    companion object {
        /**
         * Used by checkForUpdates for non-Play installs; checkForVersionControl passes the same
         * value as a literal.
         */
        const val VERSION_URL = "http://service.example/api/get-available-version.php?type=android"
    }
}
