/*
 * Wraps the audio-track row layout, a LinearLayout holding one required TextView, tv_audio_track.
 * Callers inflate it or bind an existing view, and bind fails if that text view is absent.
 */
package com.evrevo.xtreamplayeranddownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevo.xtreamplayeranddownloader.R;

public final class ItemAudioTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAudioTrack;

  /**
   * Reached only from bind, after tvAudioTrack has been checked to be non-null.
   */
  private ItemAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAudioTrack) {
    this.rootView = rootView;
    this.tvAudioTrack = tvAudioTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to the next step, so bind gets the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_audio_track, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing id, the break leaves id holding R.id.tv_audio_track for the error message
    // below.
    missingId: {
      id = R.id.tv_audio_track;
      TextView tvAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTrack == null) {
        break missingId;
      }

      // If the row root is not a LinearLayout, this cast throws a ClassCastException.
      return new ItemAudioTrackBinding((LinearLayout) rootView, tvAudioTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so bind throws instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
