/*
 * Gives typed, final access to four text views of the pop_common_with_title layout: tvContent,
 * tvTitle, tvLeftAction and tvRightAction. Static factories either inflate the layout into a new
 * binding or wrap a tree already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which alone pass
 * R.layout.pop_common_with_title to ViewDataBinding.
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

public abstract class PopCommonWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeftAction;

  @NonNull
  public final AppCompatTextView tvRightAction;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All four parameters are AppCompatTextView, so only the order tvContent, tvLeftAction,
   * tvRightAction, tvTitle tells them apart; a subclass passing them out of order would still
   * compile.
   */
  protected PopCommonWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent, AppCompatTextView tvLeftAction, AppCompatTextView tvRightAction,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLeftAction = tvLeftAction;
    this.tvRightAction = tvRightAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopCommonWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCommonWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonWithTitleBinding>inflateInternal(inflater, R.layout.pop_common_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so getRoot() must be added to a hierarchy
    // before it can be shown.
    return ViewDataBinding.<PopCommonWithTitleBinding>inflateInternal(inflater, R.layout.pop_common_with_title, null, false, component);
  }

  public static PopCommonWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonWithTitleBinding)bind(component, view, R.layout.pop_common_with_title);
  }
}
