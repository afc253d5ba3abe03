/*
 * Binds an inflated sheet_downloaders layout: the LinearLayout root and the two downloader buttons
 * that DownloadersSheet wires to its two download paths. inflate creates the tree and passes it to
 * bind. bind resolves both button ids in order, then either returns the binding or throws naming
 * the first missing id.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneren.smartptv.R;

/**
 * Binding for R.layout.sheet_downloaders: one button per downloader.
 */
public final class SheetDownloadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloader1;

  @NonNull
  public final Button btnDownloader2;

  private SheetDownloadersBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownloader1,
      @NonNull Button btnDownloader2) {
    this.rootView = rootView;
    this.btnDownloader1 = btnDownloader1;
    this.btnDownloader2 = btnDownloader2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDownloadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDownloadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, not the parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_downloaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDownloadersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the labelled block leaves the failing id
    // for the error message after it.
    int id;
    missingId: {
      id = R.id.btn_downloader_1;
      Button btnDownloader1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader1 == null) {
        break missingId;
      }

      id = R.id.btn_downloader_2;
      Button btnDownloader2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloader2 == null) {
        break missingId;
      }

      return new SheetDownloadersBinding((LinearLayout) rootView, btnDownloader1, btnDownloader2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
