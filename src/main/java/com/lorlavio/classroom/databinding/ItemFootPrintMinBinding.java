/*
 * Wraps one inflated item_foot_print_min layout as a holder of its root ConstraintLayout and five
 * child views, so callers read the views from fields instead of searching for them. Both inflate
 * overloads end in bind. bind looks up each child once, in a fixed order, and builds the holder
 * only if every lookup succeeds; otherwise it throws, naming the first id that was not found. The
 * root is stored twice, as rootView and as container, and both fields point at the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemFootPrintMinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root and passes it for both
   * constructor parameters; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemFootPrintMinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivImageType, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.ivImageType = ivImageType;
    this.progressBar = progressBar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootPrintMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view: there is no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootPrintMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the item root rather than the parent, while
    // a non-null parent still supplies layout params. The addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_foot_print_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootPrintMinBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out past the constructor call. At that point id still holds the id
    // of the lookup that returned null: if iv_image is found but iv_image_type is not, id is
    // R.id.iv_image_type when the message is built.
    missingId: {
      // This cast is unchecked. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before any missing-view check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ItemFootPrintMinBinding((ConstraintLayout) rootView, container, ivImage,
          ivImageType, progressBar, tvSubTitle, tvTitle);
    }
    // This line is reached only through a break; it turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
