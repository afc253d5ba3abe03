/*
 * Wraps an inflated item_category_switch layout whose root is itself the SwitchCompat, so the
 * binding holds only that view. Both inflate overloads end in bind, which throws on a null view
 * and casts the root, so a root of another class fails at once.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.item_category_switch: a category shown or hidden by its switch.
 */
public final class ItemCategorySwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private ItemCategorySwitchBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new switch rather than the parent, so bind
    // always gets the switch; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCategorySwitchBinding((SwitchCompat) rootView);
  }
}
