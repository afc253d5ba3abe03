/*
 * Lets the user reorder the app's tabs by dragging, pick the default tab and choose a label mode,
 * saving each change to prefsX at once. refreshUi is the one place that reloads the tab list from
 * prefsX and rebuilds the list adapter and both spinners. The spinner listeners save first and
 * then call refreshUi, while the drag callback saves without reloading. labelModes and helper must
 * be set before the first refreshUi, which reads both. When the screen is destroyed it broadcasts
 * CONSTANTS.ACTION_REFRESH so that receivers can pick up the new tab setup.
 */
package com.belneren.smartptv.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.databinding.ActivitySettingCustomizeTabsBinding
import java.util.Collections

class SettingCustomizeTabsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingCustomizeTabsBinding
    private lateinit var helper: ItemTouchHelper
    private val adapter = SettingTabsAdapter()
    private var items = ArrayList<SettingTabItem>()
    /**
     * Tags of the last default tab and label mode that led to a refresh; they start empty, so the
     * first selection of each spinner always refreshes.
     */
    private var previous = ""
    private var previousMode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingCustomizeTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        drawStatus()
        binding.recyclerView.adapter = adapter
        helper = ItemTouchHelper(callBack)
        // The adapter gets the same helper that refreshUi attaches to the list, so the adapter can
        // hand its rows to the helper for dragging.
        adapter.itemTouchHelper = helper
        labelModes = arrayOf(
            SettingTabLabel("Selected", "selected"),
            SettingTabLabel("All", "all"),
            SettingTabLabel("None", "none")
        )
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // items is the same list given to the spinner adapter, so position maps straight
                // to a tab; after this loop exactly one tab is marked default before the list is
                // saved.
                val item = items[position]
                items.forEach {
                    it.isDefault = false
                }
                item.isDefault = true
                prefsX.tabs(items)
                // refreshUi() calls setSelection, which can fire this listener again, even before
                // refreshUi() returns. This check, set first, stops that from looping.
                if (previous != item.tag){
                    previous = item.tag
                    refreshUi()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerLabelMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = labelModes[position]
                prefsX.labelMode = item.tag
                if (previousMode != item.tag){
                    previousMode = item.tag
                    refreshUi()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        refreshUi()
    }

    override fun onDestroy() {
        sendBroadcast(Intent(CONSTANTS.ACTION_REFRESH))
        super.onDestroy()
    }

    /**
     * The system bar's top inset becomes the toolbar's top margin so the toolbar sits below the
     * status bar; returning CONSUMED stops the insets from being passed on to child views.
     */
    override fun onInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = binding.myToolbar.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = insets.top
        binding.myToolbar.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }

    fun refreshUi()
    {
        // items is replaced here, and the spinner listener and drag callback read the field, so
        // both work on the list just loaded.
        items = prefsX.tabs()
        adapter.setList(items)
        binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        val index = items.indexOfFirst { it.isDefault }
        if (index != -1) binding.spinner.setSelection(index)
        helper.attachToRecyclerView(binding.recyclerView)
        binding.spinnerLabelMode.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labelModes)
        val modIndex = labelModes.indexOfFirst { it.tag == prefsX.labelMode }
        if (modIndex != -1) binding.spinnerLabelMode.setSelection(modIndex)
        adapter.setLabelMode(prefsX.labelMode)
    }

    private val callBack = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Example: dragging the tab at position 2 down past the one at 3 swaps them, and the
            // new order is saved at once rather than when the drag ends.
            val fromPos = viewHolder.adapterPosition
            val toPos = target.adapterPosition
            Collections.swap(items, fromPos, toPos)

            // Register to adapter data
            binding.recyclerView.adapter?.notifyItemMoved(fromPos, toPos)
            prefsX.tabs(items)
            return true
        }
        // The constructor passes 0 as the swipe directions, so swiping is disabled and nothing is
        // done here.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    private lateinit var labelModes: Array<SettingTabLabel>
}
