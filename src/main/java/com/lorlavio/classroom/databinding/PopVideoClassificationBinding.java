/*
 * Abstract data-binding base for pop_video_classification with no view fields; its static inflate
 * and bind methods fill in DataBindingUtil's default component when none is given and delegate to
 * ViewDataBinding with that layout id.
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

public abstract class PopVideoClassificationBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and observable-field count to ViewDataBinding, as there are
   * no view references to store.
   */
  protected PopVideoClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopVideoClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root only
    // supplying layout parameters.
    return ViewDataBinding.<PopVideoClassificationBinding>inflateInternal(inflater, R.layout.pop_video_classification, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view comes back detached, for the caller to attach.
    return ViewDataBinding.<PopVideoClassificationBinding>inflateInternal(inflater, R.layout.pop_video_classification, null, false, component);
  }

  public static PopVideoClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVideoClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general type; the view should be
    // the root of this layout.
    return (PopVideoClassificationBinding)bind(component, view, R.layout.pop_video_classification);
  }
}
