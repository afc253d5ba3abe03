/*
 * Binds the views of the dialog_audio_sync layout, rooted in a LinearLayout, to typed fields.
 * inflate builds the tree and hands its root to bind. bind finds each of the eight child views by
 * id and returns a binding only when all exist; otherwise it throws, naming the first one absent.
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

public final class DialogAudioSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnDecrease, btnIncrease and btnReset are typed as TextView. A Button in the layout still
   * fits, since it extends TextView, but any view that is not a TextView fails the assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final TextView btnDecrease;

  @NonNull
  public final TextView btnIncrease;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivAudioStream;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAllVideosValue;

  @NonNull
  public final TextView tvSync;

  private DialogAudioSyncBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDecrease, @NonNull TextView btnIncrease, @NonNull TextView btnReset,
      @NonNull ImageView ivAudioStream, @NonNull TextView tv, @NonNull TextView tvAllVideosValue,
      @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnReset = btnReset;
    this.ivAudioStream = ivAudioStream;
    this.tv = tv;
    this.tvAllVideosValue = tvAllVideosValue;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself below when asked. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_audio_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSyncBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // For example, if btn_close is found but btn_decrease is not, id is R.id.btn_decrease at the
    // break. Later ids such as tv_sync are never checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_decrease;
      TextView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      TextView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_audio_stream;
      ImageView ivAudioStream = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStream == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_all_videos_value;
      TextView tvAllVideosValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVideosValue == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // The root cast runs only after all eight children were found, and it throws a
      // ClassCastException if the root is not a LinearLayout.
      return new DialogAudioSyncBinding((LinearLayout) rootView, btnClose, btnDecrease, btnIncrease,
          btnReset, ivAudioStream, tv, tvAllVideosValue, tvSync);
    }
    // id still holds the identifier of the missing view. It is converted to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
