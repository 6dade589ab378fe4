/*
 * Wraps a layout that is a bare FrameLayout with no referenced children, so the binding holds only
 * its root. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemBookDetailNewPointEmptyStateBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ItemBookDetailNewPointEmptyStateBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailNewPointEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailNewPointEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means bind receives the FrameLayout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_book_detail_new_point_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailNewPointEmptyStateBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a clear NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ItemBookDetailNewPointEmptyStateBinding((FrameLayout) rootView);
  }
}
