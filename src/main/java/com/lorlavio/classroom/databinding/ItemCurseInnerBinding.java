/*
 * Wraps item_curse_inner, a ConstraintLayout root with a cover image, a duration row and four text
 * views for content, name, duration and tv_lable. inflate produces the tree and calls bind, which
 * fetches the six children in order and builds the binding, throwing on the first absent ID.
 * Callers then read the public final fields directly, and getRoot returns the root view.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCurseInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView tvCurseContent;

  @NonNull
  public final AppCompatTextView tvCurseName;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLable;

  private ItemCurseInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgCover, @NonNull LinearLayoutCompat llDuration,
      @NonNull AppCompatTextView tvCurseContent, @NonNull AppCompatTextView tvCurseName,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvLable) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llDuration = llDuration;
    this.tvCurseContent = tvCurseContent;
    this.tvCurseName = tvCurseName;
    this.tvDuration = tvDuration;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurseInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurseInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the manual addView below handles attaching and needs a
    // non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.item_curse_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurseInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the constructor call to the throw, carrying the current id
    // with it.
    missingId: {
      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tv_curse_content;
      AppCompatTextView tvCurseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseContent == null) {
        break missingId;
      }

      id = R.id.tv_curse_name;
      AppCompatTextView tvCurseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      AppCompatTextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve, so a wrong root class shows as a
      // ClassCastException, not a missing-view error.
      return new ItemCurseInnerBinding((ConstraintLayout) rootView, imgCover, llDuration,
          tvCurseContent, tvCurseName, tvDuration, tvLable);
    }
    // For example, if the layout lacks tv_lable, the first five lookups succeed, id ends as
    // R.id.tv_lable, and getResourceName gives its package:id/tv_lable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
