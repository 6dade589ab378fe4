/*
 * Exposes the four views of pop_share as final fields, three LinearLayoutCompat rows and a
 * ConstraintLayout, and provides the inflate and bind entry points for that layout. A subclass
 * hands the views to the constructor in order. Every static factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.pop_share, adding
 * DataBindingUtil.getDefaultComponent() where the caller omits a component.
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

/** Binding for R.layout.pop_share (written to match the other generated bindings). */
public abstract class PopShareBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llWechat;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llWechatMoments;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llLink;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShareCancel;

  /**
   * The three LinearLayoutCompat arguments share one type, so only their order ties each to its
   * field; a subclass that reorders them still compiles but binds the wrong row.
   */
  protected PopShareBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat llWechat, androidx.appcompat.widget.LinearLayoutCompat llWechatMoments, androidx.appcompat.widget.LinearLayoutCompat llLink, androidx.constraintlayout.widget.ConstraintLayout clShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.llLink = llLink;
    this.clShareCancel = clShareCancel;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopShareBinding>inflateInternal(inflater, R.layout.pop_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument form with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopShareBinding>inflateInternal(inflater, R.layout.pop_share, null, false, component);
  }

  public static PopShareBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere from pop_share, this attaches a binding rather than
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopShareBinding)bind(component, view, R.layout.pop_share);
  }
}
