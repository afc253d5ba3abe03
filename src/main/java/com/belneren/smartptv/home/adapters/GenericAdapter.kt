/*
 * A RecyclerView adapter for any item type whose rows are inflated by the ViewBinding inflate
 * function passed in. A caller sets the bind function and then submits a list; every row is bound
 * from the adapter's own copy of that list.
 */
package com.belneren.smartptv.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list of T, each row a B inflated by inflate and filled by the bind function. */
class GenericAdapter<T, B : ViewBinding>(
    klass: Class<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B
) : RecyclerView.Adapter<GenericAdapter.Holder<B>>() {
    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private val list = ArrayList<T>()
    /**
     * The default binder does nothing, so rows bound before setBindItemFunction keep only the
     * inflated layout's content.
     */
    private var bindItem: (B, T, Int) -> Unit = { _, _, _ -> }

    fun setBindItemFunction(function: (B, T, Int) -> Unit) {
        bindItem = function
    }

    /**
     * The items are copied, so the caller can keep changing its own list; the rows change only on
     * the next submitList. Every row is redrawn, with no diffing.
     */
    fun submitList(items: List<T>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The position is passed on so that a binder can call notifyItemChanged for just its own row.
     */
    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bindItem(holder.binding, list[position], position)

    override fun getItemCount() = list.size
}
