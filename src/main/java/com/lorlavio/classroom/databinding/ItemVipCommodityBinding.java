/*
 * Holds typed references to thirteen named views of the item_vip_commodity layout: a shadow
 * container, a card background view and tag image, name and time text, a price row with a rolling
 * sale price, unit and original price, a top tag, and a countdown row with its text. The class is
 * abstract; a subclass constructor chosen by the data binding runtime for this layout fills the
 * fields. Callers use the static overloads, each of which ends in either inflateInternal or the
 * base bind with R.layout.item_vip_commodity, using the default component when none is given.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.VipPriceRollTextView;
import com.lihang.ShadowLayout;

public abstract class ItemVipCommodityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final AppCompatImageView ivCardTag;

  @NonNull
  public final LinearLayoutCompat llAnnualCountdown;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final AppCompatTextView tvAnnualCountdown;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  /**
   * Typed as the project's VipPriceRollTextView, so callers get that subclass without a cast.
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
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View vCardBg;

  /**
   * Parameters come in alphabetical order of field name rather than layout order; the subclass
   * constructor supplies each one from its bindings array by slot index.
   */
  protected ItemVipCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVip, AppCompatImageView ivCardTag, LinearLayoutCompat llAnnualCountdown,
      LinearLayoutCompat llPrice, ShadowLayout slContent, AppCompatTextView tvAnnualCountdown,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPriceUnit,
      VipPriceRollTextView tvSalePrice, AppCompatTextView tvTopTag, AppCompatTextView tvVipName,
      AppCompatTextView tvVipTime, View vCardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.ivCardTag = ivCardTag;
    this.llAnnualCountdown = llAnnualCountdown;
    this.llPrice = llPrice;
    this.slContent = slContent;
    this.tvAnnualCountdown = tvAnnualCountdown;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSalePrice = tvSalePrice;
    this.tvTopTag = tvTopTag;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.vCardBg = vCardBg;
  }

  @NonNull
  public static ItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; if none has been set, the deprecated overload
    // receives null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, the view gets root's layout params but is not
    // added to it.
    return ViewDataBinding.<ItemVipCommodityBinding>inflateInternal(inflater, R.layout.item_vip_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no parent-derived layout params.
    return ViewDataBinding.<ItemVipCommodityBinding>inflateInternal(inflater, R.layout.item_vip_commodity, null, false, component);
  }

  public static ItemVipCommodityBinding bind(@NonNull View view) {
    // For a view that was not inflated from item_vip_commodity, the base lookup cannot yield this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (ItemVipCommodityBinding)bind(component, view, R.layout.item_vip_commodity);
  }
}
