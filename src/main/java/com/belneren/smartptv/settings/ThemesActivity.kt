/*
 * Adds seven radio buttons to the root group, the button id being the theme number, checks the
 * saved one, and on a change stores the checked id as appTheme and broadcasts ACTION_REFRESH.
 */
package com.belneren.smartptv.settings

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityThemesBinding

/** Theme1..Theme7: the chosen one is saved as appTheme and the open screens recreate in it. */
class ThemesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        for (theme in 1..7) {
            binding.root.addView(RadioButton(this).apply {
                id = theme
                text = getString(R.string.theme_n, theme)
                // Checked before the group's listener is set, so the initial state is neither
                // saved nor broadcast.
                isChecked = prefsX.appTheme == theme
            })
        }
        binding.root.setOnCheckedChangeListener { _, theme ->
            prefsX.appTheme = theme
            sendBroadcast(Intent(CONSTANTS.ACTION_REFRESH))
        }
    }
}
