/*
 * Declares the abstract data-binding type for the item_video_special_feature layout, holding its
 * flag image, last-study image and name text view. The inflate and bind entry points do not build
 * an instance themselves; they hand the layout id to ViewDataBinding, which supplies the concrete
 * binding. The overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that take one.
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

@SuppressWarnings("deprecation")
public abstract class ItemVideoSpecialFeatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFlag;

  @NonNull
  public final AppCompatImageView imgLastStudy;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields; the three views are stored as given.
   */
  protected ItemVideoSpecialFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFlag, AppCompatImageView imgLastStudy, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFlag = imgFlag;
    this.imgLastStudy = imgLastStudy;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemVideoSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding rows, attachToRoot is passed through to the library here rather than
    // handled with addView.
    return ViewDataBinding.<ItemVideoSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_video_special_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_video_special_feature, null, false, component);
  }

  public static ItemVideoSpecialFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSpecialFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // the given layout id.
    return (ItemVideoSpecialFeatureBinding)bind(component, view, R.layout.item_video_special_feature);
  }
}
