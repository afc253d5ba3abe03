/*
 * Keeps an ItemAppBinding on the row so binding code can reach its views.
 */
package com.belneren.smartptv.settings

import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.databinding.ItemAppBinding

class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)
