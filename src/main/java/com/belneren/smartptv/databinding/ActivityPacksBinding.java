/*
 * Wraps the packs screen layout, either by inflating it or by taking a root that already exists,
 * and keeps the back button, premium container, list and heading as final fields beside the root.
 * Both inflate overloads end in bind, which is the only place an instance is built, so every path
 * fails the same way when a view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class ActivityPacksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout conPremium;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHeading;

  private ActivityPacksBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout conPremium, @NonNull RecyclerView rv, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.conPremium = conPremium;
    this.rv = rv;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while attachToRoot false
    // keeps the root detached. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.con_premium;
      LinearLayout conPremium = ViewBindings.findChildViewById(rootView, id);
      if (conPremium == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root to be a
      // FrameLayout; any other root type throws ClassCastException instead of producing a binding.
      return new ActivityPacksBinding((FrameLayout) rootView, btnBack, conPremium, rv, tvHeading);
    }
    // Reached only through a break, with id still holding the first id that failed. For example, a
    // missing con_premium gives a message with a name of the form package:id/con_premium, and rv
    // and tv_heading are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
