/*
 * Lists the files of the folder a subclass picks. The list reloads on every resume, so downloads
 * that finished or were deleted meanwhile show up. Each row plays its file on click and offers
 * deletion on long press, after which the list reloads. Subclasses supply only folder and the
 * banner id.
 */
package com.belneren.smartptv.downloaded

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.databinding.ActivityDownloadedBinding
import com.belneren.smartptv.databinding.ItemCatEmbeddedBinding
import com.belneren.smartptv.exoplayer.ExoPlayerActivity
import com.belneren.smartptv.home.adapters.GenericAdapter
import java.io.File

/** A downloader's finished files, newest first: a click plays one, a long press deletes it. */
abstract class DownloadedBaseActivity(private val bannerId: String) : BaseActivity() {
    lateinit var binding: ActivityDownloadedBinding
    val adapter = GenericAdapter(File::class.java, ItemCatEmbeddedBinding::inflate)

    abstract fun folder(): File?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        adapter.setBindItemFunction { row, file, _ ->
            row.tvName.text = file.name
            row.root.setOnClickListener { play(file) }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire and start playback.
            row.root.setOnLongClickListener {
                AlertDialog.Builder(this).setTitle(file.name)
                    .setPositiveButton(R.string.delete) { _, _ -> file.delete(); refresh() }.show()
                true
            }
        }
        AdsUtils.showBanner(this, bannerId, binding.adContainer)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun refresh() {
        // Only visible regular files are kept, which hides downloader 2's dot-prefixed partial
        // files until they are renamed; a null folder or a failed listing gives an empty list.
        adapter.submitList(folder()?.listFiles { file -> file.isFile && !file.isHidden }
            ?.sortedByDescending { it.lastModified() } ?: emptyList())
    }

    /** With the built-in player, or the chosen one when it can be started. */
    private fun play(file: File) {
        val player = prefsX.downloadsPlayerPackage
        if (player != PrefsX.BUILT_IN_PLAYER) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/*").setPackage(player))
                return
            } catch (e: Throwable) {
                // the chosen player cannot be started: the built-in one plays the file
            }
        }
        ExoPlayerActivity.playLocal(this, file.name, file.absolutePath)
    }
}
