/*
 * Provides a shared base for the app's activities. It applies the chosen locale and a stored
 * theme, records orientation and hides system bars in landscape, and sends window insets to an
 * overridable hook. In onCreate it registers a receiver that recreates the activity on a refresh
 * broadcast, and it watches App.hasInternet to show or dismiss an offline sheet and to call
 * networkReconnected after an outage. The playlist and preferences are cached in App, so every
 * activity reuses the first instance loaded. Subclasses must call super.onCreate before using
 * handler or dao, and onDestroy unregisters the receiver registered there.
 */
package com.evrevo.xtreamplayeranddownloader

import android.app.AlertDialog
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
import com.evrevo.xtreamplayeranddownloader.database.Category
import com.evrevo.xtreamplayeranddownloader.database.DatabaseDAO
import com.evrevo.xtreamplayeranddownloader.database.DatabaseHelper
import com.evrevo.xtreamplayeranddownloader.database.LocalDb
import com.evrevo.xtreamplayeranddownloader.database.Playlist
import com.evrevo.xtreamplayeranddownloader.inAppBilling.MyInappBillingListener
import com.evrevo.xtreamplayeranddownloader.settings.LocaleHelper
import com.evrevo.xtreamplayeranddownloader.start.MyPlaylistsActivity
import com.skymediaplayer.inAppBilling.MyBillingUtility

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job

open class BaseActivity : AppCompatActivity() {
    /**
     * Called from the connectivity observer only after an offline period. The default hands off to
     * refresh, which is empty here, so a subclass overrides one of the two.
     */
    open fun networkReconnected() {
        MyUtils.log("networkReconnected()")
        refresh()
    }

    open fun refresh() {

    }

