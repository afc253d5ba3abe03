/*
 * Binds the activity_main_tv view tree: a FrameLayout root with ten buttons, three images, a
 * RadioButton and a text view. Callers create it through inflate, which builds the tree and then
 * calls bind, or through bind on a tree they already hold. bind looks up all fifteen child views
 * by id in the order the fields are declared and passes them to the private constructor. If any
 * lookup returns null it stops and throws, so a binding never exists with a view missing.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_main_tv, the easy main screen for TVs.
 */
public final class ActivityMainTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCatchup;

  @NonNull
  public final Button btnDownloader1;

  @NonNull
  public final Button btnDownloader2;

  @NonNull
  public final Button btnMovies;

  @NonNull
  public final Button btnPlaylistStatus;

  @NonNull
  public final Button btnPlaylists;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSeries;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnTv;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefreshing;

  /**
   * rbDetailed is typed RadioButton, so callers read and set its checked state directly. No
   * RadioGroup is bound here.
   */
  @NonNull
  public final RadioButton rbDetailed;

  @NonNull
  public final TextView tvRefreshed;

  private ActivityMainTvBinding(@NonNull FrameLayout rootView, @NonNull Button btnCatchup,
      @NonNull Button btnDownloader1, @NonNull Button btnDownloader2, @NonNull Button btnMovies,
      @NonNull Button btnPlaylistStatus, @NonNull Button btnPlaylists, @NonNull Button btnRefresh,
      @NonNull Button btnSeries, @NonNull Button btnSettings, @NonNull Button btnTv,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull ImageView ivRefreshing,
      @NonNull RadioButton rbDetailed, @NonNull TextView tvRefreshed) {
    this.rootView = rootView;
    this.btnCatchup = btnCatchup;
    this.btnDownloader1 = btnDownloader1;
    this.btnDownloader2 = btnDownloader2;
    this.btnMovies = btnMovies;
    this.btnPlaylistStatus = btnPlaylistStatus;
    this.btnPlaylists = btnPlaylists;
    this.btnRefresh = btnRefresh;
    this.btnSeries = btnSeries;
    this.btnSettings = btnSettings;
    this.btnTv = btnTv;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.ivRefreshing = ivRefreshing;
    this.rbDetailed = rbDetailed;
    this.tvRefreshed = tvRefreshed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. Attaching happens only through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTvBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // Fifteen lookups follow, each with the same pattern: set id, search rootView's descendants
    // for it, and break out on null.
    missingId: {
      id = R.id.btn_catchup;
      Button btnCatchup = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchup == null) {
        break missingId;
      }

      // btn_downloader1 and btn_downloader2 are looked up separately, so each must exist under its
      // own id in the layout.
      id = R.id.btn_downloader1;
      Button btnDownloader1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader1 == null) {
        break missingId;
      }

      id = R.id.btn_downloader2;
      Button btnDownloader2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader2 == null) {
        break missingId;
      }

      id = R.id.btn_movies;
      Button btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btn_playlist_status;
      Button btnPlaylistStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylistStatus == null) {
        break missingId;
      }

      id = R.id.btn_playlists;
      Button btnPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylists == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_series;
      Button btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      Button btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // iv_logo is also an id in activity_m3uitem_info. Since the search starts at this rootView,
      // only this tree's view can satisfy the lookup.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_refreshing;
      ImageView ivRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshing == null) {
        break missingId;
      }

      id = R.id.rb_detailed;
      // A view with id rb_detailed that is not a RadioButton passes the null check but fails the
      // generic cast at this assignment with ClassCastException.
      RadioButton rbDetailed = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailed == null) {
        break missingId;
      }

      id = R.id.tv_refreshed;
      TextView tvRefreshed = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshed == null) {
        break missingId;
      }

      // The constructor arguments must stay in the same order as its parameters. Ten of them are
      // Buttons, so swapping two would still compile but put the wrong views in the fields.
      return new ActivityMainTvBinding((FrameLayout) rootView, btnCatchup, btnDownloader1,
          btnDownloader2, btnMovies, btnPlaylistStatus, btnPlaylists, btnRefresh, btnSeries,
          btnSettings, btnTv, ivBackground, ivLogo, ivRefreshing, rbDetailed, tvRefreshed);
    }
    // As an example, a layout lacking both btn_series and btn_tv reports only btn_series.
    // btn_series is checked first and breaks out before btn_tv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
