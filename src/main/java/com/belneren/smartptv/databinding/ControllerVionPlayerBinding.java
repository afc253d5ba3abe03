/*
 * Binds the video player's controller overlay: a RelativeLayout root with twelve ImageView
 * buttons, a LinearLayout centre container, a SeekBar and four TextViews. inflate produces the
 * root, and bind resolves seventeen child ids one after another in a fixed order. It then reuses
 * the root as customController, so the binding exposes nineteen view fields. A caller gets either
 * every view or an exception naming the first missing id; there is no partial binding, and the
 * views are never looked up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds every view of the player controller in R.layout.controller_vion_player. customController is
 * the layout root itself, the same object that getRoot() returns.
 */
public final class ControllerVionPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The twelve ImageView fields share one type, so only the ids used in bind keep them apart; a
   * wrong id in the layout would swap controls without any error.
   */
  @NonNull
  public final ImageView btnAudioTrack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDisplaySetting;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPip;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnSubtitleTrack;

  @NonNull
  public final ImageView btnToggle;

  /**
   * Typed LinearLayout, so the center_container view must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final RelativeLayout customController;

  /**
   * The SeekBar is bound like any other view; this class sets neither its range nor its listeners.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The four TextViews are held as found; this class never writes their text.
   */
  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ControllerVionPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAudioTrack, @NonNull ImageView btnBack,
      @NonNull ImageView btnDisplaySetting, @NonNull ImageView btnForward,
      @NonNull ImageView btnLock, @NonNull ImageView btnNext, @NonNull ImageView btnPip,
      @NonNull ImageView btnPrev, @NonNull ImageView btnRewind, @NonNull ImageView btnSettings,
      @NonNull ImageView btnSubtitleTrack, @NonNull ImageView btnToggle,
      @NonNull LinearLayout centerContainer, @NonNull RelativeLayout customController,
      @NonNull SeekBar seekBar, @NonNull TextView tvBattery, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnAudioTrack = btnAudioTrack;
    this.btnBack = btnBack;
    this.btnDisplaySetting = btnDisplaySetting;
    this.btnForward = btnForward;
    this.btnLock = btnLock;
    this.btnNext = btnNext;
    this.btnPip = btnPip;
    this.btnPrev = btnPrev;
    this.btnRewind = btnRewind;
    this.btnSettings = btnSettings;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnToggle = btnToggle;
    this.centerContainer = centerContainer;
    this.customController = customController;
    this.seekBar = seekBar;
    this.tvBattery = tvBattery;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerVionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerVionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only shapes the LayoutParams, and addView below
    // attaches the root when asked, throwing a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.controller_vion_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerVionPlayerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so with btn_pip and tv_name both missing, the
      // error names btn_pip.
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

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      ImageView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast;
      // customController and rootView are the same object.
      RelativeLayout customController = (RelativeLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      // rootView is cast to RelativeLayout both here and for customController earlier; if the root
      // has another type, the earlier cast throws a ClassCastException before this line is
      // reached.
      return new ControllerVionPlayerBinding((RelativeLayout) rootView, btnAudioTrack, btnBack,
          btnDisplaySetting, btnForward, btnLock, btnNext, btnPip, btnPrev, btnRewind, btnSettings,
          btnSubtitleTrack, btnToggle, centerContainer, customController, seekBar, tvBattery,
          tvDuration, tvName, tvPosition);
    }
    // Only a break reaches this line, so id holds the one whose lookup returned null; a missing
    // tv_battery, for example, gives a message ending in id/tv_battery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
