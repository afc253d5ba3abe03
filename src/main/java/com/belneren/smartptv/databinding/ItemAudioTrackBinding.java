/*
 * Binds the item_audio_track layout, a LinearLayout root with one TextView, to a typed field. The
 * inflate overloads pass their inflated root to bind, which finds the TextView, throws naming
 * tv_audio_track if it is absent, and otherwise casts the root and builds the binding.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class ItemAudioTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAudioTrack;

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
    // Parent only shapes the layout params here; the view joins parent through addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTrackBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_audio_track;
      TextView tvAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTrack == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is of another type.
      return new ItemAudioTrackBinding((LinearLayout) rootView, tvAudioTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
