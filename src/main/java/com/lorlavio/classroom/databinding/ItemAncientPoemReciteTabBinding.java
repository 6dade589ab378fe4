/*
 * Declares the binding type for the recite-tab item, with a Lottie animation view and a tab-title
 * text view. Its static inflate overloads all resolve to inflateInternal with
 * item_ancient_poem_recite_tab, optionally attaching the result to a parent. The bind overloads
 * wrap an existing view from that layout. The concrete subclass supplies the two views through the
 * protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public abstract class ItemAncientPoemReciteTabBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  /**
   * Subclasses pass views already found in the layout. The fields are final, so each instance
   * stays tied to one inflated view tree.
   */
  protected ItemAncientPoemReciteTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieView, AppCompatTextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static ItemAncientPoemReciteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component installed through DataBindingUtil, if any, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemReciteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ItemAncientPoemReciteTabBinding>inflateInternal(inflater, R.layout.item_ancient_poem_recite_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncientPoemReciteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemReciteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ItemAncientPoemReciteTabBinding>inflateInternal(inflater, R.layout.item_ancient_poem_recite_tab, null, false, component);
  }

  public static ItemAncientPoemReciteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncientPoemReciteTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_ancient_poem_recite_tab, because the library selects the
    // concrete class by that layout id.
    return (ItemAncientPoemReciteTabBinding)bind(component, view, R.layout.item_ancient_poem_recite_tab);
  }
}
