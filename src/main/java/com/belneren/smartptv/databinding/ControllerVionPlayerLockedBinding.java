package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.controller_vion_player_locked, the panel shown while the player is locked.
 * customController is the layout root itself.
 */
public final class ControllerVionPlayerLockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnUnlock;

  @NonNull
  public final RelativeLayout customController;

  private ControllerVionPlayerLockedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnUnlock, @NonNull RelativeLayout customController) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.customController = customController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerVionPlayerLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerVionPlayerLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_vion_player_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerVionPlayerLockedBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      ImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast;
      // customController and rootView are the same object.
      RelativeLayout customController = (RelativeLayout) rootView;

      return new ControllerVionPlayerLockedBinding((RelativeLayout) rootView, btnUnlock,
          customController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
