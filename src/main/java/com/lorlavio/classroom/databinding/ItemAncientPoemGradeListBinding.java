/*
 * Declares the binding type for the grade list item, with typed references to a shadow container
 * and a grade-name text view, plus static factories. Every inflate overload ends in
 * inflateInternal with the item_ancient_poem_grade_list layout id. Both bind overloads route an
 * already inflated view through the library's bind call with that same id. Callers therefore get
 * an instance whose view fields are already set, and never construct one directly.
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
import com.lihang.ShadowLayout;

public abstract class ItemAncientPoemGradeListBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvGradeName;

  /**
   * Only subclasses call this, passing views they have already looked up. _localFieldCount is the
   * number of observed fields the base class should track.
   */
  protected ItemAncientPoemGradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, AppCompatTextView tvGradeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.tvGradeName = tvGradeName;
  }

  @NonNull
  public static ItemAncientPoemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component was installed through DataBindingUtil. This keeps the
    // non-deprecated overloads free of a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAncientPoemGradeListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_grade_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncientPoemGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the new root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAncientPoemGradeListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_grade_list, null, false, component);
  }

  public static ItemAncientPoemGradeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncientPoemGradeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_ancient_poem_grade_list, because the
    // library chooses the concrete binding class from that layout id.
    return (ItemAncientPoemGradeListBinding)bind(component, view, R.layout.item_ancient_poem_grade_list);
  }
}
