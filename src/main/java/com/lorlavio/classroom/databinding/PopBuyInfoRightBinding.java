/*
 * Holds typed final references to the thirteen views of pop_buy_info_right and provides the static
 * ways to obtain them. The field set and constructor signature match PopBuyBookBottomBinding,
 * except that clRoot is a ConstraintLayout. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, all with
 * R.layout.pop_buy_info_right. DataBindingUtil.getDefaultComponent() is substituted when no
 * component is given, and a subclass supplies the located views.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PopBuyInfoRightBinding extends ViewDataBinding {
  /**
   * clRoot is a named child here rather than the layout root: the subclass takes it from slot 1,
   * while slot 0 holds the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout csPayWay;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final ShapeableImageView imgBook;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPayName;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  /**
   * Arguments follow alphabetical field order, and callers must match it position by position.
   * Most neighbours are AppCompatTextView, so a misordering would still compile.
   */
  protected PopBuyInfoRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout csPayWay, AppCompatImageView iconPay,
      ShapeableImageView imgBook, AppCompatImageView ivClose, AppCompatImageView ivCoin,
      LinearLayoutCompat llAgreement, AppCompatTextView tvAgreement, AppCompatTextView tvBookName,
      AppCompatTextView tvBuyNow, AppCompatTextView tvOriginalPrice, AppCompatTextView tvPayName,
      AppCompatTextView tvSalePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.csPayWay = csPayWay;
    this.iconPay = iconPay;
    this.imgBook = imgBook;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvBookName = tvBookName;
    this.tvBuyNow = tvBuyNow;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayName = tvPayName;
    this.tvSalePrice = tvSalePrice;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  public static PopBuyInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBuyInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBuyInfoRightBinding>inflateInternal(inflater, R.layout.pop_buy_info_right, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds the root view wherever it is needed.
   */
  @NonNull
  public static PopBuyInfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBuyInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBuyInfoRightBinding>inflateInternal(inflater, R.layout.pop_buy_info_right, null, false, component);
  }

  public static PopBuyInfoRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, using the given component.
   */
  @Deprecated
  public static PopBuyInfoRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopBuyInfoRightBinding)bind(component, view, R.layout.pop_buy_info_right);
  }
}
