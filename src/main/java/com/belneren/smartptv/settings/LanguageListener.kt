package com.belneren.smartptv.settings

/**
 * Receives the language that the user tapped in the languages list.
 */
fun interface LanguageListener {
    fun onLanguageSelected(lang : Language)
}
