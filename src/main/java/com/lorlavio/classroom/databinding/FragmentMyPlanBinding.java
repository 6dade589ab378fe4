/*
 * Declares the data-binding parent for fragment_my_plan. It holds a tab layout and two refresh
 * layouts as final fields, which a subclass fills in through the protected constructor. The static
 * inflate and bind methods never construct this class themselves: they pass
 * R.layout.fragment_my_plan to the data binding library, which returns the concrete subclass. The
 * overloads without a component use DataBindingUtil's default one.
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

/** Binding for R.layout.fragment_my_plan (written to match the other generated bindings). */
public abstract class FragmentMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayoutRecommend;

  /**
   * _localFieldCount tells the parent how many observable fields this binding will listen to; the
   * subclass FragmentMyPlanBindingImpl passes 0.
   */
  protected FragmentMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout, com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayoutRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // builds the binding for this layout id; the result is typed as this class.
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, null, false, component);
  }

  public static FragmentMyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_my_plan, since the binding is
    // chosen by that layout id.
    return (FragmentMyPlanBinding)bind(component, view, R.layout.fragment_my_plan);
  }
}
