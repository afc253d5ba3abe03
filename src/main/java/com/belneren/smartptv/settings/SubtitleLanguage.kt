package com.belneren.smartptv.settings

/** toString gives the display name, which the spinners show. */
data class SubtitleLanguage(val code: String, val name: String) {
    override fun toString(): String = name
}
