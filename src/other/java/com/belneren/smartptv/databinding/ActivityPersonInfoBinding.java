/*
 * Binds the person information screen. The layout holds a logo card, a table layout, an image
 * slider, an image list and a set of text fields. inflate creates the tree from
 * activity_person_info and passes it to bind, which requires all fifteen child views and builds
 * the binding only when every one is found. Unlike the other bindings here, the root is held as a
 * plain View, so bind accepts a root of any type without a cast.
 */
package com.belneren.smartptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belneren.smartptv.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Stored as a plain View. bind makes no cast, so the root can be any View subclass.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCardView cardLogo;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView sImages;

  /**
   * bind requires this field like every other one, so a layout without slider_view fails to bind.
   */
  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final TextView tvAlsoKnownAs;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvKnownFor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final TextView tvPob;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ActivityPersonInfoBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView cardLogo, @NonNull TableLayout infoTable, @NonNull ImageView ivLogo,
      @NonNull LinearLayout myToolbar, @NonNull RecyclerView rvImages, @NonNull TextView sImages,
      @NonNull SliderView sliderView, @NonNull TextView tvAlsoKnownAs, @NonNull TextView tvDob,
      @NonNull TextView tvGender, @NonNull TextView tvKnownFor, @NonNull TextView tvName,
      @NonNull TextView tvPlot, @NonNull TextView tvPob) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardLogo = cardLogo;
    this.infoTable = infoTable;
    this.ivLogo = ivLogo;
    this.myToolbar = myToolbar;
    this.rvImages = rvImages;
    this.sImages = sImages;
    this.sliderView = sliderView;
    this.tvAlsoKnownAs = tvAlsoKnownAs;
    this.tvDob = tvDob;
    this.tvGender = tvGender;
    this.tvKnownFor = tvKnownFor;
    this.tvName = tvName;
    this.tvPlot = tvPlot;
    this.tvPob = tvPob;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. It is added to parent
    // afterwards only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow declaration order. If both rv_images and tv_pob are absent, the break happens
    // at rv_images and tv_pob is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_logo;
      MaterialCardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.s_images;
      TextView sImages = ViewBindings.findChildViewById(rootView, id);
      if (sImages == null) {
        break missingId;
      }

      id = R.id.slider_view;
      SliderView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.tv_also_known_as;
      TextView tvAlsoKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoKnownAs == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_known_for;
      TextView tvKnownFor = ViewBindings.findChildViewById(rootView, id);
      if (tvKnownFor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tv_pob;
      TextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null. rootView is passed as it is, with
      // no cast that could throw.
      return new ActivityPersonInfoBinding(rootView, btnBack, cardLogo, infoTable, ivLogo,
          myToolbar, rvImages, sImages, sliderView, tvAlsoKnownAs, tvDob, tvGender, tvKnownFor,
          tvName, tvPlot, tvPob);
    }
    // id still holds the failed lookup's value. For example, a missing tv_plot gives a message
    // ending in id/tv_plot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
