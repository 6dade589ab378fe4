/*
 * Declares handles for the three text views of the pop_video_open layout and the static factories
 * that create this binding. Both inflate paths reach ViewDataBinding.inflateInternal with
 * R.layout.pop_video_open, and both bind paths reach ViewDataBinding.bind, which selects the
 * concrete subclass from the layout id. The no-component overloads forward DataBindingUtil's
 * default component.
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

public abstract class PopVideoOpenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All three views share one type, so a subclass that passes them out of this order still
   * compiles but gives each field the wrong view.
   */
  protected PopVideoOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBtn, AppCompatTextView tvTips, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so behaviour matches an explicit call made with that same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_video_open into root only when attachToRoot is true, returning the binding cast
    // to this type.
    return ViewDataBinding.<PopVideoOpenBinding>inflateInternal(inflater, R.layout.pop_video_open, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<PopVideoOpenBinding>inflateInternal(inflater, R.layout.pop_video_open, null, false, component);
  }

  public static PopVideoOpenBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopVideoOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is pop_video_open, because the layout id
    // picks the binding class.
    return (PopVideoOpenBinding)bind(component, view, R.layout.pop_video_open);
  }
}
