/*
 * Gives typed access to a ConstraintLayout container and three text views from
 * pop_authentication_failed, plus static inflate and bind factories. Each factory lacking a
 * component argument obtains DataBindingUtil's default component and calls its deprecated twin.
 * That deprecated twin passes the pop_authentication_failed id to ViewDataBinding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopAuthenticationFailedBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so its constraint-specific API is reachable without a cast.
   */
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected PopAuthenticationFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csContent, AppCompatTextView tvOk,
      AppCompatTextView tvTips, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root immediately; false uses root, if given,
    // only to build the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAuthenticationFailedBinding>inflateInternal(inflater, R.layout.pop_authentication_failed, root, attachToRoot, component);
  }

  @NonNull
  public static PopAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and attachToRoot false, leaving placement of the
    // returned root to the caller.
    return ViewDataBinding.<PopAuthenticationFailedBinding>inflateInternal(inflater, R.layout.pop_authentication_failed, null, false, component);
  }

  public static PopAuthenticationFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuthenticationFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from pop_authentication_failed; a view
    // from another layout yields a different binding type.
    return (PopAuthenticationFailedBinding)bind(component, view, R.layout.pop_authentication_failed);
  }
}
