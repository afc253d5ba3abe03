/*
 * Binds the playlist information screen. Its ConstraintLayout root holds a back control, a refresh
 * button, an image, a toolbar, a progress bar and many text fields, plus seven views that bind
 * accepts as missing and stores as null. inflate builds the view tree and hands it to bind. bind
 * checks the twenty required views in declaration order and throws on the first one that is
 * absent; it looks up the seven optional ones and passes them through unchecked. Callers can rely
 * on the non-null fields but must test each nullable field before use.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class ActivityPlaylistInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with id btn_back satisfies the lookup. Callers that need
   * button- or image-specific methods must cast it themselves.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final TableRow rowMoviesApi;

  @Nullable
  public final TableRow rowSeriesApi;

  @Nullable
  public final TableRow rowTvsApi;

  @Nullable
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActiveCons;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvFailedMsg;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvM3u8Url;

  @NonNull
  public final TextView tvMaxCons;

  /**
   * Nullable like the three rows. Each view is looked up on its own, so a present tvMoviesApi does
   * not guarantee that rowMoviesApi is present too.
   */
  @Nullable
  public final TextView tvMoviesApi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvPassword;

  @Nullable
  public final TextView tvSeriesApi;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final TextView tvTsUrl;

  @Nullable
  public final TextView tvTvsApi;

  @NonNull
  public final TextView tvUsername;

  /**
   * Nullable parameters are stored exactly as given; bind guarantees only the non-null ones.
   */
  private ActivityPlaylistInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBack,
      @NonNull Button btnRefresh, @NonNull ImageView imageView2, @NonNull LinearLayout myToolbar,
      @NonNull ProgressBar progressBar, @Nullable TableRow rowMoviesApi,
      @Nullable TableRow rowSeriesApi, @Nullable TableRow rowTvsApi, @Nullable ScrollView scrollView,
      @NonNull TextView tvActiveCons, @NonNull TextView tvCreatedAt, @NonNull TextView tvExpiry,
      @NonNull TextView tvFailedMsg, @NonNull TextView tvHost, @NonNull TextView tvM3u8Url,
      @NonNull TextView tvMaxCons, @Nullable TextView tvMoviesApi, @NonNull TextView tvName,
      @NonNull TextView tvNote1, @NonNull TextView tvNote2, @NonNull TextView tvPassword,
      @Nullable TextView tvSeriesApi, @NonNull TextView tvStatus, @NonNull TextView tvTrial,
      @NonNull TextView tvTsUrl, @Nullable TextView tvTvsApi, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.imageView2 = imageView2;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
    this.rowMoviesApi = rowMoviesApi;
    this.rowSeriesApi = rowSeriesApi;
    this.rowTvsApi = rowTvsApi;
    this.scrollView = scrollView;
    this.tvActiveCons = tvActiveCons;
    this.tvCreatedAt = tvCreatedAt;
    this.tvExpiry = tvExpiry;
    this.tvFailedMsg = tvFailedMsg;
    this.tvHost = tvHost;
    this.tvM3u8Url = tvM3u8Url;
    this.tvMaxCons = tvMaxCons;
    this.tvMoviesApi = tvMoviesApi;
    this.tvName = tvName;
    this.tvNote1 = tvNote1;
    this.tvNote2 = tvNote2;
    this.tvPassword = tvPassword;
    this.tvSeriesApi = tvSeriesApi;
    this.tvStatus = tvStatus;
    this.tvTrial = tvTrial;
    this.tvTsUrl = tvTsUrl;
    this.tvTvsApi = tvTvsApi;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters here. Attachment happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playlist_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistInfoBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so that a missing view can be reported by name;
    // views that only exist in some layout variants may be null.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Because the target type is View, no widget-specific type is demanded of this lookup.
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Optional lookups skip both id and the null check, so a missing row leaves null in the
      // binding instead of breaking out. id keeps its last required value, and that value is
      // overwritten before the next required check.
      TableRow rowMoviesApi = ViewBindings.findChildViewById(rootView, R.id.row_movies_api);

      TableRow rowSeriesApi = ViewBindings.findChildViewById(rootView, R.id.row_series_api);

      TableRow rowTvsApi = ViewBindings.findChildViewById(rootView, R.id.row_tvs_api);

      // scrollView is optional as well, so code that scrolls must also handle a layout without it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      id = R.id.tv_active_cons;
      TextView tvActiveCons = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCons == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_failed_msg;
      TextView tvFailedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedMsg == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_m3u8_url;
      TextView tvM3u8Url = ViewBindings.findChildViewById(rootView, id);
      if (tvM3u8Url == null) {
        break missingId;
      }

      id = R.id.tv_max_cons;
      TextView tvMaxCons = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCons == null) {
        break missingId;
      }

      // This optional lookup sits between required ones. id is reassigned to tv_name before that
      // view is checked, so a missing tv_movies_api can never be the id named in the exception.
      TextView tvMoviesApi = ViewBindings.findChildViewById(rootView, R.id.tv_movies_api);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note1;
      TextView tvNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tv_note2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      TextView tvSeriesApi = ViewBindings.findChildViewById(rootView, R.id.tv_series_api);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tv_ts_url;
      TextView tvTsUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTsUrl == null) {
        break missingId;
      }

      // This is the last optional lookup. tvTvsApi may be null while rowTvsApi exists, or the
      // other way round.
      TextView tvTvsApi = ViewBindings.findChildViewById(rootView, R.id.tv_tvs_api);

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Built only after all twenty required views are found; optional values go in as found, null
      // or not. The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ActivityPlaylistInfoBinding((ConstraintLayout) rootView, btnBack, btnRefresh,
          imageView2, myToolbar, progressBar, rowMoviesApi, rowSeriesApi, rowTvsApi, scrollView,
          tvActiveCons, tvCreatedAt, tvExpiry, tvFailedMsg, tvHost, tvM3u8Url, tvMaxCons,
          tvMoviesApi, tvName, tvNote1, tvNote2, tvPassword, tvSeriesApi, tvStatus, tvTrial,
          tvTsUrl, tvTvsApi, tvUsername);
    }
    // Reached only through a break, so id always names a required view. For example, it names
    // tv_expiry when that is the first required view absent, even if optional views were also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
