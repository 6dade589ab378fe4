/*
 * Declares the data-binding type for recite_countdown_pop, exposing one CustomCountdownView. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout's
 * ID. The overloads without a component use DataBindingUtil's default one. Being abstract, it
 * holds the field, while the library picks the concrete binding by layout.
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
import com.lorlavio.classroom.refactor.widget.CustomCountdownView;

public abstract class ReciteCountdownPopBinding extends ViewDataBinding {
  @NonNull
  public final CustomCountdownView countdownView;

  /**
   * The base constructor receives the component, root and observed-field count first;
   * countdownView is assigned afterwards and stays final.
   */
  protected ReciteCountdownPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCountdownView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
  }

  @NonNull
  public static ReciteCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReciteCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the mapped binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ReciteCountdownPopBinding>inflateInternal(inflater, R.layout.recite_countdown_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ReciteCountdownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReciteCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent params and no attachment, so the caller must add getRoot()
    // somewhere itself.
    return ViewDataBinding.<ReciteCountdownPopBinding>inflateInternal(inflater, R.layout.recite_countdown_pop, null, false, component);
  }

  public static ReciteCountdownPopBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReciteCountdownPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps this view's layout to a subclass of this type.
    return (ReciteCountdownPopBinding)bind(component, view, R.layout.recite_countdown_pop);
  }
}
