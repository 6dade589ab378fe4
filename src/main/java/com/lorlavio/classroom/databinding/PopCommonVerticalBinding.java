/*
 * Exposes the four text views and two plain views of the pop_common_vertical layout as final
 * fields. Static factories either inflate the layout into a fresh binding or attach to an existing
 * tree built from it. Each overload without a component argument looks up DataBindingUtil's
 * default component and delegates; only the component-taking overloads pass
 * R.layout.pop_common_vertical on to ViewDataBinding.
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

public abstract class PopCommonVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * vLine and vLineCenter are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineCenter;

  /**
   * A subclass must supply the views in this parameter order; tvBottom, tvCenter, tvMiddle and
   * tvTop share a type, so a swap would compile and put the wrong view in a field.
   */
  protected PopCommonVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBottom, AppCompatTextView tvCenter, AppCompatTextView tvMiddle,
      AppCompatTextView tvTop, View vLine, View vLineCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
    this.tvMiddle = tvMiddle;
    this.tvTop = tvTop;
    this.vLine = vLine;
    this.vLineCenter = vLineCenter;
  }

  @NonNull
  public static PopCommonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot true adds the inflated tree to it at once; false only
    // borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCommonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonVerticalBinding>inflateInternal(inflater, R.layout.pop_common_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommonVerticalBinding>inflateInternal(inflater, R.layout.pop_common_vertical, null, false, component);
  }

  public static PopCommonVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pop_common_vertical tree for the cast below to hold.
    return (PopCommonVerticalBinding)bind(component, view, R.layout.pop_common_vertical);
  }
}
