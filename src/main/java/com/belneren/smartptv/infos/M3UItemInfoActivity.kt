/*
 * Shows the details of one M3U entry read from the launching intent's extras and starts playback,
 * download or casting for it. onCreate builds the item and fills the name, poster and
 * type/container labels before wiring the buttons. The item is kept in a field so onResume can
 * show its saved watch progress. Watching goes to the Cast device when one is connected. Otherwise
 * a player is chosen from the preferences by item type: the built-in player, or an external app
 * that receives an ACTION_VIEW intent, with the built-in player used as a fallback if launching
 * that app throws.
 */
package com.belneren.smartptv.infos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.R
import com.belneren.smartptv.business.parser.M3UItem
import com.belneren.smartptv.chromecast.CastUtils
import com.belneren.smartptv.confirmStoragePermissions
import com.belneren.smartptv.databinding.ActivityM3uitemInfoBinding
import com.belneren.smartptv.downloaded.DownloadersSheet
import com.belneren.smartptv.fullscreen
import com.belneren.smartptv.justShow
import com.belneren.smartptv.vionPlayer.VionPlayerActivity

class M3UItemInfoActivity : BaseActivity() {
    lateinit var binding: ActivityM3uitemInfoBinding
    lateinit var item: M3UItem

    private fun initViews() {
        val tvString = getString(R.string.type)
        // Type 1 is labelled a movie and 2 an episode; any other value leaves tvType with whatever
        // text the layout gave it.
        when (item.type) {
            1 -> {
                val movie = getString(R.string.movie)
                binding.tvType.text = "$tvString : $movie"
            }
            2 -> {
                val episode = getString(R.string.episode)
                binding.tvType.text = "$tvString : $episode"
            }
        }
        val parent = getString(R.string.container)
        binding.tvParent.text = "$parent : ${item.itemGroupTitle}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityM3uitemInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullscreen(this)
        // If fromBundle returns null, the activity finishes and returns before item is assigned,
        // so no views or listeners are set up.
        val item: M3UItem = M3UItem.fromBundle(intent.extras) ?: run {
            finish()
            return
        }
        this.item = item
        binding.tvName.text = item.itemName
        // A missing icon is passed as an empty string; the small logo and the background both load
        // the same image.
        MyUtils.loadPoster(binding.ivLogo, item.itemIcon ?: "")
        MyUtils.loadPoster(binding.ivBg, item.itemIcon ?: "")
        initViews()

        binding.btnDownload.setOnClickListener { view ->
            confirmStoragePermissions(this) {
                DownloadersSheet(item.itemUrl ?: "", item.itemName ?: "").justShow(view.context)
            }
        }
        binding.btnWatch.setOnClickListener { view ->

            MyUtils.log(item.itemUrl ?: "")

            // The Cast state is checked on each tap, so a session connected after the screen
            // opened is used.
            val castContext = CastContext.getSharedInstance()

            if (CastUtils.isConnected(castContext)) {
                CastUtils.watchOnChromeCast(this, item.toMediaInfo())
            } else {
                // The type picks the preference that holds the player package: 1 uses
                // moviesPlayerPackage, 2 uses seriesPlayerPackage, and any other value uses
                // tvsPlayerPackage. Apart from that, the three branches do the same thing.
                when (item.type) {
                    1 -> {
                        // watch movie
                        if (prefsX.moviesPlayerPackage == PrefsX.BUILT_IN_PLAYER) {
                            VionPlayerActivity.playURL(
                                this@M3UItemInfoActivity,
                                item.itemName ?:"",
                                item.itemUrl ?: ""
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(Uri.parse(item.itemUrl ?: ""), "video/*")
                            intent.putExtra(Intent.EXTRA_TITLE, item.itemName)
                            intent.setPackage(prefsX.moviesPlayerPackage)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // If the package is not installed or cannot handle the URL,
                            // startActivity throws; any Throwable is caught here.
                            try {
                                view.context.startActivity(intent)
                            } catch (e: Throwable) {
                                // fall back to the built-in player
                                VionPlayerActivity.playURL(
                                    this@M3UItemInfoActivity,
                                    item.itemName ?:"",
                                    item.itemUrl ?: ""
                                )
                            }
                        }
                    }
                    2 -> {
                        // watch episode
                        if (prefsX.seriesPlayerPackage == PrefsX.BUILT_IN_PLAYER) {
                            VionPlayerActivity.playURL(
                                this@M3UItemInfoActivity,
                                item.itemName ?:"",
                                item.itemUrl ?: ""
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(Uri.parse(item.itemUrl ?: ""), "video/*")
                            intent.putExtra(Intent.EXTRA_TITLE, item.itemName)
                            intent.setPackage(prefsX.seriesPlayerPackage)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            try {
                                view.context.startActivity(intent)
                            } catch (e: Throwable) {
                                // fall back to the built-in player
                                VionPlayerActivity.playURL(
                                    this@M3UItemInfoActivity,
                                    item.itemName ?:"",
                                    item.itemUrl ?: ""
                                )
                            }
                        }
                    }
                    else -> {
                        // This branch covers every type other than 1 and 2, including a missing or
                        // unknown type.
                        if (prefsX.tvsPlayerPackage == PrefsX.BUILT_IN_PLAYER) {
                            VionPlayerActivity.playURL(
                                this@M3UItemInfoActivity,
                                item.itemName ?:"",
                                item.itemUrl ?: ""
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(Uri.parse(item.itemUrl ?: ""), "video/*")
                            intent.putExtra(Intent.EXTRA_TITLE, item.itemName)
                            intent.setPackage(prefsX.tvsPlayerPackage)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            try {
                                view.context.startActivity(intent)
                            } catch (e: Throwable) {
                                // fall back to the built-in player
                                VionPlayerActivity.playURL(
                                    this@M3UItemInfoActivity,
                                    item.itemName ?:"",
                                    item.itemUrl ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // The media route button is set up only inside the setupCast callback.
        CastUtils.setupCast(this) {
            CastButtonFactory.setUpMediaRouteButton(this@M3UItemInfoActivity, binding.mediaRouteBtn)
        }
    }

    override fun onResume() {
        super.onResume()
        // Saved progress is looked up with the trimmed URL as the key. This runs on every resume,
        // so returning from a player shows any value stored in the meantime.
        val progress = prefsX.playedProgress(item.itemUrl?.trim() ?: "")
        binding.pb.progress = progress.toInt()
        // The bar stays hidden while progress is below 1; for example, 0.4 stays invisible and
        // 37.8 shows as 37, because toInt drops the fraction.
        binding.pb.visibility = if (progress < 1f) View.INVISIBLE else View.VISIBLE
    }
}
