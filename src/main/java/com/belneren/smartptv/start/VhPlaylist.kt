/*
 * Row holder for the playlist list, created only through getNewInstance and wired with click
 * handlers that receive the row's adapter position.
 */
package com.belneren.smartptv.start

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.databinding.ItemPlaylistBinding

class VhPlaylist private constructor(val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun getNewInstance(parent: ViewGroup): VhPlaylist {
            return ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                VhPlaylist(this)
            }
        }
    }

    /**
     * Returns this for chaining. adapterPosition is read at click time, so it gives the row's
     * current position. The long click returns true and consumes the event, even with the default
     * no-op handler.
     */
    fun setOnClickListener(onClick: (Int, View) -> Unit, onLongClick: (Int, View) -> Unit = { _, _ -> }): VhPlaylist {

        binding.root.setOnClickListener {
            onClick(adapterPosition, it)
        }

        binding.root.setOnLongClickListener {
            onLongClick(adapterPosition, it)
            true
        }

        return this
    }

}
