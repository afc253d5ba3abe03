/*
 * Holds typed references to the views of the controller_vion_player_old layout, whose root is a
 * RelativeLayout. The two inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order, then either builds one
 * instance holding all of them or throws on the first one that is absent. Callers reach the child
 * views through the public final fields and the root through getRoot(). No field changes after
 * construction.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * The constructor is private, so instances come only from bind, and every field then refers to a
 * view that bind found in the given tree.
 */
public final class ControllerVionPlayerOldBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. The same object is also stored in
   * customController.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnAudioTrack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDisplaySetting;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnRewind;

  /**
   * Unlike the other btn fields this is typed as a LinearLayout. bind assigns the found view to
   * this type, so a layout that gives btn_settings a view that is not a LinearLayout fails there
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final ImageView btnSubtitleTrack;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final ConstraintLayout centerContainer;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout customController;

  @NonNull
  public final LinearLayout epgNextContainer;

  @NonNull
  public final LinearLayout epgNowContainer;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final LinearLayout navController;

  @NonNull
  public final LinearLayout playerTimesContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEpgNextTime;

  @NonNull
  public final TextView tvEpgNextTitle;

  @NonNull
  public final TextView tvEpgNowTime;

  @NonNull
  public final TextView tvEpgNowTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvResName;

  /**
   * Only bind calls this, passing views it has already checked for null. rootView and
   * customController arrive as the same object.
   */
  private ControllerVionPlayerOldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView btnAudioTrack,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull ImageView btnDisplaySetting,
      @NonNull ImageView btnForward, @NonNull ImageView btnLock, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnRewind, @NonNull LinearLayout btnSettings,
      @NonNull ImageView btnSubtitleTrack, @NonNull ImageView btnToggle,
      @NonNull ConstraintLayout centerContainer, @NonNull RelativeLayout customController,
      @NonNull LinearLayout epgNextContainer, @NonNull LinearLayout epgNowContainer,
      @NonNull ImageView ivResolution, @NonNull LinearLayout navController,
      @NonNull LinearLayout playerTimesContainer, @NonNull SeekBar seekBar,
      @NonNull LinearLayout topContainer, @NonNull TextView tvDuration,
      @NonNull TextView tvEpgNextTime, @NonNull TextView tvEpgNextTitle,
      @NonNull TextView tvEpgNowTime, @NonNull TextView tvEpgNowTitle, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvResName) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAudioTrack = btnAudioTrack;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDisplaySetting = btnDisplaySetting;
    this.btnForward = btnForward;
    this.btnLock = btnLock;
    this.btnRefresh = btnRefresh;
    this.btnRewind = btnRewind;
    this.btnSettings = btnSettings;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnToggle = btnToggle;
    this.centerContainer = centerContainer;
    this.customController = customController;
    this.epgNextContainer = epgNextContainer;
    this.epgNowContainer = epgNowContainer;
    this.ivResolution = ivResolution;
    this.navController = navController;
    this.playerTimesContainer = playerTimesContainer;
    this.seekBar = seekBar;
    this.topContainer = topContainer;
    this.tvDuration = tvDuration;
    this.tvEpgNextTime = tvEpgNextTime;
    this.tvEpgNextTitle = tvEpgNextTitle;
    this.tvEpgNowTime = tvEpgNowTime;
    this.tvEpgNowTitle = tvEpgNowTitle;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvResName = tvResName;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerVionPlayerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout attributes
    // against. The view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerVionPlayerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when a parent is given. The parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.controller_vion_player_old, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it. The
    // view is added before bind runs, and the binding wraps that same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then throws if the inflated tree lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one made by inflate. Every id is
   * searched beneath rootView, and the search stops at the first one that is absent.
   */
  @NonNull
  public static ControllerVionPlayerOldBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // For example, if bottom_container is found but btn_audio_track is not, id holds
    // R.id.btn_audio_track at the break. The message names that view, and the later lookups such
    // as btn_back or seek_bar never run.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches only the children of rootView. If rootView is not a ViewGroup,
      // this first lookup already returns null and bottom_container is reported as missing.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      ImageView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_display_setting;
      ImageView btnDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplaySetting == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track;
      ImageView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      // The child lookup skips the root itself, so the root is taken directly for this field. The
      // cast throws a ClassCastException if rootView is not a RelativeLayout, and the remaining
      // lookups are then not reached.
      RelativeLayout customController = (RelativeLayout) rootView;

      id = R.id.epg_next_container;
      LinearLayout epgNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgNextContainer == null) {
        break missingId;
      }

      id = R.id.epg_now_container;
      LinearLayout epgNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgNowContainer == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.nav_controller;
      LinearLayout navController = ViewBindings.findChildViewById(rootView, id);
      if (navController == null) {
        break missingId;
      }

      id = R.id.player_times_container;
      LinearLayout playerTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerTimesContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_epg_next_time;
      TextView tvEpgNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgNextTime == null) {
        break missingId;
      }

      id = R.id.tv_epg_next_title;
      TextView tvEpgNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_epg_now_time;
      TextView tvEpgNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgNowTime == null) {
        break missingId;
      }

      id = R.id.tv_epg_now_title;
      TextView tvEpgNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgNowTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_res_name;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The same cast root is passed both as the
      // root and as customController.
      return new ControllerVionPlayerOldBinding((RelativeLayout) rootView, bottomContainer,
          btnAudioTrack, btnBack, btnClose, btnDisplaySetting, btnForward, btnLock, btnRefresh,
          btnRewind, btnSettings, btnSubtitleTrack, btnToggle, centerContainer, customController,
          epgNextContainer, epgNowContainer, ivResolution, navController, playerTimesContainer,
          seekBar, topContainer, tvDuration, tvEpgNextTime, tvEpgNextTitle, tvEpgNowTime,
          tvEpgNowTitle, tvName, tvPosition, tvResName);
    }
    // Reached only through a break, with id still holding the identifier of the view that was not
    // found. getResourceName turns it into a readable name ending in id/ and the entry, such as
    // id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause. A partly filled binding
    // is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
