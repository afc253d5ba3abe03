/*
 * Gives typed access to the player screen: inflate expands the layout and hands the root to bind,
 * which finds the retry button, the failure panel, the progress bar and the player view by id and
 * binds the two controller layouts through their own bindings. All six fields are final and set by
 * the private constructor, so a binding exists only when every view and nested binding was found.
 * A missing view throws a NullPointerException that names its id.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_exo_player. The two controllers are <include>d layouts; each
 * is reached through its own binding, made by bind from the view that carries the include's id.
 */
public final class ActivityExoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout failedContainer;

  @NonNull
  public final ControllerVionPlayerBinding includedController;

  @NonNull
  public final ControllerVionPlayerLockedBinding includedControllerLocked;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoLayout;

  private ActivityExoPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout failedContainer,
      @NonNull ControllerVionPlayerBinding includedController,
      @NonNull ControllerVionPlayerLockedBinding includedControllerLocked,
      @NonNull ProgressBar progressBar, @NonNull PlayerView videoLayout) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.failedContainer = failedContainer;
    this.includedController = includedController;
    this.includedControllerLocked = includedControllerLocked;
    this.progressBar = progressBar;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; attaching happens next when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: btn_retry is
      // checked first and video_layout last.
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.failed_container;
      LinearLayout failedContainer = ViewBindings.findChildViewById(rootView, id);
      if (failedContainer == null) {
        break missingId;
      }

      id = R.id.included_controller;
      // Looked up as a plain View; the nested bind below decides its type.
      View includedController = ViewBindings.findChildViewById(rootView, id);
      if (includedController == null) {
        break missingId;
      }
      // Binding the included controller here means a view missing inside it throws from that bind,
      // before the remaining lookups of this method run.
      ControllerVionPlayerBinding binding_includedController =
          ControllerVionPlayerBinding.bind(includedController);

      id = R.id.included_controller_locked;
      View includedControllerLocked = ViewBindings.findChildViewById(rootView, id);
      if (includedControllerLocked == null) {
        break missingId;
      }
      // The locked controller is bound the same way, so its own required views are checked before
      // progress_bar and video_layout.
      ControllerVionPlayerLockedBinding binding_includedControllerLocked =
          ControllerVionPlayerLockedBinding.bind(includedControllerLocked);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_layout;
      PlayerView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a wrong root
      // type.
      return new ActivityExoPlayerBinding((FrameLayout) rootView, btnRetry, failedContainer,
          binding_includedController, binding_includedControllerLocked, progressBar, videoLayout);
    }
    // Reached only through break, with id naming the view of this layout that was not found;
    // errors inside the included layouts are thrown by their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
