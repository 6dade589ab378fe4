/*
 * Gives typed access to the popup_loading layout's square container, Lottie animation view and
 * tips text, and provides the static ways to create the binding. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.popup_loading, and the bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). PopupLoadingBindingImpl fills the fields from the
 * inflated tree.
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
import com.lorlavio.classroom.refactor.widget.SquareLinearLayout;

public abstract class PopupLoadingBinding extends ViewDataBinding {
  /**
   * PopupLoadingBindingImpl fills this field from bindings slot 0, so container is also the
   * layout's root view.
   */
  @NonNull
  public final SquareLinearLayout container;

  /**
   * Any animation playback is left to callers; the binding only holds the reference.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * All three fields are final and set only here.
   */
  protected PopupLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareLinearLayout container, LottieAnimationView lottieView, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lottieView = lottieView;
    this.tvTips = tvTips;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it also receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, null, false, component);
  }

  public static PopupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result; view is expected to be the root of a popup_loading
    // layout.
    return (PopupLoadingBinding)bind(component, view, R.layout.popup_loading);
  }
}
