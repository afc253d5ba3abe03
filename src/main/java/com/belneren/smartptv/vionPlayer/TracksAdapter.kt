/*
 * Keeps its own copy of the track descriptions and a selected id that makes a row bold; changeList
 * and setSelected redraw every row. A click marks its track bold before calling onClick, so the
 * caller need not call setSelected.
 */
package com.belneren.smartptv.vionPlayer

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.databinding.ItemAudioTrackBinding
import org.videolan.libvlc.MediaPlayer

/** The player's audio tracks; the selected one is bold, a click hands its id to onClick. */
class TracksAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<TracksAdapter.Vh>() {
    class Vh(val binding: ItemAudioTrackBinding) : RecyclerView.ViewHolder(binding.root)

    private val list = ArrayList<MediaPlayer.TrackDescription>()
    /**
     * Starts at -2; a row is bold only while its track id equals this value.
     */
    private var selected = -2

    fun setSelected(id: Int) {
        selected = id
        notifyDataSetChanged()
    }

    /**
     * Copies the array's entries, so later changes to the array do not show.
     */
    fun changeList(tracks: Array<MediaPlayer.TrackDescription>) {
        list.clear()
        list.addAll(tracks)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Vh(ItemAudioTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val track = list[position]
        holder.binding.tvAudioTrack.text = track.name
        holder.binding.tvAudioTrack.setTypeface(null, if (track.id == selected) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.root.setOnClickListener {
            setSelected(track.id)
            onClick(track.id)
        }
    }

    override fun getItemCount() = list.size
}
