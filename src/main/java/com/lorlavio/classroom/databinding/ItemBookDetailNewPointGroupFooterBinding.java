/*
 * Wraps a footer layout whose only bound view is its FrameLayout root. inflate creates the view,
 * optionally adds it to a parent, and hands it to bind, which validates it and stores it.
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

public final class ItemBookDetailNewPointGroupFooterBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ItemBookDetailNewPointGroupFooterBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailNewPointGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailNewPointGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the footer itself instead of the parent, so bind
    // can cast it.
    View root = inflater.inflate(R.layout.item_book_detail_new_point_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailNewPointGroupFooterBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null here, so it is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout throws ClassCastException.
    return new ItemBookDetailNewPointGroupFooterBinding((FrameLayout) rootView);
  }
}
