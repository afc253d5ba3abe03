/*
 * Builds the binding for the TV settings screen, whose FrameLayout root holds a background image
 * and a RecyclerView. Every path goes through bind, which requires both children and throws,
 * naming the first one that is absent.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_settings_tv: the settings grid over a background image.
 */
public final class ActivitySettingsTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rv;

  private ActivitySettingsTvBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; a non-null parent only contributes LayoutParams, and
    // the later addView does the attaching.
    View root = inflater.inflate(R.layout.activity_settings_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTvBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The image is checked before the list, so if both are missing the error names
      // iv_background.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a layout with another root type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivitySettingsTvBinding((FrameLayout) rootView, ivBackground, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying the resolved resource
    // name, not as a null field left in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