    open val offlineSheet: OfflineSheet? = OfflineSheet()
    open lateinit var handler: Handler
    /**
     * Every resource lookup in this activity goes through the context that LocaleHelper.onAttach
     * returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Only portrait and landscape change App.land. A null configuration or any other orientation
     * leaves it as it was.
     */
    private fun adjustNavigationBarTransparency(newConfig: Configuration?) {
        // Record the orientation and hide the system bars in landscape
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode: hide navigation bar and status bar
            App.land=true
            hideSystemUI()
        } else if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode
            App.land=false
        }
    }


    open fun hideSystemUI() {
        // Draw under a translucent status bar
        drawStatus()
        // Assigning the whole flag set replaces any flags set before, for example LAYOUT_STABLE
        // from showSystemUI.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }

    open fun showSystemUI() {
        // This clears the hide and fullscreen flags but leaves the translucent status window flag;
        // dontDrawStatus removes that separately.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Reads the live configuration rather than App.land, so it stays correct even when App.land
     * was not updated.
     */
    val isLand: Boolean
        get() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun drawStatus() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    fun dontDrawStatus() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (view != null) {
            // Only this View overload routes insets to onInsets; a layout set by resource id does
            // not pass through here.
            ViewCompat.setOnApplyWindowInsetsListener(
                view
            ) { v: View, windowInsets: WindowInsetsCompat ->
                onInsets(v, windowInsets)
            }
        }
    }

    /**
     * Set in onCreate to app-specific external folders; getExternalFilesDir returns null when
     * shared storage is unavailable.
     */
    var movieSubsLang1Folder: File? = null
    var movieSubsLang2Folder: File? = null

    open var tvBattery: TextView? = null
    /**
     * onCreate does not assign this. batteryRun reads it inside the try, so if it is still unset
     * the label is not updated and the loop does not reschedule.
     */
    open lateinit var batteryHandler: Handler

    // Refreshes the battery label every 10 seconds on touch devices
    open val batteryRun = object : Runnable {
        override fun run() {
            // On non-touch devices the label is hidden and nothing is reposted, so the loop ends.
            if (MyUtils.isTouchEnabled(this@BaseActivity)) {
                bm?.let {
                    val batLevel = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    try {
                        tvBattery?.setText("$batLevel%")
                        // Clearing every pending callback before posting keeps at most one
                        // scheduled run, even if batteryRun is started several times.
                        batteryHandler.removeCallbacksAndMessages(null)
                        batteryHandler.postDelayed(this, 10000)
                    } catch (_: Throwable) {

                    }
                }
            } else tvBattery?.setVisibility(View.GONE)
        }
    }
    open var bm: BatteryManager? = null

    /**
     * By default insets are consumed and no padding is applied; subclasses override this to pad
     * their views.
     */
    open fun onInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * On first read, uses App.playlist or loads the current playlist from the database and stores
     * it in App. If the database has none, MyPlaylistsActivity is passed to startAct, and a
     * placeholder with id -1 is returned. Lazy keeps that placeholder for this activity, but
     * App.playlist stays null.
     */
    open val playlist by lazy {
        App.playlist ?: run {
            MyUtils.log("Retriving playlist from DATABASE")
            val dh = DatabaseHelper(this@BaseActivity)
            val temp = dh.retrieveCurrentPlaylist()
            if(temp!=null){
                MyUtils.log("Retrieved playlist from DATABASE")
                App.playlist = temp
            }else{
                MyUtils.log("Retrieved playlist from DATABASE is null")
                startAct(this@BaseActivity, MyPlaylistsActivity::class.java)
            }
            App.playlist ?: Playlist(
                -1,
                "",
                "",
                "",
                "",
                "",
                0, true
            )
        }
    }

    /**
     * The first activity to read this creates the shared PrefsX and stores it in App; later
     * activities reuse it.
     */
    open val prefsX by lazy {
        App.prefsX ?: run {
            App.prefsX = PrefsX(this@BaseActivity)
            App.prefsX!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Any value outside 1 to 7, such as 0, falls back to Theme1. An exception while
            // reading the preference is swallowed, leaving the manifest theme.
            when (prefsX.appTheme) {
                1 -> setTheme(R.style.Theme1)
                2 -> setTheme(R.style.Theme2)
                3 -> setTheme(R.style.Theme3)
                4 -> setTheme(R.style.Theme4)
                5 -> setTheme(R.style.Theme5)
                6 -> setTheme(R.style.Theme6)
                7 -> setTheme(R.style.Theme7)
                else -> setTheme(R.style.Theme1)
            }
        } catch (_: Exception) {
        }
        adjustNavigationBarTransparency(resources.configuration)

        movieSubsLang1Folder = getExternalFilesDir("movies_subs_lang1")
        movieSubsLang2Folder = getExternalFilesDir("movies_subs_lang2")

        // handler and dao are assigned only here, so subclasses may use them only after
        // super.onCreate.
        handler = Handler(mainLooper)
        dao = LocalDb.dao(this)
        // RECEIVER_NOT_EXPORTED on Android 13 and later limits delivery to broadcasts from this
        // app; older versions register without that flag.
        if (receiver1 == null) {
            receiver1 = object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent?,
                ) {
                    if (intent?.action == "com.evrevo.xtreamplayeranddownloader.refresh") {
                        try {
                            recreate()
                        } catch (_: Throwable) {
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter("com.evrevo.xtreamplayeranddownloader.refresh")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver1, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else registerReceiver(receiver1, intentFilter)


        // wasOfflineOnce makes the first true emission a no-op. For emissions true, false, true,
        // networkReconnected runs once. If offlineSheet is null, both isAdded checks yield null
        // and nothing is shown or dismissed.
        App.hasInternet?.observe(this) { hasConnection ->
            if (hasConnection) {
                if (offlineSheet?.isAdded == true)
                    offlineSheet?.dismiss()
                if (wasOfflineOnce) {
                    networkReconnected()
                }
                wasOfflineOnce = false
            } else {
                wasOfflineOnce = true
                if (offlineSheet?.isAdded == false) {
                    offlineSheet?.justShow(this)
                }
            }
        }
    }

    open var receiver1: BroadcastReceiver? = null
    /**
     * Runs only for Play Store installs, at most once per 86,400,000 ms. The timestamp is saved
     * before the check, so a failed check also waits a day. The dialog appears only while the
     * activity is resumed and not finishing.
     */
    fun checkForUpdates() {
        if (prefsX.isInstalledFromPlaystore) {
            val lastCheck = prefsX.lastUpdateDialogShown
            val now = System.currentTimeMillis()
            if ((now - lastCheck) >= TimeUnit.DAYS.toMillis(1)) {
                MyUtils.log("Checking for updates....")
                prefsX.lastUpdateDialogShown = now
                MyUtils.checkUpdates(this) {
                    if (!isFinishing && !isDestroyed && isMyActivityRunning) {
                        AlertDialog.Builder(this).setCancelable(false)
                            .setTitle(getString(R.string.please_update))
                            .setMessage(getString(R.string.msg_update_available))
                            .setNegativeButton(getString(R.string.later)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                                MyUtils.rateNow(this)
                            }.create().show()
                    }
                }
            }
        }
    }

    /**
     * Lifetime premium users skip the query. Each call replaces the listener on the billing
     * instance, then starts a connection; onConnectionReady triggers the subscription query.
     */
    fun checkActivation() {
        MyUtils.log("checkActivation")
        if (prefsX.isInstalledFromPlaystore) {
            if (prefsX.isLifetimePremiumUser) return
            val mbu = MyBillingUtility.getInstance(this@BaseActivity)
            mbu.myInappBillingListener = object : MyInappBillingListener() {
                override fun onConnectionReady() {
                    try {
                        mbu.queryPurchasesSubsAsync()
                    } catch (_: Throwable) {
                    }
                }

                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>?,
                ) {
                    MyUtils.log("onPurchasesUpdated $purchases")
                    var allowPremium = false
                    // One PURCHASED entry is enough to grant premium. Pending entries do not
                    // count, and a null or empty list sets premiumUser to false. Unacknowledged
                    // purchases are acknowledged on the way.
                    if (!purchases.isNullOrEmpty()) {
                        for (purchase in purchases) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged) {
                                    mbu.acknowledgePurchase(purchase)
                                }
                                allowPremium = true
                            }
                        }
                    }
                    MyUtils.log("Allow Premium on Subscription = $allowPremium")
                    prefsX.premiumUser = allowPremium
                    onCheckedActivation()
                }
            }
            try {
                mbu.startConnection()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Hook called after premiumUser has been written from the purchase query.
     */
    open fun onCheckedActivation() {

    }

    /**
     * True only between onResume and onPause. isStopped is cleared in onResume, not onStart.
     */
    var isMyActivityRunning = false
    var isPaused = false
    var isStopped = false
    override fun onResume() {
        super.onResume()
        isMyActivityRunning = true
        isPaused = false
        isStopped = false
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

    var filterJob: Job? = null
    open lateinit var dao: DatabaseDAO
    /**
     * id, category and controllerHandler are not assigned here; reading them before a subclass
     * sets them throws.
     */
    open lateinit var id: String
    open lateinit var category: Category
    open lateinit var controllerHandler: Handler
    var wasOfflineOnce = false

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the receiver is unregistered before
        // super.onDestroy.
        unregisterReceiver(receiver1)
        receiver1 = null
        super.onDestroy()
    }

    /**
     * true means the replace transaction was committed, which runs asynchronously, not that the
     * fragment is already shown. A null fragment does nothing and returns false.
     */
    fun loadFragment(fragmentFrame: Int, myFragment: Fragment?): Boolean {
        if (myFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(fragmentFrame, myFragment)
                .commit()
            return true
        }
        return false
    }
}
