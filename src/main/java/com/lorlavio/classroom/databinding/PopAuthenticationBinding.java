/*
 * Binds the four text views of pop_authentication and exposes static inflate and bind factories.
 * Factories without a component argument look up DataBindingUtil's default component and forward
 * to deprecated overloads. Only those deprecated overloads touch ViewDataBinding and the
 * pop_authentication id.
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

import com.lorlavio.classroom.R;

public abstract class PopAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAuthenticationTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGoAuthentication;

  /**
   * All four fields are final and filled exactly once here from views the layout already contains,
   * so they cannot be reassigned later.
   */
  protected PopAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAuthenticationTitle, AppCompatTextView tvCancel,
      AppCompatTextView tvContent, AppCompatTextView tvGoAuthentication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthenticationTitle = tvAuthenticationTitle;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGoAuthentication = tvGoAuthentication;
  }

  @NonNull
  public static PopAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component, which is null unless one
    // has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAuthenticationBinding>inflateInternal(inflater, R.layout.pop_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static PopAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means layout_ attributes on the layout's root element take effect
    // only once the view is added to a container.
    return ViewDataBinding.<PopAuthenticationBinding>inflateInternal(inflater, R.layout.pop_authentication, null, false, component);
  }

  public static PopAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view tree that came from pop_authentication, since that id decides which binding
    // class is built and then cast.
    return (PopAuthenticationBinding)bind(component, view, R.layout.pop_authentication);
  }
}
