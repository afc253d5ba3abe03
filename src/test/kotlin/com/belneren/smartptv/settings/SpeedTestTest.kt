/*
 * A Robolectric test of the internet speed screen. It serves a fixed 256 KiB body from a local JDK
 * HttpServer and sends the screen to that server through the "speedtest.url" system property. The
 * test then clicks the screen's start control and waits until the result text reports the byte
 * count. The property is cleared and the server stopped in `finally`, so a failed wait cannot leak
 * either one into other tests.
 */
package com.belneren.smartptv.settings

import com.belneren.smartptv.waitFor
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import egcodes.com.speedtest.MainActivity
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J21: the internet speed screen measures a download from the URL its setting names. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    @Test
    fun theSpeedTestShowsTheSpeedOfADownload() {
        // Port 0 lets the system pick a free port, which is read back from `server.address`.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/file") { exchange ->
            val body = ByteArray(256 * 1024)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The speed screen reads its download URL from this system property, so it must be set
            // before the activity is built.
            System.setProperty("speedtest.url", "http://127.0.0.1:${server.address.port}/file")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The screen is reached by position: child 0 of the root is the result text and child
            // 1 is the control that starts the test.
            val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            screen.getChildAt(1).performClick()
            // The check matches the exact byte count, which proves that the whole body was
            // downloaded.
            waitFor { (screen.getChildAt(0) as TextView).text.contains("(262144 bytes") }
        } finally {
            // Cleared even on failure, so later tests fall back to the screen's own URL.
            System.clearProperty("speedtest.url")
            server.stop(0)
        }
    }
}
