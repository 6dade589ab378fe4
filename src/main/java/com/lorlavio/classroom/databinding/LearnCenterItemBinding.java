/*
 * Wraps one learning-center category block, a ConstraintLayout root with a title area, a category
 * icon and name, a half-width background image and a nested RecyclerView, in typed fields. Both
 * inflate overloads end in bind, which finds the five children in a fixed order and throws a
 * NullPointerException naming the first one absent. The root itself is never looked up, only cast.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class LearnCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout clCategoryTitle;

  @NonNull
  public final AppCompatImageView halfWidthViewBg;

  @NonNull
  public final AppCompatImageView imageCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  private LearnCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ConstraintLayout clCategoryTitle,
      @NonNull AppCompatImageView halfWidthViewBg, @NonNull AppCompatImageView imageCategory,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.clCategoryTitle = clCategoryTitle;
    this.halfWidthViewBg = halfWidthViewBg;
    this.imageCategory = imageCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For use as a list item, the three-argument form with the list as parent and attachToParent
    // false keeps the root's layout_ attributes, which this form drops.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_center_item, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnCenterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.category_recyclerView;
      // The RecyclerView is only located here; nothing sets an adapter or layout manager, and it
      // shows no items until the caller does.
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_category_title;
      // clCategoryTitle is a ConstraintLayout child distinct from the ConstraintLayout root; the
      // lookup skips the root, so the two are never the same object.
      ConstraintLayout clCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryTitle == null) {
        break missingId;
      }

      id = R.id.half_width_view_bg;
      AppCompatImageView halfWidthViewBg = ViewBindings.findChildViewById(rootView, id);
      if (halfWidthViewBg == null) {
        break missingId;
      }

      id = R.id.image_category;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException after
      // all five children were found.
      return new LearnCenterItemBinding((ConstraintLayout) rootView, categoryRecyclerView,
          clCategoryTitle, halfWidthViewBg, imageCategory, tvCategory);
    }
    // For example "Missing required view with ID:
    // com.lorlavio.classroom:id/category_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
