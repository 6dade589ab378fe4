/*
 * Gives callers typed access to the views of the pop_select_gender layout, along with the ways to
 * obtain them. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the six views to the
 * constructor, which stores them in final fields.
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

/** Binding for R.layout.pop_select_gender (written to match the other generated bindings). */
public abstract class PopSelectGenderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csBoy;

  @NonNull
  public final android.view.View vBoy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csGirl;

  @NonNull
  public final android.view.View vGirl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  /**
   * Stores the views exactly as passed in; the fields are final, so each view reference stays the
   * same for the life of the binding.
   */
  protected PopSelectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout csBoy, android.view.View vBoy, androidx.constraintlayout.widget.ConstraintLayout csGirl, android.view.View vGirl, androidx.appcompat.widget.AppCompatTextView tvCancel, androidx.appcompat.widget.AppCompatTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBoy = csBoy;
    this.vBoy = vBoy;
    this.csGirl = csGirl;
    this.vGirl = vGirl;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<PopSelectGenderBinding>inflateInternal(inflater, R.layout.pop_select_gender, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the inflated view without a parent, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<PopSelectGenderBinding>inflateInternal(inflater, R.layout.pop_select_gender, null, false, component);
  }

  public static PopSelectGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (PopSelectGenderBinding)bind(component, view, R.layout.pop_select_gender);
  }
}
