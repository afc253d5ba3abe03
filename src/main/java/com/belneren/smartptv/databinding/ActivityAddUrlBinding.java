/*
 * Gives typed access to the URL entry screen: inflate expands the layout and passes the root to
 * bind, which finds the button, the text field and the logo by id and stores them with the root in
 * final fields, or throws for the first one that is absent.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Holds the views of R.layout.activity_add_url: the playlist URL field and its add button.
 */
public final class ActivityAddUrlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivLogo;

  private ActivityAddUrlBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull EditText etUrl, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etUrl = etUrl;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching and is added only when asked;
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUrlBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order here decides which id is reported: with et_url and iv_logo both absent, the
      // message names et_url.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new ActivityAddUrlBinding((ScrollView) rootView, btnAdd, etUrl, ivLogo);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
