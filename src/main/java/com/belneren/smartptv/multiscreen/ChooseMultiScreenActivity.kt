/*
 * Shows the screen counts 1 to 5 as a list; clicking one stores it in prefsX.multiLayout, starts
 * MultiScreenActivity and finishes this chooser, so going back skips it.
 */
package com.belneren.smartptv.multiscreen

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityListBinding
import com.belneren.smartptv.databinding.ItemCatEmbeddedBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.startAct

/** The multi-screen layouts of 1 to 5 players: the chosen one is saved as multiLayout and opened. */
class ChooseMultiScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = GenericAdapter(Int::class.java, ItemCatEmbeddedBinding::inflate)
        // The item is the count itself, used as both the plural quantity and the format argument:
        // 3 picks the plural form for three and puts 3 in the text.
        adapter.setBindItemFunction { item, layout, _ ->
            item.tvName.text = resources.getQuantityString(R.plurals.n_screens, layout, layout)
            item.root.setOnClickListener {
                prefsX.multiLayout = layout
                startAct(this, MultiScreenActivity::class.java)
                finish()
            }
        }
        adapter.submitList((1..5).toList())
        binding.recyclerView.adapter = adapter
    }
}
