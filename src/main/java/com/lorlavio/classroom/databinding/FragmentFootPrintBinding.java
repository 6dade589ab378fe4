/*
 * Declares the data binding type for the fragment_foot_print layout and exposes its refresh
 * layout, while the concrete instance comes from the data binding framework. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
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

public abstract class FragmentFootPrintBinding extends ViewDataBinding {
  @NonNull
  public final XRefreshLayout refreshLayout;

  protected FragmentFootPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component keeps any component installed through
    // DataBindingUtil.setDefaultComponent in effect for this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFootPrintBinding>inflateInternal(inflater, R.layout.fragment_foot_print, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFootPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment, so the root stays
    // detached.
    return ViewDataBinding.<FragmentFootPrintBinding>inflateInternal(inflater, R.layout.fragment_foot_print, null, false, component);
  }

  public static FragmentFootPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFootPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and this cast narrows it to this layout's binding
    // type.
    return (FragmentFootPrintBinding)bind(component, view, R.layout.fragment_foot_print);
  }
}
