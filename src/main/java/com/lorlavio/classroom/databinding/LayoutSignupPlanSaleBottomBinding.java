/*
 * Holds typed, final references to every view of the sale-plan bottom bar layout, and static ways
 * to get them from a LayoutInflater or from an already inflated view. Each non-deprecated inflate
 * or bind overload fills in DataBindingUtil's default component and forwards to a deprecated
 * overload that takes an explicit component. That overload hands the layout resource to
 * ViewDataBinding. The class is abstract and its constructor protected, so every instance is a
 * subclass that has already located the views and sets each field once.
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

public abstract class LayoutSignupPlanSaleBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomStatus;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final AppCompatImageView ivCollapseArrows;

  @NonNull
  public final LinearLayoutCompat llBottomStatusView;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llPayView;

  @NonNull
  public final LinearLayoutCompat llPriceArea;

  @NonNull
  public final LinearLayoutCompat llSalePrice;

  @NonNull
  public final LinearLayoutCompat llUnderlinePrice;

  /**
   * Unlike the other fields, this is a nested binding object for an included layout, so that
   * layout's children are reached through its own fields rather than through a view reference
   * here.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  @NonNull
  public final View tryLearnSpace;

  @NonNull
  public final AppCompatTextView tvBackFeesPrice;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvMiddleBottom;

  @NonNull
  public final AppCompatTextView tvMiddleTop;

  @NonNull
  public final AppCompatTextView tvPriceType;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvUnderlinePrice;

  @NonNull
  public final AppCompatTextView tvUnderlineType;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields to
   * track; the subclass shown passes 0. The other arguments are copied into the fields of the same
   * name, so the parameter order must stay aligned with every caller.
   */
  protected LayoutSignupPlanSaleBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomStatus, AppCompatImageView iconPay,
      AppCompatImageView ivCollapseArrows, LinearLayoutCompat llBottomStatusView,
      LinearLayoutCompat llBottomView, LinearLayoutCompat llPayView, LinearLayoutCompat llPriceArea,
      LinearLayoutCompat llSalePrice, LinearLayoutCompat llUnderlinePrice,
      PayAgreementLayoutBinding payAgreement, View tryLearnSpace, AppCompatTextView tvBackFeesPrice,
      AppCompatTextView tvBuy, AppCompatTextView tvMiddle, AppCompatTextView tvMiddleBottom,
      AppCompatTextView tvMiddleTop, AppCompatTextView tvPriceType, AppCompatTextView tvSalePrice,
      AppCompatTextView tvUnderlinePrice, AppCompatTextView tvUnderlineType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomStatus = clBottomStatus;
    this.iconPay = iconPay;
    this.ivCollapseArrows = ivCollapseArrows;
    this.llBottomStatusView = llBottomStatusView;
    this.llBottomView = llBottomView;
    this.llPayView = llPayView;
    this.llPriceArea = llPriceArea;
    this.llSalePrice = llSalePrice;
    this.llUnderlinePrice = llUnderlinePrice;
    this.payAgreement = payAgreement;
    this.tryLearnSpace = tryLearnSpace;
    this.tvBackFeesPrice = tvBackFeesPrice;
    this.tvBuy = tvBuy;
    this.tvMiddle = tvMiddle;
    this.tvMiddleBottom = tvMiddleBottom;
    this.tvMiddleTop = tvMiddleTop;
    this.tvPriceType = tvPriceType;
    this.tvSalePrice = tvSalePrice;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.tvUnderlineType = tvUnderlineType;
  }

  @NonNull
  public static LayoutSignupPlanSaleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; the default component is whatever was
    // last set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignupPlanSaleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding library picks the binding class registered for this layout id and
    // instantiates it; here that is the Impl subclass.
    return ViewDataBinding.<LayoutSignupPlanSaleBottomBinding>inflateInternal(inflater, R.layout.layout_signup_plan_sale_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSignupPlanSaleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignupPlanSaleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's own layout_ attributes are not resolved
    // against any container, and the caller must attach the root later.
    return ViewDataBinding.<LayoutSignupPlanSaleBottomBinding>inflateInternal(inflater, R.layout.layout_signup_plan_sale_bottom, null, false, component);
  }

  public static LayoutSignupPlanSaleBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignupPlanSaleBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind obtains the binding registered for this layout id on the given
    // view; the cast narrows it to this type.
    return (LayoutSignupPlanSaleBottomBinding)bind(component, view, R.layout.layout_signup_plan_sale_bottom);
  }
}
