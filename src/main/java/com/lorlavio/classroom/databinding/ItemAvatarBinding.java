/*
 * Declares the binding type for the avatar item, exposing a single rounded image view. Its static
 * inflate overloads all reach inflateInternal with item_avatar, and its bind overloads wrap a view
 * already inflated from that layout. A concrete subclass supplies the image view through the
 * protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivAvatar;

  /**
   * Only subclasses call this, passing the image view they resolved and their observed field
   * count.
   */
  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView rivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivAvatar = rivAvatar;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil. When attachToRoot is true, the
    // result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params even if attachToRoot is false.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is detached and has no parent layout params.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, null, false, component);
  }

  public static ItemAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_avatar, since the library chooses the concrete class by that
    // layout id.
    return (ItemAvatarBinding)bind(component, view, R.layout.item_avatar);
  }
}
