/*
 * Gives typed access to the tab strip and the ViewPager2 in the activity_more_foot_print layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the data binding library, which picks the concrete subclass by
 * layout id and passes the two looked-up views into the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;

public abstract class ActivityMoreFootPrintBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the concrete subclass with views already found in the tree; _localFieldCount is the
   * number of observed fields, which that subclass passes as 0.
   */
  protected ActivityMoreFootPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMoreFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default binding component, so the deprecated four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreFootPrintBinding>inflateInternal(inflater, R.layout.activity_more_foot_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreFootPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view gets no parent-derived layout params, and
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityMoreFootPrintBinding>inflateInternal(inflater, R.layout.activity_more_foot_print, null, false, component);
  }

  public static ActivityMoreFootPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreFootPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree coming from activity_more_foot_print, since the library
    // chooses the binding class by that layout id.
    return (ActivityMoreFootPrintBinding)bind(component, view, R.layout.activity_more_foot_print);
  }
}
