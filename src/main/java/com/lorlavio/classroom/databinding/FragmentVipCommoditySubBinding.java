/*
 * Declares the two typed view fields of the fragment_vip_commodity_sub layout for the data binding
 * library, along with the factories that create a binding for it. The class is abstract: each
 * inflate and bind overload passes the layout id and an optional component to ViewDataBinding. The
 * library builds the registered subclass and returns it cast to this type. The overloads without a
 * component first fetch DataBindingUtil's default component and then call the versions that take
 * one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.HorizontalExclusiveRecyclerView;

public abstract class FragmentVipCommoditySubBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalExclusiveRecyclerView recyclerView;

  @NonNull
  public final WebView vipIntroduction;

  /**
   * Called only from subclasses, which look up and cast recyclerView and vipIntroduction before
   * passing them in; _localFieldCount goes to the base class for tracking observable fields.
   */
  protected FragmentVipCommoditySubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalExclusiveRecyclerView recyclerView, WebView vipIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.vipIntroduction = vipIntroduction;
  }

  @NonNull
  public static FragmentVipCommoditySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vip_commodity_sub, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommoditySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it into the subclass; attachToRoot true
    // requires a non-null root, as with LayoutInflater.
    return ViewDataBinding.<FragmentVipCommoditySubBinding>inflateInternal(inflater, R.layout.fragment_vip_commodity_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipCommoditySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vip_commodity_sub, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommoditySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipCommoditySubBinding>inflateInternal(inflater, R.layout.fragment_vip_commodity_sub, null, false, component);
  }

  @NonNull
  public static FragmentVipCommoditySubBinding bind(@NonNull View view) {
    // Binds an existing view using the global default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated  Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommoditySubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the subclass for view; the cast narrows its
    // ViewDataBinding result.
    return (FragmentVipCommoditySubBinding)bind(component, view, R.layout.fragment_vip_commodity_sub);
  }
}
