/*
 * Provides the typed entry points for the activity_common_video_detail layout, which exposes no
 * view fields, so the binding gives access only to the root view. The inflate overloads build a
 * new tree and bind wraps an existing one. All of them hand the layout id to the data binding
 * runtime, which constructs the concrete subclass.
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

/** Binding for R.layout.activity_common_video_detail (written to match the other generated bindings). */
public abstract class ActivityCommonVideoDetailBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so the subclass passes only the component, the root and a local
   * field count of zero.
   */
  protected ActivityCommonVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonVideoDetailBinding>inflateInternal(inflater, R.layout.activity_common_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonVideoDetailBinding>inflateInternal(inflater, R.layout.activity_common_video_detail, null, false, component);
  }

  public static ActivityCommonVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout; the result is cast to this type.
    return (ActivityCommonVideoDetailBinding)bind(component, view, R.layout.activity_common_video_detail);
  }
}
