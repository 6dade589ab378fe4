/*
 * Holds typed references to the views of the item_classification_left layout: a ConstraintLayout
 * root, an inner ConstraintLayout, a text view and a plain View. The inflate overloads inflate the
 * layout and hand the result to bind. bind looks up each child by id and either builds the holder
 * or throws naming the first absent id. Callers use getRoot to place the item and the public
 * fields to fill it.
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

public final class ItemClassificationLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLeft;

  @NonNull
  public final AppCompatTextView tvClassificationName;

  @NonNull
  public final View vFlag;

  private ItemClassificationLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLeft, @NonNull AppCompatTextView tvClassificationName,
      @NonNull View vFlag) {
    this.rootView = rootView;
    this.csLeft = csLeft;
    this.tvClassificationName = tvClassificationName;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and addView below
    // does the attaching, so bind sees the same root either way. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_classification_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cs_left;
      ConstraintLayout csLeft = ViewBindings.findChildViewById(rootView, id);
      if (csLeft == null) {
        break missingId;
      }

      id = R.id.tv_classification_name;
      AppCompatTextView tvClassificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationName == null) {
        break missingId;
      }

      id = R.id.v_flag;
      View vFlag = ViewBindings.findChildViewById(rootView, id);
      if (vFlag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // three lookups succeed.
      return new ItemClassificationLeftBinding((ConstraintLayout) rootView, csLeft,
          tvClassificationName, vFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
