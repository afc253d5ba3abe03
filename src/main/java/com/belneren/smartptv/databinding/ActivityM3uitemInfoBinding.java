/*
 * Binds the activity_m3uitem_info view tree: a FrameLayout root holding back and action buttons,
 * background and logo images, a MediaRouteButton, a progress bar and three text views. inflate
 * creates the tree from the layout resource and hands it to bind. bind checks the ten ids one by
 * one in field order. It either builds the binding with every view or throws for the first missing
 * one. Once construction succeeds, callers work with the views through these final fields, none of
 * which holds null.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_m3uitem_info, the details screen of one M3U item.
 */
public final class ActivityM3uitemInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnBack is an ImageView, not a Button, so it offers image rather than text methods; click
   * listeners still attach through View.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Uses the id media_route_btn, which activity_main also uses. The lookups stay apart because
   * each bind searches only the descendants of its own root.
   */
  @NonNull
  public final MediaRouteButton mediaRouteBtn;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvType;

  private ActivityM3uitemInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnDownload, @NonNull Button btnWatch, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull MediaRouteButton mediaRouteBtn, @NonNull ProgressBar pb,
      @NonNull TextView tvName, @NonNull TextView tvParent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnWatch = btnWatch;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.mediaRouteBtn = mediaRouteBtn;
    this.pb = pb;
    this.tvName = tvName;
    this.tvParent = tvParent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityM3uitemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityM3uitemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached until addView. Asking to attach
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_m3uitem_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityM3uitemInfoBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      Button btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.media_route_btn;
      // The lookup is generic, so the returned View is cast to MediaRouteButton at this
      // assignment. A view of another class under this id throws ClassCastException here rather
      // than the missing-view error.
      MediaRouteButton mediaRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteBtn == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups succeeded. The root cast assumes the layout's
      // top element is a FrameLayout.
      return new ActivityM3uitemInfoBinding((FrameLayout) rootView, btnBack, btnDownload, btnWatch,
          ivBg, ivLogo, mediaRouteBtn, pb, tvName, tvParent, tvType);
    }
    // id still holds the first id whose lookup returned null. For a layout missing both tv_parent
    // and tv_type, only tv_parent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
