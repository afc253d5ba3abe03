/*
 * Binds the embedded-category item layout, a LinearLayout root holding one required TextView,
 * tv_name, and exposes that view as tvName. Both inflate overloads end in bind, which throws when
 * tv_name is not found under the root.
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

public final class ItemCatEmbeddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only once tvName is known to be non-null.
   */
  private ItemCatEmbeddedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and adding the view happens separately,
    // below.
    View root = inflater.inflate(R.layout.item_cat_embedded, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatEmbeddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to R.id.tv_name, which the failure path then
    // names.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a wrong root type shows up as a
      // ClassCastException and not as a missing-id error.
      return new ItemCatEmbeddedBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
