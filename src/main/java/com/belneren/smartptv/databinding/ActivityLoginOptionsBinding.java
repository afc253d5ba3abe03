/*
 * Binds the activity_login_options view tree, whose LinearLayout root holds two buttons and an
 * image, and exposes them as final fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each view by id in the order btn_apis, btn_url, image_view. It
 * stops at the first one that is missing and reports its resource name in a NullPointerException.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_login_options: the logo and the two ways to add a playlist.
 */
public final class ActivityLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApis;

  @NonNull
  public final Button btnUrl;

  @NonNull
  public final ImageView imageView;

  private ActivityLoginOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnApis,
      @NonNull Button btnUrl, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnApis = btnApis;
    this.btnUrl = btnUrl;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOptionsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_apis;
      Button btnApis = ViewBindings.findChildViewById(rootView, id);
      if (btnApis == null) {
        break missingId;
      }

      id = R.id.btn_url;
      Button btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A tree with another root type throws
      // ClassCastException even when all three views are found.
      return new ActivityLoginOptionsBinding((LinearLayout) rootView, btnApis, btnUrl, imageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
