/*
 * Binds the player screen: a FrameLayout root containing a VLCVideoLayout and two included
 * controller layouts. For each include, bind finds the included root by its id and hands it to
 * that layout's own bind. The nested bindings are therefore built, and can throw, while this bind
 * is still running. The result exposes the two nested bindings rather than their raw roots.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Binding for R.layout.activity_vion_player: the VLC video layout under the two included
 * controllers, each reached through its own binding.
 */
public final class ActivityVionPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControllerVionPlayerOldBinding includedController;

  @NonNull
  public final ControllerVionPlayerLockedBinding includedControllerLocked;

  @NonNull
  public final VLCVideoLayout videoLayout;

  private ActivityVionPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ControllerVionPlayerOldBinding includedController,
      @NonNull ControllerVionPlayerLockedBinding includedControllerLocked,
      @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.includedController = includedController;
    this.includedControllerLocked = includedControllerLocked;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vion_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVionPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An id set on an include tag replaces the included layout's root id, so this lookup returns
      // the included root view.
      id = R.id.included_controller;
      View includedController = ViewBindings.findChildViewById(rootView, id);
      if (includedController == null) {
        break missingId;
      }
      // ControllerVionPlayerOldBinding.bind runs before the next lookups, so a fault inside the
      // included layout throws from there even if later views here are also missing.
      ControllerVionPlayerOldBinding binding_includedController =
          ControllerVionPlayerOldBinding.bind(includedController);

      id = R.id.included_controller_locked;
      View includedControllerLocked = ViewBindings.findChildViewById(rootView, id);
      if (includedControllerLocked == null) {
        break missingId;
      }
      // ControllerVionPlayerLockedBinding.bind requires btn_unlock under this root and casts the
      // root to RelativeLayout, throwing otherwise.
      ControllerVionPlayerLockedBinding binding_includedControllerLocked =
          ControllerVionPlayerLockedBinding.bind(includedControllerLocked);

      id = R.id.video_layout;
      // The result is typed VLCVideoLayout, so the view with this id must be that class or a
      // subclass, or the assignment fails with a ClassCastException.
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ActivityVionPlayerBinding((FrameLayout) rootView, binding_includedController,
          binding_includedControllerLocked, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
