/*
 * Checks what screens inherit from BaseActivity, using ActivationActivity as the host. Saved theme
 * 3 makes colorPrimary resolve to t3_primary. The ACTION_REFRESH broadcast recreates the activity,
 * so the controller returns a new instance. The offline sheet is added and removed as
 * App.hasInternet changes, and batteryRun writes the capacity to tvBattery as a percentage.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.idle
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belneren.smartptv.App
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.getColorFromAttribute
import com.belneren.smartptv.inAppBilling.ActivationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: what every screen gets from BaseActivity. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun theSavedThemeAppliesAndTheRefreshBroadcastRecreates() {
        prefs.appTheme = 3
        val controller = Robolectric.buildActivity(ActivationActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(ContextCompat.getColor(app, R.color.t3_primary),
            activity.getColorFromAttribute(com.google.android.material.R.attr.colorPrimary))
        // setPackage scopes the broadcast to the app's own package.
        app.sendBroadcast(Intent(CONSTANTS.ACTION_REFRESH).setPackage(app.packageName))
        idle()
        // After recreation the controller holds the new activity, so the two must differ.
        assertNotSame(activity, controller.get())
    }

    @Test
    fun theOfflineSheetFollowsTheConnectionAndTheBatteryLevelShows() {
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        App.hasInternet.value = false
        // The sheet is shown through a fragment transaction, so the looper is idled before isAdded
        // is read.
        idle()
        assertTrue(activity.offlineSheet!!.isAdded)
        App.hasInternet.value = true
        idle()
        assertFalse(activity.offlineSheet!!.isAdded)

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true)
        // The battery fields are set by hand and batteryRun is called directly, so the result does
        // not depend on what the activity set up at creation; a capacity of 42 gives "42%".
        activity.bm = app.getSystemService(BatteryManager::class.java)
        shadowOf(activity.bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42)
        activity.tvBattery = TextView(activity)
        activity.batteryHandler = Handler(Looper.getMainLooper())
        activity.batteryRun.run()
        assertEquals("42%", activity.tvBattery!!.text.toString())
    }
}
