/*
 * One language row: display name, stored locale tag and highlight flag.
 */
package com.belneren.smartptv.settings

data class Language(
    val name: String,
    val tag: String,
    var selected: Boolean
)
