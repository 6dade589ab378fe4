/*
 * Wraps the home_menu_pop layout, whose root is a ConstraintLayout, in an object holding typed
 * references to its RecyclerView and two text views. Callers either inflate the layout through an
 * inflate overload or pass an already inflated view to bind. Both paths end in bind, which
 * resolves each child by id once, so later code reads fields instead of searching the view tree.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class HomeMenuPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDragMenu;

  @NonNull
  public final AppCompatTextView tvCommonFunction;

  @NonNull
  public final AppCompatTextView tvLongPressDragSort;

  private HomeMenuPopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDragMenu,
      @NonNull AppCompatTextView tvCommonFunction,
      @NonNull AppCompatTextView tvLongPressDragSort) {
    this.rootView = rootView;
    this.rvDragMenu = rvDragMenu;
    this.tvCommonFunction = tvCommonFunction;
    this.tvLongPressDragSort = tvLongPressDragSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's parent-dependent layout attributes into
    // LayoutParams, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent
    // without adding the view. The view is added separately below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if rv_drag_menu
    // is found but tv_common_function is not, id still holds tv_common_function when the block is
    // left.
    missingId: {
      id = R.id.rv_drag_menu;
      RecyclerView rvDragMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvDragMenu == null) {
        break missingId;
      }

      id = R.id.tv_common_function;
      AppCompatTextView tvCommonFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFunction == null) {
        break missingId;
      }

      id = R.id.tv_long_press_drag_sort;
      AppCompatTextView tvLongPressDragSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressDragSort == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three children were found, and throws
      // ClassCastException if the root is of another type.
      return new HomeMenuPopBinding((ConstraintLayout) rootView, rvDragMenu, tvCommonFunction,
          tvLongPressDragSort);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
