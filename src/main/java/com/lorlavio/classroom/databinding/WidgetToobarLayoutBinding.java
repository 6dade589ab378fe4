/*
 * Base binding for widget_toobar_layout. It holds six public, final references to the toolbar's
 * views, filled only through the constructor by the subclass that has looked the views up. Its
 * static entry points either inflate the layout or bind a view already inflated from it. Each
 * entry point without a component passes DataBindingUtil.getDefaultComponent() to its
 * component-taking counterpart, which calls into ViewDataBinding and returns the result as this
 * type.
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

/** Binding for R.layout.widget_toobar_layout (written to match the other generated bindings). */
public abstract class WidgetToobarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNegative;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAction;

  /**
   * The subclass passes views in the order of this parameter list. Swapping two arguments of the
   * same type, such as the three image views, would still compile but point the fields at the
   * wrong views.
   */
  protected WidgetToobarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat llBack, androidx.appcompat.widget.AppCompatImageView ivNegative, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatImageView ivTitle, androidx.appcompat.widget.AppCompatTextView tvAction, androidx.appcompat.widget.AppCompatImageView ivAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.ivNegative = ivNegative;
    this.tvTitle = tvTitle;
    this.ivTitle = ivTitle;
    this.tvAction = tvAction;
    this.ivAction = ivAction;
  }

  @NonNull
  public static WidgetToobarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToobarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the toolbar's outer view.
    return ViewDataBinding.<WidgetToobarLayoutBinding>inflateInternal(inflater, R.layout.widget_toobar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetToobarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToobarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the outer view's layout_ attributes have no parent to resolve
    // against, and the caller must attach the view itself.
    return ViewDataBinding.<WidgetToobarLayoutBinding>inflateInternal(inflater, R.layout.widget_toobar_layout, null, false, component);
  }

  public static WidgetToobarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetToobarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from widget_toobar_layout instead of inflating a new one.
    return (WidgetToobarLayoutBinding)bind(component, view, R.layout.widget_toobar_layout);
  }
}
