/*
 * Binds the views of the dialog_audio_picker layout, a LinearLayout root with a done button, a
 * RecyclerView, a toolbar and a title text. inflate creates the tree and sends its root to bind.
 * bind finds all four children by id and throws, naming the first missing one, if any is absent.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

public final class DialogAudioPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as the androidx appcompat Toolbar. A layout that uses the platform
   * android.widget.Toolbar under this id does not match this type and fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private DialogAudioPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent when attachToParent is true. The
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_audio_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPickerBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // The ids here, such as btnDone and tvTitle, are written in camel case as they appear in the
    // layout, and the fields keep those names. If btnDone is found but recyclerview is not, id is
    // R.id.recyclerview at the break.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The root cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new DialogAudioPickerBinding((LinearLayout) rootView, btnDone, recyclerview, toolbar,
          tvTitle);
    }
    // id still holds the identifier of the first missing view. Its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
