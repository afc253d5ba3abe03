/*
 * Holds one inflated playlist row; getNewInstance creates it and setOnClickListener returns the
 * same holder, so creation and listener setup chain in one expression.
 */
package com.evrevo.xtreamplayeranddownloader.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrevo.xtreamplayeranddownloader.databinding.ItemPlaylistBinding

class VhPlaylist private constructor(val binding: ItemPlaylistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getNewInstance(parent: ViewGroup): VhPlaylist {
            val binding = ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VhPlaylist(binding)
        }
    }

    fun setOnClickListener(
        onClick: (position: Int, view: View) -> Unit,
        onLongClick: (position: Int, view: View) -> Unit = { _, _ -> }
    ): VhPlaylist {
        // adapterPosition is read at tap time, so handlers get the row's current position, or -1
        // while unknown; long taps always report handled.
        binding.root.setOnClickListener { onClick(adapterPosition, it) }
        binding.root.setOnLongClickListener {
            onLongClick(adapterPosition, it)
            true
        }
        return this
    }
}
