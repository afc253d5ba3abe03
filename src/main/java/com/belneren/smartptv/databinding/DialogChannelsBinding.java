/*
 * Binds the views of the dialog_channels layout: a LinearLayout root with a FrameLayout container,
 * a close image and two RecyclerViews. inflate builds the tree and passes the root to bind. bind
 * looks up all four children and either returns one binding holding them or throws, naming the
 * first missing id.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class DialogChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so other views can be placed in it at runtime. This class itself adds nothing
   * to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  /**
   * rvCats and rvChannels are separate RecyclerViews found under distinct ids. Swapping their ids
   * in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvChannels;

  private DialogChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnClose, @NonNull RecyclerView rvCats,
      @NonNull RecyclerView rvChannels) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.rvCats = rvCats;
    this.rvChannels = rvChannels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent when attachToParent is true. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelsBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // If ad_container is found but rv_cats is not, id is R.id.rv_cats at the break. rv_channels is
    // never searched, and the message names rv_cats.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      // Reached only after all four children were found. The root cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new DialogChannelsBinding((LinearLayout) rootView, adContainer, btnClose, rvCats,
          rvChannels);
    }
    // Turns the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
