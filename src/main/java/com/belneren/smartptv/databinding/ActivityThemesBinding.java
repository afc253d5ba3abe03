/*
 * Wraps the themes layout, whose root is a RadioGroup with no required children, so bind does no
 * id lookups and only casts the root.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.activity_themes: the group that ThemesActivity fills with the themes.
 */
public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private ActivityThemesBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, giving a detached RadioGroup root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies LayoutParams before addView attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the RadioGroup cast
    // below, which throws a ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityThemesBinding((RadioGroup) rootView);
  }
}
