/*
 * Runs a settings screen that shows one collapsible content section at a time and keeps its
 * widgets in step with the stored preferences in prefsX. onCreate inflates the binding and reads
 * the "tv_setting_type" extra. A value from 1 to 7 opens one section alone, hides the other
 * section buttons and all arrows, and locks the screen to landscape; a missing extra leaves the
 * full menu. updateUi then copies each stored preference into its widget, and setListeners
 * afterwards makes every change write straight back to prefsX. showOnly uses the shared previous
 * field so that tapping the open section's button again collapses it.
 */
package com.evrevo.xtreamplayeranddownloader.settings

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
import com.evrevo.xtreamplayeranddownloader.BaseActivity
import com.evrevo.xtreamplayeranddownloader.MyUtils
import com.evrevo.xtreamplayeranddownloader.R
import com.evrevo.xtreamplayeranddownloader.databinding.ActivitySettingsBinding
import com.evrevo.xtreamplayeranddownloader.fadeVisibility

/**
 * Inherits prefsX and the onInsets hook from BaseActivity, which this class uses for all
 * preference reads and writes.
 */
class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    /**
     * showOnly hides or shows only the containers in this list, so a content section that is not
     * listed here is never collapsed by it.
     */
    val all = arrayOf(R.id.content_general, R.id.content_epg, R.id.content_home, R.id.content_movies, R.id.content_series, R.id.content_tvs, R.id.content_player)

    /**
     * Holds the button id of the section that is currently open, or null when every section is
     * collapsed.
     */
    private var previous: Int? = null

    /**
     * Maps a section button id to its content container; null or an unknown id falls back to the
     * general section.
     */
    fun showOnly(btnId: Int?, fromTv: Int = -1) {

        val contentId: Int = when (btnId) {
            R.id.btn_general -> R.id.content_general
            R.id.btn_epg -> R.id.content_epg
            R.id.btn_home -> R.id.content_home
            R.id.btn_movies -> R.id.content_movies
            R.id.btn_series -> R.id.content_series
            R.id.btn_tvs -> R.id.content_tvs
            R.id.btn_player -> R.id.content_player
            else -> R.id.content_general
        }


        for (id in all) {
            val v = findViewById<View>(id)
            // Worked example: with previous null, tapping btn_epg shows content_epg, hides the
            // other six and sets previous to btn_epg. Tapping btn_epg again fails the btnId !=
            // previous test, so all seven are hidden, content_epg included.
            if (contentId == id && btnId != previous)
                v.fadeVisibility(View.VISIBLE)
            else
                v.fadeVisibility(View.GONE, 2000)
        }
        // Toggle step: repeating the same button clears previous, so a third tap on it opens the
        // section again.
        if (previous == btnId)
            previous = null
        else
            previous = btnId
    }

    /**
     * Pushes the toolbar down by twice the top system bar inset and reports the insets as
     * consumed.
     */
    override fun onInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        val inset = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast requires the toolbar's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        val params = binding.myToolbar.layoutParams as LinearLayout.LayoutParams
        params.topMargin = inset.top * 2
        binding.myToolbar.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value of -1 means the extra is absent; in that case every section button and arrow
        // stays visible.
        val type = intent.getIntExtra("tv_setting_type", -1)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mapping of the extra to its section: 1 general, 2 epg, 3 tvs, 4 movies, 5 series, 6
        // player, 7 home. Any other value other than -1 matches no case, so all buttons stay
        // visible, but the arrows are still hidden below.
        when (type) {
            1 -> {
                // This must come after setContentView, because showOnly looks up the containers
                // with findViewById.
                showOnly(binding.btnGeneral.id, type)
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            2 -> {
                showOnly(binding.btnEpg.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            3 -> {
                showOnly(binding.btnTvs.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            4 -> {
                showOnly(binding.btnMovies.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            5 -> {
                showOnly(binding.btnSeries.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            6 -> {
                showOnly(binding.btnPlayer.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnHome.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            7 -> {
                showOnly(binding.btnHome.id, type)
                binding.btnGeneral.visibility = View.GONE
                binding.btnEpg.visibility = View.GONE
                binding.btnTvs.visibility = View.GONE
                binding.btnMovies.visibility = View.GONE
                binding.btnSeries.visibility = View.GONE
                binding.btnPlayer.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        // The check is type != -1, not a range check, so arrows are hidden for every value passed
        // in, including values outside 1 to 7.
        if (type != -1) {
            binding.arrGeneral.visibility = View.GONE
            binding.arrEpg.visibility = View.GONE
            binding.arrHome.visibility = View.GONE
            binding.arrMovies.visibility = View.GONE
            binding.arrSeries.visibility = View.GONE
            binding.arrTvs.visibility = View.GONE
            binding.arrPlayer.visibility = View.GONE
        }

        drawStatus()

        // The safe call means btn_back is a nullable binding field, which happens when the view
        // exists in only some layout variants.
        binding.btnBack?.setOnClickListener {
            this@SettingsActivity.onBackPressed()
        }


        // Click-to-toggle is wired only when MyUtils reports touch input; without it these seven
        // buttons get no click listener here.
        if (MyUtils.isTouchEnabled(this)) {
            binding.btnGeneral.setOnClickListener { v -> showOnly(v.id) }
            binding.btnEpg.setOnClickListener { v -> showOnly(v.id) }
            binding.btnHome.setOnClickListener { v -> showOnly(v.id) }
            binding.btnMovies.setOnClickListener { v -> showOnly(v.id) }
            binding.btnSeries.setOnClickListener { v -> showOnly(v.id) }
            binding.btnTvs.setOnClickListener { v -> showOnly(v.id) }
            binding.btnPlayer.setOnClickListener { v -> showOnly(v.id) }
        }

        // Initial UI update
        updateUi()

        // This runs after updateUi, so setting the checkboxes, radio buttons and user agent from
        // prefsX does not fire handlers that would write the same values back.
        setListeners()
    }

    private fun setListeners() {
        // Saves the user agent on every edit, whatever the keystroke.
        binding.etUseragent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                prefsX.userAgent = s.toString()
                // Clearing the field stores "9Xtream" in its place, while the field itself stays
                // empty on screen.
                if (TextUtils.isEmpty(s.toString())) prefsX.userAgent = "9Xtream"
            }
        })

        // Stream format codes: default is -1, TS is 1 and HLS is 2. An unrecognised id also falls
        // back to -1, and updateUi uses the same codes when it reads the value back.
        binding.rgStream.setOnCheckedChangeListener { _, checkedId ->
            val format = when (checkedId) {
                R.id.rb_stream_default -> -1
                R.id.rb_stream_ts -> 1
                R.id.rb_stream_hls -> 2
                else -> -1
            }
            prefsX.streamFormat = format
        }

        // Applies the same -1, 1, 2 coding as the stream group, but stores the result in a
        // separate preference for Chromecast.
        binding.rgChromecastStream.setOnCheckedChangeListener { _, checkedId ->
            val format = when (checkedId) {
                R.id.rb_chromecast_stream_default -> -1
                R.id.rb_chromecast_stream_ts -> 1
                R.id.rb_chromecast_stream_hls -> 2
                else -> -1
            }
            prefsX.chromeCastFormat = format
        }

        // This preference is stored inverted: a ticked box saves false, and updateUi inverts it
        // again when it loads the box.
        binding.cbRedirectUrl.setOnCheckedChangeListener { _, isChecked ->
            prefsX.chromeCastRedirectURL = !isChecked
        }

        binding.cbAutoRefresh.setOnCheckedChangeListener { _, isChecked ->
            prefsX.autoRefresh = isChecked
        }

        // Only rb_m_cats yields false. Any other id, including -1 when the group is cleared,
        // yields true. The series and TV groups below follow the same rule.
        binding.rgMNested.setOnCheckedChangeListener { _, checkedId ->
            prefsX.moviesNested = (checkedId == R.id.rb_m_nested || checkedId != R.id.rb_m_cats)
        }

        binding.cbHFavoriteMovies.setOnCheckedChangeListener { _, isChecked ->
            prefsX.showHomeFavoriteMovies = isChecked
        }

        binding.cbHFavoriteSeries.setOnCheckedChangeListener { _, isChecked ->
            prefsX.showHomeFavoriteSeries = isChecked
        }

        binding.cbHFavoriteTvs.setOnCheckedChangeListener { _, isChecked ->
            prefsX.showHomeFavoriteTvs = isChecked
        }

        binding.cbMTitle.setOnCheckedChangeListener { _, isChecked ->
            prefsX.moviesTitle = isChecked
        }

        binding.cbMRelated.setOnCheckedChangeListener { _, isChecked ->
            prefsX.moviesRelated = isChecked
        }

        binding.rgSNested.setOnCheckedChangeListener { _, checkedId ->
            prefsX.seriesNested = (checkedId == R.id.rb_s_nested || checkedId != R.id.rb_s_cats)
        }

        binding.cbSTitle.setOnCheckedChangeListener { _, isChecked ->
            prefsX.seriesTitle = isChecked
        }

        binding.rgTNested.setOnCheckedChangeListener { _, checkedId ->
            prefsX.tvsNested = (checkedId == R.id.rb_t_nested || checkedId != R.id.rb_t_cats)
        }

        binding.cbBrightness.setOnCheckedChangeListener { _, isChecked ->
            prefsX.rememberBrightness = isChecked
        }

        binding.cbResumeM.setOnCheckedChangeListener { _, isChecked ->
            prefsX.resumeMovies = isChecked
        }

        binding.cbAutoPlayNext.setOnCheckedChangeListener { _, isChecked ->
            prefsX.autoPlayNext = isChecked
        }

        binding.cbResumeS.setOnCheckedChangeListener { _, isChecked ->
            prefsX.resumeEpisodes = isChecked
        }
    }

    private fun updateUi() {
        // This reverses the inversion from the listener, so the box reflects the stored value
        // correctly.
        binding.cbRedirectUrl.isChecked = !prefsX.chromeCastRedirectURL
        binding.cbAutoRefresh.isChecked = prefsX.autoRefresh
        binding.cbMTitle.isChecked = prefsX.moviesTitle
        binding.cbMRelated.isChecked = prefsX.moviesRelated
        binding.cbSTitle.isChecked = prefsX.seriesTitle
        binding.cbBrightness.isChecked = prefsX.rememberBrightness

        binding.cbResumeM.isChecked = prefsX.resumeMovies
        binding.cbResumeS.isChecked = prefsX.resumeEpisodes
        binding.cbAutoPlayNext.isChecked = prefsX.autoPlayNext

        binding.etUseragent.setText(prefsX.userAgent)

        // A stored value other than -1, 1 or 2 matches no branch, and the radio group is left
        // exactly as the layout defined it.
        when (prefsX.streamFormat) {
            -1 -> binding.rbStreamDefault.isChecked = true
            1 -> binding.rbStreamTs.isChecked = true
            2 -> binding.rbStreamHls.isChecked = true
        }

        when (prefsX.chromeCastFormat) {
            -1 -> binding.rbChromecastStreamDefault.isChecked = true
            1 -> binding.rbChromecastStreamTs.isChecked = true
            2 -> binding.rbChromecastStreamHls.isChecked = true
        }

        binding.cbHFavoriteMovies.isChecked = prefsX.showHomeFavoriteMovies
        binding.cbHFavoriteSeries.isChecked = prefsX.showHomeFavoriteSeries
        binding.cbHFavoriteTvs.isChecked = prefsX.showHomeFavoriteTvs

        // Both buttons of each pair are set explicitly from one boolean, so exactly one of the
        // pair ends up checked.
        binding.rbMNested.isChecked = prefsX.moviesNested
        binding.rbMCats.isChecked = !prefsX.moviesNested
        binding.rbSNested.isChecked = prefsX.seriesNested
        binding.rbSCats.isChecked = !prefsX.seriesNested
        binding.rbTNested.isChecked = prefsX.tvsNested
        binding.rbTCats.isChecked = !prefsX.tvsNested

        // Spinners
        // Timeshift Hours
        val hours = resources.getStringArray(R.array.time_shift_hours)
        val adapterH = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, hours)
        binding.spinnerTimeshiftHours.adapter = adapterH
        // The spinner is matched to the stored value by exact string equality. If no entry
        // matches, setSelection is skipped and the spinner keeps its default position.
        val selectedHours = hours.indices.firstOrNull { hours[it] == prefsX.timeShiftHours }
        selectedHours?.let { binding.spinnerTimeshiftHours.setSelection(it) }

        // Each selection saves the chosen array entry as a string. This listener is attached after
        // the initial setSelection.
        binding.spinnerTimeshiftHours.onItemSelectedListener = object : SpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.timeShiftHours = hours[position]
            }
        }

        // Timeshift Minutes
        val minutes = resources.getStringArray(R.array.time_shift_minutes)
        val adapterM = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, minutes)
        binding.spinnerTimeshiftMinutes.adapter = adapterM
        // Works like the hours spinner, comparing the stored minutes string against the
        // time_shift_minutes entries.
        val selectedMinutes = minutes.indices.firstOrNull { minutes[it] == prefsX.timeShiftMinutes }
        selectedMinutes?.let { binding.spinnerTimeshiftMinutes.setSelection(it) }

        binding.spinnerTimeshiftMinutes.onItemSelectedListener = object : SpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefsX.timeShiftMinutes = minutes[position]
            }
        }

        // EPG Limit
        val epgLimit = resources.getStringArray(R.array.epg_limit)
        val adapterL = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, epgLimit)
        binding.spinnerEpgLimit.adapter = adapterL
        // The stored limit is an Int, so it is converted to text before being compared with the
        // array entries. For example, 10 only matches an entry of exactly "10".
        val selectedLimit = epgLimit.indices.firstOrNull { epgLimit[it] == prefsX.epgLimit.toString() }
        selectedLimit?.let { binding.spinnerEpgLimit.setSelection(it) }

        binding.spinnerEpgLimit.onItemSelectedListener = object : SpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // toInt throws NumberFormatException for any entry that is not plain integer text,
                // so every epg_limit entry must parse as an Int.
                prefsX.epgLimit = epgLimit[position].toInt()
            }
        }
    }
}
