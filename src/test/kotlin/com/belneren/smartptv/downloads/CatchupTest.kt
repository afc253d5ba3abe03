/*
 * Drives the catch-up screen from rows seeded straight into the shared database. programmes()
 * inserts a playlist, makes it current and replaces the live-TV categories and streams. It then
 * adds two programmes for the archived channel and clicks through the category and channel lists,
 * asserting one row at each level. The tests then check three things: a past programme opens
 * VionPlayerActivity on its timeshift URL, the download button hands that same URL to a
 * DownloadersSheet, and denying the storage permission on SDK P shows a toast and opens no sheet.
 */
package com.belneren.smartptv.downloads

import com.belneren.smartptv.idle
import com.belneren.smartptv.row
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.TextView
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.database.Programme
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.downloaded.DownloadersSheet
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import com.google.android.gms.ads.AdView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CatchupTest {
    /**
     * The current time is truncated to the whole minute and moved three hours back, so
     * 10:47:31.200 becomes 10:47:00 and then 07:47:00. The first programme (start to start + 1 h)
     * has therefore ended, and the second (start + 6 h) has not begun.
     */
    private val start = System.currentTimeMillis() / 60_000 * 60_000 - 3 * 3_600_000
    /**
     * Because the id carries start and nanoTime, programmes left behind by earlier tests never
     * match this channel.
     */
    private val epgId = "news-$start-${System.nanoTime()}" // the database outlives a test

    /** An Xtream playlist with one archived channel and one without archive; the screen shows its programmes. */
    private fun programmes(): CatchupCatsActivity {
        val app = RuntimeEnvironment.getApplication()
        val dao = LocalDb.dao(app)
        // The host, user and password given here reappear in timeshiftUrl.
        val playlist = Playlist(0, "", "user", "pass", "http://host", "", 1)
        playlist.id = dao.insert(playlist).toInt()
        PlaylistDbHelper.makeCurrent(app, playlist)
        // Clearing the live-TV rows first keeps the exact counts asserted below true despite rows
        // left by other tests.
        dao.deleteCategories(CONSTANTS.CATEGORIES_LIVE_TV)
        dao.deleteStreams(CONSTANTS.CATEGORIES_LIVE_TV)
        // Two categories and three streams go in, yet one category and one channel are expected on
        // screen. Only stream 7 has tv_archive = 1, and it sits in category 5.
        dao.insertCategories(listOf(Category.new("5", "News", 1), Category.new("6", "Music", 1)))
        dao.insertStreams(listOf(
            Stream(type = 1, stream_id = "7", name = "News 1", category_id = "5", epg_channel_id = epgId, tv_archive = 1),
            Stream(type = 1, stream_id = "8", name = "News 2", category_id = "5", epg_channel_id = "news2.tv"),
            Stream(type = 1, stream_id = "9", name = "Hits", category_id = "6", epg_channel_id = "hits.tv")))
        // One programme is expected, so the test relies on "Tonight", which starts three hours
        // from now, being left out of the list.
        dao.insertProgrammes(listOf(
            Programme(channel = epgId, start = start, stop = start + 3_600_000, title = "Morning news"),
            Programme(channel = epgId, start = start + 6 * 3_600_000, stop = start + 7 * 3_600_000, title = "Tonight")))

        val activity = Robolectric.buildActivity(CatchupCatsActivity::class.java).setup().get()
        assertEquals(1, activity.catsAdapter.itemCount)
        activity.binding.rvCats.row(0).performClick()
        assertEquals(1, activity.channelsAdapter.itemCount)
        activity.binding.rvChannels.row(0).performClick()
        assertEquals(1, activity.programmesAdapter.itemCount)
        return activity
    }

    /**
     * SimpleDateFormat uses the default time zone, so a start of 07:47 gives the segment
     * "...:07-47". The 60 equals the first programme's length in minutes, and 7 is the archived
     * stream_id.
     */
    private val timeshiftUrl
        get() = "http://host/timeshift/user/pass/60/${SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(Date(start))}/7.ts"

    @Test
    fun aPastProgrammeOfAnArchivedChannelPlaysOnItsTimeshiftUrl() {
        val activity = programmes()
        // Reaching the programmes has already added the catch-up banner to adContainer.
        assertEquals(Configs.CATCHUP_BANNER, (activity.binding.adContainer.getChildAt(0) as AdView).adUnitId)
        val row = activity.binding.rvPrograms.row(0)
        assertEquals("Morning news", row.findViewById<TextView>(R.id.tv_name).text)
        row.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VionPlayerActivity::class.java.name, intent.component?.className)
        assertEquals(timeshiftUrl, intent.getStringExtra("url"))
    }

    @Test
    fun theDownloadButtonHandsTheTimeshiftUrlToTheDownloaders() {
        val activity = programmes()
        activity.binding.rvPrograms.row(0).findViewById<View>(R.id.btn_download).performClick()
        idle()
        // single() fails on zero sheets as well as on several, so this also proves the click
        // opened exactly one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DownloadersSheet>().single()
        assertEquals(timeshiftUrl, sheet.url)
    }

    @Test
    fun withoutTheStoragePermissionNothingIsDownloaded() {
        val activity = programmes()
        // SDK_INT is a static field shared by every test, so forcing P to take the
        // storage-permission path must be undone in the finally block even when a step throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            activity.binding.rvPrograms.row(0).findViewById<View>(R.id.btn_download).performClick()
            idle()
            val request = shadowOf(activity).lastRequestedPermission
            // The shadow records the last permission request, and its code and permissions are fed
            // back with a denial as if the user had refused.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        assertEquals(activity.getString(R.string.cannot_download_without_perms), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is DownloadersSheet })
    }
}
