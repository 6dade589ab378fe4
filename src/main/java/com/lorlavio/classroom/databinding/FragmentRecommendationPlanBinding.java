/*
 * Gives typed access to the fragment_recommendation_plan layout through the data-binding library
 * instead of direct id lookups. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in ViewDataBinding.bind, each keyed by that layout id. Overloads
 * without a component argument fill one in from DataBindingUtil.getDefaultComponent. The returned
 * object is created by the library, and the constructor here stores its refreshLayout view.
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

public abstract class FragmentRecommendationPlanBinding extends ViewDataBinding {
  @NonNull
  public final XRefreshLayout refreshLayout;

  protected FragmentRecommendationPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XRefreshLayout refreshLayout) {
    // The component, root and field count go to ViewDataBinding unchanged; this class itself keeps
    // only the refresh layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, which receives
    // attachToRoot as given.
    return ViewDataBinding.<FragmentRecommendationPlanBinding>inflateInternal(inflater, R.layout.fragment_recommendation_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<FragmentRecommendationPlanBinding>inflateInternal(inflater, R.layout.fragment_recommendation_plan, null, false, component);
  }

  public static FragmentRecommendationPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendationPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to an instance of this type.
    return (FragmentRecommendationPlanBinding)bind(component, view, R.layout.fragment_recommendation_plan);
  }
}
