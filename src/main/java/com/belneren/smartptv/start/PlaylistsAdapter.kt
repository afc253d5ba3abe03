package com.belneren.smartptv.start

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Playlist

/**
 * Rows come from this adapter's own copy of the list, so clicks and binds use the same data the
 * row was drawn from.
 */
class PlaylistsAdapter : RecyclerView.Adapter<VhPlaylist>() {
    private val list = ArrayList<Playlist>()

    /**
     * Replaces the whole list and redraws every row; the caller's list can change later without
     * affecting what is shown.
     */
    fun changeList(list: List<Playlist>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var click: (playlist: Playlist) -> Unit = {}
    var longClick: (playlist: Playlist) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhPlaylist {
        // Listeners are attached once per holder and look the item up by position at click time,
        // so they stay valid after changeList. A tap before the next layout, while the position is
        // unknown (-1), does nothing.
        return VhPlaylist.getNewInstance(parent).setOnClickListener({ position, view ->
            list.getOrNull(position)?.let(click)
        }, { position, view ->
            list.getOrNull(position)?.let(longClick)
        })
    }

    override fun onBindViewHolder(holder: VhPlaylist, position: Int) {
        val playlist = list[position]
        holder.binding.ivLogo.setImageResource(
            if (playlist.isApiPlaylist) R.drawable.ic_customer_fill
            else R.drawable.ic_url_w
        )
        holder.binding.tvName.text = playlist.name
        holder.binding.tvUsername.text = if (playlist.isApiPlaylist) playlist.username else playlist.apiKey
        holder.binding.sTvUsername.text =
            if (playlist.isApiPlaylist) holder.binding.root.context.getString(R.string.username)
            else holder.binding.root.context.getString(R.string.url)

        // A new random tint on every bind, so a row's colour can change when it is scrolled back
        // into view.
        holder.binding.ivLogo.imageTintList = MyUtils.randomTintList()
    }

    override fun getItemCount(): Int = list.size

}
