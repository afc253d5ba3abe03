/*
 * Offers two ways to fetch url. Each button shows its interstitial and a start toast, runs its
 * downloader with the application context, and closes the sheet. Downloader 1 queues the system
 * DownloadManager into folder1, while downloader 2 streams the response itself into folder2. Both
 * name the file through fileName, and the downloaded screens list these same folders.
 */
package com.belneren.smartptv.downloaded

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belneren.smartptv.App
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.databinding.SheetDownloadersBinding
import com.belneren.smartptv.infoToast
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.showErrorToast
import com.belneren.smartptv.successToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Downloads url under name with the downloader the user picks; each keeps its files in its own folder. */
class DownloadersSheet(val url: String, val name: String) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SheetDownloadersBinding.inflate(inflater, container, false)
        binding.btnDownloader1.setOnClickListener { start(Configs.DOWNLOADER_1_INTER) { download1(it, url, name) } }
        binding.btnDownloader2.setOnClickListener { start(Configs.DOWNLOADER_2_INTER) { download2(it, url, name) } }
        return binding.root
    }

    private fun start(interstitialId: String, download: (Context) -> Unit) {
        val activity = requireActivity()
        AdsUtils.showInterstitial(activity, interstitialId)
        infoToast(activity, getString(R.string.download_started, name))
        // The application context is passed because the sheet is dismissed right after, while the
        // download, including downloader 2's coroutine, keeps running.
        download(activity.applicationContext)
        dismiss()
    }

    companion object {
        /**
         * This is the same folder that download1 writes into through DIRECTORY_MOVIES; it is null
         * when external storage is unavailable.
         */
        fun folder1(context: Context): File? = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        fun folder2(context: Context): File? = context.getExternalFilesDir("downloads2")

        /** The name made safe for a file, with the extension of the URL's last path segment. */
        fun fileName(url: String, name: String): String {
            // A Uri's last path segment excludes the query, so a URL ending in /film.mp4?x=1
            // yields mp4; a segment with no dot yields an empty extension and no suffix. Each of \
            // / : * ? " < > | becomes an underscore, and a blank result falls back to "video". For
            // example, the name A:B with that URL gives A_B.mp4.
            val extension = Uri.parse(url).lastPathSegment?.substringAfterLast('.', "") ?: ""
            return name.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { "video" } +
                    if (extension.isEmpty()) "" else ".$extension"
        }

        /** Downloader 1: Android's DownloadManager, into folder1. */
        fun download1(context: Context, url: String, name: String) {
            val request = DownloadManager.Request(Uri.parse(url)).setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MOVIES, fileName(url, name))
            // The returned queue id is passed to downloadId with the url, using App.prefsX, or a
            // new PrefsX when that is null.
            val id = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            (App.prefsX ?: PrefsX(context)).downloadId(url, id)
        }

        /** Downloader 2: the app's own download into folder2; the file is hidden until it is complete. */
        fun download2(context: Context, url: String, name: String) = CoroutineScope(Dispatchers.IO).launch {
            val file = File(folder2(context), fileName(url, name))
            // The leading dot keeps the partial file out of the downloaded list, which skips
            // hidden files, until the rename below.
            val part = File(file.parentFile, ".${file.name}")
            val done = try {
                // execute blocks, which is why this runs on Dispatchers.IO; a non-2xx code makes
                // check throw, which lands in the catch as a failure.
                RetrofitClient.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code()}" }
                    part.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                }
                part.renameTo(file)
            } catch (e: Exception) {
                MyUtils.log("download of $url failed: $e")
                false
            }
            // A failed rename or an exception leaves done false, and any partly written file is
            // removed.
            if (!done) part.delete()
            withContext(Dispatchers.Main) {
                if (done) successToast(context, context.getString(R.string.download_finished, file.name))
                else showErrorToast(context, context.getString(R.string.download_failed, name))
            }
        }
    }
}
