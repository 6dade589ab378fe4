package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the select_grade_region_tip_pop.xml layout file.
 */
public final class SelectGradeRegionTipPopBinding implements ViewBinding {

  /**
   * The root is exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slLeftButton;

  @NonNull
  public final ShadowLayout slRightButton;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SelectGradeRegionTipPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slLeftButton, @NonNull ShadowLayout slRightButton,
      @NonNull AppCompatTextView tvDescribe, @NonNull TextView tvLeftButton,
      @NonNull AppCompatTextView tvRightButton, @NonNull AppCompatTextView tvTitle) {
    // Only bind calls this, so every field is non-null once set.
    this.rootView = rootView;
    this.slLeftButton = slLeftButton;
    this.slRightButton = slRightButton;
    this.tvDescribe = tvDescribe;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new SelectGradeRegionTipPopBinding instance.
   */
  @NonNull
  public static SelectGradeRegionTipPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new SelectGradeRegionTipPopBinding instance.
   */
  @NonNull
  public static SelectGradeRegionTipPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so layout params come from parent while
    // attaching happens below.
    View root = inflater.inflate(R.layout.select_grade_region_tip_pop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new SelectGradeRegionTipPopBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SelectGradeRegionTipPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The first missing view in this order stops the lookups, and its id is the one reported.
    missingId: {
      id = R.id.sl_left_button;
      ShadowLayout slLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (slLeftButton == null) {
        break missingId;
      }

      id = R.id.sl_right_button;
      ShadowLayout slRightButton = ViewBindings.findChildViewById(rootView, id);
      if (slRightButton == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      // tvLeftButton is typed as a plain TextView, so a TextView subclass under this id also
      // binds.
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SelectGradeRegionTipPopBinding((ConstraintLayout) rootView, slLeftButton,
          slRightButton, tvDescribe, tvLeftButton, tvRightButton, tvTitle);
    }
    // id still holds the failed lookup, which is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
