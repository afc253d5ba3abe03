/*
 * Binds the catch-up program row, whose root is a RelativeLayout holding a download ImageView and
 * two TextViews for the name and time. bind checks btn_download, tv_name and tv_time in that order
 * and throws on the first that is missing. The root is stored twice: privately for getRoot and in
 * the public rootView field, so both refer to the same RelativeLayout.
 */
package com.evrevo.xtreamplayeranddownloader.databinding;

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

import com.evrevo.xtreamplayeranddownloader.R;

public final class ItemCatchupProgramBinding implements ViewBinding {
  /**
   * Has a trailing underscore because the public field rootView is also taken; getRoot returns
   * this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnDownload;

  /**
   * Holds the same object as rootView_, since bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all four views already checked to be non-null.
   */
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
    // Attachment is held back so that bind always receives the row root, not the parent.
    View root = inflater.inflate(R.layout.item_catchup_program, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchupProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast happens after btn_download has been found, so a missing btn_download is reported
      // by name even when the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // rootView_ is passed twice on purpose, filling both the private root and the public
      // rootView field.
      return new ItemCatchupProgramBinding(rootView_, btnDownload, rootView_, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports whichever of btn_download, tv_name or tv_time was tried last, by its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
