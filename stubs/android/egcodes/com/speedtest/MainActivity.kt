// Stand-in for the egcodes speed-test library's screen (egcodes.com.speedtest.MainActivity), which the Maven
// registry doesn't serve: a small working replacement written from its caller (TvSettingsActivity starts it).
// "Start" downloads the file at the system property speedtest.url (else DEFAULT_URL) and shows the speed.
package egcodes.com.speedtest

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class MainActivity : Activity() {

    companion object {
        const val DEFAULT_URL = "http://speedtest.example/10MB.bin"
    }

    private lateinit var result: TextView
    private lateinit var start: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        result = TextView(this).apply { text = "Press Start to measure the download speed" }
        start = Button(this).apply { text = "Start"; setOnClickListener { runTest() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(result)
            addView(start)
        })
    }

    private fun runTest() {
        start.isEnabled = false
        result.text = "Testing…"
        val url = System.getProperty("speedtest.url") ?: DEFAULT_URL
        Thread {
            val text = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val startNs = System.nanoTime()
                var bytes = 0L
                connection.inputStream.use { input ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        bytes += n
                    }
                }
                connection.disconnect()
                val seconds = (System.nanoTime() - startNs) / 1e9
                String.format(Locale.US, "Download: %.2f Mbit/s (%d bytes in %.2f s)", bytes * 8 / 1e6 / seconds, bytes, seconds)
            } catch (e: Exception) {
                "Speed test failed: ${e.message ?: e.javaClass.simpleName}"
            }
            runOnUiThread {
                result.text = text
                start.isEnabled = true
            }
        }.start()
    }
}
