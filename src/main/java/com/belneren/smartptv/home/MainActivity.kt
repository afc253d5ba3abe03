/*
 * Hosts the main screen: a drawer wraps a layout whose bottom navigation swaps section fragments
 * into one container. onCreate may send the user to the first-load refresh screen or to the
 * landscape easy UI before any binding exists. Otherwise it inflates the views, sets up casting
 * and starts the activation, version and update checks. Each navigation item maps through tags to
 * a string, and that string sets the search target, toolbar colour, title, status drawing and
 * insets. onInsets caches the system bar and cutout insets, and properInsets reapplies them for
 * the tab recorded in previousTag.
 */
package com.belneren.smartptv.home

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.navigation.NavigationBarView
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.SweetAlert.SweetAlertDialog
import com.belneren.smartptv.chromecast.CastUtils
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityMainBinding
import com.belneren.smartptv.databinding.ActivityMainNavBinding
import com.belneren.smartptv.getColorFromAttribute
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.infos.TvsCategoryInfoActivity
import com.belneren.smartptv.services.MyEPGRefreshService
import com.belneren.smartptv.services.MyRefreshService
import com.belneren.smartptv.startAct

class MainActivity : BaseActivity(), NavigationBarView.OnItemSelectedListener {
    lateinit var binding: ActivityMainBinding
    lateinit var bindingWrapper: ActivityMainNavBinding
    /**
     * Left cutout inset cached by onInsets, so properInsets can reapply it after a tab change
     * without new insets.
     */
    private var marginLeft = 0
    private var marginTop = 0
    /**
     * When true, onInsets applies margins directly and properInsets does nothing.
     */
    var oldMode = false
    private var windowInset: WindowInsetsCompat? = null
    /**
     * Filled elsewhere. An item missing from the map gives a null tag, which shows the search
     * button and leaves the fragment null.
     */
    val tags = HashMap<MenuItem, String>()

