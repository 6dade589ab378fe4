/*
 * Declares typed references to a rounded cover image and two text views of the item_video_vip
 * layout on top of the data binding base class, which leaves the concrete subclass to the data
 * binding runtime. Every inflate overload funnels into ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload into the base bind lookup. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemVideoVipBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final AppCompatTextView tvVipName;

  @NonNull
  public final AppCompatTextView tvVipTag;

  protected ItemVideoVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgCover, AppCompatTextView tvVipName, AppCompatTextView tvVipTag) {
    // _localFieldCount goes straight to the base class, which sizes its tracking of observed local
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.tvVipName = tvVipName;
    this.tvVipTag = tvVipTag;
  }

  @NonNull
  public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root, and
    // when false root only supplies layout params.
    return ViewDataBinding.<ItemVideoVipBinding>inflateInternal(inflater, R.layout.item_video_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ItemVideoVipBinding>inflateInternal(inflater, R.layout.item_video_vip, null, false, component);
  }

  public static ItemVideoVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, hence the cast; unlike the inflate
    // overloads, the bind overloads carry no @NonNull on their result.
    return (ItemVideoVipBinding)bind(component, view, R.layout.item_video_vip);
  }
}
