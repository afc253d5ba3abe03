/*
 * Dead-end screen for an obsolete version; it shows the stored reason and opens the stored action
 * URL.
 */
package com.belneren.smartptv.inAppBilling

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.databinding.ActivityObsoleteBinding

/** Shown instead of the app once checkForVersionControl has marked this version obsolete. */
class ObsoleteActivity : BaseActivity() {
    lateinit var binding: ActivityObsoleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObsoleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no stored reason, the layout's own text stays.
        if (prefsX.versionObsoleteReason.isNotEmpty()) binding.tvReason.text = prefsX.versionObsoleteReason
        binding.btnAction.setOnClickListener { MyUtils.openUrl(this, prefsX.versionObsoleteAction) }
    }
}
