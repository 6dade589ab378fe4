/*
 * Binds the select_city_grade_layout layout: a ConstraintLayout root with two image views, a
 * circular avatar image, a LinearLayoutCompat and a text view, each exposed as a final field. Both
 * inflate overloads inflate the view detached and call bind after the optional addView. bind looks
 * up all five children in a fixed order. It builds the binding only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectCityGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icDropdownArrow;

  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayoutCompat llGradeRegion;

  @NonNull
  public final AppCompatTextView tvGradeRegion;

  /**
   * Private so instances come only through bind, which guarantees every argument is non-null.
   */
  private SelectCityGradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icDropdownArrow, @NonNull AppCompatImageView icScan,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayoutCompat llGradeRegion,
      @NonNull AppCompatTextView tvGradeRegion) {
    this.rootView = rootView;
    this.icDropdownArrow = icDropdownArrow;
    this.icScan = icScan;
    this.imgAvatar = imgAvatar;
    this.llGradeRegion = llGradeRegion;
    this.tvGradeRegion = tvGradeRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through the addView below so
    // bind sees the view before it is attached.
    View root = inflater.inflate(R.layout.select_city_grade_layout, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it throws NullPointerException if
      // parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityGradeLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds exactly the ID that returned
    // null.
    int id;
    missingId: {
      id = R.id.ic_dropdown_arrow;
      // Lookups run in order ic_dropdown_arrow, ic_scan, img_avatar, ll_grade_region,
      // tv_grade_region; if ic_scan and tv_grade_region were both missing, only ic_scan would be
      // reported.
      AppCompatImageView icDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icDropdownArrow == null) {
        break missingId;
      }

      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // CircleImageView comes from the hdodenhof library; the view found under img_avatar must be
      // that type or the assignment's cast fails.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_grade_region;
      // ll_grade_region is a container, and tv_grade_region is looked up separately below;
      // findChildViewById searches beneath rootView, so both are found wherever they sit under it.
      LinearLayoutCompat llGradeRegion = ViewBindings.findChildViewById(rootView, id);
      if (llGradeRegion == null) {
        break missingId;
      }

      id = R.id.tv_grade_region;
      AppCompatTextView tvGradeRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeRegion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new SelectCityGradeLayoutBinding((ConstraintLayout) rootView, icDropdownArrow, icScan,
          imgAvatar, llGradeRegion, tvGradeRegion);
    }
    // getResourceName turns the failing ID into its full name, so the error identifies which of
    // the five views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
