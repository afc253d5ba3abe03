/*
 * Binds the activity_my_playlists view tree, a LinearLayout root holding a Button and a
 * RecyclerView, as two final fields. inflate builds the tree and passes it to bind. bind looks up
 * btn_add and then recycler_view, and throws for the first one it cannot find.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_my_playlists: the saved playlists and the add button.
 */
public final class ActivityMyPlaylistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyPlaylistsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params. addView attaches the root afterwards when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlaylistsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still naming the absent view. Only a
    // full set of views reaches the return.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // recycler_view is also the id used in activity_list, but this lookup searches only this
      // root's descendants.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyPlaylistsBinding((LinearLayout) rootView, btnAdd, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
