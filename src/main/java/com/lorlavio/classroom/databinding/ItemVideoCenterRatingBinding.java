/*
 * Declares the abstract data-binding type for the item_video_center_rating layout, holding its
 * single star image, while the data binding library supplies the concrete subclass at runtime.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with this layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemVideoCenterRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgStar;

  /**
   * Subclasses pass the binding component, root and local field count straight to ViewDataBinding
   * and supply the already-found star view.
   */
  protected ItemVideoCenterRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStar = imgStar;
  }

  @NonNull
  public static ItemVideoCenterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoCenterRatingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCenterRatingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemVideoCenterRatingBinding>inflateInternal(inflater, R.layout.item_video_center_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoCenterRatingBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemVideoCenterRatingBinding>inflateInternal(inflater, R.layout.item_video_center_rating, null, false, component);
  }

  @NonNull
  public static ItemVideoCenterRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCenterRatingBinding bind(@NonNull View view, Object component) {
    // The base lookup returns a general ViewDataBinding, so this cast relies on the view having
    // been inflated from item_video_center_rating.
    return (ItemVideoCenterRatingBinding)bind(component, view, R.layout.item_video_center_rating);
  }
}
