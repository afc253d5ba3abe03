/*
 * Wraps an inflated settings-tab item layout in a RecyclerView holder. The factory inflates the
 * layout without attaching it to the parent, and the click handlers report the holder's current
 * adapter position along with the clicked view.
 */
package com.belneren.smartptv.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.databinding.ItemSettingTabBinding

class VhTab private constructor(val binding: ItemSettingTabBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setOnClickListener(
        onClick: (Int, View) -> Unit,
        onLongClick: (Int, View) -> Unit = { _, _ -> }
    ): VhTab {

        binding.root.setOnClickListener {
            onClick(adapterPosition, it)
        }

        // Returning true marks the long press as consumed, so a normal click is not also fired
        // after it.
        binding.root.setOnLongClickListener {
            onLongClick(adapterPosition, it)
            true
        }
        return this
    }

    companion object {
        fun getNewInstance(parent: ViewGroup): VhTab {
            val binding =
                ItemSettingTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VhTab(binding)
        }
    }
}
