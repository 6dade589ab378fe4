/*
 * Declares the data-binding type for read_along_countdown_pop, which exposes one
 * CustomCountdownView. Every inflate and bind overload ends in ViewDataBinding's own
 * inflateInternal or bind with this layout's ID. The overloads without a component pass
 * DataBindingUtil's default component. The class is abstract, so instances come only from those
 * library calls and not from direct construction here.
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

public abstract class ReadAlongCountdownPopBinding extends ViewDataBinding {
  @NonNull
  public final CustomCountdownView countdownView;

  /**
   * _localFieldCount goes to the ViewDataBinding base, which uses it to size its tracking of
   * observed fields; countdownView is stored as a final field and never reassigned.
   */
  protected ReadAlongCountdownPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCountdownView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
  }

  @NonNull
  public static ReadAlongCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadAlongCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root with the attachToRoot flag and returns the
    // binding mapped to this layout ID; the type argument only fixes the return type.
    return ViewDataBinding.<ReadAlongCountdownPopBinding>inflateInternal(inflater, R.layout.read_along_countdown_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ReadAlongCountdownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadAlongCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view with no parent layout params, leaving
    // attachment to the caller.
    return ViewDataBinding.<ReadAlongCountdownPopBinding>inflateInternal(inflater, R.layout.read_along_countdown_pop, null, false, component);
  }

  public static ReadAlongCountdownPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadAlongCountdownPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general ViewDataBinding; the cast holds only if the view's layout
    // maps to a subclass of this type.
    return (ReadAlongCountdownPopBinding)bind(component, view, R.layout.read_along_countdown_pop);
  }
}
