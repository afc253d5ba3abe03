/*
 * Binds the activity_obsolete view tree, a LinearLayout root with one Button and one TextView, as
 * final fields. inflate creates the tree and passes it to bind. bind resolves btn_action and then
 * tv_reason by id, and throws, naming the id, if either is missing.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_obsolete: the reason a version is obsolete and the button that acts on it.
 */
public final class ActivityObsoleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvReason;

  private ActivityObsoleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObsoleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObsoleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is attached through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obsolete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObsoleteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed. The lines after the block turn that id into the error message.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element has that class; any other root
      // type throws ClassCastException.
      return new ActivityObsoleteBinding((LinearLayout) rootView, btnAction, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
