/*
 * Binds the player selection screen. Its LinearLayout root holds a back button, a name label and
 * four parallel groups (downloads, movies, series, tvs), each made of a change button, a shaped
 * logo image and a name label. Callers get an instance from either inflate overload, or from bind
 * on a root they already hold. inflate only creates the view tree and then calls bind, which makes
 * fourteen required lookups and builds the object once all of them succeed. The fields are public
 * and final, so a binding keeps pointing at the same views for its whole life.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belneren.smartptv.R;

public final class ActivityPlayersSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnChangeDownload;

  @NonNull
  public final Button btnChangeMovies;

  @NonNull
  public final Button btnChangeSeries;

  @NonNull
  public final Button btnChangeTvs;

  @NonNull
  public final ShapeableImageView ivLogoDownloads;

  @NonNull
  public final ShapeableImageView ivLogoMovies;

  @NonNull
  public final ShapeableImageView ivLogoSeries;

  @NonNull
  public final ShapeableImageView ivLogoTvs;

  /**
   * tvName is separate from the four suffixed name labels. Its lookup uses the plain id tv_name,
   * not any of the per-category ids.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDownloads;

  @NonNull
  public final TextView tvNameMovies;

  @NonNull
  public final TextView tvNameSeries;

  @NonNull
  public final TextView tvNameTvs;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityPlayersSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnChangeDownload,
      @NonNull Button btnChangeMovies, @NonNull Button btnChangeSeries,
      @NonNull Button btnChangeTvs, @NonNull ShapeableImageView ivLogoDownloads,
      @NonNull ShapeableImageView ivLogoMovies, @NonNull ShapeableImageView ivLogoSeries,
      @NonNull ShapeableImageView ivLogoTvs, @NonNull TextView tvName,
      @NonNull TextView tvNameDownloads, @NonNull TextView tvNameMovies,
      @NonNull TextView tvNameSeries, @NonNull TextView tvNameTvs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeDownload = btnChangeDownload;
    this.btnChangeMovies = btnChangeMovies;
    this.btnChangeSeries = btnChangeSeries;
    this.btnChangeTvs = btnChangeTvs;
    this.ivLogoDownloads = ivLogoDownloads;
    this.ivLogoMovies = ivLogoMovies;
    this.ivLogoSeries = ivLogoSeries;
    this.ivLogoTvs = ivLogoTvs;
    this.tvName = tvName;
    this.tvNameDownloads = tvNameDownloads;
    this.tvNameMovies = tvNameMovies;
    this.tvNameSeries = tvNameSeries;
    this.tvNameTvs = tvNameTvs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayersSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added to parent by hand only when asked, and
    // that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_players_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayersSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. If several views are absent,
    // only the earliest is reported; for example, btn_change_download is reported before
    // iv_logo_tvs.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_download;
      Button btnChangeDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDownload == null) {
        break missingId;
      }

      id = R.id.btn_change_movies;
      Button btnChangeMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMovies == null) {
        break missingId;
      }

      id = R.id.btn_change_series;
      Button btnChangeSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSeries == null) {
        break missingId;
      }

      id = R.id.btn_change_tvs;
      Button btnChangeTvs = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTvs == null) {
        break missingId;
      }

      id = R.id.iv_logo_downloads;
      ShapeableImageView ivLogoDownloads = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoDownloads == null) {
        break missingId;
      }

      id = R.id.iv_logo_movies;
      ShapeableImageView ivLogoMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoMovies == null) {
        break missingId;
      }

      id = R.id.iv_logo_series;
      ShapeableImageView ivLogoSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSeries == null) {
        break missingId;
      }

      id = R.id.iv_logo_tvs;
      ShapeableImageView ivLogoTvs = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTvs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_downloads;
      TextView tvNameDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDownloads == null) {
        break missingId;
      }

      id = R.id.tv_name_movies;
      TextView tvNameMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMovies == null) {
        break missingId;
      }

      id = R.id.tv_name_series;
      TextView tvNameSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSeries == null) {
        break missingId;
      }

      id = R.id.tv_name_tvs;
      TextView tvNameTvs = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTvs == null) {
        break missingId;
      }

      // Constructed only after all fourteen checks pass. The root must be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new ActivityPlayersSelectionBinding((LinearLayout) rootView, btnBack,
          btnChangeDownload, btnChangeMovies, btnChangeSeries, btnChangeTvs, ivLogoDownloads,
          ivLogoMovies, ivLogoSeries, ivLogoTvs, tvName, tvNameDownloads, tvNameMovies,
          tvNameSeries, tvNameTvs);
    }
    // Runs only after a break. getResourceName turns the recorded integer id into a readable
    // package:type/entry name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
