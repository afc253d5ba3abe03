/*
 * Inflates or wraps the parent-authentication layout and hands back typed references to its login
 * button, the e-mail and password fields and the list. inflate always inflates detached and then
 * may add the root itself, after which bind looks up each required child by id. bind either builds
 * the binding or throws, naming the first id it could not find. The fields are final, so a binding
 * never looks its views up again.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_parent_authenticate: the parent e-mail and password,
     then the categories.
 */
public final class ActivityParentAuthenticateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityParentAuthenticateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes have no container to build
    // LayoutParams from until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the LayoutParams,
    // while the addView below does the attaching; with attachToParent true and parent null, that
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_parent_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentAuthenticateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id first, so a break out of this block leaves id naming the
    // view that was missing; only the first missing view is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new ActivityParentAuthenticateBinding((LinearLayout) rootView, btnLogin, etEmail,
          etPassword, recyclerView);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn_login yields a
    // message ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
