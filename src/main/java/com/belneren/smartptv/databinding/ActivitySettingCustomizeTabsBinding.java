/*
 * Turns the customize-tabs layout into a binding with its toolbar row, the list and two spinners.
 * Both inflate overloads end in bind, which checks the four required children in a fixed order and
 * only then casts the root to ConstraintLayout. A caller therefore gets either a fully populated
 * binding or an exception. The binding holds no state besides these final references to views of
 * the inflated hierarchy.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_setting_customize_tabs. myToolbar is a direct child of the
 * ConstraintLayout root, so its layout params are ConstraintLayout.LayoutParams.
 */
public final class ActivitySettingCustomizeTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerLabelMode;

  private ActivitySettingCustomizeTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout myToolbar, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
      @NonNull Spinner spinnerLabelMode) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.spinnerLabelMode = spinnerLabelMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCustomizeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCustomizeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's own size and margin attributes become LayoutParams
    // of the parent's type; attaching is left to addView, so both paths end in bind.
    View root = inflater.inflate(R.layout.activity_setting_customize_tabs, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCustomizeTabsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches below the root only, so these ids must sit on descendants, not
      // on the root view.
      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // spinner and spinnerLabelMode are both Spinners and are told apart by id alone; swapping
      // the ids in the layout would swap the fields without any error.
      id = R.id.spinner_label_mode;
      Spinner spinnerLabelMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabelMode == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces as a ClassCastException only after
      // all four children were found.
      return new ActivitySettingCustomizeTabsBinding((ConstraintLayout) rootView, myToolbar,
          recyclerView, spinner, spinnerLabelMode);
    }
    // getResourceName turns the int id into its full name, a package prefix followed by
    // id/spinner_label_mode for example, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
