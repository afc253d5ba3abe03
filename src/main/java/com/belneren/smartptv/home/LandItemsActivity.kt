/*
 * Shows one content section (live TV, movies or series) in a landscape layout, choosing the
 * fragment, the title and the search target from the integer "type" extra. onCreate first sends
 * non-landscape devices to MainActivity. Otherwise it inflates the binding, wires the back and
 * sorting buttons, and replaces the container with the section's fragment. Search opens the
 * matching category info activity with an "All" category and the open_search flag set.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.ToastUtils
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.databinding.ActivityLandItemsBinding
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.infos.TvsCategoryInfoActivity
import com.belneren.smartptv.startAct

class LandItemsActivity : BaseActivity() {
    lateinit var binding: ActivityLandItemsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When not in landscape this path returns before binding is assigned, so nothing after
        // this block may run and binding stays uninitialised.
        if (!isLand) {
            startAct(this@LandItemsActivity, MainActivity::class.java)
            finish()
            return
        }
        binding = ActivityLandItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Sorting is not done here; the button only tells the user where the list order settings
        // are.
        binding.btnSorting.setOnClickListener {
            ToastUtils.systemToast(this@LandItemsActivity, R.string.please_go_to_lists_order_settings)
        }
        // A missing extra falls back to live TV, and any value other than the live TV or movies
        // constants reaches the series branch.
        val type = intent.getIntExtra("type", CONSTANTS.CATEGORIES_LIVE_TV)
        when (type) {
            CONSTANTS.CATEGORIES_LIVE_TV -> {
                supportFragmentManager.beginTransaction().replace(R.id.container, TvFragment())
                    .commit()
                binding.tvName.text = getString(R.string.live_tv)
                binding.btnSearch.setOnClickListener {
                    // The third argument differs per section (3 here, 1 for movies, 2 for series),
                    // and MainActivity.inflating uses the same values for the same targets.
                    val category = Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 3)
                    startAct(
                        this, TvsCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }
            }

            CONSTANTS.CATEGORIES_MOVIES -> {
                supportFragmentManager.beginTransaction().replace(R.id.container, MoviesFragment())
                    .commit()
                binding.tvName.text = getString(R.string.movies)
                binding.btnSearch.setOnClickListener {
                    val category =
                        Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 1)
                    startAct(
                        this, MovieCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }
            }

            else -> {
                supportFragmentManager.beginTransaction().replace(R.id.container, SeriesFragment())
                    .commit()
                binding.tvName.text = getString(R.string.series)
                binding.btnSearch.setOnClickListener {
                    val category =
                        Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 2)
                    startAct(
                        this, SeriesCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }
            }
        }
    }
}
