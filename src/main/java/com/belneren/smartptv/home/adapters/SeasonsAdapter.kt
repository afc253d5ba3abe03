/*
 * Shows series seasons as name and episode-count rows. Owners fill it through changeList and get
 * clicks through onSeasonClicked. Each row remembers its own episode list, so a click hands over
 * exactly what the row shows without another lookup.
 */
package com.belneren.smartptv.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.database.Episode
import com.belneren.smartptv.databinding.ItemCategoryBinding

/** The seasons of a series by name with their episode counts; a click hands the season to onSeasonClicked. */
class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.Vh>() {
    class Vh(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    private val list = ArrayList<Pair<String, ArrayList<Episode>>>()
    /**
     * A no-op until the owner assigns it, so clicks made before that are ignored.
     */
    var onSeasonClicked: (String, ArrayList<Episode>) -> Unit = { _, _ -> }

    /**
     * Replaces the whole list and redraws every row. An empty list leaves the view blank.
     */
    fun changeList(seasons: List<Pair<String, ArrayList<Episode>>>) {
        list.clear()
        list.addAll(seasons)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Vh(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val (season, episodes) = list[position]
        holder.binding.tvName.text = season
        // The count is the size of the episode list. For example, a season with 10 episodes shows
        // "10".
        holder.binding.tvCount.text = episodes.size.toString()
        // The listener is set again at each bind, so a recycled row always reports the season it
        // currently shows.
        holder.binding.root.setOnClickListener { onSeasonClicked(season, episodes) }
    }

    override fun getItemCount() = list.size
}
