/*
 * Tab entry whose toString returns its name; isDefault can change.
 */
package com.belneren.smartptv.settings

data class SettingTabItem(val name:String,val tag:String,var isDefault:Boolean){
    override fun toString(): String {
        return name
    }
}
