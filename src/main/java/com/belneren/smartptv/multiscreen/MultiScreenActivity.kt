/*
 * Builds a grid of ExoPlayer views in code, one player per cell, and fills cells either from
 * channel keys saved in preferences or from a category and channel dialog. The cell number is both
 * the index into players and the suffix of the preference key, so cells must be created in
 * ascending order, as the loop does. play writes the key, then loads and starts the stream;
 * onDestroy releases each player. showChannels is shared with the radio screen.
 */
package com.belneren.smartptv.multiscreen

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.databinding.DialogChannelsBinding
import com.belneren.smartptv.databinding.ItemCatEmbeddedBinding
import com.belneren.smartptv.home.adapters.GenericAdapter

/**
 * multiLayout players, two to a row; a click on one picks its channel in the channels dialog.
 * The channels are saved per cell ("multi_$cell"), and "restore" brings them back.
 */
class MultiScreenActivity : BaseActivity() {
    /**
     * Indexed by cell: players[cell] is the player shown in that cell.
     */
    val players = ArrayList<ExoPlayer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored value outside 1..5 is clamped, so the grid always has one to five cells.
        val count = prefsX.multiLayout.coerceIn(1, 5)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        (0 until count).chunked(2).forEach { row ->
            val line = LinearLayout(this)
            for (cell in row) {
                val player = ExoPlayer.Builder(this).build().also { players.add(it) }
                val frame = FrameLayout(this).apply {
                    // Focusable so the cell can be reached and clicked with a D-pad or remote, not
                    // only by touch.
                    isFocusable = true
                    setOnClickListener { pickChannel(cell) }
                }
                frame.addView(PlayerView(this).apply {
                    useController = false
                    this.player = player
                })
                // Width 0 with weight 1 splits a row equally; with count 5 the rows are cells 0-1,
                // 2-3 and 4, and cell 4 spans the full width.
                line.addView(frame, LinearLayout.LayoutParams(0, MATCH_PARENT, 1f))
            }
            // Each row gets an equal share of the height.
            root.addView(line, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
        setContentView(root)
        // Without the restore extra every saved key is cleared, so the grid starts empty; with it,
        // a key that dao.channel no longer finds is cleared too.
        val restore = intent.getBooleanExtra("restore", false)
        for (cell in 0 until count) {
            val key = prefsX.getString("multi_$cell")
            val stream = if (restore && key.isNotEmpty()) dao.channel(key) else null
            if (stream != null) play(cell, stream) else prefsX.putString("multi_$cell", "")
        }
    }

    private fun pickChannel(cell: Int) {
        val binding = DialogChannelsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        // Only live TV categories whose visibility key passes showCategory are offered, the same
        // key the parental switches set; a category's channels are queried only when it is
        // clicked.
        binding.showChannels(dao.categoriesOfType(CONSTANTS.CATEGORIES_LIVE_TV)
            .filter { prefsX.showCategory(it.visibilityKey(playlist)) },
            { dao.streamsOfCategory(CONSTANTS.CATEGORIES_LIVE_TV, it.category_id) }) {
            dialog.dismiss()
            play(cell, it)
        }
        dialog.show()
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    private fun play(cell: Int, stream: Stream) {
        // The saved key is the stream id, or the URL when the id is empty; it is what restore
        // later looks up with dao.channel.
        prefsX.putString("multi_$cell", stream.stream_id.ifEmpty { stream.url })
        players[cell].setMediaItem(MediaItem.fromUri(playlist.getPlayUrl(stream, prefsX.streamFormat)))
        players[cell].prepare()
        players[cell].play()
    }

    override fun onDestroy() {
        players.forEach { it.release() }
        super.onDestroy()
    }
}

/** Lists the categories, then the channels of the one clicked; a clicked channel goes to onPick. */
fun DialogChannelsBinding.showChannels(categories: List<Category>, channelsOf: (Category) -> List<Stream>,
                                       onPick: (Stream) -> Unit) {
    val channels = GenericAdapter(Stream::class.java, ItemCatEmbeddedBinding::inflate)
    channels.setBindItemFunction { item, stream, _ ->
        item.tvName.text = stream.name
        item.root.setOnClickListener { onPick(stream) }
    }
    val cats = GenericAdapter(Category::class.java, ItemCatEmbeddedBinding::inflate)
    cats.setBindItemFunction { item, category, _ ->
        item.tvName.text = category.category_name
        item.root.setOnClickListener { channels.submitList(channelsOf(category)) }
    }
    cats.submitList(categories)
    rvCats.adapter = cats
    rvChannels.adapter = channels
}
