/*
 * categories() assembles the list from the DAO and the preferences of the host BaseActivity. It
 * runs again on every resume, so changes to counts, order or visibility made on other screens
 * appear on return. The bind function fills each row and picks the category screen from
 * category.type.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SimpleSQLiteQuery
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.databinding.FragmentCategoriesBinding
import com.belneren.smartptv.databinding.ItemCategoryBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.infos.TvsCategoryInfoActivity
import com.belneren.smartptv.startAct
import com.belneren.smartptv.toStringSort

/**
 * The categories of one kind (CONSTANTS.CATEGORIES_*) with their counts, the pseudo categories first,
 * in the saved order and without the hidden ones; a click opens the category's screen.
 */
open class CategoriesFragment(private val type: Int) : Fragment() {
    lateinit var binding: FragmentCategoriesBinding
    val adapter = GenericAdapter(Category::class.java, ItemCategoryBinding::inflate)
    /**
     * Throws ClassCastException if the host is anything other than a BaseActivity; requireActivity
     * throws when the fragment is detached.
     */
    val base get() = requireActivity() as BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        adapter.setBindItemFunction { item, category, _ ->
            item.tvName.text = category.category_name
            item.tvCount.text = category.count.toString()
            item.root.setOnClickListener {
                // Movies and series have their own screens; any other type opens
                // TvsCategoryInfoActivity.
                startAct(requireContext(), when (category.type) {
                    CONSTANTS.CATEGORIES_MOVIES -> MovieCategoryInfoActivity::class.java
                    CONSTANTS.CATEGORIES_SERIES -> SeriesCategoryInfoActivity::class.java
                    else -> TvsCategoryInfoActivity::class.java
                }, Pair("", category.toBundle()))
            }
        }
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        adapter.submitList(categories())
    }

    /**
     * The count is supplied by the caller rather than computed by the SQL subquery used for stored
     * categories.
     */
    fun pseudo(id: String, name: Int, type: Int, count: Int) = Category.new(id, getString(name), type).also { it.count = count }

    open fun categories(): List<Category> {
        val dao = base.dao
        val prefsX = base.prefsX
        // An empty sort setting falls back to ascending sort-column order. The string is spliced
        // into ORDER BY, while type is bound as a query parameter.
        val order = when (type) {
            CONSTANTS.CATEGORIES_MOVIES -> prefsX.movieCatsOrder
            CONSTANTS.CATEGORIES_SERIES -> prefsX.seriesCatsOrder
            else -> prefsX.tvsCatsOrder
        }.toStringSort().ifEmpty { "sort ASC" }
        // all serves both the All entry and the cap on recently added: with 3 streams and a larger
        // limit, recently added shows 3. Recently watched is capped the same way by its own limit.
        val all = dao.countStreams(type)
        // The four pseudo entries are placed before the stored ones. For each stored category, the
        // correlated subquery counts the streams with the same type and category_id into count.
        val categories = listOf(
            pseudo(CONSTANTS.CATEGORY_ID_ALL, R.string.all, type, all),
            pseudo(CONSTANTS.CATEGORY_ID_FAVORITE, R.string.favorites, type, dao.countFavorites(type)),
            pseudo(CONSTANTS.CATEGORY_ID_RECENT_ADDED, R.string.recently_added, type,
                minOf(all, CONSTANTS.NUMBER_OF_RECENTLY_ADDED_RESULT)),
            pseudo(CONSTANTS.CATEGORY_ID_RECENT_WATCHED, R.string.recently_watched, type,
                minOf(dao.countWatched(type), CONSTANTS.NUMBER_OF_RECENTLY_WATCHED_RESULT))
        ) + dao.categories(SimpleSQLiteQuery("SELECT uid, category_id, category_name, type, sort, " +
                "(SELECT COUNT(*) FROM streams s WHERE s.type = c.type AND s.category_id = c.category_id) AS count " +
                "FROM categories c WHERE type = ? ORDER BY $order", arrayOf<Any>(type)))
        // Pseudo categories go through the same check, so they too can be hidden; the key is built
        // with the current playlist.
        return categories.filter { prefsX.showCategory(it.visibilityKey(base.playlist)) }
    }
}
