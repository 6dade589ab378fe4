/*
 * Exposes the four views of pop_select_grade_common as final fields: a close image, two
 * ORecyclerView lists and a confirm text. It also supplies the inflate and bind entry points for
 * that layout. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_select_grade_common; the short forms only add DataBindingUtil.getDefaultComponent()
 * as the component.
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

/** Binding for R.layout.pop_select_grade_common (written to match the other generated bindings). */
public abstract class PopSelectGradeCommonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClose;

  @NonNull
  public final com.lorlavio.classroom.widget.ORecyclerView rvGrade;

  @NonNull
  public final com.lorlavio.classroom.widget.ORecyclerView rvVersion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  /**
   * The subclass call fixes the argument order: imgClose, rvGrade, rvVersion, tvConfirm. Swapping
   * the two ORecyclerView arguments would still compile but would point each field at the other
   * list.
   */
  protected PopSelectGradeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgClose, com.lorlavio.classroom.widget.ORecyclerView rvGrade, com.lorlavio.classroom.widget.ORecyclerView rvVersion, androidx.appcompat.widget.AppCompatTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvGrade = rvGrade;
    this.rvVersion = rvVersion;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopSelectGradeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGradeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectGradeCommonBinding>inflateInternal(inflater, R.layout.pop_select_grade_common, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectGradeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as the two-argument form below does with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGradeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopSelectGradeCommonBinding>inflateInternal(inflater, R.layout.pop_select_grade_common, null, false, component);
  }

  public static PopSelectGradeCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectGradeCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for an existing view of this layout instead of inflating a new
    // one.
    return (PopSelectGradeCommonBinding)bind(component, view, R.layout.pop_select_grade_common);
  }
}
