/*
 * Declares the data-binding holder for item_upgrade_next_grade, exposing a single grade-name text
 * view. Each inflate and bind overload ends in a ViewDataBinding helper keyed on that layout ID.
 * The overloads without a component fill in DataBindingUtil's default component.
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

public abstract class ItemUpgradeNextGradeBinding extends ViewDataBinding {
  public final AppCompatTextView tvGradeName;

  /**
   * The subclass passes the text view it mapped from the layout. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields tracked.
   */
  protected ItemUpgradeNextGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvGradeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGradeName = tvGradeName;
  }

  @NonNull
  public static ItemUpgradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpgradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with true the inflated view is placed
    // inside root.
    return ViewDataBinding.<ItemUpgradeNextGradeBinding>inflateInternal(inflater, R.layout.item_upgrade_next_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeNextGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpgradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view that the caller must add to a parent.
    return ViewDataBinding.<ItemUpgradeNextGradeBinding>inflateInternal(inflater, R.layout.item_upgrade_next_grade, null, false, component);
  }

  @NonNull
  public static ItemUpgradeNextGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeNextGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type. The cast holds only for views
    // inflated from item_upgrade_next_grade.
    return (ItemUpgradeNextGradeBinding)bind(component, view, R.layout.item_upgrade_next_grade);
  }
}
