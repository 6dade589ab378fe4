/*
 * Holds typed references to the views of the signup task detail screen: the tool bar, the do-task,
 * post-news and share controls, and the recycler view. It also provides the static ways to inflate
 * or bind that layout. The inflate and bind overloads all funnel into ViewDataBinding's helpers
 * with R.layout.activity_signup_task_detail, and the short forms add DataBindingUtil's default
 * component. A subclass fills every field once through the protected constructor.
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

/** Binding for R.layout.activity_signup_task_detail (written to match the other generated bindings). */
public abstract class ActivitySignupTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDoTask;

  @NonNull
  public final android.view.View shadowDoTask;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDoTask;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llPostNews;

  @NonNull
  public final android.view.View vPostNews;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat btnPostNews;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPostNews;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llShare;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShare;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView recyclerView;

  /**
   * Assigns views purely by position. Several neighbouring parameters share a type, such as the
   * two ConstraintLayouts and the two LinearLayoutCompats, so a caller that swapped them would
   * still compile but would wire the wrong views.
   */
  protected ActivitySignupTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.constraintlayout.widget.ConstraintLayout clDoTask, android.view.View shadowDoTask, androidx.appcompat.widget.AppCompatTextView tvDoTask, androidx.appcompat.widget.LinearLayoutCompat llPostNews, android.view.View vPostNews, androidx.appcompat.widget.LinearLayoutCompat btnPostNews, androidx.appcompat.widget.AppCompatTextView tvPostNews, androidx.constraintlayout.widget.ConstraintLayout llShare, androidx.appcompat.widget.AppCompatTextView tvShare, com.lorlavio.classroom.refactor.widget.XRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.clDoTask = clDoTask;
    this.shadowDoTask = shadowDoTask;
    this.tvDoTask = tvDoTask;
    this.llPostNews = llPostNews;
    this.vPostNews = vPostNews;
    this.btnPostNews = btnPostNews;
    this.tvPostNews = tvPostNews;
    this.llShare = llShare;
    this.tvShare = tvShare;
    this.recyclerView = recyclerView;
  }

  /**
   * A non-null root with attachToRoot true receives the new views; otherwise root only lends its
   * layout parameters.
   */
  @NonNull
  public static ActivitySignupTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default; the layout id fixes which binding class is
    // built.
    return ViewDataBinding.<ActivitySignupTaskDetailBinding>inflateInternal(inflater, R.layout.activity_signup_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root view is not attached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySignupTaskDetailBinding>inflateInternal(inflater, R.layout.activity_signup_task_detail, null, false, component);
  }

  public static ActivitySignupTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of activity_signup_task_detail; the result of the lookup is cast to
    // this binding type.
    return (ActivitySignupTaskDetailBinding)bind(component, view, R.layout.activity_signup_task_detail);
  }
}
