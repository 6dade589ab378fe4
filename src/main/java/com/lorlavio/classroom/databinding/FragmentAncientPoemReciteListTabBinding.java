/*
 * Declares the data-binding view of the ancient-poem recite list tab layout, holding a filter
 * ConstraintLayout, three text views and an XRefreshLayout. Being abstract, it is never
 * constructed directly; the static inflate and bind methods ask ViewDataBinding for an instance
 * tied to the layout and return it as this type. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller pass a
 * component explicitly.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;

public abstract class FragmentAncientPoemReciteListTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final AppCompatTextView tvCourseInner;

  @NonNull
  public final AppCompatTextView tvCourseOut;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final XRefreshLayout xRefresh;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the view
   * references are stored exactly as passed.
   */
  protected FragmentAncientPoemReciteListTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFilter, AppCompatTextView tvCourseInner,
      AppCompatTextView tvCourseOut, AppCompatTextView tvGrade, XRefreshLayout xRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilter = clFilter;
    this.tvCourseInner = tvCourseInner;
    this.tvCourseOut = tvCourseOut;
    this.tvGrade = tvGrade;
    this.xRefresh = xRefresh;
  }

  @NonNull
  public static FragmentAncientPoemReciteListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAncientPoemReciteListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the recite list tab layout and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAncientPoemReciteListTabBinding>inflateInternal(inflater, R.layout.fragment_ancient_poem_recite_list_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAncientPoemReciteListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAncientPoemReciteListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left detached from any parent.
    return ViewDataBinding.<FragmentAncientPoemReciteListTabBinding>inflateInternal(inflater, R.layout.fragment_ancient_poem_recite_list_tab, null, false, component);
  }

  public static FragmentAncientPoemReciteListTabBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAncientPoemReciteListTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (FragmentAncientPoemReciteListTabBinding)bind(component, view, R.layout.fragment_ancient_poem_recite_list_tab);
  }
}
