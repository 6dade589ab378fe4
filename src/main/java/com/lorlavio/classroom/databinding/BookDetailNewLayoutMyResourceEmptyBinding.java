/*
 * Provides view binding for the empty-state layout of the book detail resource list. The layout
 * has no id-bound children, so the binding only wraps its root LinearLayout. The inflate overloads
 * create that root and pass it to bind.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/** View binding for book_detail_new_layout_my_resource_empty (written to match the other generated bindings). */
public final class BookDetailNewLayoutMyResourceEmptyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private BookDetailNewLayoutMyResourceEmptyBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailNewLayoutMyResourceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailNewLayoutMyResourceEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so the parent still supplies layout params; attaching
    // is done separately by the addView below.
    View root = inflater.inflate(R.layout.book_detail_new_layout_my_resource_empty, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailNewLayoutMyResourceEmptyBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so binding can only fail through this cast, when the root is not
    // a LinearLayout.
    return new BookDetailNewLayoutMyResourceEmptyBinding((android.widget.LinearLayout) rootView);
  }
}
