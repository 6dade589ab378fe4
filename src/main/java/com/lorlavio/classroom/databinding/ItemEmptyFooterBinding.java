/*
 * Binds the item_empty_footer layout, whose only exposed view is the root itself, so rootView and
 * container are the same object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  private ItemEmptyFooterBinding(@NonNull View rootView, @NonNull View container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the root itself while still taking layout
    // parameters from the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFooterBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because the @NonNull annotation enforces nothing at run time,
    // and throws an exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyFooterBinding(rootView, rootView);
  }
}
