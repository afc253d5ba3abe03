/*
 * Name-and-tag label pair whose toString returns only the name.
 */
package com.belneren.smartptv.settings

data class SettingTabLabel(val name:String,val tag: String) {
    override fun toString(): String {
        return name
    }
}
