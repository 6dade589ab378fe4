/*
 * Describes the item_common_grade layout through the data binding library as an abstract
 * ViewDataBinding exposing a ConstraintLayout and a TextView. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and otherwise behave the
 * same as the deprecated ones.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemCommonGradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIdentity;

  @NonNull
  public final TextView tvData;

  /**
   * Forwards the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then stores the two child views.
   */
  protected ItemCommonGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIdentity, TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIdentity = clIdentity;
    this.tvData = tvData;
  }

  @NonNull
  public static ItemCommonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link ItemCommonGradeBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCommonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonGradeBinding>inflateInternal(inflater, R.layout.item_common_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link ItemCommonGradeBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCommonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attachment.
    return ViewDataBinding.<ItemCommonGradeBinding>inflateInternal(inflater, R.layout.item_common_grade, null, false, component);
  }

  @NonNull
  public static ItemCommonGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link ItemCommonGradeBinding#bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemCommonGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // it which binding to create for the view.
    return (ItemCommonGradeBinding)bind(component, view, R.layout.item_common_grade);
  }
}
