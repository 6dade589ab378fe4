/*
 * Binds the fragment_study_video layout through the data binding library and exposes its
 * refreshLayout view. The overloads without a component forward to those with one, supplying the
 * default component from DataBindingUtil. Those either inflate the layout by resource id or wrap
 * an already inflated view, then cast the result to this type. The class is abstract with a
 * protected constructor, so instances come only from inflateInternal or the base bind call.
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
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;

public abstract class FragmentStudyVideoBinding extends ViewDataBinding {
  @NonNull
  public final XRefreshLayout refreshLayout;

  protected FragmentStudyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRefreshLayout refreshLayout) {
    // The base class keeps the component, root and local field count; refreshLayout is set
    // afterwards so callers reach the view without a lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set as the default through DataBindingUtil, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_study_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyVideoBinding>inflateInternal(inflater, R.layout.fragment_study_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_study_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyVideoBinding>inflateInternal(inflater, R.layout.fragment_study_video, null, false, component);
  }

  @NonNull
  public static FragmentStudyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStudyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyVideoBinding)bind(component, view, R.layout.fragment_study_video);
  }
}
