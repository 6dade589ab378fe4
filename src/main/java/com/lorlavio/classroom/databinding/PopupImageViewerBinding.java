/*
 * Gives typed access to the popup_image_viewer layout's save image, number text and ViewPager2
 * pager, and provides static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_image_viewer, and the bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads lacking a component read
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavio.classroom.R;

public abstract class PopupImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * ViewPager2 shows no pages until an adapter is set on it, and nothing here sets one.
   */
  @NonNull
  public final ViewPager2 vpPicture;

  /**
   * The three views are assigned once from subclass arguments; the fields are final and never
   * change afterward.
   */
  protected PopupImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSave, AppCompatTextView tvNum, ViewPager2 vpPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSave = imgSave;
    this.tvNum = tvNum;
    this.vpPicture = vpPicture;
  }

  @NonNull
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root also receives the inflated view; otherwise it only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImageViewerBinding>inflateInternal(inflater, R.layout.popup_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<PopupImageViewerBinding>inflateInternal(inflater, R.layout.popup_image_viewer, null, false, component);
  }

  public static PopupImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result; view is expected to be the root of a popup_image_viewer
    // layout.
    return (PopupImageViewerBinding)bind(component, view, R.layout.popup_image_viewer);
  }
}
