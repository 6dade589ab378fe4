/*
 * Holds typed references to the five views of layout activity_ancient_poem_recited_record and
 * offers static ways to obtain them: inflating that layout, or attaching to a view already
 * inflated from it. The overloads without a component look up DataBindingUtil's default component
 * and forward to the component-taking overloads. Only those name the layout id, so every path
 * reaches ViewDataBinding with the same resource. The fields are final and set once by the
 * constructor, which a concrete subclass calls with the views it found in the hierarchy.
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
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityAncientPoemRecitedRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final XRefreshLayout xRefresh;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it;
   * each view argument is stored exactly as given.
   */
  protected ActivityAncientPoemRecitedRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, AppCompatImageView ivTop, View vBgTop,
      XRefreshLayout xRefresh, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivTop = ivTop;
    this.vBgTop = vBgTop;
    this.xRefresh = xRefresh;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityAncientPoemRecitedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemRecitedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityAncientPoemRecitedRecordBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recited_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemRecitedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemRecitedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityAncientPoemRecitedRecordBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recited_record, null, false, component);
  }

  public static ActivityAncientPoemRecitedRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemRecitedRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_ancient_poem_recited_record, because the lookup is keyed
    // on that layout id and the result is cast to this type.
    return (ActivityAncientPoemRecitedRecordBinding)bind(component, view, R.layout.activity_ancient_poem_recited_record);
  }
}
