/*
 * Gives typed references to fourteen views of the activity_video_search layout, among them an edit
 * field, image buttons, text views and three XRecyclerView lists. The static inflate and bind
 * overloads all resolve to ViewDataBinding calls keyed on R.layout.activity_video_search, and the
 * forms without a component substitute DataBindingUtil's default component. The fields are final
 * and are set once, in the protected constructor, by a concrete subclass.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class ActivityVideoSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csHistory;

  @NonNull
  public final ConstraintLayout csSearchBar;

  @NonNull
  public final ConstraintLayout csTopTitle;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClearSearchText;

  @NonNull
  public final AppCompatImageView imgDeleteHistory;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final XRecyclerView rvHistory;

  @NonNull
  public final XRecyclerView rvSearch;

  @NonNull
  public final XRecyclerView rvSearchAll;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchHistory;

  @NonNull
  public final AppCompatTextView tvSearchHot;

  /**
   * Views are matched to fields only by position. rvHistory, rvSearch and rvSearchAll share a
   * type, as do the four image views, so swapping arguments among them compiles but binds the
   * wrong views.
   */
  protected ActivityVideoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csHistory, ConstraintLayout csSearchBar, ConstraintLayout csTopTitle,
      AppCompatEditText etSearch, AppCompatImageView imgBack, AppCompatImageView imgClearSearchText,
      AppCompatImageView imgDeleteHistory, AppCompatImageView imgSearch,
      XRecyclerView rvHistory, XRecyclerView rvSearch, XRecyclerView rvSearchAll,
      AppCompatTextView tvSearch, AppCompatTextView tvSearchHistory,
      AppCompatTextView tvSearchHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csHistory = csHistory;
    this.csSearchBar = csSearchBar;
    this.csTopTitle = csTopTitle;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgClearSearchText = imgClearSearchText;
    this.imgDeleteHistory = imgDeleteHistory;
    this.imgSearch = imgSearch;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.rvSearchAll = rvSearchAll;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHot = tvSearchHot;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied. Use the
   * three-argument form to inflate against a parent.
   */
  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSearchBinding>inflateInternal(inflater, R.layout.activity_video_search, null, false, component);
  }

  /**
   * If attachToRoot is false, root only supplies LayoutParams for the inflated root. If it is
   * true, the tree is also added to root.
   */
  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSearchBinding>inflateInternal(inflater, R.layout.activity_video_search, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_video_search, because the cast at
   * the end relies on the library returning the binding for that layout id.
   */
  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoSearchBinding)bind(component, view, R.layout.activity_video_search);
  }
}
