/*
 * Looks up the four child views of one inflated item_playlist row and keeps them with the
 * LinearLayout root, so an adapter can fill the logo and text views without repeated lookups. The
 * inflate overloads create the view and pass it to bind. bind checks each id in a fixed order,
 * then either builds the binding or throws naming the first id that is absent.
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
 * Binding for R.layout.item_playlist, one row of the saved playlists.
 */
public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView sTvUsername;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView sTvUsername, @NonNull TextView tvName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.sTvUsername = sTvUsername;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself, not the parent, and bind needs
    // the row; when attachToParent is true the row is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.s_tv_username;
      TextView sTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (sTvUsername == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemPlaylistBinding((LinearLayout) rootView, ivLogo, sTvUsername, tvName,
          tvUsername);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a row that has iv_logo but lacks s_tv_username reports s_tv_username, because the
    // checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
