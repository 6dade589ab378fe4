/*
 * Abstract binding for the weekly recommendation screen. Its final fields reference fourteen
 * views: a title bar with a back image and a centre text, LinearLayoutCompat containers with label
 * texts and drop images, and an XRefreshLayout. Instances come only from the static inflate and
 * bind methods, which forward to ViewDataBinding with R.layout.activity_video_week_recommend and,
 * in the non-deprecated forms, the default binding component. The constructor assigns the views in
 * the order the subclass passes them.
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

/** Binding for R.layout.activity_video_week_recommend (written to match the other generated bindings). */
public abstract class ActivityVideoWeekRecommendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csTopTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCenterName;

  /**
   * LinearLayoutCompat container; three more such fields follow, each listed ahead of a text view
   * and an image.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llCondition;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llClassification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClassification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClassificationDrop;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llHot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSortName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgHotDrop;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFilterName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSortDrop;

  /**
   * The last constructor argument and the last slot the subclass maps.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout;

  protected ActivityVideoWeekRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout csTopTitle, androidx.appcompat.widget.AppCompatImageView imgBack, androidx.appcompat.widget.AppCompatTextView tvCenterName, androidx.appcompat.widget.LinearLayoutCompat llCondition, androidx.appcompat.widget.LinearLayoutCompat llClassification, androidx.appcompat.widget.AppCompatTextView tvClassification, androidx.appcompat.widget.AppCompatImageView imgClassificationDrop, androidx.appcompat.widget.LinearLayoutCompat llHot, androidx.appcompat.widget.AppCompatTextView tvSortName, androidx.appcompat.widget.AppCompatImageView imgHotDrop, androidx.appcompat.widget.LinearLayoutCompat llFilter, androidx.appcompat.widget.AppCompatTextView tvFilterName, androidx.appcompat.widget.AppCompatImageView imgSortDrop, com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csTopTitle = csTopTitle;
    this.imgBack = imgBack;
    this.tvCenterName = tvCenterName;
    this.llCondition = llCondition;
    this.llClassification = llClassification;
    this.tvClassification = tvClassification;
    this.imgClassificationDrop = imgClassificationDrop;
    this.llHot = llHot;
    this.tvSortName = tvSortName;
    this.imgHotDrop = imgHotDrop;
    this.llFilter = llFilter;
    this.tvFilterName = tvFilterName;
    this.imgSortDrop = imgSortDrop;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityVideoWeekRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload that forwards to the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoWeekRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When root is null, the view stays detached
    // whatever attachToRoot says.
    return ViewDataBinding.<ActivityVideoWeekRecommendBinding>inflateInternal(inflater, R.layout.activity_video_week_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoWeekRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: no parent, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoWeekRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false always give a detached root view, which the caller must
    // attach.
    return ViewDataBinding.<ActivityVideoWeekRecommendBinding>inflateInternal(inflater, R.layout.activity_video_week_recommend, null, false, component);
  }

  public static ActivityVideoWeekRecommendBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoWeekRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ActivityVideoWeekRecommendBinding)bind(component, view, R.layout.activity_video_week_recommend);
  }
}
