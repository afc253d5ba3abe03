package com.belneren.smartptv

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shown while App.hasInternet is false; BaseActivity dismisses it when the network is back. */
class OfflineSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.no_internet)
            gravity = Gravity.CENTER
            setPadding(48, 96, 48, 96)
        }
}
