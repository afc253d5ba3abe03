/*
 * onCreateView fills everything from the host BaseActivity's playlist and prefsX: the playlist
 * summary, the UI-mode radios, and one click action per button, many of which simply open an
 * activity from a button-to-class map. A single observer on the four refreshing LiveData flags
 * spins the refresh icons. It also switches the status text between in-progress and the last
 * refresh time.
 */
package com.belneren.smartptv.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belneren.smartptv.App
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.SweetAlert.SweetAlertDialog
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.databinding.FragmentMoreBinding
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.belneren.smartptv.downloaded.DownloadedV2Activity
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.infos.PlaylistInfoActivity
import com.belneren.smartptv.infos.PlaylistURLInfoActivity
import com.belneren.smartptv.multiscreen.ChooseMultiScreenActivity
import com.belneren.smartptv.multiscreen.MultiScreenActivity
import com.belneren.smartptv.parent.ParentAuthenticateActivity
import com.belneren.smartptv.radio.RadioCatsActivity
import com.belneren.smartptv.services.MyEPGRefreshService
import com.belneren.smartptv.services.MyRefreshService
import com.belneren.smartptv.settings.LanguagesActivity
import com.belneren.smartptv.settings.PlayersSelectionActivity
import com.belneren.smartptv.settings.SettingCustomizeTabsActivity
import com.belneren.smartptv.settings.SettingsActivity
import com.belneren.smartptv.settings.SortSettingsActivity
import com.belneren.smartptv.settings.ThemesActivity
import com.belneren.smartptv.startAct

/** The "more" tab: the playlist card, the UI switch and a button for each screen or action. */
class FragmentMore : Fragment() {
    lateinit var binding: FragmentMoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        val activity = requireActivity() as BaseActivity
        val prefsX = activity.prefsX
        val playlist = activity.playlist
        // Falls back from name to username to apiKey, so a playlist with an empty name and
        // username "abc" shows "abc".
        binding.tvName.text = playlist.name.ifEmpty { playlist.username.ifEmpty { playlist.apiKey } }
        binding.tvUsername.text = playlist.username
        // label_value combines the auto refresh label with yes or no, taken from
        // prefsX.autoRefresh.
        binding.tvAutoRefresh.text = getString(R.string.label_value, getString(R.string.auto_refresh),
            getString(if (prefsX.autoRefresh) R.string.yes else R.string.no))
        binding.cardPlaylist.setOnClickListener {
            startAct(activity, if (playlist.isApiPlaylist) PlaylistInfoActivity::class.java else PlaylistURLInfoActivity::class.java)
        }
        // These radio views are nullable, meaning at least one variant of the layout lacks them;
        // in that variant the safe calls skip the UI switch entirely.
        binding.rbEasy?.isChecked = prefsX.isEasyUi
        binding.rbDetailed?.isChecked = !prefsX.isEasyUi
        binding.rgUi?.setOnCheckedChangeListener { _, id ->
            prefsX.isEasyUi = id == R.id.rb_easy
            // The new mode is saved at once, but the activity is recreated to apply it only when
            // isLand is true.
            if (activity.isLand) activity.recreate()
        }
        // The watch history button is shown only while prefsX.watchHistory is on, though its entry
        // in the map below is always set.
        binding.btnWatchHistory.isVisible = prefsX.watchHistory
        val screens = mapOf(binding.btnGetPremium to PacksActivity::class.java,
            binding.btnCatchup to CatchupCatsActivity::class.java, binding.btnDownloader1 to DownloadedActivity::class.java,
            binding.btnDownloader2 to DownloadedV2Activity::class.java,
            binding.btnExternalPlayers to PlayersSelectionActivity::class.java, binding.btnRadio to RadioCatsActivity::class.java,
            binding.btnWatchHistory to WatchHistoryActivity::class.java, binding.btnParental to ParentAuthenticateActivity::class.java,
            binding.btnSorting to SortSettingsActivity::class.java, binding.btnTabsSettings to SettingCustomizeTabsActivity::class.java,
            binding.btnThemes to ThemesActivity::class.java, binding.btnLanguage to LanguagesActivity::class.java,
            binding.btnSettings to SettingsActivity::class.java, binding.btnSpeed to egcodes.com.speedtest.MainActivity::class.java)
        // Each map entry gets its own listener; the keys are distinct buttons, so no listener
        // replaces another.
        screens.forEach { (button, klass) -> button.setOnClickListener { startAct(activity, klass) } }
        binding.btnMyPlaylists.setOnClickListener { MainActivityLand.confirmLogout(activity) }
        binding.btnForceRefresh.setOnClickListener { MyRefreshService.forceRefresh(activity) }
        binding.btnEpgRefresh.setOnClickListener { MyEPGRefreshService.forceRefresh(activity) }
        binding.btnPrivacy.setOnClickListener { MyUtils.gotoPrivacy(activity) }
        // Shares a plain-text link built from the app's package name through the system chooser.
        binding.btnShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }
        binding.btnMultiscreen.setOnClickListener {
            // A saved multiLayout of 1 to 5 asks whether to restore: yes opens MultiScreenActivity
            // with restore set, and no opens the chooser. Any other value, such as 0, goes
            // straight to the chooser.
            if (prefsX.multiLayout in 1..5) SweetAlertDialog(activity, 6)
                .setTitleText(getString(R.string.restore_previous))
                .setContentText(getString(R.string.restore_the_previously_chosen_layout_and_channels))
                .setConfirmText(getString(R.string.yes)).setCancelText(getString(R.string.no))
                .setConfirmClickListener {
                    it.dismiss()
                    startAct(activity, MultiScreenActivity::class.java, "restore" to true)
                }.setCancelClickListener {
                    it.dismiss()
                    startAct(activity, ChooseMultiScreenActivity::class.java)
                }.showCancelButton(true).show()
            else startAct(activity, ChooseMultiScreenActivity::class.java)
        }
        // One observer serves all four flags. It ignores its argument and reads every current
        // value, so any single change recomputes both icons and the text.
        val observer = Observer<Boolean> {
            // data is true while refreshingTvs, refreshingMovies or refreshingSeries is true;
            // refreshingEPG affects only its own icon.
            val data = App.refreshingTvs.value == true || App.refreshingMovies.value == true || App.refreshingSeries.value == true
            spin(binding.btnForceRefreshIcon, data)
            spin(binding.btnEpgRefreshIcon, App.refreshingEPG.value == true)
            // While content refreshes, the text says so; otherwise prefsX.refreshed is formatted
            // with the pattern "MMM dd | hh:mm a".
            binding.tvRefreshed.text = if (data) getString(R.string.refreshing)
            else getString(R.string.refreshed_on, MyUtils.getDate(activity, prefsX.refreshed, "MMM dd | hh:mm a"))
        }
        // Bound to viewLifecycleOwner, so observing ends when the view is destroyed. Each flag
        // that already holds a value calls the observer when the view starts, which sets the
        // initial state.
        listOf(App.refreshingTvs, App.refreshingMovies, App.refreshingSeries, App.refreshingEPG)
            .forEach { it.observe(viewLifecycleOwner, observer) }
        return binding.root
    }

    /**
     * startAnimation loads and restarts the spin on every call, even when the icon is already
     * spinning; clearAnimation stops it.
     */
    private fun spin(icon: ImageView, on: Boolean) {
        if (on) icon.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.spin)) else icon.clearAnimation()
    }
}
