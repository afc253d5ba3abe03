/*
 * Shows a dialog with a list backed by one SeasonsAdapter and a close button that dismisses it.
 */
package com.belneren.smartptv.infos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belneren.smartptv.databinding.DialogSeasonsBinding
import com.belneren.smartptv.home.adapters.SeasonsAdapter

class DialogSeasons : DialogFragment() {

    lateinit var binding: DialogSeasonsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSeasonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Created when the fragment is constructed, not in onCreateView, so the adapter exists before
     * the view is inflated and the same adapter is reused if the view is recreated.
     */
    val seasonsAdapter = SeasonsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = seasonsAdapter
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

}
