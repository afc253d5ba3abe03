/*
 * Binds the views of the fragment_more layout, whose root is a ScrollView, to typed fields so
 * callers reach each row, icon and label without their own id lookups. Both inflate overloads end
 * in bind, and a root inflated some other way can be passed to bind directly. bind searches for
 * each required view in field order and throws on the first one absent, while the four nullable
 * views are stored as null when the layout lacks them. An instance holds only these view
 * references and never reassigns them after construction.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belneren.smartptv.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; every other field is a
   * descendant found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnCatchup;

  @NonNull
  public final LinearLayout btnDownloader1;

  @NonNull
  public final LinearLayout btnDownloader2;

  @NonNull
  public final LinearLayout btnEpgRefresh;

  /**
   * Icon bound apart from its row btnEpgRefresh, letting code reach the image directly rather than
   * searching inside the row.
   */
  @NonNull
  public final ImageView btnEpgRefreshIcon;

  @NonNull
  public final LinearLayout btnExternalPlayers;

  @NonNull
  public final LinearLayout btnForceRefresh;

  /**
   * Same pairing as btnEpgRefreshIcon, for the btnForceRefresh row.
   */
  @NonNull
  public final ImageView btnForceRefreshIcon;

  @NonNull
  public final LinearLayout btnGetPremium;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnMultiscreen;

  @NonNull
  public final LinearLayout btnMyPlaylists;

  @NonNull
  public final LinearLayout btnParental;

  @NonNull
  public final LinearLayout btnPrivacy;

  @NonNull
  public final LinearLayout btnRadio;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnSorting;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final LinearLayout btnTabsSettings;

  @NonNull
  public final LinearLayout btnThemes;

  @NonNull
  public final LinearLayout btnWatchHistory;

  @NonNull
  public final MaterialCardView cardPlaylist;

  @Nullable
  public final ImageView ivExternal;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Null when the layout lacks rb_detailed; it needs the same null check as ivExternal before use.
   */
  @Nullable
  public final RadioButton rbDetailed;

  @Nullable
  public final RadioButton rbEasy;

  /**
   * Null when rg_ui is absent, whether or not the two radio buttons were found, since each
   * optional lookup stands alone.
   */
  @Nullable
  public final RadioGroup rgUi;

  @NonNull
  public final TextView sTvName;

  @NonNull
  public final TextView sTvUsername;

  @NonNull
  public final TextView tvAutoRefresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefreshed;

  @NonNull
  public final TextView tvUsername;

  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnCatchup,
      @NonNull LinearLayout btnDownloader1, @NonNull LinearLayout btnDownloader2,
      @NonNull LinearLayout btnEpgRefresh, @NonNull ImageView btnEpgRefreshIcon,
      @NonNull LinearLayout btnExternalPlayers, @NonNull LinearLayout btnForceRefresh,
      @NonNull ImageView btnForceRefreshIcon, @NonNull LinearLayout btnGetPremium,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnMultiscreen,
      @NonNull LinearLayout btnMyPlaylists, @NonNull LinearLayout btnParental,
      @NonNull LinearLayout btnPrivacy, @NonNull LinearLayout btnRadio,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnSorting, @NonNull LinearLayout btnSpeed,
      @NonNull LinearLayout btnTabsSettings, @NonNull LinearLayout btnThemes,
      @NonNull LinearLayout btnWatchHistory, @NonNull MaterialCardView cardPlaylist,
      @Nullable ImageView ivExternal, @NonNull ImageView ivForward, @NonNull ImageView ivLogo,
      @Nullable RadioButton rbDetailed, @Nullable RadioButton rbEasy, @Nullable RadioGroup rgUi,
      @NonNull TextView sTvName, @NonNull TextView sTvUsername, @NonNull TextView tvAutoRefresh,
      @NonNull TextView tvName, @NonNull TextView tvRefreshed, @NonNull TextView tvUsername) {
    // Assigns without checks, relying on bind having already rejected null for each required view.
    this.rootView = rootView;
    this.btnCatchup = btnCatchup;
    this.btnDownloader1 = btnDownloader1;
    this.btnDownloader2 = btnDownloader2;
    this.btnEpgRefresh = btnEpgRefresh;
    this.btnEpgRefreshIcon = btnEpgRefreshIcon;
    this.btnExternalPlayers = btnExternalPlayers;
    this.btnForceRefresh = btnForceRefresh;
    this.btnForceRefreshIcon = btnForceRefreshIcon;
    this.btnGetPremium = btnGetPremium;
    this.btnLanguage = btnLanguage;
    this.btnMultiscreen = btnMultiscreen;
    this.btnMyPlaylists = btnMyPlaylists;
    this.btnParental = btnParental;
    this.btnPrivacy = btnPrivacy;
    this.btnRadio = btnRadio;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.btnSorting = btnSorting;
    this.btnSpeed = btnSpeed;
    this.btnTabsSettings = btnTabsSettings;
    this.btnThemes = btnThemes;
    this.btnWatchHistory = btnWatchHistory;
    this.cardPlaylist = cardPlaylist;
    this.ivExternal = ivExternal;
    this.ivForward = ivForward;
    this.ivLogo = ivLogo;
    this.rbDetailed = rbDetailed;
    this.rbEasy = rbEasy;
    this.rgUi = rgUi;
    this.sTvName = sTvName;
    this.sTvUsername = sTvUsername;
    this.tvAutoRefresh = tvAutoRefresh;
    this.tvName = tvName;
    this.tvRefreshed = tvRefreshed;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same object passed to bind, returned as a ScrollView because bind cast it before
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the view; when false,
   * parent only shapes the layout params.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing attach false lets the inflater build layout params for parent's
    // type; the explicit addView below then attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing view still throws after addView
    // has already put the root into parent.
    return bind(root);
  }

  /**
   * Looks up views under rootView in field order, and the first required id not found is the one
   * reported: if btn_share and tv_name are both absent, the error names btn_share. rootView must
   * be a ScrollView, or the cast at the end throws ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_catchup;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment; a view with this id but another class throws ClassCastException here instead
      // of breaking out.
      LinearLayout btnCatchup = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchup == null) {
        break missingId;
      }

      id = R.id.btn_downloader1;
      LinearLayout btnDownloader1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader1 == null) {
        break missingId;
      }

      id = R.id.btn_downloader2;
      LinearLayout btnDownloader2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader2 == null) {
        break missingId;
      }

      id = R.id.btn_epg_refresh;
      LinearLayout btnEpgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnEpgRefresh == null) {
        break missingId;
      }

      id = R.id.btn_epg_refresh_icon;
      ImageView btnEpgRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnEpgRefreshIcon == null) {
        break missingId;
      }

      id = R.id.btn_external_players;
      LinearLayout btnExternalPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalPlayers == null) {
        break missingId;
      }

      id = R.id.btn_force_refresh;
      LinearLayout btnForceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnForceRefresh == null) {
        break missingId;
      }

      id = R.id.btn_force_refresh_icon;
      ImageView btnForceRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnForceRefreshIcon == null) {
        break missingId;
      }

      id = R.id.btn_get_premium;
      LinearLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_multiscreen;
      LinearLayout btnMultiscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiscreen == null) {
        break missingId;
      }

      id = R.id.btn_my_playlists;
      LinearLayout btnMyPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPlaylists == null) {
        break missingId;
      }

      id = R.id.btn_parental;
      LinearLayout btnParental = ViewBindings.findChildViewById(rootView, id);
      if (btnParental == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_radio;
      LinearLayout btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_sorting;
      LinearLayout btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      LinearLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_tabs_settings;
      LinearLayout btnTabsSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnTabsSettings == null) {
        break missingId;
      }

      id = R.id.btn_themes;
      LinearLayout btnThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnThemes == null) {
        break missingId;
      }

      id = R.id.btn_watch_history;
      LinearLayout btnWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHistory == null) {
        break missingId;
      }

      // Declared as MaterialCardView, so changing this view's class in the layout also means
      // changing this declaration and the field.
      id = R.id.card_playlist;
      MaterialCardView cardPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaylist == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      ImageView ivExternal = ViewBindings.findChildViewById(rootView, R.id.iv_external);

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants.
      RadioButton rbDetailed = ViewBindings.findChildViewById(rootView, R.id.rb_detailed);

      // Like the other optional lookups, no id is stored and no break is taken, so a null result
      // flows straight into the nullable field.
      RadioButton rbEasy = ViewBindings.findChildViewById(rootView, R.id.rb_easy);

      // Found or not independently of rbDetailed and rbEasy; each of the three optional results is
      // stored as is.
      RadioGroup rgUi = ViewBindings.findChildViewById(rootView, R.id.rg_ui);

      // Required lookups resume here; id is reassigned before the search, so a failure reports
      // s_tv_name and not the last required id before the optional block.
      id = R.id.s_tv_name;
      TextView sTvName = ViewBindings.findChildViewById(rootView, id);
      if (sTvName == null) {
        break missingId;
      }

      id = R.id.s_tv_username;
      TextView sTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (sTvUsername == null) {
        break missingId;
      }

      id = R.id.tv_auto_refresh;
      TextView tvAutoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRefresh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refreshed;
      TextView tvRefreshed = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshed == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only once every required lookup found its view; the ScrollView cast here is the
      // last step that can fail.
      return new FragmentMoreBinding((ScrollView) rootView, btnCatchup, btnDownloader1,
          btnDownloader2, btnEpgRefresh, btnEpgRefreshIcon, btnExternalPlayers, btnForceRefresh,
          btnForceRefreshIcon, btnGetPremium, btnLanguage, btnMultiscreen, btnMyPlaylists,
          btnParental, btnPrivacy, btnRadio, btnSettings, btnShare, btnSorting, btnSpeed,
          btnTabsSettings, btnThemes, btnWatchHistory, cardPlaylist, ivExternal, ivForward, ivLogo,
          rbDetailed, rbEasy, rgUi, sTvName, sTvUsername, tvAutoRefresh, tvName, tvRefreshed,
          tvUsername);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_username is
    // reported with a name ending in id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields from ever holding null, since no binding is built
    // when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
