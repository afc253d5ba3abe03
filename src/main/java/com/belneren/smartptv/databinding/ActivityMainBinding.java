/*
 * Binds the activity_main view tree as final fields. The tree is a ConstraintLayout holding a
 * LinearLayout toolbar, two ImageViews, a MediaRouteButton, a title TextView, a content
 * FrameLayout and a Material BottomNavigationView. A caller gets an instance either by inflating
 * the layout here or by passing an existing tree to bind. Either way, bind resolves all seven
 * child views by id before the private constructor stores them. A missing child ends binding with
 * an exception naming that child's id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_main, the portrait main screen. It is <include>d by
 * activity_main_nav, whose binding makes this one with bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView btmNav;

  @NonNull
  public final ImageView btnNav;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MediaRouteButton mediaRouteBtn;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final TextView tvName;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView btmNav, @NonNull ImageView btnNav, @NonNull ImageView btnSearch,
      @NonNull FrameLayout container, @NonNull MediaRouteButton mediaRouteBtn,
      @NonNull LinearLayout myToolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btmNav = btmNav;
    this.btnNav = btnNav;
    this.btnSearch = btnSearch;
    this.container = container;
    this.mediaRouteBtn = mediaRouteBtn;
    this.myToolbar = myToolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. The root is attached by addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, starting with btm_nav. The first missing id, not every missing
      // one, ends up in the exception.
      id = R.id.btm_nav;
      BottomNavigationView btmNav = ViewBindings.findChildViewById(rootView, id);
      if (btmNav == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      ImageView btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // media_route_btn is also an id in activity_m3uitem_info. Each bind searches only its own
      // root's descendants, so the two screens never pick up each other's button.
      id = R.id.media_route_btn;
      MediaRouteButton mediaRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteBtn == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of rootView, and the casts of the found views at each assignment, assume the
      // layout's classes. A mismatch throws ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, btmNav, btnNav, btnSearch,
          container, mediaRouteBtn, myToolbar, tvName);
    }
    // getResourceName turns the int id back into a readable resource name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
