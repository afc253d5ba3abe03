/*
 * TV setting record with icon, optional color and premium flag defaulting false.
 */
package com.belneren.smartptv.settings

data class SettingTv(val name:String,val tag: String,val icon:Int, val color:Int?, val isPremium:Boolean=false)
