/*
 * Declares the data-binding holder for item_student_relation, exposing its relation text view.
 * Instances come from ViewDataBinding's inflate and bind helpers rather than a public constructor.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that accept one.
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

public abstract class ItemStudentRelationBinding extends ViewDataBinding {
  public final AppCompatTextView tvRelation;

  /**
   * The three leading arguments go straight to ViewDataBinding, where _localFieldCount is the
   * number of observable fields the binding tracks. The subclass supplies tvRelation after
   * resolving it from the layout.
   */
  protected ItemStudentRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRelation = tvRelation;
  }

  @NonNull
  public static ItemStudentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource ID selects what is inflated. root and attachToRoot are passed through
    // unchanged, so with true the new view ends up inside root.
    return ViewDataBinding.<ItemStudentRelationBinding>inflateInternal(inflater, R.layout.item_student_relation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, with no layout params taken from
    // a parent.
    return ViewDataBinding.<ItemStudentRelationBinding>inflateInternal(inflater, R.layout.item_student_relation, null, false, component);
  }

  @NonNull
  public static ItemStudentRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudentRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so this cast is valid only when
    // the layout ID given matches this class's layout.
    return (ItemStudentRelationBinding)bind(component, view, R.layout.item_student_relation);
  }
}
