/*
 * Declares the typed fields for the pop_ai_center data-binding layout: two content containers and
 * four text views. The class is abstract; its inflate and bind helpers go through ViewDataBinding
 * and DataBindingUtil, which create the binding instance for this layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so they behave the same as the deprecated
 * overloads that take a component.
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

public abstract class PopAiCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csCrystal;

  @NonNull
  public final AppCompatTextView tvAiCount;

  @NonNull
  public final AppCompatTextView tvAiTips;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * The component, root and local field count are passed to ViewDataBinding, which keeps them for
   * binding updates; the view fields are fixed once set.
   */
  protected PopAiCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csContent, ConstraintLayout csCrystal, AppCompatTextView tvAiCount,
      AppCompatTextView tvAiTips, AppCompatTextView tvContent, AppCompatTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.csCrystal = csCrystal;
    this.tvAiCount = tvAiCount;
    this.tvAiTips = tvAiTips;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @NonNull
  public static PopAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pop_ai_center through the data-binding inflater, which also creates
    // the binding, and returns it typed as this class.
    return ViewDataBinding.<PopAiCenterBinding>inflateInternal(inflater, R.layout.pop_ai_center, root, attachToRoot, component);
  }

  @NonNull
  public static PopAiCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is never attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<PopAiCenterBinding>inflateInternal(inflater, R.layout.pop_ai_center, null, false, component);
  }

  public static PopAiCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAiCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for an already inflated view of this layout and casts it to this
    // type.
    return (PopAiCenterBinding)bind(component, view, R.layout.pop_ai_center);
  }
}
