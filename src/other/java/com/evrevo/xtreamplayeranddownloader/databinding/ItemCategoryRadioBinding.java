/*
 * Binds the radio category item: a LinearLayout root with required tv_count and tv_name text
 * views, where the public root field and getRoot return the same view. bind casts the root before
 * any lookup, then checks tv_count and then tv_name, so the first missing one is the one reported.
 */
package com.evrevo.xtreamplayeranddownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevo.xtreamplayeranddownloader.R;

public final class ItemCategoryRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same cast as the private rootView, so both always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, once all three views are known to be non-null.
   */
  private ItemCategoryRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.root = root;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the add happens separately.
    View root = inflater.inflate(R.layout.item_category_radio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails at this cast before either child is looked up.
      LinearLayout root = (LinearLayout) rootView;

      // If both children are missing, only tv_count is reported, because the break happens before
      // tv_name is tried.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryRadioBinding((LinearLayout) rootView, root, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: the binding is either complete or this exception is thrown with the
    // failing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
