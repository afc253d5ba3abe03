/*
 * Lists one kind's streams for the category in the intent extras, with the kind fixing the SQL
 * type, the sort preference and the banner. Each onResume runs the category's SQL query, and each
 * search keystroke filters that result in memory. A click goes to the subclass for API playlists
 * or to M3U item info otherwise; a long press toggles the favourite. play and recordWatched are
 * helpers for subclasses.
 */
package com.belneren.smartptv.infos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.sqlite.db.SimpleSQLiteQuery
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.business.parser.M3UItem
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.databinding.ActivityCategoryInfoBinding
import com.belneren.smartptv.databinding.ItemCategoryBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.startAct
import com.belneren.smartptv.toStringSort
import com.belneren.smartptv.vionPlayer.VionPlayerActivity

/**
 * The streams of one kind (CONSTANTS.CATEGORIES_*) in the category of the extras, pseudo categories
 * included, with a search box; the three category screens differ by kind and by what a click does.
 */
abstract class CategoryInfoActivity(private val kind: Int) : BaseActivity() {
    lateinit var binding: ActivityCategoryInfoBinding
    /**
     * The last query result, kept so that a search filters it without going back to the database.
     */
    private var streams: List<Stream> = emptyList()
    val adapter = GenericAdapter(Stream::class.java, ItemCategoryBinding::inflate)

    /** Called for a stream of an Xtream playlist; M3U items open M3UItemInfoActivity. */
    abstract fun onStreamClicked(stream: Stream)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Finishing inside onCreate means onResume does not run, so query never sees an unset
        // category.
        category = Category.fromBundle(intent.extras) ?: run {
            finish()
            return
        }
        adapter.setBindItemFunction { row, stream, position ->
            row.tvName.text = stream.name
            // The count column is reused to mark favourites.
            row.tvCount.text = if (stream.favorite) getString(R.string.favorite_mark) else ""
            row.root.setOnClickListener {
                if (playlist.isApiPlaylist) onStreamClicked(stream) else openM3UItem(stream)
            }
            row.root.setOnLongClickListener {
                // The object in streams is changed in place, so the mark survives a search. In the
                // favourites category, an unmarked row stays listed until the next onResume
                // re-query.
                stream.favorite = !stream.favorite
                dao.update(stream)
                adapter.notifyItemChanged(position)
                true
            }
        }
        binding.recyclerView.adapter = adapter
        AdsUtils.showBanner(this, when (kind) {
            CONSTANTS.CATEGORIES_LIVE_TV -> Configs.TV_CATEGORY_INFO_BANNER
            CONSTANTS.CATEGORIES_MOVIES -> Configs.MOVIE_INFO_BANNER
            else -> Configs.SERIES_INFO_BANNER
        }, binding.adContainer)
        // Every text change re-filters and resubmits the cached list, with no database access.
        binding.etSearch.doAfterTextChanged { show() }
        if (intent.getBooleanExtra("open_search", false)) {
            binding.etSearch.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on resume picks up watch or favourite changes made on screens opened from
        // this one.
        streams = dao.streams(query())
        show()
    }

    private fun query(): SimpleSQLiteQuery {
        val order = when (kind) {
            CONSTANTS.CATEGORIES_LIVE_TV -> prefsX.tvsItemsOrder
            CONSTANTS.CATEGORIES_MOVIES -> prefsX.movieItemsOrder
            else -> prefsX.seriesItemsOrder
        }.toStringSort().let { if (it.isEmpty()) "" else " ORDER BY $it" }
        val (clause, args) = when (category.category_id) {
            // Example: a movies category with id X and a sort of name gives "SELECT * FROM streams
            // WHERE type = ? AND category_id = ? ORDER BY name" with arguments (movies kind, X),
            // by the else branch.
            CONSTANTS.CATEGORY_ID_ALL -> order to arrayOf<Any>(kind)
            CONSTANTS.CATEGORY_ID_FAVORITE -> " AND favorite = 1$order" to arrayOf<Any>(kind)
            // The recent categories ignore the user's sort, because the LIMIT must take the newest
            // rows by time.
            CONSTANTS.CATEGORY_ID_RECENT_ADDED ->
                " ORDER BY added DESC LIMIT ?" to arrayOf<Any>(kind, CONSTANTS.NUMBER_OF_RECENTLY_ADDED_RESULT)
            // watched > 0 excludes streams never played, since recordWatched is the only place
            // shown that sets a time.
            CONSTANTS.CATEGORY_ID_RECENT_WATCHED ->
                " AND watched > 0 ORDER BY watched DESC LIMIT ?" to arrayOf<Any>(kind, CONSTANTS.NUMBER_OF_RECENTLY_WATCHED_RESULT)
            else -> " AND category_id = ?$order" to arrayOf<Any>(kind, category.category_id)
        }
        // Values go in as bound arguments rather than string concatenation; only the clause text
        // is built in.
        return SimpleSQLiteQuery("SELECT * FROM streams WHERE type = ?$clause", args)
    }

    private fun show() {
        val search = binding.etSearch.text.toString().trim()
        // The match is a case-insensitive substring, after trimming. For example, "  news "
        // matches "World NEWS HD".
        val list = if (search.isEmpty()) streams else streams.filter { it.name.contains(search, true) }
        adapter.submitList(list)
        binding.tvEmpty.isVisible = list.isEmpty()
    }

    fun recordWatched(stream: Stream) {
        // With watch history off, nothing is stored, so neither the history nor the recently
        // watched category changes.
        if (!prefsX.watchHistory) return
        stream.watched = System.currentTimeMillis()
        dao.update(stream)
    }

    /**
     * The built-in player when the saved package is the app's own, else that app; the built-in one
     * plays it when that app cannot be started.
     */
    fun play(stream: Stream, url: String, playerPackage: String) {
        // The watch time is stored before launch, so it counts even when the external player
        // fails.
        recordWatched(stream)
        if (playerPackage == PrefsX.BUILT_IN_PLAYER) return VionPlayerActivity.playURL(this, stream.name, url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.putExtra(Intent.EXTRA_TITLE, stream.name)
        // Limiting the intent to one package makes startActivity throw when that app is missing,
        // which sends the stream to the catch block.
        intent.setPackage(playerPackage)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            VionPlayerActivity.playURL(this, stream.name, url)
        }
    }

    private fun openM3UItem(stream: Stream) {
        recordWatched(stream)
        // The item type follows the screen's kind; live TV and any other kind fall to the last
        // value.
        val type = when (kind) {
            CONSTANTS.CATEGORIES_MOVIES -> 1
            CONSTANTS.CATEGORIES_SERIES -> 2
            else -> 3
        }
        val item = M3UItem(stream.name, stream.url, stream.icon, category.category_name, type)
        // The bundle goes under an empty key, which M3UItemInfoActivity must read with the same
        // key.
        startAct(M3UItemInfoActivity::class.java, "" to item.toBundle())
    }
}
