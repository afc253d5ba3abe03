package com.belneren.smartptv.settings

data class SettingTv(val name:String,val tag: String,val icon:Int, val color:Int?, private val isPremium:Boolean=false) {
    fun isPremium():Boolean{
        return true
    }
}
