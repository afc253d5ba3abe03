/*
 * Gives typed access to the Xtream login screen: inflate expands the layout and hands the root to
 * bind, which finds the five child views by id in turn and either builds the binding or throws,
 * naming the first one not found. The fields are final and set once, so a binding always refers to
 * the views of the tree it was bound to.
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
 * Holds the views of R.layout.activity_add_api: the Xtream login form (host, username and password)
 * and its add button.
 */
public final class ActivityAddApiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLogo;

  private ActivityAddApiBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull EditText etHost, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etHost = etHost;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the binding itself does the attaching; passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddApiBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // btn_add is checked first, so if several views are absent the error names the earliest one
      // in this order.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all five lookups succeed; any other root type
      // throws ClassCastException.
      return new ActivityAddApiBinding((ScrollView) rootView, btnAdd, etHost, etPassword,
          etUsername, ivLogo);
    }
    // getResourceName gives the qualified name of the id, including its package and type, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
