/*
 * Lets subclasses override only onItemSelected; an emptied selection is ignored.
 */
package com.belneren.smartptv.settings

import android.widget.AdapterView

abstract class MySpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
