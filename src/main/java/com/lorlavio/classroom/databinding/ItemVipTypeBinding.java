/*
 * Declares typed references to nine views of the item_vip_type layout: a container, name and time
 * text, a price row with a rolling sale price and original price, a top tag, and a countdown row
 * with its text. Unlike the commodity item it has no shadow container, card background, tag image
 * or price unit. The class is abstract; the data binding runtime creates the concrete subclass for
 * this layout. Every static inflate overload ends in inflateInternal and every bind overload in
 * the base bind, with R.layout.item_vip_type and the default component when none is passed.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.VipPriceRollTextView;

public abstract class ItemVipTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final LinearLayoutCompat llAnnualCountdown;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvAnnualCountdown;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  /**
   * Typed as the project's VipPriceRollTextView, so callers reach that subclass without a cast.
   */
  @NonNull
  public final VipPriceRollTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvTopTag;

  @NonNull
  public final AppCompatTextView tvVipName;

  @NonNull
  public final AppCompatTextView tvVipTime;

  /**
   * Parameters follow alphabetical field order; the subclass supplies each from its bindings array
   * by slot index.
   */
  protected ItemVipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVip, LinearLayoutCompat llAnnualCountdown, LinearLayoutCompat llPrice,
      AppCompatTextView tvAnnualCountdown, AppCompatTextView tvOriginalPrice,
      VipPriceRollTextView tvSalePrice, AppCompatTextView tvTopTag, AppCompatTextView tvVipName,
      AppCompatTextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.llAnnualCountdown = llAnnualCountdown;
    this.llPrice = llPrice;
    this.tvAnnualCountdown = tvAnnualCountdown;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTopTag = tvTopTag;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; if none has been set, null is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemVipTypeBinding>inflateInternal(inflater, R.layout.item_vip_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<ItemVipTypeBinding>inflateInternal(inflater, R.layout.item_vip_type, null, false, component);
  }

  public static ItemVipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind; a view from another layout
    // cannot yield this type.
    return (ItemVipTypeBinding)bind(component, view, R.layout.item_vip_type);
  }
}
