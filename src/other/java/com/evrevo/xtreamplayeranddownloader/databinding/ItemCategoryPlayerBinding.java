/*
 * Binds the player's category item: a LinearLayout root with one required tv_name TextView. The
 * root is reachable both through getRoot and through the public root field, which hold the same
 * object. Both inflate overloads end in bind, which throws if tv_name is missing.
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

public final class ItemCategoryPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout that getRoot returns, because bind passes one cast view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found tvName.
   */
  private ItemCategoryPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below, rather than the inflater, attaches the view, so bind always sees
    // the root.
    View root = inflater.inflate(R.layout.item_category_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before the id lookup, so a wrong root type fails here first, with a
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryPlayerBinding((LinearLayout) rootView, root, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the full resource name of tv_name when that view is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
