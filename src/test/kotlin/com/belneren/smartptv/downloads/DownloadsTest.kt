/*
 * Exercises both downloaders. The top-level openSheet and pick helpers, which AdsTest also calls,
 * show a DownloadersSheet, flush the looper and click one downloader button. Downloader 2 tests
 * fetch from a local HttpServer on a free port that serves a 2048-byte body only at
 * /movie/u/p/5.mp4, then poll for the completion toast. Downloader 1 is checked through the
 * request recorded by the shadow DownloadManager, and its finished file is written by the test
 * before it is listed and deleted.
 */
package com.belneren.smartptv.downloads

import com.belneren.smartptv.idle
import com.belneren.smartptv.row
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.belneren.smartptv.downloaded.DownloadedV2Activity
import com.belneren.smartptv.downloaded.DownloadersSheet
import com.belneren.smartptv.exoplayer.ExoPlayerActivity
import com.belneren.smartptv.justShow
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The sheet is attached through a fragment transaction, so the looper is idled before it is looked
 * up; single() insists on exactly one.
 */
fun openSheet(activity: FragmentActivity, url: String, name: String): DownloadersSheet {
    DownloadersSheet(url, name).justShow(activity)
    idle()
    return activity.supportFragmentManager.fragments.filterIsInstance<DownloadersSheet>().single()
}

fun pick(activity: FragmentActivity, url: String, name: String, button: Int) {
    openSheet(activity, url, name).requireView().findViewById<View>(button).performClick()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * toByte wraps at 256, so this is the bytes 0..255 repeated eight times, and any lost or
     * reordered chunk fails assertArrayEquals.
     */
    private val video = ByteArray(2048) { it.toByte() }

    /**
     * Polls up to 400 times with 25 ms sleeps, about ten seconds plus idle time. The download runs
     * off the main thread and its toast appears only after looper work runs. On timeout the
     * message shows the last toast seen.
     */
    private fun waitForToast(text: String) {
        repeat(400) {
            idle()
            if (ShadowToast.getTextOfLatestToast() == text) return
            Thread.sleep(25)
        }
        fail("no toast \"$text\" but \"${ShadowToast.getTextOfLatestToast()}\"")
    }

    private fun <T> serving(block: (String) -> T): T {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Any other path, such as 6.mp4, gets the server's 404, which the failure test relies on.
        server.createContext("/movie/u/p/5.mp4") { exchange ->
            exchange.sendResponseHeaders(200, video.size.toLong())
            exchange.responseBody.use { it.write(video) }
        }
        server.start()
        try {
            return block("http://127.0.0.1:${server.address.port}")
        } finally {
            // The server is stopped in finally so its port is released even when the block's
            // assertions throw.
            server.stop(0)
        }
    }

    @Test
    fun downloader2DownloadsTheFileThatItsListShowsAndPlays() = serving { host ->
        val activity = Robolectric.buildActivity(DownloadedV2Activity::class.java).setup().get()
        pick(activity, "$host/movie/u/p/5.mp4", "Film", R.id.btn_downloader_2)
        waitForToast("Downloaded Film.mp4")
        val file = File(DownloadersSheet.folder2(activity), "Film.mp4")
        assertArrayEquals(video, file.readBytes())

        // The file appeared after the screen was built, so the list must be re-read before row 0
        // exists.
        activity.refresh()
        activity.binding.recyclerView.row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ExoPlayerActivity::class.java.name, intent.component?.className)
        assertEquals(file.absolutePath, intent.getStringExtra("url"))
    }

    @Test
    fun aFailedDownloadLeavesNoFileAndSaysSo() = serving { host ->
        val activity = Robolectric.buildActivity(DownloadedV2Activity::class.java).setup().get()
        pick(activity, "$host/movie/u/p/6.mp4", "Gone", R.id.btn_downloader_2)
        waitForToast("Could not download Gone")
        activity.refresh()
        assertEquals(0, activity.adapter.itemCount)
        // The folder must exist, and it must hold no partial file from the failed transfer.
        assertEquals(0, DownloadersSheet.folder2(activity)!!.list()!!.size)
    }

    @Test
    fun downloader1EnqueuesIntoItsFolderAndItsFinishedFileIsListedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        val url = "http://host/movie/u/p/5.mkv"
        pick(activity, url, "Film", R.id.btn_downloader_1)
        // The shadow DownloadManager only records the request, which is looked up by the id that
        // prefsX stored for this URL.
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(App.prefsX!!.downloadId(url))
        val file = File(DownloadersSheet.folder1(activity), "Film.mkv")
        assertEquals(file.path, shadowOf(request).destination.path)

        // Nothing is actually downloaded, so the test writes the file that the screen should find
        // in folder1.
        file.writeText("finished by the DownloadManager")
        activity.refresh()
        assertEquals(1, activity.adapter.itemCount)
        // A long press opens a confirmation dialog whose positive button deletes the file and the
        // row.
        activity.binding.recyclerView.row(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(file.exists())
        assertEquals(0, activity.adapter.itemCount)
    }
}
