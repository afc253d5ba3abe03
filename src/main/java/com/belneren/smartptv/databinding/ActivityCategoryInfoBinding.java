/*
 * Gives typed access to the category browsing screen: inflate expands the layout and passes its
 * root to bind, which finds the banner frame, the search field, the list and the empty label by id
 * and stores them in final fields. A missing view stops bind with a NullPointerException that
 * names it, so the constructor runs only when all four are found.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_category_info: the search box, the empty-result label and the list.
 */
public final class ActivityCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCategoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the binding decides about attaching;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block at the first view not found, with id still holding that
    // view's id; the lookups run ad_container, et_search, recycler_view, then tv_empty.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ActivityCategoryInfoBinding((LinearLayout) rootView, adContainer, etSearch,
          recyclerView, tvEmpty);
    }
    // The qualified resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
