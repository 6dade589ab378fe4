/*
 * Gives typed access to the views of the activity_recommendation_plan layout: one
 * ConstraintLayout, two AppCompatImageViews and one XRefreshLayout. Callers get an instance from
 * an inflate overload, which inflates the layout, or from a bind overload, which attaches to a
 * view tree that is already inflated. Overloads without a component fill in the library's default
 * component and then delegate to the deprecated forms that take one. The four view references are
 * set once in the constructor and never reassigned.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;

@SuppressWarnings("unused")
public abstract class ActivityRecommendationPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivOctopusBb;

  @NonNull
  public final XRefreshLayout refresh;

  /**
   * Called by the generated subclass, which passes views it has already located in the inflated
   * tree; the component, root and local field count go unchanged to ViewDataBinding.
   */
  protected ActivityRecommendationPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csTitle, AppCompatImageView imgBack, AppCompatImageView ivOctopusBb,
      XRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.ivOctopusBb = ivOctopusBb;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is null unless the app registered one, so in that case a null component
    // is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_recommendation_plan, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it; with attachToRoot true the tree is also added to root, so root must then be non-null.
    return ViewDataBinding.<ActivityRecommendationPlanBinding>inflateInternal(inflater, R.layout.activity_recommendation_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must place it, for
    // example as activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_recommendation_plan, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the layout's root view is returned
    // unattached and its layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityRecommendationPlanBinding>inflateInternal(inflater, R.layout.activity_recommendation_plan, null, false, component);
  }

  public static ActivityRecommendationPlanBinding bind(@NonNull View view) {
    // Supplies the default component the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, com.lorlavio.classroom.R.layout.activity_recommendation_plan)
   */
  @Deprecated
  public static ActivityRecommendationPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id on view; the cast only holds when view
    // is the root of activity_recommendation_plan.
    return (ActivityRecommendationPlanBinding)bind(component, view, R.layout.activity_recommendation_plan);
  }
}
