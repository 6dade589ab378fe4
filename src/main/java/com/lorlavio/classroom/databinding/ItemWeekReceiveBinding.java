/*
 * Abstract data-binding holder for the item_week_receive layout, keeping final references to one
 * image view, one ShadowLayout and three text views that a subclass hands to the protected
 * constructor. Callers either inflate the layout through the static inflate overloads or wrap an
 * already inflated view with bind. The overloads without a component pass DataBindingUtil's
 * default component and forward to the deprecated overloads that take it explicitly.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public abstract class ItemWeekReceiveBinding extends ViewDataBinding {
  public final AppCompatImageView imgCoin;

  public final ShadowLayout slReceiveStatus;

  public final AppCompatTextView tvCoinCount;

  public final AppCompatTextView tvReceiveName;

  public final AppCompatTextView tvReceiveStatus;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the view arguments become the public
   * final fields and cannot be replaced later.
   */
  protected ItemWeekReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCoin, ShadowLayout slReceiveStatus, AppCompatTextView tvCoinCount,
      AppCompatTextView tvReceiveName, AppCompatTextView tvReceiveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoin = imgCoin;
    this.slReceiveStatus = slReceiveStatus;
    this.tvCoinCount = tvCoinCount;
    this.tvReceiveName = tvReceiveName;
    this.tvReceiveStatus = tvReceiveStatus;
  }

  @NonNull
  public static ItemWeekReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemWeekReceiveBinding>inflateInternal(inflater, R.layout.item_week_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return ViewDataBinding.<ItemWeekReceiveBinding>inflateInternal(inflater, R.layout.item_week_receive, null, false, component);
  }

  public static ItemWeekReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_week_receive; the cast assumes the binding
    // returned for that layout id is of this type.
    return (ItemWeekReceiveBinding)bind(component, view, R.layout.item_week_receive);
  }
}
