/*
 * Gives typed access to the item_base_state layout, whose only bound view is its root FrameLayout,
 * so getRoot and itemWrapLayout return the same object. inflate builds the tree without attaching
 * it and passes it to bind, which does only a null check and a cast.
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

/**
 * @see R.layout#item_base_state
 */
public final class ItemBaseStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemWrapLayout;

  private ItemBaseStateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemWrapLayout) {
    this.rootView = rootView;
    this.itemWrapLayout = itemWrapLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStateBinding bind(@NonNull View rootView) {
    // No children are looked up, so this check and the cast below are the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;

    // The same FrameLayout fills both fields; a root of any other type fails the cast with
    // ClassCastException.
    return new ItemBaseStateBinding(root, root);
  }
}
