/*
 * Binds the item_catchup_program layout, a RelativeLayout root holding a download ImageView and
 * two TextViews, to typed fields. bind finds the children in the order btn_download, tv_name,
 * tv_time and throws naming the first one missing. The root is exposed twice, through getRoot and
 * the public rootView field, and both refer to the same object.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class ItemCatchupProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnDownload;

  /**
   * Not found by id: bind sets it to the root itself, so it equals getRoot() and differs from the
   * private rootView_ only in name.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCatchupProgramBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView btnDownload, @NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView_ = rootView_;
    this.btnDownload = btnDownload;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCatchupProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchupProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catchup_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchupProgramBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast comes after the btn_download lookup, so with a non-RelativeLayout root a missing
      // btn_download is reported first; otherwise ClassCastException is thrown here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // root and the cast rootView are the same object, filling both rootView_ and the public
      // rootView.
      return new ItemCatchupProgramBinding((RelativeLayout) rootView, btnDownload, root, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
