/*
 * Declares the typed view fields of the fragment_vip_commodity layout for the data binding
 * library, together with the factory methods that produce a binding for it. The class is abstract:
 * the inflate and bind overloads pass the layout id and an optional component to ViewDataBinding.
 * The library then builds the concrete subclass registered for that layout and returns it cast to
 * this type. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the versions that take one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.NestedScrollableHost;
import com.lorlavio.classroom.refactor.widget.NoScrollDslTabLayout;

public abstract class FragmentVipCommodityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final NestedScrollableHost nestedViewPagerHost;

  @NonNull
  public final AppCompatImageView tabBg;

  @NonNull
  public final NoScrollDslTabLayout tabLayout;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewMid;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRight;

  /**
   * Called only from subclasses; _localFieldCount tells the base class how many observable fields
   * it must track, and the eight views arrive already found and cast by the subclass.
   */
  protected FragmentVipCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, NestedScrollableHost nestedViewPagerHost,
      AppCompatImageView tabBg, NoScrollDslTabLayout tabLayout, View viewLeft, View viewMid,
      ViewPager2 viewPager, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.nestedViewPagerHost = nestedViewPagerHost;
    this.tabBg = tabBg;
    this.tabLayout = tabLayout;
    this.viewLeft = viewLeft;
    this.viewMid = viewMid;
    this.viewPager = viewPager;
    this.viewRight = viewRight;
  }

  @NonNull
  public static FragmentVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vip_commodity, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it into the registered subclass; as with
    // LayoutInflater, attachToRoot true needs a non-null root.
    return ViewDataBinding.<FragmentVipCommodityBinding>inflateInternal(inflater, R.layout.fragment_vip_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as above, but the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vip_commodity, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipCommodityBinding>inflateInternal(inflater, R.layout.fragment_vip_commodity, null, false, component);
  }

  @NonNull
  public static FragmentVipCommodityBinding bind(@NonNull View view) {
    // Uses the default component, so views bound this way share whatever component the app
    // installed globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated  Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVipCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the matching subclass for view; the cast
    // narrows its general ViewDataBinding result to this type.
    return (FragmentVipCommodityBinding)bind(component, view, R.layout.fragment_vip_commodity);
  }
}
