package com.belneren.smartptv

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds: network answers arrive there from other threads. */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", cond())
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The row at position, after laying the list out on a fixed size. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
