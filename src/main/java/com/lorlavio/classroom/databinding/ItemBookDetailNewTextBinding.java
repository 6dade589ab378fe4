/*
 * Exposes the single text view of the text item layout as a typed field. The factories inflate
 * that layout or bind an existing view of it. Overloads without a component forward to those with
 * one, passing DataBindingUtil's default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

@SuppressWarnings("deprecation")
public abstract class ItemBookDetailNewTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; tvText is the view a subclass already
   * located in the layout.
   */
  protected ItemBookDetailNewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemBookDetailNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_book_detail_new_text under root. When attachToRoot is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ItemBookDetailNewTextBinding>inflateInternal(inflater, R.layout.item_book_detail_new_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ItemBookDetailNewTextBinding>inflateInternal(inflater, R.layout.item_book_detail_new_text, null, false, component);
  }

  public static ItemBookDetailNewTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_book_detail_new_text.
    return (ItemBookDetailNewTextBinding)bind(component, view, R.layout.item_book_detail_new_text);
  }
}
