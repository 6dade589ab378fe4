/*
 * Gives typed access to the Banner view and the text view of the pop_scan_sample layout. The
 * inflate overloads create and bind a new tree, while bind wraps one that already exists. Both
 * delegate to ViewDataBinding helpers keyed on R.layout.pop_scan_sample, which supply the concrete
 * binding and its two views to the protected constructor.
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
import com.youth.banner.Banner;

public abstract class PopScanSampleBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView tvOk;

  protected PopScanSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AppCompatTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvOk = tvOk;
  }

  /**
   * root provides layout parameters and becomes the parent only when attachToRoot is true; the
   * default DataBindingUtil component is passed on.
   */
  @NonNull
  public static PopScanSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScanSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopScanSampleBinding>inflateInternal(inflater, R.layout.pop_scan_sample, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no container layout parameters apply to the root view.
   */
  @NonNull
  public static PopScanSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScanSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopScanSampleBinding>inflateInternal(inflater, R.layout.pop_scan_sample, null, false, component);
  }

  @NonNull
  public static PopScanSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the view must be the root of a
   * pop_scan_sample tree.
   */
  @NonNull
  @Deprecated
  public static PopScanSampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopScanSampleBinding)bind(component, view, R.layout.pop_scan_sample);
  }
}
