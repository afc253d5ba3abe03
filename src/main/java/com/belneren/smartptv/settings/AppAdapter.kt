/*
 * Shows a list of resolved activities as rows with each app's icon and label, and reports the
 * package name of a tapped row through the callback. Each bind looks up the label and icon through
 * the package manager by package name, so nothing is cached between binds.
 */
package com.belneren.smartptv.settings

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belneren.smartptv.databinding.ItemAppBinding

class AppAdapter(
    private val appList: List<ResolveInfo>,
    private val packageManager: PackageManager,
    private val onAppSelected: (String) -> Unit // Callback for selected package
) : RecyclerView.Adapter<AppViewHolder>() {

    override fun getItemCount(): Int = appList.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = appList[position]
        val packageName = app.activityInfo.packageName
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        val appIcon = packageManager.getApplicationIcon(applicationInfo)

        holder.binding.ivLogo.setImageDrawable(appIcon)
        holder.binding.tvName.text = appName

        // The listener is replaced on every bind, so a recycled row reports the package at its
        // current position.
        holder.binding.root.setOnClickListener { onAppSelected(packageName) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

}
