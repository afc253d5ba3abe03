/*
 * Activation screen: shows the device id and re-checks activation on each button press. The
 * check's result arrives through onCheckedActivation, which moves on to the main screen only for a
 * premium or lifetime user.
 */
package com.belneren.smartptv.inAppBilling

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityActivationBinding
import com.belneren.smartptv.home.MainActivity
import com.belneren.smartptv.infoToast
import com.belneren.smartptv.startAct

/** Shows the device id to activate on the licence server; checking again goes on to the app once it is activated. */
class ActivationActivity : BaseActivity() {
    lateinit var binding: ActivityActivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An id passed in the intent wins; otherwise the stored device id is shown.
        binding.tvDeviceId.text = intent.getStringExtra("device_id") ?: prefsX.myDeviceID
        binding.btnCheck.setOnClickListener { checkActivation() }
    }

    override fun onCheckedActivation() {
        if (prefsX.isPremiumUser || prefsX.isLifetimePremiumUser) {
            startAct(MainActivity::class.java)
            // Finishing keeps the back button from returning to the activation screen.
            finish()
        } else infoToast(this, getString(R.string.not_activated))
    }
}
