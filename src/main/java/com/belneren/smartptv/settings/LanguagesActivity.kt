/*
 * Shows a fixed list of languages, highlighting and scrolling to the one whose tag is stored in
 * preferences. Tapping a language opens a confirmation dialog. Confirming saves the new tag,
 * closes every activity in this task and reopens the start screen, so the choice takes effect from
 * a fresh launch. The listener is set on the adapter before the list is handed to it.
 */
package com.belneren.smartptv.settings

import android.os.Bundle

import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.startAct
import com.belneren.smartptv.SweetAlert.SweetAlertDialog
import com.belneren.smartptv.databinding.SettingLanguagesBinding
import com.belneren.smartptv.start.SpActivity

class LanguagesActivity : BaseActivity() {
    lateinit var binding: SettingLanguagesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        val adapter = LanguagesAdapter()
        binding.recyclerView.adapter = adapter
        adapter.languageListener = LanguageListener { lang ->
            val pdialog = SweetAlertDialog(this, 3)
                .setTitleText(getString(R.string.restart_needed))
                .setConfirmText(getString(R.string.ok))
                .setContentText(getString(R.string.restart_info))
            // The tag is saved only on confirm, so cancelling leaves the stored language
            // unchanged.
            pdialog.setConfirmClickListener {
                it.dismiss()
                prefsX.language = lang.tag
                // Finishing the whole task first means no screen built with the old language stays
                // on the back stack behind the start screen.
                finishAffinity()
                startAct(SpActivity::class.java)
            }.showCancelButton(true).show()

        }
        // 20 is only the initial capacity; the list grows to hold all 28 entries added below.
        val list = ArrayList<Language>(20)
        list.add(Language("English", "en", false))
        list.add(Language("Arabic", "ar", false))
        list.add(Language("French", "fr", false))
        list.add(Language("German", "de", false))
        list.add(Language("Italian", "it", false))
        list.add(Language("Spanish", "es", false))
        list.add(Language("Portuguese", "pt", false))
        list.add(Language("Russian", "ru", false))
        list.add(Language("Ukranian", "uk", false))
        list.add(Language("Dutch", "nl", false))

        list.add(Language("Polish", "pl", false))
        list.add(Language("Greek", "el", false))
        list.add(Language("Turkish", "tr", false))
        list.add(Language("Chinese Simplified", "zh", false))
        list.add(Language("Korean", "ko", false))
        list.add(Language("Persian", "fa", false))
        list.add(Language("Japanese", "ja", false))
        list.add(Language("Vietnamese", "vi", false))
        list.add(Language("Malay", "ms", false))
        list.add(Language("Thai", "th", false))

        list.add(Language("Hindi", "hi", false))
        list.add(Language("Tamil", "ta", false))
        list.add(Language("Urdu", "ur", false))
        list.add(Language("Bengali", "bn", false))
        list.add(Language("Bulgarian", "bg", false))
        list.add(Language("Croatian", "hr", false))
        list.add(Language("Swedish", "sv", false))
        list.add(Language("Romanian", "ro", false))
        val lang = prefsX.language
        // If the stored tag matches no entry, pos stays 0 and no row is highlighted, so the list
        // scrolls to English.
        var pos = 0
        for ((idx, lang2) in list.withIndex()) {
            if (lang2.tag == lang) {
                pos = idx
                lang2.selected = true
            } else lang2.selected = false
        }
        adapter.setList(list)
        // Example: a stored tag "tr" gives pos 12, so after one second the list scrolls to
        // Turkish.
        binding.recyclerView.postDelayed(
            { binding.recyclerView.smoothScrollToPosition(pos) },
            1000
        )

    }


}
