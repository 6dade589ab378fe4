/*
 * Holds typed references to the five views of the tab item layout: two images, an animation view
 * and two text views. Each static factory either inflates that layout or binds an already-inflated
 * view. Every overload without a component argument forwards to the one with it, passing the
 * default component from DataBindingUtil. A concrete subclass resolves the views and hands them to
 * the protected constructor, which stores them in final fields.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

@SuppressWarnings("deprecation")
public abstract class ItemBookDetailNewTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgTabLock;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tabFlag;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments arrive already
   * resolved and are stored unchanged, one per final field.
   */
  protected ItemBookDetailNewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgTabLock, AppCompatImageView ivTabIcon, LottieAnimationView lottieView,
      AppCompatTextView tabFlag, AppCompatTextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTabLock = imgTabLock;
    this.ivTabIcon = ivTabIcon;
    this.lottieView = lottieView;
    this.tabFlag = tabFlag;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemBookDetailNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component, so both entry points
    // build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout item_book_detail_new_tab under root. With attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ItemBookDetailNewTabBinding>inflateInternal(inflater, R.layout.item_book_detail_new_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent-derived layout
    // parameters until it is added to a container.
    return ViewDataBinding.<ItemBookDetailNewTabBinding>inflateInternal(inflater, R.layout.item_book_detail_new_tab, null, false, component);
  }

  public static ItemBookDetailNewTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_book_detail_new_tab; the cast assumes the binding returned
    // for that layout id is of this type.
    return (ItemBookDetailNewTabBinding)bind(component, view, R.layout.item_book_detail_new_tab);
  }
}
