/*
 * Runs the licence flow against a local StandInServer that each test instance starts and stopError
 * stops after each test. With a refused account, MainActivity (and MainActivityLand in easy mode
 * on a TV) starts ActivationActivity. There, the check button shows a not-activated toast and
 * starts nothing. A type-2 playlist with the demo credentials becomes lifetime premium and is not
 * redirected. PacksActivity shows no products without a store install, and checkActivation takes
 * isPremiumUser back once the app is marked as installed from the store.
 */
package com.belneren.smartptv.home

import android.app.Activity
import android.content.Intent
import com.belneren.smartptv.inAppBilling.ActivationActivity
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standins.StandInServer

/** J9: the licence server (the stand-in always refuses), the demo account, the activation screen and the packs. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, which stop() shuts
     * down afterwards.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    /**
     * The start comes only after the server replies, so polling is needed. nextStartedActivity
     * consumes the intent, so the first non-null one is kept rather than overwritten by a later
     * null.
     */
    private fun startedBy(activity: Activity): Intent {
        var started: Intent? = null
        waitFor {
            started = started ?: shadowOf(activity).nextStartedActivity
            started != null
        }
        return started!!
    }

    @Test
    fun aRefusedAccountIsSentToActivationWhichChecksAgainAndTheDemoAccountIsNot() {
        prefs.myDeviceID = "ABCDEF123456"
        prefs.refreshed = System.currentTimeMillis()
        current(server.base)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activation = startedBy(main)
        assertEquals(ActivationActivity::class.java.name, activation.component!!.className)
        assertFalse(prefs.isPremiumUser || prefs.isLifetimePremiumUser)
        // The startup path must also have recorded a time for the update dialog.
        assertTrue(prefs.lastUpdateDialogShown > 0)

        val screen = Robolectric.buildActivity(ActivationActivity::class.java, activation).setup().get()
        assertEquals("ABCDEF123456", screen.binding.tvDeviceId.text.toString())
        screen.binding.btnCheck.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "This device is not activated yet." }
        // A second refusal leaves the user on the activation screen.
        assertNull(shadowOf(screen).nextStartedActivity)

        // A new current playlist of type 2 with an empty host and the demo user name and password.
        current("", "demouser123", "1234", "http://demo-host.example/testing/custom_ts.m3u", 2)
        val demo = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { prefs.isLifetimePremiumUser }
        assertNull(shadowOf(demo).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "land-television")
    fun onATvTheEasyScreenSendsARefusedAccountToActivationNotBackToTheMainScreen() {
        prefs.refreshed = System.currentTimeMillis()
        prefs.isEasyUi = true
        current(server.base)
        val land = Robolectric.buildActivity(MainActivityLand::class.java).setup().get()
        assertEquals(ActivationActivity::class.java.name, startedBy(land).component!!.className)
    }

    @Test
    fun withoutThePlayStoreNothingIsPaidAndPremiumIsTakenBack() {
        val packs = Robolectric.buildActivity(PacksActivity::class.java).setup().get()
        waitFor { packs.binding.tvHeading.text.startsWith("No purchase was made") }
        assertEquals(0, packs.binding.rv.adapter!!.itemCount)
        assertFalse(prefs.isPremiumUser || prefs.isLifetimePremiumUser)

        prefs.isInstalledFromPlaystore = true
        prefs.isPremiumUser = true
        // checkActivation is rerun by hand because the flags were changed after the screen had
        // already made its check.
        packs.checkActivation()
        waitFor { !prefs.isPremiumUser }
    }
}
