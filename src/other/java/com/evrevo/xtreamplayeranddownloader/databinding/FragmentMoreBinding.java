/*
 * Wraps the more-screen layout, whose root is a ScrollView, so callers reach its menu rows, icons,
 * playlist card and text labels through typed final fields instead of separate id lookups. An
 * instance comes from one of the inflate methods, which always end in bind, or from bind on a view
 * that is already inflated. bind looks up every child id in a fixed order and stops at the first
 * one it cannot find. The private constructor only stores references, so the fields always point
 * at the same view objects that the layout tree holds.
 */
package com.evrevo.xtreamplayeranddownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevo.xtreamplayeranddownloader.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and only returned through getRoot, so callers get the ScrollView type without a
   * second public field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnCatchup;

  @NonNull
  public final LinearLayout btnDownloader2;

  @NonNull
  public final LinearLayout btnEpgRefresh;

  @NonNull
  public final ImageView btnEpgRefreshIcon;

  @NonNull
  public final LinearLayout btnForceRefresh;

  @NonNull
  public final ImageView btnForceRefreshIcon;

  @NonNull
  public final LinearLayout btnGetPremium;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnMyPlaylists;

  @NonNull
  public final LinearLayout btnParental;

  @NonNull
  public final LinearLayout btnPrivacy;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSorting;

  @NonNull
  public final LinearLayout btnTabsSettings;

  @NonNull
  public final LinearLayout btnThemes;

  @NonNull
  public final LinearLayout btnWatchHistory;

  @NonNull
  public final MaterialCardView cardPlaylist;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLogo;

  /**
   * sTvName and tvName are two separate views, with ids s_tv_name and tv_name, and both must be
   * present for bind to succeed; the same holds for sTvUsername and tvUsername.
   */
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

  /**
   * Private, so the only way in is bind, which passes a non-null view for every parameter; the
   * argument order here must match the call in bind exactly, since many parameters share a type
   * and a swap would still compile.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnCatchup,
      @NonNull LinearLayout btnDownloader2, @NonNull LinearLayout btnEpgRefresh,
      @NonNull ImageView btnEpgRefreshIcon, @NonNull LinearLayout btnForceRefresh,
      @NonNull ImageView btnForceRefreshIcon, @NonNull LinearLayout btnGetPremium,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnMyPlaylists,
      @NonNull LinearLayout btnParental, @NonNull LinearLayout btnPrivacy,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnSorting,
      @NonNull LinearLayout btnTabsSettings, @NonNull LinearLayout btnThemes,
      @NonNull LinearLayout btnWatchHistory, @NonNull MaterialCardView cardPlaylist,
      @NonNull ImageView ivForward, @NonNull ImageView ivLogo, @NonNull TextView sTvName,
      @NonNull TextView sTvUsername, @NonNull TextView tvAutoRefresh, @NonNull TextView tvName,
      @NonNull TextView tvRefreshed, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnCatchup = btnCatchup;
    this.btnDownloader2 = btnDownloader2;
    this.btnEpgRefresh = btnEpgRefresh;
    this.btnEpgRefreshIcon = btnEpgRefreshIcon;
    this.btnForceRefresh = btnForceRefresh;
    this.btnForceRefreshIcon = btnForceRefreshIcon;
    this.btnGetPremium = btnGetPremium;
    this.btnLanguage = btnLanguage;
    this.btnMyPlaylists = btnMyPlaylists;
    this.btnParental = btnParental;
    this.btnPrivacy = btnPrivacy;
    this.btnSettings = btnSettings;
    this.btnSorting = btnSorting;
    this.btnTabsSettings = btnTabsSettings;
    this.btnThemes = btnThemes;
    this.btnWatchHistory = btnWatchHistory;
    this.cardPlaylist = cardPlaylist;
    this.ivForward = ivForward;
    this.ivLogo = ivLogo;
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
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that parent type,
    // while attachment is left to the next step so that bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any required id that the inflated layout lacks makes bind throw before a binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block relies on that.
    missingId: {
      id = R.id.btn_catchup;
      // Searches the views below rootView and returns null instead of throwing when none has this
      // id.
      LinearLayout btnCatchup = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchup == null) {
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

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_sorting;
      LinearLayout btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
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

      id = R.id.card_playlist;
      MaterialCardView cardPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaylist == null) {
        break missingId;
      }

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

      // The cast runs only after every id has been found, so a layout whose root is not a
      // ScrollView fails here with a ClassCastException rather than with the missing-id message.
      return new FragmentMoreBinding((ScrollView) rootView, btnCatchup, btnDownloader2, btnEpgRefresh,
          btnEpgRefreshIcon, btnForceRefresh, btnForceRefreshIcon, btnGetPremium, btnLanguage,
          btnMyPlaylists, btnParental, btnPrivacy, btnSettings, btnSorting, btnTabsSettings,
          btnThemes, btnWatchHistory, cardPlaylist, ivForward, ivLogo, sTvName, sTvUsername,
          tvAutoRefresh, tvName, tvRefreshed, tvUsername);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows the layout id, such as one ending in id/btn_catchup, and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
