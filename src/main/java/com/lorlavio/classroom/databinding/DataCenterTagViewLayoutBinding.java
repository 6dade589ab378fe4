/*
 * Binds the data_center_tag_view_layout layout, whose root is a ConstraintLayout, to a
 * ShadowLayout wrapper and the tag text view inside it. inflate always defers attaching and then
 * calls bind. bind requires both children and fails with a named id otherwise, so the returned
 * binding never holds null views.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class DataCenterTagViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slTagView;

  @NonNull
  public final AppCompatTextView tvTag;

  private DataCenterTagViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slTagView, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.slTagView = slTagView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCenterTagViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCenterTagViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; the addView that follows
    // must then have a non-null parent.
    View root = inflater.inflate(R.layout.data_center_tag_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCenterTagViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sl_tag_view;
      // Lookups run in field order, so when both views are absent the error names sl_tag_view, the
      // first one checked.
      ShadowLayout slTagView = ViewBindings.findChildViewById(rootView, id);
      if (slTagView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new DataCenterTagViewLayoutBinding((ConstraintLayout) rootView, slTagView, tvTag);
    }
    // id still holds whichever lookup broke out, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
