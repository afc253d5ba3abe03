/*
 * Lists setting tabs in a RecyclerView, each row with label, icon, drag handle and default marker.
 * setList and setLabelMode replace state and redraw all rows; drags go through the ItemTouchHelper
 * a caller assigns.
 */
package com.belneren.smartptv.settings

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.MyUtils

class SettingTabsAdapter(): RecyclerView.Adapter<VhTab>(){
    private var list=ArrayList<SettingTabItem>()
    var itemTouchHelper:ItemTouchHelper?=null
    private var labelMode="all"
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VhTab, position: Int) {
        val item=list[position]
        holder.binding.tvLabel.text=item.name
        holder.binding.ivLogo.setImageResource(MyUtils.getIcon(item.tag))
        // Pressing the handle starts a drag at once; returning true consumes every touch on it.
        holder.binding.btnDrag.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    itemTouchHelper?.startDrag(holder)
                }
            }
                true
            }

     // Non-default tabs hide the marker and dim label and icon to 60% opacity.
     holder.binding.ivDefault.visibility=if (item.isDefault) View.VISIBLE else View.INVISIBLE
     holder.binding.tvLabel.alpha=if (!item.isDefault) 0.6f else 1f
     holder.binding.ivLogo.alpha=if (!item.isDefault) 0.6f else 1f



      // "selected" keeps the hidden label's space by using INVISIBLE; any other mode keeps the
      // earlier visibility.
      when(labelMode){
          "all"-> holder.binding.tvLabel.visibility=View.VISIBLE
          "none"-> holder.binding.tvLabel.visibility=View.GONE
          "selected"-> holder.binding.tvLabel.visibility=if (!item.isDefault) View.INVISIBLE else View.VISIBLE

      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhTab {
      return VhTab.getNewInstance(parent)
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    fun setList(list:ArrayList<SettingTabItem>){
        this.list=list
        notifyDataSetChanged()
    }

    fun setLabelMode(modeTag:String){
        labelMode=modeTag
        notifyDataSetChanged()
    }

}
