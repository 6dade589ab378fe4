/*
 * Gives typed final handles on the thirteen views of pop_buy_book_bottom. Construction is left to
 * a subclass that finds the views and passes them in. Callers obtain an instance only through the
 * static inflate and bind overloads, which pass R.layout.pop_buy_book_bottom to ViewDataBinding.
 * The overloads that take no component supply DataBindingUtil.getDefaultComponent() instead.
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

public abstract class PopBuyBookBottomBinding extends ViewDataBinding {
  /**
   * clRoot holds the layout's root view, which the subclass fills from binding slot 0.
   */
  @NonNull
  public final LinearLayoutCompat clRoot;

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
   * Parameters arrive in alphabetical field order, not layout order. The subclass has to pass its
   * array slots in exactly this sequence: neighbouring parameters share types, so a swap would
   * still compile.
   */
  protected PopBuyBookBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat clRoot, ConstraintLayout csPayWay, AppCompatImageView iconPay,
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
   * Example: inflate(inflater, container, true) both inflates and adds the view to container; with
   * false, the caller must add binding.getRoot() itself.
   */
  @NonNull
  public static PopBuyBookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBuyBookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBuyBookBottomBinding>inflateInternal(inflater, R.layout.pop_buy_book_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static PopBuyBookBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the view with no parent and no attachment, using the given component instead of the
   * default.
   */
  @Deprecated
  @NonNull
  public static PopBuyBookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBuyBookBottomBinding>inflateInternal(inflater, R.layout.pop_buy_book_bottom, null, false, component);
  }

  /**
   * Binds to an existing view rather than inflating one, so the returned binding's fields point
   * into that view's hierarchy.
   */
  public static PopBuyBookBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBuyBookBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopBuyBookBottomBinding)bind(component, view, R.layout.pop_buy_book_bottom);
  }
}
