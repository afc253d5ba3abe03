package com.belneren.smartptv.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row at position, after laying the list out on a fixed size. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
