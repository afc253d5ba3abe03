/*
 * A Robolectric test of the multi-screen feature. It runs from choosing a layout, to assigning a
 * channel to one cell, to restoring that cell's stream on a later launch. The chosen layout is
 * stored in `prefs.multiLayout` and decides how many players MultiScreenActivity creates. A
 * channel picked for a cell is saved under a preference key that ends in the cell index. When the
 * screen is launched with the "restore" extra, it reads those keys back and loads a stream URL
 * only into the cells that have a saved channel.
 */
package com.belneren.smartptv.settings

import com.belneren.smartptv.idle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.multiscreen.ChooseMultiScreenActivity
import com.belneren.smartptv.multiscreen.MultiScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J20: multi-screen layouts, channels per cell, and restore. */
@RunWith(RobolectricTestRunner::class)
class MultiScreenTest {
    /**
     * Clicks the item view of the holder at an adapter position. It fails with a null pointer if
     * that position has no bound holder.
     */
    private fun RecyclerView.click(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun aChosenLayoutGetsItsChannelsBackOnRestore() {
        currentPlaylist()
        dao.insertCategories(listOf(Category.new("1", "News", 1)))
        dao.insertStreams(listOf(Stream(type = 1, stream_id = "5", name = "News One", category_id = "1")))
        val choose = Robolectric.buildActivity(ChooseMultiScreenActivity::class.java).setup().get()
        idle()
        // The layout at position 2 must be saved as multi-layout 3 and must open the multi-screen
        // player.
        choose.findViewById<RecyclerView>(R.id.recycler_view).click(2)
        assertEquals(3, prefs.multiLayout)
        assertEquals(MultiScreenActivity::class.java.name, shadowOf(choose).nextStartedActivity.component!!.className)

        val multi = Robolectric.buildActivity(MultiScreenActivity::class.java).setup().get()
        // Layout 3 creates three players.
        assertEquals(3, multi.players.size)
        // The content root's first child holds the rows. Clicking the second child of the first
        // row opens the channel picker for cell 1.
        val rows = multi.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (rows.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.rv_cats).click(0)
        idle()
        dialog.findViewById<RecyclerView>(R.id.rv_channels).click(0)
        // Picking the first category and then its first channel stores the stream id under
        // "multi_1", whose suffix is the cell index.
        assertEquals("5", prefs.getString("multi_1"))

        val restored = Robolectric.buildActivity(MultiScreenActivity::class.java,
            android.content.Intent(app, MultiScreenActivity::class.java).putExtra("restore", true)).setup().get()
        assertEquals("http://host/live/user/pass/5.ts",
            restored.players[1].currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(null, restored.players[0].currentMediaItem)
    }
}
