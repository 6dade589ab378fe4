/*
 * Exposes the views of the cast-device list content layout as typed final fields. These are a
 * NestedScrollView root, a device XRecyclerView, a LinearLayout, a small loading image and a
 * loading tip text. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view through
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component to the ones that take one, so each pair shares a single code path.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class LayoutCastDeviceListContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSmallLoading;

  @NonNull
  public final LinearLayout llSearchContinue;

  /**
   * XRecyclerView is the app's own widget class, so anything assigned here must be of that type or
   * the subclass cast fails.
   */
  @NonNull
  public final XRecyclerView rvDevice;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AppCompatTextView tvLoadingTips;

  protected LayoutCastDeviceListContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivSmallLoading, LinearLayout llSearchContinue,
      XRecyclerView rvDevice, NestedScrollView scrollContent, AppCompatTextView tvLoadingTips) {
    // The superclass stores the root and the observed-field count. The five view fields are
    // assigned once, after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSmallLoading = ivSmallLoading;
    this.llSearchContinue = llSearchContinue;
    this.rvDevice = rvDevice;
    this.scrollContent = scrollContent;
    this.tvLoadingTips = tvLoadingTips;
  }

  @NonNull
  public static LayoutCastDeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root, but the returned binding still wraps
    // the inflated layout. With false, root only lends layout params.
    return ViewDataBinding.<LayoutCastDeviceListContentBinding>inflateInternal(inflater, R.layout.layout_cast_device_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCastDeviceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view in
    // a hierarchy.
    return ViewDataBinding.<LayoutCastDeviceListContentBinding>inflateInternal(inflater, R.layout.layout_cast_device_list_content, null, false, component);
  }

  public static LayoutCastDeviceListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastDeviceListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is built for the list content layout id, so the view must come from that layout.
    return (LayoutCastDeviceListContentBinding)bind(component, view, R.layout.layout_cast_device_list_content);
  }
}
