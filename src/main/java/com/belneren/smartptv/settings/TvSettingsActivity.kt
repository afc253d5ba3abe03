/*
 * Shows a landscape grid of settings tiles and opens the screen or action tied to each tile's tag.
 * onCreate sends portrait devices to SettingsActivity and stops there. Otherwise fill builds the
 * tile list, the adapter's bind function draws each tile and sets its click handler, and the list
 * goes to the RecyclerView. Seven tags reuse SettingsActivity with a numeric section type. A
 * self-reposting runner, handed with the handler to BlurImagesSlider, rotates the background image
 * until the activity finishes.
 */
package com.belneren.smartptv.settings

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle

import androidx.core.view.isVisible

import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.startAct
import com.belneren.smartptv.SweetAlert.SweetAlertDialog
import com.belneren.smartptv.chromecast.CastUtils
import com.belneren.smartptv.databinding.ActivitySettingsTvBinding
import com.belneren.smartptv.databinding.ItemSettingBinding
import com.belneren.smartptv.home.BlurImagesSlider
import com.belneren.smartptv.home.WatchHistoryActivity
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.multiscreen.ChooseMultiScreenActivity
import com.belneren.smartptv.multiscreen.MultiScreenActivity
import com.belneren.smartptv.parent.ParentAuthenticateActivity
import com.belneren.smartptv.radio.RadioCatsActivity

import egcodes.com.speedtest.MainActivity

import java.lang.ref.WeakReference

class TvSettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsTvBinding
     /**
      * Filled once by fill in onCreate, and the order of the adds is the order in which the tiles
      * appear.
      */
     private val settingsList=ArrayList<SettingTv>()

    private val settingsAdapter= GenericAdapter(SettingTv::class.java,
        ItemSettingBinding::inflate)

    lateinit var blurImagesSlider: BlurImagesSlider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This path returns before binding and blurImagesSlider are assigned, which is why runner
        // checks isInitialized before touching the slider.
        if (!isLand)
        {
            startAct(this,SettingsActivity::class.java)
            finish()
            return
        }
        binding= ActivitySettingsTvBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must run before submitList below, which takes the already filled list.
        fill()
        settingsAdapter.setBindItemFunction { binding,item,_ ->
            binding.tvName.text=item.name
            binding.ivLogo.setImageResource(item.icon)
            // The tint is cleared when color is null because bound views are reused, and a tile
            // without a color would otherwise keep the previous item's tint.
            if (item.color!=null) {
                binding.ivLogo.imageTintList =
                    ColorStateList.valueOf(item.color)
            }else {
                binding.ivLogo.imageTintList = null
            }

            // The click handler reads the tag back from the clicked card, so the card must carry
            // the same string as the item.
            binding.root.tag=item.tag
            binding.rootCard.tag=item.tag
            binding.ivVipBadge.isVisible=item.isPremium

            binding.rootCard.setOnClickListener {
                val tag=it.tag
                when{
                    tag=="radio"->startAct(this,RadioCatsActivity::class.java)
                    tag=="external_players"->startAct(this,PlayersSelectionActivity::class.java)
                    tag=="multi_screen"->{
                        // A value from 1 to 5 means a layout was saved earlier, so the user is
                        // asked whether to restore it. For example, 3 shows the dialog, while 0 or
                        // 6 goes straight to the chooser.
                        val layoutNumb=prefsX.multiLayout
                        if (layoutNumb in 1..5){
                            SweetAlertDialog(
                                this,
                                6
                            )
                                .setTitleText(getString(R.string.restore_previous))
                                .setContentText(
                                    getString(R.string.restore_the_previously_chosen_layout_and_channels)
                                )
                                .setConfirmText(getString(R.string.yes))
                                .setCancelText(getString(R.string.no))
                                .setConfirmClickListener {
                                    it.dismiss()
                                    // Passes restore as true, matching the dialog's offer to
                                    // restore the previous layout and channels.
                                    startAct(this, MultiScreenActivity::class.java,
                                        Pair("restore", true))
                                }.setCancelClickListener {
                                    it.dismiss()
                                    startAct(this, ChooseMultiScreenActivity::class.java)
                                }.showCancelButton(true)
                                .show()
                        }else{
                            startAct(this, ChooseMultiScreenActivity::class.java)
                        }
                    }
                    tag=="watch_history"->startAct(this,WatchHistoryActivity::class.java)
                    tag=="get_premium"->startAct(this,PacksActivity::class.java)
                    tag=="parental" -> startAct(this, ParentAuthenticateActivity::class.java)
                    tag=="sorting" -> startAct(this, SortSettingsActivity::class.java)
                    tag=="language" -> startAct(this, LanguagesActivity::class.java)
                    // Tags from general_settings to home all open SettingsActivity and differ only
                    // in the number passed as tv_setting_type; for example, epg sends 2 and home
                    // sends 7.
                    tag=="general_settings" -> startAct(1)
                    tag=="epg" -> startAct(2)
                    tag=="live_tv" -> startAct(3)
                    tag=="movies" -> startAct(4)
                    tag=="series" -> startAct(5)
                    tag=="player" -> startAct(6)
                    tag=="home" -> startAct(7)
                    tag=="app_themes" -> startAct(this, ThemesActivity::class.java)
                    tag=="internet_speed" -> startAct(this, MainActivity::class.java)
                    tag=="write_review" ->{
                        // The activity is finished first, and rateNow then gets the application
                        // context rather than this finishing activity.
                        finish()
                        MyUtils.rateNow(applicationContext)
                    }
                    tag=="privacy_policy" -> MyUtils.gotoPrivacy(this)
                }

            }

        }
        settingsAdapter.submitList(settingsList)
        binding.rv.adapter=settingsAdapter

        CastUtils.setupCast(this){}
        blurImagesSlider = BlurImagesSlider(WeakReference(this),runner,handler)
        blurImagesSlider.setupNow(binding.ivBackground)
    }
    // Switches the blurred background every 10 seconds while the activity is alive
    private val runner=object : Runnable{
        override fun run() {
            // Returning without reposting ends the repeating chain for good once the activity is
            // finishing or destroyed.
            if (isFinishing||isDestroyed){
                return
            }
            // While paused or stopped the image is left alone, but the runner still reposts below.
            // Rotation therefore picks up on the next tick after the activity is visible again.
            if (!isPaused && !isStopped && this@TvSettingsActivity::blurImagesSlider.isInitialized) {
                blurImagesSlider.nextImage(binding.ivBackground)
            }

            handler.postDelayed(this,10 * 1000L)
        }
    }
    /**
     * Used by the section tiles; it wraps the generic startAct helper and adds the tv_setting_type
     * extra.
     */
    fun startAct(type:Int) {
        startAct(this,SettingsActivity::class.java, Pair("tv_setting_type", type))
    }
    private fun fill(){
        settingsList.add(SettingTv(getString(R.string.get_premium),"get_premium",
            R.drawable.vip_card,null))
        settingsList.add(SettingTv(getString(R.string.multi_screen),"multi_screen",
            R.drawable.ic_multi_5_small,
            null))
        // The watch history tile is added only when that preference is on, so the list length and
        // tile positions vary.
        if (prefsX.watchHistory) {
            settingsList.add(
                SettingTv(
                    getString(R.string.watch_history), "watch_history", R.drawable.ic_history,
                    Color.YELLOW
                )
            )
        }
        settingsList.add(SettingTv(getString(R.string.lists_order),"sorting",R.drawable.ic_sort
        ,Color.MAGENTA))
        settingsList.add(SettingTv(getString(R.string.language),"language",R.drawable.ic_language,Color.GREEN))
        // isPremium only decides whether the bind function shows the VIP badge on the tile.
        settingsList.add(SettingTv(getString(R.string.radio),"radio",R.drawable.ic_radio,Color.CYAN, isPremium = true))
        settingsList.add(SettingTv(getString(R.string.external_players),"external_players",
            R.drawable.external_player,Color.parseColor("#FF4CAF50"), isPremium = true))
        settingsList.add(SettingTv(getString(R.string.general_settings),"general_settings",
            R.drawable.ic_settings1,(resources.getColor(R.color.constantColor1))))
        settingsList.add(SettingTv(getString(R.string.home),"home",R.drawable.ic_home_1,Color.WHITE))
        settingsList.add(SettingTv(getString(R.string.live_tv),"live_tv",R.drawable.ic_tv_1,Color.WHITE))
        settingsList.add(SettingTv(getString(R.string.movies),"movies",R.drawable.ic_movies_1,Color.WHITE))
        settingsList.add(SettingTv(getString(R.string.series),"series",R.drawable.ic_series_1,Color.WHITE))
        settingsList.add(SettingTv(getString(R.string.parental_control),"parental",R.drawable.ic_parent,
            (resources.getColor(R.color.orange)),isPremium = false))
        settingsList.add(SettingTv(getString(R.string.epg),"epg",R.drawable.ic_epg,Color.CYAN))
        settingsList.add(SettingTv(getString(R.string.player),"player",R.drawable.ic_player,Color.YELLOW))
        settingsList.add(SettingTv(getString(R.string.app_themes),"app_themes",R.drawable.ic_themes,null))
        settingsList.add(SettingTv(getString(R.string.internet_speed),"internet_speed",R.drawable.ic_speed1,null))
        // The review tile appears only when MyUtils.isTouchEnabled reports false.
        if (!MyUtils.isTouchEnabled(this)) {
            settingsList.add(
                SettingTv(
                    getString(R.string.write_review), "write_review",
                    R.drawable.ic_baseline_mode_comment_24, Color.LTGRAY
                )
            )
        }
        settingsList.add(SettingTv(getString(R.string.privacy_policy),"privacy_policy",R.drawable.ic_eye,(resources.getColor(R.color.green))))
    }
}
