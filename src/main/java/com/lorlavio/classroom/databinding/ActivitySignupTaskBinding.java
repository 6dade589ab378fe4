/*
 * Holds typed references to the views of the signup task screen and provides the static ways to
 * get a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_signup_task, and every bind overload ends in the base class's static
 * bind. The short forms only add DataBindingUtil's default component. A subclass passes each view,
 * already found in the inflated tree, to the protected constructor, so the public fields are final
 * and never change after construction.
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

/** Binding for R.layout.activity_signup_task (written to match the other generated bindings). */
public abstract class ActivitySignupTaskBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView topBg;

  @NonNull
  public final android.view.View vFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDuration;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDayNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAchievement;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRulesReturn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRulesReturnStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTaskStatus;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llNotification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCloseTips;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvToOpen;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRenewal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRenewalTips;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRenewalAction;

  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llBottomContainer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llBottom;

  @NonNull
  public final android.view.View vBottom;

  /**
   * A nested binding for the included sale-bottom layout rather than a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final com.lorlavio.classroom.databinding.LayoutSignupPlanSaleBottomBinding saleBottomView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Copies each view into its field. Arguments are matched by position only, so two neighbouring
   * parameters of the same type, such as the AppCompatTextView ones, could be passed in swapped
   * order with no compile error and would bind the wrong views.
   */
  protected ActivitySignupTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.AppCompatImageView topBg, android.view.View vFilter, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvDuration, androidx.appcompat.widget.AppCompatTextView tvDayNum, androidx.appcompat.widget.AppCompatTextView tvAchievement, androidx.appcompat.widget.AppCompatTextView tvRulesReturn, androidx.appcompat.widget.AppCompatImageView ivRulesReturnStatus, androidx.appcompat.widget.AppCompatTextView tvTaskStatus, androidx.appcompat.widget.LinearLayoutCompat llNotification, androidx.appcompat.widget.AppCompatImageView ivCloseTips, androidx.appcompat.widget.AppCompatTextView tvToOpen, androidx.appcompat.widget.LinearLayoutCompat llRenewal, androidx.appcompat.widget.AppCompatTextView tvRenewalTips, androidx.appcompat.widget.AppCompatTextView tvRenewalAction, com.angcyo.tablayout.DslTabLayout tabLayout, androidx.appcompat.widget.LinearLayoutCompat llBottomContainer, androidx.appcompat.widget.LinearLayoutCompat llBottom, android.view.View vBottom, com.lorlavio.classroom.databinding.LayoutSignupPlanSaleBottomBinding saleBottomView, androidx.viewpager2.widget.ViewPager2 viewPager) {
    // _localFieldCount is the number of observed local fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.topBg = topBg;
    this.vFilter = vFilter;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.tvDayNum = tvDayNum;
    this.tvAchievement = tvAchievement;
    this.tvRulesReturn = tvRulesReturn;
    this.ivRulesReturnStatus = ivRulesReturnStatus;
    this.tvTaskStatus = tvTaskStatus;
    this.llNotification = llNotification;
    this.ivCloseTips = ivCloseTips;
    this.tvToOpen = tvToOpen;
    this.llRenewal = llRenewal;
    this.tvRenewalTips = tvRenewalTips;
    this.tvRenewalAction = tvRenewalAction;
    this.tabLayout = tabLayout;
    this.llBottomContainer = llBottomContainer;
    this.llBottom = llBottom;
    this.vBottom = vBottom;
    this.saleBottomView = saleBottomView;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated views are added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySignupTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation, but with an explicitly supplied binding component instead of the default
    // one.
    return ViewDataBinding.<ActivitySignupTaskBinding>inflateInternal(inflater, R.layout.activity_signup_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static ActivitySignupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySignupTaskBinding>inflateInternal(inflater, R.layout.activity_signup_task, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_signup_task, using the default component.
   */
  public static ActivitySignupTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup knows which binding class to build; view should be the
    // root of this layout, and the result is cast to this type.
    return (ActivitySignupTaskBinding)bind(component, view, R.layout.activity_signup_task);
  }
}