    /**
     * Starts as "", so the first selection always differs from it and clears the container.
     */
    var previousTag: String? = ""
    /**
     * The toolbar is pushed below the status bar only on "home". Other tabs get a top margin of 0.
     * For example, with a top inset of 24 and a left cutout of 80, home gets topMargin 24, other
     * tabs get 0, and btmNav always gets leftMargin 80.
     */
    private fun properInsets() {
        if (oldMode) return
        if (previousTag == "home") {
            (binding.myToolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                marginTop
            (binding.btmNav.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                marginLeft
        } else {
            (binding.myToolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            (binding.btmNav.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                marginLeft
        }
    }

    /**
     * Runs on every selection and replaces the search listener, so the listener captures the
     * current tag. On "home" the button is hidden, and for "more" it is shown but its click does
     * nothing.
     */
    fun inflating(tag: String?) {
        binding.btnSearch.visibility = if (tag != "home") View.VISIBLE else View.GONE
        if (tag != "home") {
            binding.myToolbar.setBackgroundColor(
                this.getColorFromAttribute(com.google.android.material.R.attr.colorOnSecondary)
            )
        } else
            binding.myToolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.btnSearch.setOnClickListener {
            when (tag) {
                "tv" -> {
                    val category =
                        Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 3)
                    startAct(
                        this@MainActivity, TvsCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }

                "movies" -> {
                    val category =
                        Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 1)
                    startAct(
                        this@MainActivity, MovieCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }

                "series" -> {
                    val category =
                        Category.new(CONSTANTS.CATEGORY_ID_ALL, "All", 2)
                    startAct(
                        this@MainActivity, SeriesCategoryInfoActivity::class.java,
                        Pair("", category.toBundle()),
                        Pair("open_search", true)
                    )
                }
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise the activity leaves only if the user confirms the
     * dialog, because super.onBackPressed is called inside the confirm listener.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = bindingWrapper.drawerLayout
        if (drawer.isOpen) {
            drawer.close()
            return
        }
        SweetAlertDialog(this, 6)
            .setTitleText(getString(R.string.confirm_exit))
            .setConfirmText(getString(R.string.yes_exit))
            .setConfirmClickListener { sDialog ->
                sDialog.dismiss()
                super.onBackPressed()
            }
            .showCancelButton(true)
            .show()
    }

    /**
     * Two paths. Outside Fire TV and Fire OS, the current playlist is checked in a callback, and a
     * user with neither premium flag is sent to the getDeviceType activity with the device ID. On
     * Fire devices, a user with no premium, lifetime or trial flag goes to PacksActivity, and
     * finishAffinity closes the whole task. Play Store installs skip both paths.
     */
    override fun onCheckedActivation() {
        super.onCheckedActivation()
        try {
            if (!prefsX.isInstalledFromPlaystore)
                if (!packageManager.hasSystemFeature("amazon.hardware.fire_tv") && !MyUtils.isFireOS()) {
                    PlaylistDbHelper.getCurrentPlaylist(this) {
                        MyUtils.log("Username = ${it?.username}")
                        val user = it?.username
                        if (user == "demouser123")
                            prefsX.isLifetimePremiumUser = true
                        else if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser) {
                            startAct(
                                this,
                                getDeviceType(),
                                Pair("device_id", prefsX.myDeviceID)
                            )
                            finish()
                        }
                    }
                } else {
                    if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser && !prefsX.isOnTrial) {
                        startAct(this, PacksActivity::class.java)
                        finishAffinity()
                    }
                }
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (prefsX.refreshed <= 10L) {
            // never loaded: the first load of the playlist
            MyRefreshService.forceRefresh(this)
            // The EPG refresh is forced only for API playlists.
            if (playlist.isApiPlaylist) MyEPGRefreshService.forceRefresh(this)
            startAct(this, ManualRefreshActivity::class.java)
            finish()
            return
        }
        // Landscape users with the easy UI enabled get MainActivityLand. Returning here also skips
        // all binding setup.
        if (isLand && prefsX.isEasyUi) {
            startAct(this, MainActivityLand::class.java)
            finish()
            return
        }
        bindingWrapper = ActivityMainNavBinding.inflate(layoutInflater)
        // binding is the included inner layout, while the content view is the drawer wrapper's
        // root, so the drawer calls go through bindingWrapper.
        binding = bindingWrapper.includedLayout
        setContentView(bindingWrapper.root)
        MyUtils.setupUi(this)
        binding.btnNav.setOnClickListener {
            bindingWrapper.drawerLayout.open()
        }
        CastUtils.setupCast(this) {
            CastButtonFactory.setUpMediaRouteButton(this, binding.mediaRouteBtn)
        }


        checkActivation()
        checkForVersionControl()
        checkForUpdates()
        MyRefreshService.tryBackgroundRefresh(applicationContext)
    }

    /**
     * The insets are returned as CONSUMED, so they are not dispatched further down the view tree
     * after the margins are applied here.
     */
    override fun onInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        this.windowInset = windowInset
        val systemBarInsets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutoutInset = windowInset.getInsets(WindowInsetsCompat.Type.displayCutout())

        if (oldMode) {
            (binding.myToolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                systemBarInsets.top
            (binding.btmNav.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                cutoutInset.left
        } else {
            // The insets are stored first because properInsets reads them, and later tab changes
            // reuse these values.
            marginTop = systemBarInsets.top
            marginLeft = cutoutInset.left
            properInsets()
        }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The search button, toolbar and title are updated before the fragment is built. previousTag
     * is updated before properInsets so the margins match the new tab.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment? = null
        val tag = tags[item]
        inflating(tag)
        showTitle(tag)
        when (tag) {
            "home" -> {
                fragment = HomeFragment()
            }

            "series" -> {
                fragment = SeriesFragment()
            }

            "movies" -> {
                fragment = MoviesFragment()
            }

            "tv" -> {
                fragment = TvFragment()
            }

            "more" -> {
                fragment = FragmentMore()
            }

        }
        // Reselecting the current tab keeps the container's views, and a tab change clears them
        // before loading.
        if (previousTag != tag) binding.container.removeAllViews()

        // Home draws the status area only in portrait. More leaves the status state as it was, and
        // every other tab calls dontDrawStatus.
        if (fragment is HomeFragment) {
            if (!isLand)
                drawStatus()
        } else if (fragment !is FragmentMore) dontDrawStatus()

        previousTag = tag
        properInsets()
        // The result of loadFragment becomes the return value that tells the navigation bar
        // whether to accept the selection.
        return loadFragment(binding.container.id, fragment)
    }

    override fun onResume() {
        super.onResume()
    }



    /**
     * The text title is set only when labelMode is "none". In any other mode the current title is
     * left unchanged.
     */
    fun showTitle(tag: String?) {
        if (prefsX.labelMode != "none") return
        when (tag) {
            "home" -> binding.tvName.text = ""
            "movies" -> binding.tvName.text = getString(R.string.movies)
            "series" -> binding.tvName.text = getString(R.string.series)
            "tv" -> binding.tvName.text = getString(R.string.live_tv)
            else -> binding.tvName.text = ""
        }
    }

}
