/*
 * Declares the data-binding type for received_task_success_pop with four view fields: a
 * LinearLayoutCompat and three image views. The inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with this layout's ID. Those without a component use
 * DataBindingUtil's default one. The abstract class holds the fields, and the concrete binding is
 * chosen by the library from the layout ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ReceivedTaskSuccessPopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat clClockPlan;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivReceivedBg;

  @NonNull
  public final AppCompatImageView ivReceivedText;

  /**
   * Fields are assigned after the base constructor, so they are set before any caller receives the
   * binding; their order matches the subclass, which passes bindings slot 4, 2, 1, 3.
   */
  protected ReceivedTaskSuccessPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat clClockPlan, AppCompatImageView ivClose, AppCompatImageView ivReceivedBg,
      AppCompatImageView ivReceivedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClockPlan = clClockPlan;
    this.ivClose = ivClose;
    this.ivReceivedBg = ivReceivedBg;
    this.ivReceivedText = ivReceivedText;
  }

  @NonNull
  public static ReceivedTaskSuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the view is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceivedTaskSuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding the library maps to it; root
    // and attachToRoot control parenting as in LayoutInflater.
    return ViewDataBinding.<ReceivedTaskSuccessPopBinding>inflateInternal(inflater, R.layout.received_task_success_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ReceivedTaskSuccessPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceivedTaskSuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attach produce a detached view with no parent layout params.
    return ViewDataBinding.<ReceivedTaskSuccessPopBinding>inflateInternal(inflater, R.layout.received_task_success_pop, null, false, component);
  }

  public static ReceivedTaskSuccessPopBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceivedTaskSuccessPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from a layout that maps to this type.
    return (ReceivedTaskSuccessPopBinding)bind(component, view, R.layout.received_task_success_pop);
  }
}
