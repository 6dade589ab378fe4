/*
 * Declares typed view fields for the item_member_vip_level data-binding layout and the static
 * entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, keyed by
 * the layout id. The data-binding library then picks the concrete subclass that resolves the views
 * and fills these fields. Overloads without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class ItemMemberVipLevelBinding extends ViewDataBinding {
  @NonNull
  public final View bgContainerLive;

  @NonNull
  public final View bgContainerUnLive;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivActionArrow;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final ConstraintLayout llTips;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the twelve views
   * arrive already resolved and are kept in final fields, so they stay fixed for the life of the
   * binding.
   */
  protected ItemMemberVipLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgContainerLive, View bgContainerUnLive, AppCompatTextView btnAction,
      ConstraintLayout clRoot, AppCompatImageView ivActionArrow, AppCompatImageView ivArrow,
      AppCompatImageView ivIcon, LinearLayoutCompat llAction, ConstraintLayout llTips,
      AppCompatTextView tvAction, AppCompatTextView tvCardTitle, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContainerLive = bgContainerLive;
    this.bgContainerUnLive = bgContainerUnLive;
    this.btnAction = btnAction;
    this.clRoot = clRoot;
    this.ivActionArrow = ivActionArrow;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llAction = llAction;
    this.llTips = llTips;
    this.tvAction = tvAction;
    this.tvCardTitle = tvCardTitle;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ItemMemberVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMemberVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_member_vip_level into root, attaching it only when
    // attachToRoot is true, and returns the binding the library maps to that layout id.
    return ViewDataBinding.<ItemMemberVipLevelBinding>inflateInternal(inflater, R.layout.item_member_vip_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMemberVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout attributes are not turned into layout params
    // until the view is added somewhere.
    return ViewDataBinding.<ItemMemberVipLevelBinding>inflateInternal(inflater, R.layout.item_member_vip_level, null, false, component);
  }

  public static ItemMemberVipLevelBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberVipLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (ItemMemberVipLevelBinding)bind(component, view, R.layout.item_member_vip_level);
  }
}
