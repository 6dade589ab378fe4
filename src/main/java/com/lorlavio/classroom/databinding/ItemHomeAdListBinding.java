/*
 * Declares the data-binding type for item_home_ad_list, whose only exposed view is a
 * ShapeableImageView held in a final field. Each inflate overload passes this layout id to the
 * library's inflateInternal, and each bind overload passes it to the library's bind. Overloads
 * without a component use the default component, and every result is cast to this type.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHomeAdListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgListAd;

  /**
   * The view is set once here; _localFieldCount goes to ViewDataBinding, which uses it to size its
   * slots for observed fields.
   */
  protected ItemHomeAdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgListAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgListAd = imgListAd;
  }

  @NonNull
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id and builds the binding, so the layout must map to a
    // subclass of this type.
    return ViewDataBinding.<ItemHomeAdListBinding>inflateInternal(inflater, R.layout.item_home_ad_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ItemHomeAdListBinding>inflateInternal(inflater, R.layout.item_home_ad_list, null, false, component);
  }

  public static ItemHomeAdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAdListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating; the binding the library finds for this layout
    // id is cast here.
    return (ItemHomeAdListBinding)bind(component, view, R.layout.item_home_ad_list);
  }
}
