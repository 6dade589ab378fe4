/*
 * Declares typed access to the pop_ai_sample data-binding layout, which holds a close image and a
 * sample image. The abstract class is instantiated through its inflate and bind helpers, which
 * delegate to ViewDataBinding for R.layout.pop_ai_sample. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an explicit component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopAiSampleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSample;

  /**
   * ViewDataBinding receives the component, root and local field count; the two image views are
   * stored as final fields.
   */
  protected PopAiSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, AppCompatImageView imgSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgSample = imgSample;
  }

  @NonNull
  public static PopAiSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a caller passing attachToRoot true must also pass a non-null
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding inflater inflates pop_ai_sample and creates its binding in one call.
    return ViewDataBinding.<PopAiSampleBinding>inflateInternal(inflater, R.layout.pop_ai_sample, root, attachToRoot, component);
  }

  @NonNull
  public static PopAiSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<PopAiSampleBinding>inflateInternal(inflater, R.layout.pop_ai_sample, null, false, component);
  }

  public static PopAiSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAiSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from pop_ai_sample and casts it to this
    // type.
    return (PopAiSampleBinding)bind(component, view, R.layout.pop_ai_sample);
  }
}
