/*
 * Binds six spinners to six integer preferences through property references: each lists a fixed
 * array of order constants, starts on the stored one and writes back the constant at the chosen
 * position. The item spinners put their kind's default order first, ahead of the shared item
 * orders.
 */
package com.belneren.smartptv.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivitySortSettingsBinding
import kotlin.reflect.KMutableProperty0

/** The category and item orders of movies, series and live TV, as the ORDER_ values toStringSort maps. */
class SortSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySortSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cats = intArrayOf(CONSTANTS.ORDER_CATEGORIES_DEFAULT, CONSTANTS.ORDER_CATEGORIES_A_TO_Z,
            CONSTANTS.ORDER_CATEGORIES_Z_TO_A)
        // The three item spinners share these after their own default.
        val items = intArrayOf(CONSTANTS.ORDER_ADDED_RECENT_FIRST, CONSTANTS.ORDER_ADDED_RECENT_LAST,
            CONSTANTS.ORDER_NAME_A_TO_Z, CONSTANTS.ORDER_NAME_Z_TO_A, CONSTANTS.ORDER_MODIFIED_RECENT_FIRST,
            CONSTANTS.ORDER_MODIFIED_RECENT_LAST, CONSTANTS.ORDER_NUM_ASC, CONSTANTS.ORDER_NUM_DESC)
        setup(binding.spinnerMovieCats, cats, prefsX::movieCatsOrder)
        setup(binding.spinnerSeriesCats, cats, prefsX::seriesCatsOrder)
        setup(binding.spinnerTvsCats, cats, prefsX::tvsCatsOrder)
        setup(binding.spinnerMovieItems, intArrayOf(CONSTANTS.ORDER_MOVIES_DEFAULT, *items), prefsX::movieItemsOrder)
        setup(binding.spinnerSeriesItems, intArrayOf(CONSTANTS.ORDER_SERIES_DEFAULT, *items), prefsX::seriesItemsOrder)
        setup(binding.spinnerTvsItems, intArrayOf(CONSTANTS.ORDER_TVS_DEFAULT, *items), prefsX::tvsItemsOrder)
    }

    /**
     * orders gives both the shown labels and the written values, so a spinner position is always
     * an index into orders.
     */
    private fun setup(spinner: Spinner, orders: IntArray, order: KMutableProperty0<Int>) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            orders.map { getString(label(it)) })
        // A stored value not in orders gives -1, which shows the first entry instead.
        spinner.setSelection(orders.indexOf(order.get()).coerceAtLeast(0))
        spinner.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                order.set(orders[position])
        }
    }

    /**
     * A category order and its item twin share one label, e.g. ORDER_CATEGORIES_A_TO_Z and
     * ORDER_NAME_A_TO_Z; values matching no branch get order_default.
     */
    private fun label(order: Int) = when (order) {
        CONSTANTS.ORDER_CATEGORIES_A_TO_Z, CONSTANTS.ORDER_NAME_A_TO_Z -> R.string.order_name_a_to_z
        CONSTANTS.ORDER_CATEGORIES_Z_TO_A, CONSTANTS.ORDER_NAME_Z_TO_A -> R.string.order_name_z_to_a
        CONSTANTS.ORDER_ADDED_RECENT_FIRST -> R.string.order_added_recent_first
        CONSTANTS.ORDER_ADDED_RECENT_LAST -> R.string.order_added_recent_last
        CONSTANTS.ORDER_MODIFIED_RECENT_FIRST -> R.string.order_modified_recent_first
        CONSTANTS.ORDER_MODIFIED_RECENT_LAST -> R.string.order_modified_recent_last
        CONSTANTS.ORDER_NUM_ASC -> R.string.order_num_asc
        CONSTANTS.ORDER_NUM_DESC -> R.string.order_num_desc
        else -> R.string.order_default
    }
}
