/*
 * Binds the description popup layout to two typed fields: a close image (ivClose) and a text view
 * (tvDesc). Inflating goes through R.layout.popup_show_description, either into an optional parent
 * or standalone, and bind wraps a tree that already exists. The public overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component explicitly.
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

public abstract class PopupShowDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * The views arrive already located by the subclass that maps the layout, and this constructor
   * only stores them in the final fields.
   */
  protected PopupShowDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static PopupShowDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the new tree. When it is
    // true, root also receives the inflated tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupShowDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type inflateInternal builds, so this method returns a
    // PopupShowDescriptionBinding for that layout.
    return ViewDataBinding.<PopupShowDescriptionBinding>inflateInternal(inflater, R.layout.popup_show_description, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShowDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupShowDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created without a parent and is left detached, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<PopupShowDescriptionBinding>inflateInternal(inflater, R.layout.popup_show_description, null, false, component);
  }

  public static PopupShowDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupShowDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from popup_show_description. For any other layout
    // the cast to this type would not hold.
    return (PopupShowDescriptionBinding)bind(component, view, R.layout.popup_show_description);
  }
}
