/*
 * Binds language entries to rows, shows each entry's selected flag through the row's selected
 * state, and forwards taps to an optional listener. setList replaces the whole list and redraws
 * every row.
 */
package com.belneren.smartptv.settings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class LanguagesAdapter : RecyclerView.Adapter<VhLanguage>() {
    private var items: ArrayList<Language> = ArrayList(0)
    var languageListener: LanguageListener? = null
    override fun getItemCount() = try {
        items.size
    } catch (ignored: Throwable) {
        0
    }

    override fun onBindViewHolder(holder: VhLanguage, position: Int) {
        val lang = items[position]
        holder.tvName.text = lang.name
        holder.rootView.isSelected = lang.selected
        // A tap does not change any selected flag; what happens next is up to the listener, and
        // nothing happens if none is set.
        holder.rootView.setOnClickListener {
            languageListener?.onLanguageSelected(lang)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhLanguage {
        return VhLanguage.getNewInstance(parent)
    }

    fun setList(otherItems: ArrayList<Language>) {
        // The caller's list is kept by reference rather than copied, so later edits to it appear
        // only after another notify.
        items = otherItems
        notifyDataSetChanged()
    }
}
