/*
 * Binds the item_foot_print layout, rooted at a LinearLayoutCompat, to typed fields for its eight
 * children: a ConstraintLayout, two images, a ProgressBar and four texts. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and, at the first one that is absent, throws with that view's resource name. A returned binding
 * therefore holds all eight views, each fixed at construction.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemFootPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageType;

  /**
   * Its id is R.id.progressBar, unlike the snake_case ids of its siblings; bind throws if the
   * layout changes that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvGroupDate;

  @NonNull
  public final AppCompatTextView tvStudyTime;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFootPrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clLeft, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivImageType, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvGroupDate, @NonNull AppCompatTextView tvStudyTime,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivImage = ivImage;
    this.ivImageType = ivImageType;
    this.progressBar = progressBar;
    this.tvGroupDate = tvGroupDate;
    this.tvStudyTime = tvStudyTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_foot_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootPrintBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order here decides which view gets reported, not the order in the layout. For
    // example, with both iv_image and tv_title absent, the second check breaks first and the
    // message names iv_image.
    missingId: {
      id = R.id.cl_left;
      // findChildViewById searches the root's descendants but never the root itself. A view with
      // this id but another class fails with ClassCastException rather than null.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_type;
      AppCompatImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_group_date;
      AppCompatTextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      AppCompatTextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, so a different root type fails with
      // ClassCastException after all eight lookups succeed.
      return new ItemFootPrintBinding((LinearLayoutCompat) rootView, clLeft, ivImage, ivImageType,
          progressBar, tvGroupDate, tvStudyTime, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so in the example above the message
    // ends in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
