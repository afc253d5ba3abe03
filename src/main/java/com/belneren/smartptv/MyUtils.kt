/*
 * Collects helpers used across screens: formatting durations and dates, opening URLs, checking
 * device capabilities, loading images, checking for updates and building the main bottom
 * navigation. All of them live in the companion, so calls go through MyUtils without an instance.
 * setupUi rebuilds the menu and the activity's item-to-tag map together, which keeps the two in
 * step for the selection listener.
 */
package com.belneren.smartptv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belneren.smartptv.database.VersionResponse
import com.belneren.smartptv.home.MainActivity
import com.belneren.smartptv.retrofit.RetrofitClient
import com.google.android.material.navigation.NavigationBarView
import java.util.Locale
import kotlin.random.Random

class MyUtils {
    companion object {
        const val PRIVACY_URL = "http://service.example/privacy-policy.html"

        fun log(message: String) {
            Log.d("SmartPTV", message)
        }

        /**
         * Integer division drops the sub-second remainder, and hours appear only from one hour up.
         * For example, 3,725,000 ms gives 3725 s and "1:02:05", while 65,000 ms gives "01:05".
         */
        fun formatMillis(millis: Long): String {
            val seconds = millis / 1000
            return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * Formats in the device's time zone using Android DateFormat pattern letters.
         */
        fun getDate(context: Context, millis: Long, format: String): String =
            DateFormat.format(format, millis).toString()

        fun getIcon(tag: String): Int = when (tag) {
            "home" -> R.drawable.ic_home
            "movies" -> R.drawable.ic_movies
            "series" -> R.drawable.ic_series
            "tv" -> R.drawable.ic_live_tv
            else -> R.drawable.ic_more
        }

        /** Hands the device's unique id (the Android id) to onId. */
        @SuppressLint("HardwareIds")
        fun getUniqueId(context: Context, onId: (String) -> Unit) {
            onId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        }

        fun gotoPrivacy(context: Context) = openUrl(context, PRIVACY_URL)

        fun rateNow(context: Context) =
            openUrl(context, "https://play.google.com/store/apps/details?id=${context.packageName}")

        fun openUrl(context: Context, url: String) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer. If no app
                // handles the URL, the thrown error is caught and only logged.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (t: Throwable) {
                log("no app opens $url")
            }
        }

        fun hasInternet(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reads the deprecated activeNetworkInfo. With no active network the null-aware call
            // gives null, so the result is false.
            @Suppress("DEPRECATION")
            return cm.activeNetworkInfo?.isConnected == true
        }

        fun hasPip(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        fun isFireOS(): Boolean = Build.MANUFACTURER.equals("Amazon", true)

        /** A TV (no touch screen) reads as not touch enabled. */
        fun isTouchEnabled(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) &&
                    (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION

        fun loadPoster(imageView: ImageView, url: String) {
            Glide.with(imageView).load(url).placeholder(R.drawable.logo_white).into(imageView)
        }

        /**
         * Picks a random hue from 0 to 359 with fixed saturation 0.6 and brightness 0.9, so tints
         * differ only in hue.
         */
        fun randomTintList(): ColorStateList =
            ColorStateList.valueOf(Color.HSVToColor(floatArrayOf(Random.nextInt(360).toFloat(), 0.6f, 0.9f)))

        /** Asks the version service on a Play install and runs onUpdate when a newer version is out. */
        fun checkUpdates(activity: BaseActivity, onUpdate: () -> Unit) {
            // A failed call or an empty body leaves vr null, and nothing runs.
            enqueue(RetrofitClient.api.getAvailableVersion(BaseActivity.VERSION_URL)) { response, _ ->
                val vr: VersionResponse? = response?.body()
                if (vr != null && vr.current_version > 40) onUpdate()
            }
        }

        /** Builds the bottom navigation from the saved tabs plus "more", and opens the default tab. */
        fun setupUi(activity: MainActivity) {
            val nav = activity.binding.btmNav
            val menu = nav.menu
            // The menu and the tags map are cleared together so no item from an earlier build
            // stays mapped.
            menu.clear()
            activity.tags.clear()
            val tabs = activity.prefsX.tabs()
            tabs.forEachIndexed { index, tab ->
                val item = menu.add(0, index + 1, index, tab.name).setIcon(getIcon(tab.tag))
                activity.tags[item] = tab.tag
            }
            // The "more" item takes the next id and order, so it always sits last; with two tabs
            // it gets id 3.
            val more = menu.add(0, tabs.size + 1, tabs.size, activity.getString(R.string.more)).setIcon(getIcon("more"))
            activity.tags[more] = "more"
            nav.labelVisibilityMode = when (activity.prefsX.labelMode) {
                "none" -> NavigationBarView.LABEL_VISIBILITY_UNLABELED
                "selected" -> NavigationBarView.LABEL_VISIBILITY_SELECTED
                else -> NavigationBarView.LABEL_VISIBILITY_LABELED
            }
            nav.setOnItemSelectedListener(activity)
            // Set after the listener so the default tab's selection reaches the activity. With no
            // default tab, indexOfFirst gives -1, which is coerced to 0, so id 1 is selected.
            nav.selectedItemId = tabs.indexOfFirst { it.isDefault }.coerceAtLeast(0) + 1
        }
    }
}
