/*
 * Binds the views of the activity_settings layout to typed, final fields so callers can reach each
 * widget without repeated id lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or calls bind directly on a view tree it
 * already has. bind looks up every field's view by id below the root. It throws as soon as a
 * required id is missing; otherwise it hands all the views to the private constructor, which only
 * stores them. Because every field is final, one instance always describes one view tree, so
 * binding another tree means creating another instance.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Implements ViewBinding so code written against that interface can ask for the root through
 * getRoot. The constructor is private, so the only way to get an instance is through bind, and
 * bind checks every required reference before construction.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever root it receives to
   * ScrollView, so the layout's top element must be a ScrollView or binding ends in a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrEpg;

  @NonNull
  public final ImageView arrGeneral;

  @NonNull
  public final ImageView arrHome;

  @NonNull
  public final ImageView arrMovies;

  @NonNull
  public final ImageView arrPlayer;

  @NonNull
  public final ImageView arrSeries;

  @NonNull
  public final ImageView arrTvs;

  /**
   * Typed as TextView, so any TextView or subclass carrying btn_audio_sync_all satisfies the
   * lookup, and callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnAudioSyncAll;

  @Nullable
  public final ImageView btnBack;

  /**
   * Seven LinearLayout fields come from the btn_* ids, in the same suffix order as the arr_* and
   * content_* fields; the lookup is generic, so a view of another type under one of these ids
   * fails with a ClassCastException at assignment rather than being reported as missing.
   */
  @NonNull
  public final LinearLayout btnEpg;

  @NonNull
  public final LinearLayout btnGeneral;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMovies;

  @NonNull
  public final LinearLayout btnPlayer;

  @NonNull
  public final LinearLayout btnSeries;

  @NonNull
  public final LinearLayout btnTvs;

  /**
   * Eighteen CheckBox fields follow, cbAutoPlayNext through cbWatchHistory, all required; their
   * checked state is not read or set here, only the references are held.
   */
  @NonNull
  public final CheckBox cbAutoPlayNext;

  @NonNull
  public final CheckBox cbAutoRefresh;

  @NonNull
  public final CheckBox cbBrightness;

  @NonNull
  public final CheckBox cbDownloadSubtitles;

  @NonNull
  public final CheckBox cbHFavoriteMovies;

  @NonNull
  public final CheckBox cbHFavoriteSeries;

  @NonNull
  public final CheckBox cbHFavoriteTvs;

  @NonNull
  public final CheckBox cbMCast;

  @NonNull
  public final CheckBox cbMCrew;

  @NonNull
  public final CheckBox cbMRelated;

  @NonNull
  public final CheckBox cbMTitle;

  @NonNull
  public final CheckBox cbRedirectUrl;

  @NonNull
  public final CheckBox cbResumeM;

  @NonNull
  public final CheckBox cbResumeS;

  @NonNull
  public final CheckBox cbSCast;

  @NonNull
  public final CheckBox cbSCrew;

  @NonNull
  public final CheckBox cbSTitle;

  @NonNull
  public final CheckBox cbWatchHistory;

  /**
   * conEpgTimeshift and the seven content_* fields are LinearLayouts bound under the same
   * all-or-nothing rule as every other required field.
   */
  @NonNull
  public final LinearLayout conEpgTimeshift;

  @NonNull
  public final LinearLayout contentEpg;

  @NonNull
  public final LinearLayout contentGeneral;

  @NonNull
  public final LinearLayout contentHome;

  @NonNull
  public final LinearLayout contentMovies;

  @NonNull
  public final LinearLayout contentPlayer;

  @NonNull
  public final LinearLayout contentSeries;

  @NonNull
  public final LinearLayout contentTvs;

  /**
   * Both EditText fields are required; the binding holds the widgets only, and any text in them is
   * read by the caller from these references.
   */
  @NonNull
  public final EditText etUseragent;

  @NonNull
  public final EditText etXmltvUrl;

  /**
   * Bound by the same rule as other LinearLayouts despite the name; any LinearLayout carrying
   * my_toolbar satisfies the lookup.
   */
  @NonNull
  public final LinearLayout myToolbar;

  /**
   * Fourteen RadioButton fields follow; each is found by its own id lookup, and the binding never
   * checks which RadioGroup, if any, contains a given button.
   */
  @NonNull
  public final RadioButton rbChromecastStreamDefault;

  @NonNull
  public final RadioButton rbChromecastStreamHls;

  @NonNull
  public final RadioButton rbChromecastStreamTs;

  @NonNull
  public final RadioButton rbEpgDirect;

  @NonNull
  public final RadioButton rbEpgXmltv;

  @NonNull
  public final RadioButton rbMCats;

  @NonNull
  public final RadioButton rbMNested;

  @NonNull
  public final RadioButton rbSCats;

  @NonNull
  public final RadioButton rbSNested;

  @NonNull
  public final RadioButton rbStreamDefault;

  @NonNull
  public final RadioButton rbStreamHls;

  @NonNull
  public final RadioButton rbStreamTs;

  @NonNull
  public final RadioButton rbTCats;

  @NonNull
  public final RadioButton rbTNested;

  /**
   * Six RadioGroup fields, rgChromecastStream through rgTNested, each required and looked up
   * independently of the buttons above.
   */
  @NonNull
  public final RadioGroup rgChromecastStream;

  @NonNull
  public final RadioGroup rgEpgSource;

  @NonNull
  public final RadioGroup rgMNested;

  @NonNull
  public final RadioGroup rgSNested;

  @NonNull
  public final RadioGroup rgStream;

  @NonNull
  public final RadioGroup rgTNested;

  /**
   * Three TextView fields whose names start with s; all are required.
   */
  @NonNull
  public final TextView sEpgTimeshift;

  @NonNull
  public final TextView sEpgTimeshiftNote;

  @NonNull
  public final TextView sTv9xtreamSubtitles;

  /**
   * Five Spinner fields close the list; the binding attaches no adapters, so a spinner has
   * whatever entries the layout or the caller gives it.
   */
  @NonNull
  public final Spinner spinnerEpgLimit;

  @NonNull
  public final Spinner spinnerSubLang1;

  @NonNull
  public final Spinner spinnerSubLang2;

  @NonNull
  public final Spinner spinnerTimeshiftHours;

  @NonNull
  public final Spinner spinnerTimeshiftMinutes;

  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull ImageView arrEpg,
      @NonNull ImageView arrGeneral, @NonNull ImageView arrHome, @NonNull ImageView arrMovies,
      @NonNull ImageView arrPlayer, @NonNull ImageView arrSeries, @NonNull ImageView arrTvs,
      @NonNull TextView btnAudioSyncAll, @Nullable ImageView btnBack,
      @NonNull LinearLayout btnEpg, @NonNull LinearLayout btnGeneral,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnMovies,
      @NonNull LinearLayout btnPlayer, @NonNull LinearLayout btnSeries,
      @NonNull LinearLayout btnTvs, @NonNull CheckBox cbAutoPlayNext, @NonNull CheckBox cbAutoRefresh,
      @NonNull CheckBox cbBrightness, @NonNull CheckBox cbDownloadSubtitles,
      @NonNull CheckBox cbHFavoriteMovies, @NonNull CheckBox cbHFavoriteSeries,
      @NonNull CheckBox cbHFavoriteTvs, @NonNull CheckBox cbMCast, @NonNull CheckBox cbMCrew,
      @NonNull CheckBox cbMRelated, @NonNull CheckBox cbMTitle, @NonNull CheckBox cbRedirectUrl,
      @NonNull CheckBox cbResumeM, @NonNull CheckBox cbResumeS, @NonNull CheckBox cbSCast,
      @NonNull CheckBox cbSCrew, @NonNull CheckBox cbSTitle, @NonNull CheckBox cbWatchHistory,
      @NonNull LinearLayout conEpgTimeshift, @NonNull LinearLayout contentEpg,
      @NonNull LinearLayout contentGeneral, @NonNull LinearLayout contentHome,
      @NonNull LinearLayout contentMovies, @NonNull LinearLayout contentPlayer,
      @NonNull LinearLayout contentSeries, @NonNull LinearLayout contentTvs,
      @NonNull EditText etUseragent, @NonNull EditText etXmltvUrl, @NonNull LinearLayout myToolbar,
      @NonNull RadioButton rbChromecastStreamDefault, @NonNull RadioButton rbChromecastStreamHls,
      @NonNull RadioButton rbChromecastStreamTs, @NonNull RadioButton rbEpgDirect,
      @NonNull RadioButton rbEpgXmltv, @NonNull RadioButton rbMCats, @NonNull RadioButton rbMNested,
      @NonNull RadioButton rbSCats, @NonNull RadioButton rbSNested,
      @NonNull RadioButton rbStreamDefault, @NonNull RadioButton rbStreamHls,
      @NonNull RadioButton rbStreamTs, @NonNull RadioButton rbTCats, @NonNull RadioButton rbTNested,
      @NonNull RadioGroup rgChromecastStream, @NonNull RadioGroup rgEpgSource,
      @NonNull RadioGroup rgMNested, @NonNull RadioGroup rgSNested, @NonNull RadioGroup rgStream,
      @NonNull RadioGroup rgTNested, @NonNull TextView sEpgTimeshift,
      @NonNull TextView sEpgTimeshiftNote, @NonNull TextView sTv9xtreamSubtitles,
      @NonNull Spinner spinnerEpgLimit, @NonNull Spinner spinnerSubLang1,
      @NonNull Spinner spinnerSubLang2, @NonNull Spinner spinnerTimeshiftHours,
      @NonNull Spinner spinnerTimeshiftMinutes) {
    // Plain reference assignment is enough because the views stay owned by their hierarchy; the
    // binding neither copies nor detaches them.
    this.rootView = rootView;
    this.arrEpg = arrEpg;
    this.arrGeneral = arrGeneral;
    this.arrHome = arrHome;
    this.arrMovies = arrMovies;
    this.arrPlayer = arrPlayer;
    this.arrSeries = arrSeries;
    this.arrTvs = arrTvs;
    this.btnAudioSyncAll = btnAudioSyncAll;
    this.btnBack = btnBack;
    this.btnEpg = btnEpg;
    this.btnGeneral = btnGeneral;
    this.btnHome = btnHome;
    this.btnMovies = btnMovies;
    this.btnPlayer = btnPlayer;
    this.btnSeries = btnSeries;
    this.btnTvs = btnTvs;
    this.cbAutoPlayNext = cbAutoPlayNext;
    this.cbAutoRefresh = cbAutoRefresh;
    this.cbBrightness = cbBrightness;
    this.cbDownloadSubtitles = cbDownloadSubtitles;
    this.cbHFavoriteMovies = cbHFavoriteMovies;
    this.cbHFavoriteSeries = cbHFavoriteSeries;
    this.cbHFavoriteTvs = cbHFavoriteTvs;
    this.cbMCast = cbMCast;
    this.cbMCrew = cbMCrew;
    this.cbMRelated = cbMRelated;
    this.cbMTitle = cbMTitle;
    this.cbRedirectUrl = cbRedirectUrl;
    this.cbResumeM = cbResumeM;
    this.cbResumeS = cbResumeS;
    this.cbSCast = cbSCast;
    this.cbSCrew = cbSCrew;
    this.cbSTitle = cbSTitle;
    this.cbWatchHistory = cbWatchHistory;
    this.conEpgTimeshift = conEpgTimeshift;
    this.contentEpg = contentEpg;
    this.contentGeneral = contentGeneral;
    this.contentHome = contentHome;
    this.contentMovies = contentMovies;
    this.contentPlayer = contentPlayer;
    this.contentSeries = contentSeries;
    this.contentTvs = contentTvs;
    this.etUseragent = etUseragent;
    this.etXmltvUrl = etXmltvUrl;
    this.myToolbar = myToolbar;
    this.rbChromecastStreamDefault = rbChromecastStreamDefault;
    this.rbChromecastStreamHls = rbChromecastStreamHls;
    this.rbChromecastStreamTs = rbChromecastStreamTs;
    this.rbEpgDirect = rbEpgDirect;
    this.rbEpgXmltv = rbEpgXmltv;
    this.rbMCats = rbMCats;
    this.rbMNested = rbMNested;
    this.rbSCats = rbSCats;
    this.rbSNested = rbSNested;
    this.rbStreamDefault = rbStreamDefault;
    this.rbStreamHls = rbStreamHls;
    this.rbStreamTs = rbStreamTs;
    this.rbTCats = rbTCats;
    this.rbTNested = rbTNested;
    this.rgChromecastStream = rgChromecastStream;
    this.rgEpgSource = rgEpgSource;
    this.rgMNested = rgMNested;
    this.rgSNested = rgSNested;
    this.rgStream = rgStream;
    this.rgTNested = rgTNested;
    this.sEpgTimeshift = sEpgTimeshift;
    this.sEpgTimeshiftNote = sEpgTimeshiftNote;
    this.sTv9xtreamSubtitles = sTv9xtreamSubtitles;
    this.spinnerEpgLimit = spinnerEpgLimit;
    this.spinnerSubLang1 = spinnerSubLang1;
    this.spinnerSubLang2 = spinnerSubLang2;
    this.spinnerTimeshiftHours = spinnerTimeshiftHours;
    this.spinnerTimeshiftMinutes = spinnerTimeshiftMinutes;
  }

  /**
   * Overrides ViewBinding's View return type with ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build LayoutParams from, so the caller must place the returned root somewhere itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot to the inflater, even when attaching, so the inflater uses
   * parent only for LayoutParams and returns the layout's own root instead of the parent. That
   * keeps root pointing at the ScrollView that bind casts. A caller that passes true for
   * attachToParent must also pass a non-null parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attachment happens before bind, so when a required view is missing the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share every check bind performs.
    return bind(root);
  }

  /**
   * Looks up each field's view by id under rootView in a fixed order and builds the binding only
   * when every required lookup succeeds. The labeled block missingId acts as a structured jump:
   * any failed lookup breaks out, skipping the constructor call, and control falls to the throw
   * below. Example: if cb_brightness is absent, the lookups from arr_epg through cb_auto_refresh
   * succeed, id becomes R.id.cb_brightness, the null check breaks, the error names that id, and
   * the later views are never searched.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value survives the break and reaches the
    // error message; each required step assigns it before looking up, so it always holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.arr_epg;
      // A null result is the only failure signal this method checks; the first required id that
      // returns null decides which view the exception names.
      ImageView arrEpg = ViewBindings.findChildViewById(rootView, id);
      if (arrEpg == null) {
        break missingId;
      }

      id = R.id.arr_general;
      ImageView arrGeneral = ViewBindings.findChildViewById(rootView, id);
      if (arrGeneral == null) {
        break missingId;
      }

      id = R.id.arr_home;
      ImageView arrHome = ViewBindings.findChildViewById(rootView, id);
      if (arrHome == null) {
        break missingId;
      }

      id = R.id.arr_movies;
      ImageView arrMovies = ViewBindings.findChildViewById(rootView, id);
      if (arrMovies == null) {
        break missingId;
      }

      id = R.id.arr_player;
      ImageView arrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (arrPlayer == null) {
        break missingId;
      }

      id = R.id.arr_series;
      ImageView arrSeries = ViewBindings.findChildViewById(rootView, id);
      if (arrSeries == null) {
        break missingId;
      }

      id = R.id.arr_tvs;
      ImageView arrTvs = ViewBindings.findChildViewById(rootView, id);
      if (arrTvs == null) {
        break missingId;
      }

      id = R.id.btn_audio_sync_all;
      // A view found under this id but not a TextView would fail at this assignment with a
      // ClassCastException, not through the null check below.
      TextView btnAudioSyncAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSyncAll == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);

      // btn_back's lookup above does not assign id, so a failure reported from here on still names
      // the required view that was missing, never btn_back.
      id = R.id.btn_epg;
      LinearLayout btnEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg == null) {
        break missingId;
      }

      id = R.id.btn_general;
      LinearLayout btnGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneral == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_movies;
      LinearLayout btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btn_player;
      LinearLayout btnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_series;
      LinearLayout btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btn_tvs;
      LinearLayout btnTvs = ViewBindings.findChildViewById(rootView, id);
      if (btnTvs == null) {
        break missingId;
      }

      // The checkbox lookups follow the field declaration order, which is alphabetical by id; that
      // order only decides which id is reported first when several are missing.
      id = R.id.cb_auto_play_next;
      CheckBox cbAutoPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoPlayNext == null) {
        break missingId;
      }

      id = R.id.cb_auto_refresh;
      CheckBox cbAutoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRefresh == null) {
        break missingId;
      }

      id = R.id.cb_brightness;
      CheckBox cbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightness == null) {
        break missingId;
      }

      id = R.id.cb_download_subtitles;
      CheckBox cbDownloadSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (cbDownloadSubtitles == null) {
        break missingId;
      }

      id = R.id.cb_h_favorite_movies;
      CheckBox cbHFavoriteMovies = ViewBindings.findChildViewById(rootView, id);
      if (cbHFavoriteMovies == null) {
        break missingId;
      }

      id = R.id.cb_h_favorite_series;
      CheckBox cbHFavoriteSeries = ViewBindings.findChildViewById(rootView, id);
      if (cbHFavoriteSeries == null) {
        break missingId;
      }

      id = R.id.cb_h_favorite_tvs;
      CheckBox cbHFavoriteTvs = ViewBindings.findChildViewById(rootView, id);
      if (cbHFavoriteTvs == null) {
        break missingId;
      }

      // Field names mirror id names with each underscore dropped and the next letter capitalized:
      // cb_m_cast becomes cbMCast and cb_s_title becomes cbSTitle, which is how each id lines up
      // with its field and constructor parameter.
      id = R.id.cb_m_cast;
      CheckBox cbMCast = ViewBindings.findChildViewById(rootView, id);
      if (cbMCast == null) {
        break missingId;
      }

      id = R.id.cb_m_crew;
      CheckBox cbMCrew = ViewBindings.findChildViewById(rootView, id);
      if (cbMCrew == null) {
        break missingId;
      }

      id = R.id.cb_m_related;
      CheckBox cbMRelated = ViewBindings.findChildViewById(rootView, id);
      if (cbMRelated == null) {
        break missingId;
      }

      id = R.id.cb_m_title;
      CheckBox cbMTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbMTitle == null) {
        break missingId;
      }

      id = R.id.cb_redirect_url;
      CheckBox cbRedirectUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbRedirectUrl == null) {
        break missingId;
      }

      id = R.id.cb_resume_m;
      CheckBox cbResumeM = ViewBindings.findChildViewById(rootView, id);
      if (cbResumeM == null) {
        break missingId;
      }

      id = R.id.cb_resume_s;
      CheckBox cbResumeS = ViewBindings.findChildViewById(rootView, id);
      if (cbResumeS == null) {
        break missingId;
      }

      id = R.id.cb_s_cast;
      CheckBox cbSCast = ViewBindings.findChildViewById(rootView, id);
      if (cbSCast == null) {
        break missingId;
      }

      id = R.id.cb_s_crew;
      CheckBox cbSCrew = ViewBindings.findChildViewById(rootView, id);
      if (cbSCrew == null) {
        break missingId;
      }

      id = R.id.cb_s_title;
      CheckBox cbSTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbSTitle == null) {
        break missingId;
      }

      id = R.id.cb_watch_history;
      CheckBox cbWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbWatchHistory == null) {
        break missingId;
      }

      // Looked up before the content_* containers, but each lookup searches the whole tree below
      // rootView, so the nesting of these views in the layout does not affect the result.
      id = R.id.con_epg_timeshift;
      LinearLayout conEpgTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (conEpgTimeshift == null) {
        break missingId;
      }

      id = R.id.content_epg;
      LinearLayout contentEpg = ViewBindings.findChildViewById(rootView, id);
      if (contentEpg == null) {
        break missingId;
      }

      id = R.id.content_general;
      LinearLayout contentGeneral = ViewBindings.findChildViewById(rootView, id);
      if (contentGeneral == null) {
        break missingId;
      }

      id = R.id.content_home;
      LinearLayout contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }

      id = R.id.content_movies;
      LinearLayout contentMovies = ViewBindings.findChildViewById(rootView, id);
      if (contentMovies == null) {
        break missingId;
      }

      id = R.id.content_player;
      LinearLayout contentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (contentPlayer == null) {
        break missingId;
      }

      id = R.id.content_series;
      LinearLayout contentSeries = ViewBindings.findChildViewById(rootView, id);
      if (contentSeries == null) {
        break missingId;
      }

      id = R.id.content_tvs;
      LinearLayout contentTvs = ViewBindings.findChildViewById(rootView, id);
      if (contentTvs == null) {
        break missingId;
      }

      id = R.id.et_useragent;
      EditText etUseragent = ViewBindings.findChildViewById(rootView, id);
      if (etUseragent == null) {
        break missingId;
      }

      id = R.id.et_xmltv_url;
      EditText etXmltvUrl = ViewBindings.findChildViewById(rootView, id);
      if (etXmltvUrl == null) {
        break missingId;
      }

      // Required like the other LinearLayouts; if it is absent, no binding is returned even though
      // every earlier view was found.
      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // Radio buttons are looked up one by one before the groups; binding them separately means a
      // button moved to another group in the layout still binds as long as its id remains.
      id = R.id.rb_chromecast_stream_default;
      RadioButton rbChromecastStreamDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbChromecastStreamDefault == null) {
        break missingId;
      }

      id = R.id.rb_chromecast_stream_hls;
      RadioButton rbChromecastStreamHls = ViewBindings.findChildViewById(rootView, id);
      if (rbChromecastStreamHls == null) {
        break missingId;
      }

      id = R.id.rb_chromecast_stream_ts;
      RadioButton rbChromecastStreamTs = ViewBindings.findChildViewById(rootView, id);
      if (rbChromecastStreamTs == null) {
        break missingId;
      }

      id = R.id.rb_epg_direct;
      RadioButton rbEpgDirect = ViewBindings.findChildViewById(rootView, id);
      if (rbEpgDirect == null) {
        break missingId;
      }

      id = R.id.rb_epg_xmltv;
      RadioButton rbEpgXmltv = ViewBindings.findChildViewById(rootView, id);
      if (rbEpgXmltv == null) {
        break missingId;
      }

      id = R.id.rb_m_cats;
      RadioButton rbMCats = ViewBindings.findChildViewById(rootView, id);
      if (rbMCats == null) {
        break missingId;
      }

      id = R.id.rb_m_nested;
      RadioButton rbMNested = ViewBindings.findChildViewById(rootView, id);
      if (rbMNested == null) {
        break missingId;
      }

      id = R.id.rb_s_cats;
      RadioButton rbSCats = ViewBindings.findChildViewById(rootView, id);
      if (rbSCats == null) {
        break missingId;
      }

      id = R.id.rb_s_nested;
      RadioButton rbSNested = ViewBindings.findChildViewById(rootView, id);
      if (rbSNested == null) {
        break missingId;
      }

      id = R.id.rb_stream_default;
      RadioButton rbStreamDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbStreamDefault == null) {
        break missingId;
      }

      id = R.id.rb_stream_hls;
      RadioButton rbStreamHls = ViewBindings.findChildViewById(rootView, id);
      if (rbStreamHls == null) {
        break missingId;
      }

      id = R.id.rb_stream_ts;
      RadioButton rbStreamTs = ViewBindings.findChildViewById(rootView, id);
      if (rbStreamTs == null) {
        break missingId;
      }

      id = R.id.rb_t_cats;
      RadioButton rbTCats = ViewBindings.findChildViewById(rootView, id);
      if (rbTCats == null) {
        break missingId;
      }

      id = R.id.rb_t_nested;
      RadioButton rbTNested = ViewBindings.findChildViewById(rootView, id);
      if (rbTNested == null) {
        break missingId;
      }

      // Groups come after their buttons only because of alphabetical order; reordering these steps
      // changes nothing but which missing id is reported first.
      id = R.id.rg_chromecast_stream;
      RadioGroup rgChromecastStream = ViewBindings.findChildViewById(rootView, id);
      if (rgChromecastStream == null) {
        break missingId;
      }

      id = R.id.rg_epg_source;
      RadioGroup rgEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (rgEpgSource == null) {
        break missingId;
      }

      id = R.id.rg_m_nested;
      RadioGroup rgMNested = ViewBindings.findChildViewById(rootView, id);
      if (rgMNested == null) {
        break missingId;
      }

      id = R.id.rg_s_nested;
      RadioGroup rgSNested = ViewBindings.findChildViewById(rootView, id);
      if (rgSNested == null) {
        break missingId;
      }

      id = R.id.rg_stream;
      RadioGroup rgStream = ViewBindings.findChildViewById(rootView, id);
      if (rgStream == null) {
        break missingId;
      }

      id = R.id.rg_t_nested;
      RadioGroup rgTNested = ViewBindings.findChildViewById(rootView, id);
      if (rgTNested == null) {
        break missingId;
      }

      id = R.id.s_epg_timeshift;
      TextView sEpgTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (sEpgTimeshift == null) {
        break missingId;
      }

      id = R.id.s_epg_timeshift_note;
      TextView sEpgTimeshiftNote = ViewBindings.findChildViewById(rootView, id);
      if (sEpgTimeshiftNote == null) {
        break missingId;
      }

      // Shows the naming rule with a digit: s_tv_9xtream_subtitles becomes sTv9xtreamSubtitles,
      // where the digit stays in place and the letter after it stays lowercase.
      id = R.id.s_tv_9xtream_subtitles;
      TextView sTv9xtreamSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (sTv9xtreamSubtitles == null) {
        break missingId;
      }

      id = R.id.spinner_epg_limit;
      Spinner spinnerEpgLimit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpgLimit == null) {
        break missingId;
      }

      id = R.id.spinner_sub_lang1;
      Spinner spinnerSubLang1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubLang1 == null) {
        break missingId;
      }

      id = R.id.spinner_sub_lang2;
      Spinner spinnerSubLang2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubLang2 == null) {
        break missingId;
      }

      id = R.id.spinner_timeshift_hours;
      Spinner spinnerTimeshiftHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeshiftHours == null) {
        break missingId;
      }

      // Last required check; once it passes, every required local is non-null, which lets the
      // constructor call below run without further tests.
      id = R.id.spinner_timeshift_minutes;
      Spinner spinnerTimeshiftMinutes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeshiftMinutes == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all lookups pass, so a layout with missing views
      // and a wrong root type reports the missing view first. Arguments must stay in the
      // constructor's parameter order, and btnBack is the one argument here that may be null.
      return new ActivitySettingsBinding((ScrollView) rootView, arrEpg, arrGeneral, arrHome,
          arrMovies, arrPlayer, arrSeries, arrTvs, btnAudioSyncAll, btnBack, btnEpg,
          btnGeneral, btnHome, btnMovies, btnPlayer, btnSeries, btnTvs, cbAutoPlayNext,
          cbAutoRefresh, cbBrightness, cbDownloadSubtitles, cbHFavoriteMovies, cbHFavoriteSeries,
          cbHFavoriteTvs, cbMCast, cbMCrew, cbMRelated, cbMTitle, cbRedirectUrl, cbResumeM,
          cbResumeS, cbSCast, cbSCrew, cbSTitle, cbWatchHistory, conEpgTimeshift, contentEpg,
          contentGeneral, contentHome, contentMovies, contentPlayer, contentSeries, contentTvs,
          etUseragent, etXmltvUrl, myToolbar, rbChromecastStreamDefault, rbChromecastStreamHls,
          rbChromecastStreamTs, rbEpgDirect, rbEpgXmltv, rbMCats, rbMNested, rbSCats, rbSNested,
          rbStreamDefault, rbStreamHls, rbStreamTs, rbTCats, rbTNested, rgChromecastStream,
          rgEpgSource, rgMNested, rgSNested, rgStream, rgTNested, sEpgTimeshift, sEpgTimeshiftNote,
          sTv9xtreamSubtitles, spinnerEpgLimit, spinnerSubLang1, spinnerSubLang2,
          spinnerTimeshiftHours, spinnerTimeshiftMinutes);
    }
    // This turns the failing ID back into its full resource name, for example
    // "com.belneren.smartptv:id/arr_epg", so the error names the exact view. The label and this
    // local share the name missingId without conflict, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; the
    // message is a fixed prefix joined to the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
