/*
 * Gives typed access to the catch-up screen: inflate expands the layout and passes the root to
 * bind, which finds the banner frame and the three lists by id and stores them in final fields
 * with the root. The binding is built only when all four views are found; otherwise bind throws,
 * naming the first absent id in its lookup order.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_catchup_cats: categories, channels and programmes side by side,
 * and the banner under them.
 */
public final class ActivityCatchupCatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final RecyclerView rvPrograms;

  private ActivityCatchupCatsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView rvCats,
      @NonNull RecyclerView rvChannels, @NonNull RecyclerView rvPrograms) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.rvCats = rvCats;
    this.rvChannels = rvChannels;
    this.rvPrograms = rvPrograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatchupCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatchupCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; attaching follows below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_catchup_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatchupCatsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id and skips the
    // constructor; for example, a missing rv_channels leaves id equal to R.id.rv_channels.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rv_programs;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; any other root type throws
      // ClassCastException.
      return new ActivityCatchupCatsBinding((LinearLayout) rootView, adContainer, rvCats,
          rvChannels, rvPrograms);
    }
    // Turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
