/*
 * Shows three linked lists: live TV categories that hold archived channels, the archived channels
 * of a tapped category, and the past programmes of a tapped channel. Each tap refills the next
 * list from the database, so the lists fill in order. A programme row plays or downloads its
 * archive through the timeshift URL built from the playlist, the selected channel and the
 * programme's times.
 */
package com.belneren.smartptv.catchup

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.confirmStoragePermissions
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.Programme
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.databinding.ActivityCatchupCatsBinding
import com.belneren.smartptv.databinding.ItemCatEmbeddedBinding
import com.belneren.smartptv.databinding.ItemCatchupProgramBinding
import com.belneren.smartptv.databinding.ItemCategoryBinding
import com.belneren.smartptv.downloaded.DownloadersSheet
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.justShow
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The channels that have an archive, by category, and a channel's past programmes, played from the archive. */
class CatchupCatsActivity : BaseActivity() {
    lateinit var binding: ActivityCatchupCatsBinding
    val catsAdapter = GenericAdapter(Category::class.java, ItemCategoryBinding::inflate)
    val channelsAdapter = GenericAdapter(Stream::class.java, ItemCatEmbeddedBinding::inflate)
    val programmesAdapter = GenericAdapter(Programme::class.java, ItemCatchupProgramBinding::inflate)
    /**
     * The last tapped channel. Programme rows read it when they bind, and it is set before their
     * list is submitted.
     */
    var channel = Stream()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatchupCatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvCats.adapter = catsAdapter
        binding.rvChannels.adapter = channelsAdapter
        binding.rvPrograms.adapter = programmesAdapter
        catsAdapter.setBindItemFunction { row, category, _ ->
            row.tvName.text = category.category_name
            row.tvCount.text = category.count.toString()
            row.root.setOnClickListener {
                // The programme list is emptied so programmes of a channel from the previous
                // category do not stay visible.
                channelsAdapter.submitList(dao.archiveStreams(CONSTANTS.CATEGORIES_LIVE_TV, category.category_id))
                programmesAdapter.submitList(emptyList())
            }
        }
        channelsAdapter.setBindItemFunction { row, stream, _ ->
            row.tvName.text = stream.name
            row.root.setOnClickListener {
                channel = stream
                // The current time is taken at the tap, so the list holds only what had ended by
                // then.
                programmesAdapter.submitList(dao.pastProgrammes(stream.epg_channel_id, System.currentTimeMillis()))
            }
        }
        programmesAdapter.setBindItemFunction { row, programme, _ ->
            val url = timeshiftUrl(playlist, channel, programme)
            row.tvTime.text = "${MyUtils.getDate(this, programme.start, "dd/MM HH:mm")} - ${MyUtils.getDate(this, programme.stop, "HH:mm")}"
            row.tvName.text = programme.title
            row.root.setOnClickListener { VionPlayerActivity.playURL(this, programme.title, url) }
            row.btnDownload.setOnClickListener {
                confirmStoragePermissions(this) {
                    // The file name uses hyphens instead of colons in the start time.
                    DownloadersSheet(url, "${programme.title} ${MyUtils.getDate(this, programme.start, "yyyy-MM-dd HH-mm")}").justShow(this)
                }
            }
        }
        // The counts shown in the rows come from this query: the number of archived channels per
        // category.
        catsAdapter.submitList(dao.archiveCategories(CONSTANTS.CATEGORIES_LIVE_TV))
        AdsUtils.showBanner(this, Configs.CATCHUP_BANNER, binding.adContainer)
    }

    companion object {
        /** Xtream archive URL: $host/timeshift/$user/$pass/$durationMinutes/$start(yyyy-MM-dd:HH-mm)/$stream_id.ts */
        fun timeshiftUrl(playlist: Playlist, stream: Stream, programme: Programme): String {
            // The start time is formatted in the device's default time zone.
            val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(Date(programme.start))
            // Whole minutes, truncated: a 90-minute programme gives 5,400,000 / 60000 = 90, and
            // one of 89.5 minutes gives 89.
            val minutes = (programme.stop - programme.start) / 60000
            return "${playlist.host}/timeshift/${playlist.username}/${playlist.password}/$minutes/$start/${stream.stream_id}.ts"
        }
    }
}
