/*
 * Binds the flex_read_along_task_item layout: a root LinearLayout, which also serves as the
 * llTaskText field, plus two required text views inside it. Both inflate overloads end in bind,
 * which resolves the text views by ID and throws naming the first one it cannot find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FlexReadAlongTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference apply to the
   * one root view.
   */
  @NonNull
  public final LinearLayout llTaskText;

  @NonNull
  public final AppCompatTextView tvPartBelow;

  @NonNull
  public final AppCompatTextView tvPartUp;

  private FlexReadAlongTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskText, @NonNull AppCompatTextView tvPartBelow,
      @NonNull AppCompatTextView tvPartUp) {
    this.rootView = rootView;
    this.llTaskText = llTaskText;
    this.tvPartBelow = tvPartBelow;
    this.tvPartUp = tvPartUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexReadAlongTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexReadAlongTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flex_read_along_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexReadAlongTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself supplies this field, with no ID lookup or null check, because
      // findChildViewById searches only below the root's children; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llTaskText = (LinearLayout) rootView;

      // Only these two lookups can break out, so id names tv_part_below or tv_part_up by the time
      // the exception is built.
      id = R.id.tv_part_below;
      AppCompatTextView tvPartBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvPartBelow == null) {
        break missingId;
      }

      id = R.id.tv_part_up;
      AppCompatTextView tvPartUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPartUp == null) {
        break missingId;
      }

      return new FlexReadAlongTaskItemBinding((LinearLayout) rootView, llTaskText, tvPartBelow,
          tvPartUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
