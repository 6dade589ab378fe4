/*
 * Abstract binding for the VIP commodity screen. It holds an XToolBar, three header images, a
 * DslTabLayout, a bottom action row with pay and agreement texts, and a ViewPager2. The static
 * inflate overloads fill in DataBindingUtil.getDefaultComponent() when none is given and call
 * ViewDataBinding.inflateInternal with R.layout.activity_vip_commodity. bind wraps an existing
 * view and casts the result. The constructor only stores views that a subclass resolves from the
 * layout.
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

/** Binding for R.layout.activity_vip_commodity (written to match the other generated bindings). */
public abstract class ActivityVipCommodityBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView topBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStar;

  /**
   * Tab strip from the com.angcyo.tablayout library, typed as DslTabLayout so callers use its API
   * directly.
   */
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llBottomAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPayAgreement;

  /**
   * ViewPager2 stored with the tab strip. Any link between the two has to be made by callers,
   * since nothing here connects them.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The nine views are assigned in the order given, without null checks. A subclass must pass them
   * in this exact order.
   */
  protected ActivityVipCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.appcompat.widget.AppCompatImageView topBg, androidx.appcompat.widget.AppCompatImageView ivIcon, androidx.appcompat.widget.AppCompatImageView ivStar, com.angcyo.tablayout.DslTabLayout tabLayout, androidx.appcompat.widget.LinearLayoutCompat llBottomAction, androidx.appcompat.widget.AppCompatTextView tvPay, androidx.appcompat.widget.AppCompatTextView tvPayAgreement, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.topBg = topBg;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.tabLayout = tabLayout;
    this.llBottomAction = llBottomAction;
    this.tvPay = tvPay;
    this.tvPayAgreement = tvPayAgreement;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVipCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityVipCommodityBinding>inflateInternal(inflater, R.layout.activity_vip_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityVipCommodityBinding>inflateInternal(inflater, R.layout.activity_vip_commodity, null, false, component);
  }

  public static ActivityVipCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the result is cast to
    // ActivityVipCommodityBinding.
    return (ActivityVipCommodityBinding)bind(component, view, R.layout.activity_vip_commodity);
  }
}
