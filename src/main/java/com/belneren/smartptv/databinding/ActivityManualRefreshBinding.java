/*
 * Binds the activity_manual_refresh view tree as final fields. The tree is a LinearLayout with a
 * back image, retry and logout buttons, three progress bars, three matching labels and a failure
 * text. inflate builds the tree and calls bind, and bind resolves the ten views by id in field
 * order before handing them to the private constructor. Each progress bar pairs by name with a
 * label for movies, series or TV, but the binding does not link them; callers update each through
 * its own field.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_manual_refresh: one progress bar and label per content type,
 * the failure message and its retry and logout buttons.
 */
public final class ActivityManualRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is an ImageView used as a control, not a Button subclass.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ProgressBar pbMovies;

  @NonNull
  public final ProgressBar pbSeries;

  @NonNull
  public final ProgressBar pbTvs;

  @NonNull
  public final TextView tvFailedMsg;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvTvs;

  private ActivityManualRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnLogout, @NonNull Button btnTryAgain, @NonNull ProgressBar pbMovies,
      @NonNull ProgressBar pbSeries, @NonNull ProgressBar pbTvs, @NonNull TextView tvFailedMsg,
      @NonNull TextView tvMovies, @NonNull TextView tvSeries, @NonNull TextView tvTvs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnTryAgain = btnTryAgain;
    this.pbMovies = pbMovies;
    this.pbSeries = pbSeries;
    this.pbTvs = pbTvs;
    this.tvFailedMsg = tvFailedMsg;
    this.tvMovies = tvMovies;
    this.tvSeries = tvSeries;
    this.tvTvs = tvTvs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout params only. The root is added to it solely by addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_manual_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualRefreshBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // For example, a tree that has everything except tv_series passes the first eight lookups,
    // breaks at tv_series, and never tries tv_tvs.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // btn_try_again and btn_logout are both required, so a layout variant that hides one must
      // still contain it rather than omit it.
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.pb_movies;
      ProgressBar pbMovies = ViewBindings.findChildViewById(rootView, id);
      if (pbMovies == null) {
        break missingId;
      }

      id = R.id.pb_series;
      ProgressBar pbSeries = ViewBindings.findChildViewById(rootView, id);
      if (pbSeries == null) {
        break missingId;
      }

      id = R.id.pb_tvs;
      ProgressBar pbTvs = ViewBindings.findChildViewById(rootView, id);
      if (pbTvs == null) {
        break missingId;
      }

      id = R.id.tv_failed_msg;
      TextView tvFailedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedMsg == null) {
        break missingId;
      }

      id = R.id.tv_movies;
      TextView tvMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_tvs;
      TextView tvTvs = ViewBindings.findChildViewById(rootView, id);
      if (tvTvs == null) {
        break missingId;
      }

      // Parameter order matches field order. The ProgressBar and TextView groups share types, so a
      // swap would compile yet bind the wrong views.
      return new ActivityManualRefreshBinding((LinearLayout) rootView, btnBack, btnLogout,
          btnTryAgain, pbMovies, pbSeries, pbTvs, tvFailedMsg, tvMovies, tvSeries, tvTvs);
    }
    // The message reads as the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
