/*
 * Holds typed, final references to the views of the activity_signup_calendar layout. The inflate
 * overloads build the view tree from that layout and return its binding. The bind overloads wrap a
 * root view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call ViewDataBinding. A
 * subclass supplies the views through the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivitySignupCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final AppCompatImageView ivLastWeek;

  @NonNull
  public final AppCompatImageView ivNextWeek;

  @NonNull
  public final LinearLayoutCompat llBackToToday;

  @NonNull
  public final LinearLayoutCompat llCalendar;

  @NonNull
  public final LinearLayoutCompat llDays;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final XRecyclerView rvCalendar;

  @NonNull
  public final View topFilter;

  @NonNull
  public final AppCompatTextView tvBackToToday;

  @NonNull
  public final AppCompatTextView tvCompleteTaskNum;

  @NonNull
  public final AppCompatTextView tvContinuous;

  @NonNull
  public final AppCompatTextView tvContinuousDays;

  @NonNull
  public final AppCompatTextView tvGreatest;

  @NonNull
  public final AppCompatTextView tvSelectedDay;

  @NonNull
  public final AppCompatTextView tvSelectedMonth;

  @NonNull
  public final AppCompatTextView tvSignupDays;

  @NonNull
  public final AppCompatTextView tvTotalTaskNum;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Assigns each view once to its final field; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the subclass will track.
   */
  protected ActivitySignupCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolBar, AppCompatImageView ivLastWeek, AppCompatImageView ivNextWeek,
      LinearLayoutCompat llBackToToday, LinearLayoutCompat llCalendar, LinearLayoutCompat llDays,
      NestedScrollView mNestedScrollView, ConstraintLayout parent, XRecyclerView recyclerView,
      XRecyclerView rvCalendar, View topFilter, AppCompatTextView tvBackToToday,
      AppCompatTextView tvCompleteTaskNum, AppCompatTextView tvContinuous,
      AppCompatTextView tvContinuousDays, AppCompatTextView tvGreatest,
      AppCompatTextView tvSelectedDay, AppCompatTextView tvSelectedMonth,
      AppCompatTextView tvSignupDays, AppCompatTextView tvTotalTaskNum, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolBar = clToolBar;
    this.ivLastWeek = ivLastWeek;
    this.ivNextWeek = ivNextWeek;
    this.llBackToToday = llBackToToday;
    this.llCalendar = llCalendar;
    this.llDays = llDays;
    this.mNestedScrollView = mNestedScrollView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.rvCalendar = rvCalendar;
    this.topFilter = topFilter;
    this.tvBackToToday = tvBackToToday;
    this.tvCompleteTaskNum = tvCompleteTaskNum;
    this.tvContinuous = tvContinuous;
    this.tvContinuousDays = tvContinuousDays;
    this.tvGreatest = tvGreatest;
    this.tvSelectedDay = tvSelectedDay;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvSignupDays = tvSignupDays;
    this.tvTotalTaskNum = tvTotalTaskNum;
    this.xToolBar = xToolBar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySignupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_signup_calendar and binds the resulting tree,
    // returning the concrete subclass.
    return ViewDataBinding.<ActivitySignupCalendarBinding>inflateInternal(inflater, R.layout.activity_signup_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the returned root detached; the caller must add it
    // to a parent or set it as the content view.
    return ViewDataBinding.<ActivitySignupCalendarBinding>inflateInternal(inflater, R.layout.activity_signup_calendar, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from activity_signup_calendar.
   */
  public static ActivitySignupCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivitySignupCalendarBinding) bind(component, view, R.layout.activity_signup_calendar);
  }
}
