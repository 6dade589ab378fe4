/*
 * Abstract holder for the four views of the search result screen (a back image, the search bar,
 * the search text and an XRefreshLayout), with static entry points that create one. The public
 * inflate overloads supply DataBindingUtil.getDefaultComponent() and hand off to inflateInternal
 * with R.layout.activity_video_search_result. bind does the same for an existing view and casts
 * the library's result to this type.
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

/** Binding for R.layout.activity_video_search_result (written to match the other generated bindings). */
public abstract class ActivityVideoSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csSearchBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSearch;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout;

  /**
   * Stores the four views in the order given. A subclass must pass them in exactly this order, and
   * none are checked for null.
   */
  protected ActivityVideoSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgBack, androidx.constraintlayout.widget.ConstraintLayout csSearchBar, androidx.appcompat.widget.AppCompatTextView tvSearch, com.lorlavio.classroom.refactor.widget.XRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.csSearchBar = csSearchBar;
    this.tvSearch = tvSearch;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. A null root leaves the view
    // detached.
    return ViewDataBinding.<ActivityVideoSearchResultBinding>inflateInternal(inflater, R.layout.activity_video_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVideoSearchResultBinding>inflateInternal(inflater, R.layout.activity_video_search_result, null, false, component);
  }

  public static ActivityVideoSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout id to this type.
    return (ActivityVideoSearchResultBinding)bind(component, view, R.layout.activity_video_search_result);
  }
}
