/*
 * Lets the user choose which app plays one category of content. It lists this app first and then
 * every activity that answers a video VIEW intent. The chosen package is saved into one of four
 * preferences, selected by the "type" extra. onCreate reads that extra before calling refresh,
 * which builds the list and the click handlers that use it. Picking any package other than this
 * app's own needs one of the premium flags; without one, the packs screen opens instead.
 */
package com.belneren.smartptv.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.startAct
import com.belneren.smartptv.databinding.ActivityAppPickerBinding
import com.belneren.smartptv.databinding.ItemAppBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.inAppBilling.PacksActivity

import kotlin.properties.Delegates

class AppPickerActivity : BaseActivity() {
    lateinit var binding: ActivityAppPickerBinding
    /**
     * Reading this before it is assigned throws. Values 1 to 4 select movies, series, TV or
     * downloads, and a missing extra gives -1.
     */
    var type by Delegates.notNull<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        // This must be set before refresh, because the click handlers read it when a row is
        // tapped.
        type = intent.getIntExtra("type", -1)
        refresh()
    }

    override fun refresh() {
        // Dummy video intent used only to find apps that can play videos
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse("http://videos.example/file.mp4"), "video/*")
        val appList: List<ResolveInfo> = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // This app is added explicitly, so the built-in player is listed even if the query does
        // not return it.
        val packageNames = mutableListOf<String>()
        packageNames.add("com.belneren.smartptv")
        packageNames.addAll(appList.map { it.activityInfo.packageName })

        val adapter = GenericAdapter(String::class.java, ItemAppBinding::inflate)
        adapter.setBindItemFunction { binding, packageName, position ->
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            val appIcon = packageManager.getApplicationIcon(applicationInfo)

            binding.ivLogo.setImageDrawable(appIcon)
            binding.tvName.text = appName

            binding.root.setOnClickListener {
                // External players are a premium feature; the built-in player is always allowed
                if (prefsX.isLifetimePremiumUser || prefsX.isPremiumUser || packageName == "com.belneren.smartptv") {
                    // Example: type 2 writes seriesPlayerPackage. Any other value, such as -1,
                    // stores nothing and closes the screen.
                    when (type) {
                        1 -> prefsX.moviesPlayerPackage = packageName
                        2 -> prefsX.seriesPlayerPackage = packageName
                        3 -> prefsX.tvsPlayerPackage = packageName
                        4 -> prefsX.downloadsPlayerPackage = packageName
                        else -> finish()
                    }
                    finish()
                } else {
                    startAct(PacksActivity::class.java)
                }
            }

        }

        // Show the package list
        adapter.submitList(packageNames)

        // The adapter is attached after the list has been submitted, so it already holds every
        // package when the view first reads it.
        binding.rvApps.adapter = adapter
    }
}
