/*
 * Binds one inflated item_setting_tab row: the LinearLayout root plus the btnDrag, ivDefault,
 * ivLogo and tvLabel views. inflate creates the row and passes it to bind. bind looks up each
 * required child by id in a fixed order, then either returns the finished binding or throws naming
 * the first missing id, so callers never get a binding with an absent view.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.item_setting_tab, one row of the tab list with its drag handle.
 */
public final class ItemSettingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDrag;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLabel;

  private ItemSettingTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDrag,
      @NonNull ImageView ivDefault, @NonNull ImageView ivLogo, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnDrag = btnDrag;
    this.ivDefault = ivDefault;
    this.ivLogo = ivLogo;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the returned view is the row itself; when
    // attachToParent is true it is attached afterwards by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTabBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_drag;
      ImageView btnDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views; the cast requires the layout
      // root to be a LinearLayout.
      return new ItemSettingTabBinding((LinearLayout) rootView, btnDrag, ivDefault, ivLogo,
          tvLabel);
    }
    // id still holds the failing lookup. If btn_drag is present but iv_default is not, the message
    // names iv_default, and iv_logo and tv_label go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
