/*
 * Binds the views of the dialog_audio_tracks layout: a LinearLayout root holding a sync text view,
 * a close image, a RecyclerView and a text view. inflate creates the tree and passes its root to
 * bind. bind requires all four children and throws on the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class DialogAudioTracksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAudioSync;

  @NonNull
  public final ImageView btnClose;

  /**
   * Only the RecyclerView widget is bound here. Its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final TextView tv;

  private DialogAudioTracksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAudioSync, @NonNull ImageView btnClose, @NonNull RecyclerView rvAudios,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnAudioSync = btnAudioSync;
    this.btnClose = btnClose;
    this.rvAudios = rvAudios;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent when attachToParent is true. The
    // parent must then be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_audio_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTracksBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in constructor order. If btn_audio_sync exists but rv_audios does not, id is
    // R.id.rv_audios at the break, and tv is never searched.
    missingId: {
      id = R.id.btn_audio_sync;
      TextView btnAudioSync = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSync == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_audios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout. This check comes
      // only after all four children were found.
      return new DialogAudioTracksBinding((LinearLayout) rootView, btnAudioSync, btnClose, rvAudios,
          tv);
    }
    // id is the identifier of the first missing view. Its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
