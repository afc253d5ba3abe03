/*
 * Gives typed access to the item list screen: inflate expands the layout and hands the root to
 * bind, which finds the back, search and sorting buttons, the frame and the title by id and stores
 * them in final fields. The binding is created only when all five are found; otherwise bind throws
 * a NullPointerException that names the first absent id.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_land_items. container is the frame the list fragment is put
 * into.
 */
public final class ActivityLandItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSorting;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvName;

  private ActivityLandItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSorting, @NonNull FrameLayout container,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.btnSorting = btnSorting;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, XML layout parameters on the root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; the root is added below only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_land_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandItemsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order btn_back, btn_search, btn_sorting, container, tv_name decides which id
      // the error names when several are missing.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sorting;
      ImageView btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a root carrying R.id.container would
      // not match.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, and it throws
      // ClassCastException for any other root type.
      return new ActivityLandItemsBinding((LinearLayout) rootView, btnBack, btnSearch, btnSorting,
          container, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
