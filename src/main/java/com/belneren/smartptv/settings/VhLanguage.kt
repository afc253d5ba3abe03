/*
 * Holds one language row and turns its name green while the row has focus and white otherwise; any
 * error while recoloring is ignored.
 */
package com.belneren.smartptv.settings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belneren.smartptv.R

class VhLanguage private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView:View=itemView.findViewById(R.id.root_view)
    val tvName:TextView=itemView.findViewById(R.id.tv_name)

    init {
        rootView.setOnFocusChangeListener{
            v,hasFocus->
            try {
                if (hasFocus) {
                    tvName.setTextColor(v.context.resources.getColor(R.color.green))
                }else{
                    tvName.setTextColor(Color.WHITE)
                }
            }catch (t:Throwable){}
        }
    }
    companion object{
        /**
         * This is the only way to build one, since the constructor is private; the row is inflated
         * unattached because RecyclerView adds it itself.
         */
        fun getNewInstance(parent:ViewGroup)=VhLanguage(
            LayoutInflater.from(parent.context).inflate(R.layout.item_language,parent,false))
    }
}
