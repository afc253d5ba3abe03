/*
 * Binds the sort-settings screen: six Spinners inside a ScrollView root, three with category ids
 * and three with item ids, one of each per content kind. Both inflate overloads funnel into bind,
 * which finds all six spinners by id in a fixed order before building the binding. Callers
 * therefore never see a partly filled binding; the first absent spinner ends bind with an
 * exception naming its id.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_sort_settings: the category and item orders of movies,
     series and live TV.
 */
public final class ActivitySortSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All six fields share the Spinner type, so only the id used in bind decides which spinner lands
   * in which field.
   */
  @NonNull
  public final Spinner spinnerMovieCats;

  @NonNull
  public final Spinner spinnerSeriesCats;

  @NonNull
  public final Spinner spinnerTvsCats;

  @NonNull
  public final Spinner spinnerMovieItems;

  @NonNull
  public final Spinner spinnerSeriesItems;

  @NonNull
  public final Spinner spinnerTvsItems;

  private ActivitySortSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Spinner spinnerMovieCats, @NonNull Spinner spinnerSeriesCats,
      @NonNull Spinner spinnerTvsCats, @NonNull Spinner spinnerMovieItems,
      @NonNull Spinner spinnerSeriesItems, @NonNull Spinner spinnerTvsItems) {
    this.rootView = rootView;
    this.spinnerMovieCats = spinnerMovieCats;
    this.spinnerSeriesCats = spinnerSeriesCats;
    this.spinnerTvsCats = spinnerTvsCats;
    this.spinnerMovieItems = spinnerMovieItems;
    this.spinnerSeriesItems = spinnerSeriesItems;
    this.spinnerTvsItems = spinnerTvsItems;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's own root; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_sort_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortSettingsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; breaking out of the labelled block leaves it on the
    // failed lookup, which the code after the block turns into the error message.
    int id;
    missingId: {
      // The category spinners are looked up before the item spinners, so when several are missing
      // the error names the earliest in this order, for example spinner_tvs_cats before
      // spinner_movie_items.
      id = R.id.spinner_movie_cats;
      Spinner spinnerMovieCats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMovieCats == null) {
        break missingId;
      }

      id = R.id.spinner_series_cats;
      Spinner spinnerSeriesCats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeriesCats == null) {
        break missingId;
      }

      id = R.id.spinner_tvs_cats;
      Spinner spinnerTvsCats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTvsCats == null) {
        break missingId;
      }

      id = R.id.spinner_movie_items;
      Spinner spinnerMovieItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMovieItems == null) {
        break missingId;
      }

      id = R.id.spinner_series_items;
      Spinner spinnerSeriesItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeriesItems == null) {
        break missingId;
      }

      id = R.id.spinner_tvs_items;
      Spinner spinnerTvsItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTvsItems == null) {
        break missingId;
      }

      // A ScrollView root is expected; any other root type throws a ClassCastException here, after
      // all six lookups have succeeded.
      return new ActivitySortSettingsBinding((ScrollView) rootView, spinnerMovieCats,
          spinnerSeriesCats, spinnerTvsCats, spinnerMovieItems, spinnerSeriesItems,
          spinnerTvsItems);
    }
    // Only a break reaches this line, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
