/*
 * Downloads an XMLTV guide, parses it with a pull parser and replaces the whole programme table.
 * App.refreshingEPG is set true before the worker thread starts, so a second call during a refresh
 * returns at once; the worker posts false when done, after success or after a logged failure.
 * forceRefresh must run on the main thread because it sets the LiveData value directly.
 */
package com.belneren.smartptv.services

import android.content.Context
import android.util.Xml
import com.belneren.smartptv.App
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Programme
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread
import org.xmlpull.v1.XmlPullParser

/**
 * Loads the XMLTV EPG into the programme table in a background thread: the provider's xmltv.php with
 * directEPG, else the playlist's own XMLTV URL; the EPG time shift is added to each programme.
 */
object MyEPGRefreshService {
    fun forceRefresh(context: Context) {
        val app = context.applicationContext
        val prefsX = App.prefsX ?: PrefsX(app)
        val playlist = App.playlist ?: LocalDb.dao(app).currentPlaylist() ?: return
        val url = if (prefsX.directEPG && playlist.isApiPlaylist) playlist.xmltvUrl else prefsX.epgXMLTVUrl(playlist.key)
        if (url.isEmpty() || App.refreshingEPG.value == true) return
        App.refreshingEPG.value = true
        // Non-numeric fields count as 0; hours "2" and minutes "30" give (2*60+30)*60000 =
        // 9,000,000 ms, added to every start and stop.
        val shift = ((prefsX.timeShiftHours.toLongOrNull() ?: 0) * 60 + (prefsX.timeShiftMinutes.toLongOrNull() ?: 0)) * 60_000
        thread {
            try {
                // Download and parse finish before the table is touched, so a failed fetch or an
                // unparsable time keeps the old programmes.
                val programmes = parse(MyRefreshService.get(url), shift)
                val dao = LocalDb.dao(app)
                dao.deleteProgrammes()
                dao.insertProgrammes(programmes)
                prefsX.refreshedEPG = System.currentTimeMillis()
            } catch (t: Throwable) {
                MyUtils.log("EPG refresh failed: $t")
            }
            App.refreshingEPG.postValue(false)
        }
    }

    private fun parse(xml: String, shift: Long): List<Programme> {
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val list = ArrayList<Programme>()
        var programme: Programme? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A programme is listed as soon as its start tag is read, and later title and desc
            // tags fill in the latest one; any that come before the first programme are dropped.
            when (parser.name) {
                "programme" -> programme = Programme(channel = parser.getAttributeValue(null, "channel") ?: "",
                    start = format.parse(parser.getAttributeValue(null, "start"))!!.time + shift,
                    stop = format.parse(parser.getAttributeValue(null, "stop"))!!.time + shift).also { list.add(it) }
                "title" -> programme?.title = parser.nextText()
                "desc" -> programme?.description = parser.nextText()
            }
        }
        return list
    }
}
