package com.belneren.smartptv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.start.SpActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standins.StandInServer

/**
 * The start command's example, not a test: starts the stand-ins, then the app from its launcher as its
 * host does, and walks a fresh install to an Xtream playlist of the stand-in and on through its first load
 * to the activation screen (the stand-in licence server refuses every device), printing each screen it
 * reaches and saving a PNG of it under target/screens/. Run: bash build.sh -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    private var shots = 0

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun show(activity: Activity): Activity {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: ${texts(root).joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    /** The screen that activity starts next, started and shown. */
    private fun next(activity: Activity): Activity {
        // the notification permission request of LoginOptionsActivity is not a screen of the app
        var started: android.content.Intent? = null
        waitFor {
            started = started ?: shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
            started != null
        }
        val intent = started!!
        @Suppress("UNCHECKED_CAST")
        val klass = Class.forName(intent.component!!.className) as Class<Activity>
        return show(Robolectric.buildActivity(klass, intent).setup().get())
    }

    @Test
    fun start() {
        val server = StandInServer().start()
        val login = next(show(Robolectric.buildActivity(SpActivity::class.java).setup().get()))
        login.findViewById<View>(R.id.btn_apis).performClick()
        val form = next(login)
        form.findViewById<EditText>(R.id.et_username).setText("alice")
        form.findViewById<EditText>(R.id.et_password).setText("secret1")
        form.findViewById<EditText>(R.id.et_host).setText(server.base)
        form.findViewById<View>(R.id.btn_add).performClick()
        val playlists = next(form)
        playlists.findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        // SpActivity, MainActivity, and the first load of the playlist's data
        var screen = playlists
        repeat(5) { screen = next(screen) }
        server.stop()
    }
}
