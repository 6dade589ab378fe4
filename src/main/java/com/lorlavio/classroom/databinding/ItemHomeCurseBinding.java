/*
 * Wraps item_home_curse, whose only exposed view is its root ConstraintLayout. Because there are
 * no children to look up, bind only checks the view for null and casts it.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemHomeCurseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeCurseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCurseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned. The addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_curse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCurseBinding bind(@NonNull View rootView) {
    // This explicit null check exists because no child lookup would fail first; the exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is unchecked; a root that is not a ConstraintLayout throws ClassCastException.
    return new ItemHomeCurseBinding((ConstraintLayout) rootView);
  }
}
