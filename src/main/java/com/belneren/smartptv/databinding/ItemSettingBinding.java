/*
 * Collects the logo, VIP badge, card and name views of one inflated item_setting tile, alongside
 * the FrameLayout root. Both inflate overloads hand the new view to bind. bind finds each child by
 * id in a fixed order, then either builds the binding or throws with the name of the first id it
 * could not find.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belneren.smartptv.R;

/**
 * Binding for R.layout.item_setting, one tile of the TV settings grid. rootCard is the card inside
 * the root frame.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView tvName;

  private ItemSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVipBadge, @NonNull MaterialCardView rootCard, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivVipBadge = ivVipBadge;
    this.rootCard = rootCard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the tile rather than the parent and bind gets
    // the right root; when attachToParent is true the tile is added manually, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_badge;
      ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.root_card;
      MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new ItemSettingBinding((FrameLayout) rootView, ivLogo, ivVipBadge, rootCard, tvName);
    }
    // This is reached only after a break, with id holding the first lookup that failed; for
    // example, it reports root_card when the logo and badge were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
