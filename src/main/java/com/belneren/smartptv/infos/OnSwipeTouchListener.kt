/*
 * A touch listener that turns horizontal flings into onSwipeLeft or onSwipeRight calls for
 * subclasses to override.
 */
package com.belneren.smartptv.infos

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** Calls onSwipeLeft or onSwipeRight for a horizontal fling; other touches go on to the view. */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1?.x ?: e2.x)
            // A fling needs at least 100 pixels of sideways travel, more than its vertical travel.
            // With no start event, dx is 0 and the fling is rejected. For example, dx −150 and dy
            // 40 count as a left swipe.
            if (abs(dx) < 100 || abs(dx) < abs(e2.y - (e1?.y ?: e2.y))) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}

    /**
     * Returning the detector's result lets unclaimed touches reach the view's own handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
