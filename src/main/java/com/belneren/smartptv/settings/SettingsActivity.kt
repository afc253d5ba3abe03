/*
 * Lets the user view and edit the preferences held in prefsX, grouped into collapsible sections on
 * one screen. onCreate either hands launches with no section type and isLand true to
 * TvSettingsActivity, or inflates the layout and, when a type from 1 to 7 is passed, opens just
 * that section. It then calls updateUi to copy stored values into the widgets, and only after that
 * setListeners, which writes widget changes back to prefsX. updateUi runs again whenever the
 * window regains focus, so values changed elsewhere reappear. showOnly keeps the open section in
 * previous, so pressing that section's button again collapses it.
 */
package com.belneren.smartptv.settings

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.databinding.ActivitySettingsBinding
import com.belneren.smartptv.fadeVisibility
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.startAct
import com.belneren.smartptv.toAudioSyncString
import com.belneren.smartptv.vionPlayer.AudioSyncPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivity : BaseActivity() {
    /**
     * Content views that showOnly shows or hides; each id must exist in the inflated layout, since
     * findViewById's result goes straight to fadeVisibility.
     */
    val all = arrayOf(R.id.content_general, R.id.content_epg, R.id.content_home, R.id.content_movies,
        R.id.content_series, R.id.content_tvs, R.id.content_player)
    /**
     * Set only in onCreate after the TvSettingsActivity check, so the early-return path never
     * touches it.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Button id of the section currently open, or null when none is open; showOnly compares
     * against it to decide between opening and collapsing.
     */
    private var previous: Int? = null
    /** True while updateUi puts the stored values back, when the premium gates stay shut but silent. */
    private var updatingUi = false

    /**
     * Visibility here comes from the stored prefs, not from widget state, so callers must write
     * the pref before calling this, as the EPG and subtitle listeners do.
     */
    private fun hideUnhideLayout(){
        binding.sTv9xtreamSubtitles.visibility = if (prefsX.downloadSubtitles) View.VISIBLE else View.GONE

        binding.spinnerSubLang1.visibility = if (prefsX.downloadSubtitles) View.VISIBLE else View.GONE
        binding.spinnerSubLang2.visibility = if (prefsX.downloadSubtitles) View.VISIBLE else View.GONE
        // The XMLTV URL field and the timeshift controls belong to the XMLTV source and show only
        // while directEPG is false.
        binding.etXmltvUrl.visibility = if (!prefsX.directEPG) View.VISIBLE else View.GONE
        binding.sEpgTimeshift.visibility = if (!prefsX.directEPG) View.VISIBLE else View.GONE
        binding.conEpgTimeshift.visibility = if (!prefsX.directEPG) View.VISIBLE else View.GONE
        binding.sEpgTimeshiftNote.visibility = if (prefsX.directEPG) View.GONE else View.VISIBLE
    }

    /**
     * Every widget change is written to prefsX at once; there is no save step, so leaving the
     * screen keeps whatever was last written.
     */
    private fun setListeners(){
        val activity = this
        binding.rgEpgSource.setOnCheckedChangeListener { radioGroup, id ->
            activity.prefsX.directEPG = id == R.id.rb_epg_direct
            activity.hideUnhideLayout()
        }
        binding.etXmltvUrl.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Stored per playlist under playlist.key on every edit, not on focus loss; a later
                // updateUi setText fires this again and writes the same text back.
                prefsX.epgXMLTVUrl(playlist.key, s.toString())

            }
        })

        binding.etUseragent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field stores the fallback agent instead of an empty string; the field
                // keeps showing empty text until updateUi reloads it.
                prefsX.userAgent = s.toString()
                if (TextUtils.isEmpty(s.toString())){
                    prefsX.userAgent = "9Xtream"
                }
            }
        })

        binding.rgStream.setOnCheckedChangeListener { radioGroup, id ->
            val format = if (id == R.id.rb_stream_default) -1 else if (id == R.id.rb_stream_ts) 1 else if (id == R.id.rb_stream_hls) 2 else -1
            activity.prefsX.streamFormat = format
        }
        binding.rgChromecastStream.setOnCheckedChangeListener { radioGroup, id ->
            val format = if (id == R.id.rb_chromecast_stream_default) -1 else if (id == R.id.rb_chromecast_stream_ts) 1 else if (id == R.id.rb_chromecast_stream_hls) 2 else -1
            activity.prefsX.chromeCastFormat = format
        }
        // Inverted on purpose: a checked box stores chromeCastRedirectURL as false, and updateUi
        // negates it back when it fills the box.
        binding.cbRedirectUrl.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.chromeCastRedirectURL = !checked
        }
        binding.cbAutoRefresh.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.autoRefresh = checked
        }
        binding.cbWatchHistory.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser && !checked){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else {
                activity.prefsX.watchHistory = checked
                // Runs in a new IO-dispatcher scope that is not tied to the activity, launched for
                // every saved change whichever way the box went.
                CoroutineScope(Dispatchers.IO).launch {
                    clearHistoryIfDisabled(activity)
                }
            }
        }

        binding.rgMNested.setOnCheckedChangeListener { radioGroup, id ->
            activity.prefsX.moviesNested = id == R.id.rb_m_nested || id != R.id.rb_m_cats
        }
        binding.cbHFavoriteMovies.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.showHomeFavoriteMovies = checked
            }
        }
        binding.cbHFavoriteSeries.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.showHomeFavoriteSeries = checked
            }
        }
        binding.cbHFavoriteTvs.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.showHomeFavoriteTvs = checked
            }
        }
        // Title display is not premium-gated, so it is saved for every user.
        binding.cbMTitle.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.moviesTitle = checked
        }
        binding.cbMCast.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.moviesCast = checked
            }
        }
        binding.cbMCrew.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.moviesCrew = checked
            }
        }
        binding.cbMRelated.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.moviesRelated = checked
            }
        }

        binding.rgSNested.setOnCheckedChangeListener { radioGroup, id ->
            activity.prefsX.seriesNested = id == R.id.rb_s_nested || id != R.id.rb_s_cats
        }

        binding.cbSTitle.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.seriesTitle = checked
        }
        binding.cbSCast.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.seriesCast = checked
            }
        }
        binding.cbSCrew.setOnCheckedChangeListener { compoundButton, checked ->
            if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser){
                if (!updatingUi) startAct(activity, PacksActivity::class.java)
            }else{
                activity.prefsX.seriesCrew = checked
            }
        }

        binding.rgTNested.setOnCheckedChangeListener { radioGroup, id ->
            activity.prefsX.tvsNested = id == R.id.rb_t_nested || id != R.id.rb_t_cats
        }

        binding.cbDownloadSubtitles.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.downloadSubtitles = checked
            activity.hideUnhideLayout()
        }
        binding.cbBrightness.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.rememberBrightness = checked
        }
        binding.cbResumeM.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.resumeMovies = checked
        }
        binding.cbAutoPlayNext.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.autoPlayNext = checked
        }
        binding.cbResumeS.setOnCheckedChangeListener { compoundButton, checked ->
            activity.prefsX.resumeEpisodes = checked
        }
    }

    /**
     * Safe to call repeatedly: every widget is overwritten from prefsX and every spinner gets a
     * new adapter and listener, so nothing piles up between focus changes.
     */
    private fun updateUi(){
        updatingUi = true
        // Visibility is set from prefs first, so hidden rows are already hidden before their
        // values are filled in.
        hideUnhideLayout()
        binding.rbEpgDirect.isChecked = prefsX.directEPG
        binding.rbEpgXmltv.isChecked = !prefsX.directEPG

        binding.etXmltvUrl.setText(prefsX.epgXMLTVUrl(playlist.key))

        // The audio sync label is only rebuilt here, so a value changed in AudioSyncPopup appears
        // once this window regains focus and updateUi runs again.
        binding.btnAudioSyncAll.text = getString(R.string.audio_sync_for_all_videos,
            toAudioSyncString(prefsX.allVideosAudioSync))

        binding.cbRedirectUrl.isChecked = !prefsX.chromeCastRedirectURL
        binding.cbWatchHistory.isChecked = prefsX.watchHistory
        binding.cbAutoRefresh.isChecked = prefsX.autoRefresh
        binding.cbMTitle.isChecked = prefsX.moviesTitle
        binding.cbMCast.isChecked = prefsX.moviesCast
        binding.cbMCrew.isChecked = prefsX.moviesCrew
        binding.cbMRelated.isChecked = prefsX.moviesRelated
        binding.cbSTitle.isChecked = prefsX.seriesTitle
        binding.cbSCast.isChecked = prefsX.seriesCast
        binding.cbSCrew.isChecked = prefsX.seriesCrew
        binding.cbDownloadSubtitles.isChecked = prefsX.downloadSubtitles
        binding.cbBrightness.isChecked = prefsX.rememberBrightness
        binding.cbResumeM.isChecked = prefsX.resumeMovies
        binding.cbResumeS.isChecked = prefsX.resumeEpisodes
        binding.cbAutoPlayNext.isChecked = prefsX.autoPlayNext
        // If the stored agent is the fallback written by the watcher, the field now shows that
        // fallback instead of empty text.
        binding.etUseragent.setText(prefsX.userAgent)
        // Only one button per group is set true, and the RadioGroup unchecks the others. An
        // unknown stored code sets nothing.
        when (prefsX.streamFormat) {
            -1 -> {
                binding.rbStreamDefault.isChecked = true
            }
            1 -> {
                binding.rbStreamTs.isChecked = true
            }
            2 -> {
                binding.rbStreamHls.isChecked = true
            }
        }
        when (prefsX.chromeCastFormat) {
            -1 -> {
                binding.rbChromecastStreamDefault.isChecked = true
            }
            1 -> {
                binding.rbChromecastStreamTs.isChecked = true
            }
            2 -> {
                binding.rbChromecastStreamHls.isChecked = true
            }
        }
        binding.cbHFavoriteMovies.isChecked = prefsX.showHomeFavoriteMovies
        binding.cbHFavoriteSeries.isChecked = prefsX.showHomeFavoriteSeries
        binding.cbHFavoriteTvs.isChecked = prefsX.showHomeFavoriteTvs

        // Both buttons are set explicitly so the group ends up with exactly one checked, whichever
        // order the group applies them in.
        binding.rbMNested.isChecked = prefsX.moviesNested
        binding.rbMCats.isChecked = !prefsX.moviesNested
        binding.rbSNested.isChecked = prefsX.seriesNested
        binding.rbSCats.isChecked = !prefsX.seriesNested
        binding.rbTNested.isChecked = prefsX.tvsNested
        binding.rbTCats.isChecked = !prefsX.tvsNested

        // The stored value is matched as a string against the array entries; if it is not in the
        // array, no selection is made and the new adapter leaves the spinner on its first entry.
        val hours= resources.getStringArray(R.array.time_shift_hours)
        binding.spinnerTimeshiftHours.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, hours)
        val spinnerPositionHours = hours.indices.firstOrNull {
            hours[it] == prefsX.timeShiftHours
        }
        if (spinnerPositionHours != null) {
            binding.spinnerTimeshiftHours.setSelection(spinnerPositionHours)
        }

        // The listener is attached after setSelection and reads from this call's hours array, so a
        // position always indexes the array that backs the adapter.
        binding.spinnerTimeshiftHours.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.timeShiftHours = hours[position]
            }
        }

        val minutes= resources.getStringArray(R.array.time_shift_minutes)
        binding.spinnerTimeshiftMinutes.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, minutes)
        val spinnerPositionMinutes = minutes.indices.firstOrNull {
            minutes[it] == prefsX.timeShiftMinutes
        }
        if (spinnerPositionMinutes != null) {
            binding.spinnerTimeshiftMinutes.setSelection(spinnerPositionMinutes)
        }

        binding.spinnerTimeshiftMinutes.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.timeShiftMinutes = minutes[position]
            }
        }

        val limits= resources.getStringArray(R.array.epg_limit)
        binding.spinnerEpgLimit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, limits)
        val spinnerPositionEpgLimit = limits.indices.firstOrNull {
            // epgLimit is an Int, so it is turned into a string to compare with the array entries.
            // E.g. a stored 7 matches the entry "7".
            limits[it] == prefsX.epgLimit.toString()
        }
        if (spinnerPositionEpgLimit != null) {
            binding.spinnerEpgLimit.setSelection(spinnerPositionEpgLimit)
        }

        binding.spinnerEpgLimit.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every entry of the epg_limit array must parse as an Int, or toInt throws here
                // when it is selected.
                prefsX.epgLimit = limits[position].toInt()
            }
        }

        // labels come from each language's toString and values from its code. map keeps the order,
        // so position i in the spinner is languagesReal[i].
        val languagesReal = getSubtitlesLanguages()
        val languages = languagesReal.map { it.toString() }
        binding.spinnerSubLang1.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages)
        val spinnerPositionSubLang1 = languages.indices.firstOrNull {
            // Matching is done on the language code, not on the shown label.
            languagesReal[it].code == prefsX.subLang1
        }
        if (spinnerPositionSubLang1 != null) {
            binding.spinnerSubLang1.setSelection(spinnerPositionSubLang1)
        }

        binding.spinnerSubLang1.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.subLang1 = languagesReal[position].code
            }
        }

        // Both spinners share one label list but select and store separately, so subLang1 and
        // subLang2 may hold the same code.
        binding.spinnerSubLang2.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages)
        val spinnerPositionSubLang2 = languages.indices.firstOrNull {
            languagesReal[it].code == prefsX.subLang2
        }
        if (spinnerPositionSubLang2 != null) {
            binding.spinnerSubLang2.setSelection(spinnerPositionSubLang2)
        }

        binding.spinnerSubLang2.onItemSelectedListener = object : MySpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.subLang2 = languagesReal[position].code
            }
        }
        // Spinner selection callbacks do not check updatingUi, so clearing it here changes only
        // the premium-gated checkboxes.
        updatingUi = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Migration runs before anything reads epgXMLTVUrl for this playlist, including the
        // updateUi call below.
        Playlist.migrateXMLTVUrl(playlist, prefsX)
        // -1 means a full settings screen with all sections; 1 to 7 pick a single section, as the
        // when below maps them.
        val settingType = intent.getIntExtra("tv_setting_type", -1)
        // Returns before the binding is inflated, so nothing after this line may run on this path.
        if (settingType == -1 && isLand){
            startAct(this, TvSettingsActivity::class.java)
            finish()
            return
        }

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each case opens its own section, hides every other section button and locks the screen
        // to landscape: 1 general, 2 EPG, 3 TV, 4 movies, 5 series, 6 player, 7 home.
        when(settingType){
            1 -> {
                showOnly(binding.btnGeneral.id, settingType)
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            2 -> {
                showOnly(binding.btnEpg.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            3 -> {
                showOnly(binding.btnTvs.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            4 -> {
                showOnly(binding.btnMovies.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            5 -> {
                showOnly(binding.btnSeries.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            6 -> {
                showOnly(binding.btnPlayer.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            7 -> {
                showOnly(binding.btnHome.id, settingType)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        // Expand arrows are hidden for any type other than -1, since the single open section
        // cannot be switched.
        if (settingType != -1){
            binding.arrGeneral.visibility = View.GONE
            binding.arrEpg.visibility = View.GONE
            binding.arrHome.visibility = View.GONE
            binding.arrMovies.visibility = View.GONE
            binding.arrSeries.visibility = View.GONE
            binding.arrTvs.visibility = View.GONE
            binding.arrPlayer.visibility = View.GONE
        }

        drawStatus()

        // The binding property is nullable, so the back listener is attached only where the
        // inflated layout has this button.
        binding.btnBack?.setOnClickListener {
            onBackPressed()
        }

        // Section buttons get click handlers only when touch input is enabled; otherwise nothing
        // here attaches them.
        if (MyUtils.isTouchEnabled(this)) {
            binding.btnGeneral.setOnClickListener { showOnly(it.id) }
            binding.btnEpg.setOnClickListener { showOnly(it.id) }
            binding.btnHome.setOnClickListener { showOnly(it.id) }
            binding.btnMovies.setOnClickListener { showOnly(it.id) }
            binding.btnSeries.setOnClickListener { showOnly(it.id) }
            binding.btnTvs.setOnClickListener { showOnly(it.id) }
            binding.btnPlayer.setOnClickListener { showOnly(it.id) }
        }

        val activity = this
        binding.btnAudioSyncAll.setOnClickListener {
            // prefsX is handed over before show so the popup reads and writes the same preferences
            // as this screen.
            val audioSyncPopup = AudioSyncPopup()
            audioSyncPopup.prefsX = activity.prefsX
            audioSyncPopup.show(activity.supportFragmentManager, "3")
        }

        // updateUi must run before setListeners. Otherwise setting the initial check states would
        // fire the listeners, rewriting prefs and sending non-premium users to PacksActivity.
        // Later calls from onWindowFocusChanged only fire listeners for boxes whose state actually
        // changes, and those put back after a premium gate open no PacksActivity again.
        updateUi()
        setListeners()

        checkLifetimeActivation()
    }

    /**
     * The toolbar's top margin is set to twice the system bar top inset, e.g. a 24 px inset gives
     * 48 px. The cast needs the toolbar's parent to be a LinearLayout. Returning CONSUMED stops
     * the insets from reaching child views.
     */
    override fun onInsets(root: View, windowInset: WindowInsetsCompat) : WindowInsetsCompat {
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        val linearParams = (binding.myToolbar.layoutParams as LinearLayout.LayoutParams)
        linearParams.topMargin = insets.top*2
        binding.myToolbar.layoutParams = linearParams
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Each regain of focus reloads all widgets, which picks up premium status or prefs changed
     * while another screen or popup was in front.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            updateUi()
    }

    /**
     * A null or unknown button id falls back to the general section. fromTv does not change the
     * result.
     */
    fun showOnly(btnId: Int?, fromTv: Int = -1){
        val contentId = when (btnId) {
            R.id.btn_general -> {
                R.id.content_general
            }
            R.id.btn_epg -> {
                R.id.content_epg
            }
            R.id.btn_home -> {
                R.id.content_home
            }
            R.id.btn_movies -> {
                R.id.content_movies
            }
            R.id.btn_series -> {
                R.id.content_series
            }
            R.id.btn_tvs -> {
                R.id.content_tvs
            }
            R.id.btn_player -> {
                R.id.content_player
            }
            else -> {
                R.id.content_general
            }
        }
        // Pressing the button of the section already open collapses it again.
        all.forEach { elementId ->
            val element = findViewById<View>(elementId)
            // Worked example: with previous null, pressing movies shows content_movies, hides the
            // rest and sets previous to movies. Pressing movies again hides every section and
            // clears previous. Pressing EPG then opens content_epg.
            if (contentId == elementId && btnId != previous)
                fadeVisibility(element, View.VISIBLE)
            else
                fadeVisibility(element, View.GONE, 2000)
        }
        // The onCreate calls also set previous, so the section opened there collapses on its first
        // button press.
        if (btnId == previous)
            previous = null
        else
            previous = btnId
    }
}
