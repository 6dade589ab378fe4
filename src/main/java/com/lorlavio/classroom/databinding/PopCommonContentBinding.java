/*
 * Gives typed, final references to three views of the pop_common_content layout (a constraint
 * container, a close image and a text view). Static factories produce such a binding either by
 * inflating that layout or by attaching to a view tree already inflated from it. Each overload
 * without a component argument reads DataBindingUtil.getDefaultComponent() and forwards to its
 * twin, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_common_content.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopCommonContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The constructor is protected, so only a subclass that has already found the three views can
   * build one; each field is assigned once here and never changes afterwards.
   */
  protected PopCommonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csContent, AppCompatImageView imgClose, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.imgClose = imgClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only lends its layout params and the
    // caller adds the inflated view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonContentBinding>inflateInternal(inflater, R.layout.pop_common_content, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the new tree is detached and the caller must
    // place getRoot() into a hierarchy.
    return ViewDataBinding.<PopCommonContentBinding>inflateInternal(inflater, R.layout.pop_common_content, null, false, component);
  }

  public static PopCommonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonContentBinding)bind(component, view, R.layout.pop_common_content);
  }
}
