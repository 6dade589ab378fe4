/*
 * Wraps a view inflated from item_wrong_inner_question, a ConstraintLayout root holding two image
 * views and a text view, and exposes them as final fields. inflate builds the hierarchy and hands
 * it to bind, which looks up each child by id in a fixed order and either returns a complete
 * binding or throws, so a returned binding never carries a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemWrongInnerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgInnerSelect;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemWrongInnerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgInnerSelect, @NonNull AppCompatImageView imgRight,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgInnerSelect = imgInnerSelect;
    this.imgRight = imgRight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongInnerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongInnerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens after inflation and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wrong_inner_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongInnerQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves the first missing
    // id in it; with img_inner_select present and img_right absent, the error names img_right and
    // tv_name is never searched.
    missingId: {
      id = R.id.img_inner_select;
      AppCompatImageView imgInnerSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgInnerSelect == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemWrongInnerQuestionBinding((ConstraintLayout) rootView, imgInnerSelect,
          imgRight, tvName);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
