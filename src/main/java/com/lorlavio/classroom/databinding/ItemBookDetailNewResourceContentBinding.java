/*
 * Holds typed references to the views of a resource content row, covering the arrow, lock and
 * title-icon images and two text views. Inflate and bind overloads pass this layout's id to the
 * data-binding library, which creates the subclass that fills these fields. The header row binding
 * declares the same set of fields against a different layout id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemBookDetailNewResourceContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewResourceContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivLock, ImageView ivTitleIcon,
      TextView tvLastStudy, TextView tvTitle) {
    // _localFieldCount is the number of observable objects the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.ivTitleIcon = ivTitleIcon;
    this.tvLastStudy = tvLastStudy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewResourceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot makes the library add the view to root, and root also supplies layout
    // params.
    return ViewDataBinding.<ItemBookDetailNewResourceContentBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewResourceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not resolved into layout params here.
    return ViewDataBinding.<ItemBookDetailNewResourceContentBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_content, null, false, component);
  }

  public static ItemBookDetailNewResourceContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewResourceContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the resource content layout, because the cast follows the library's
    // mapping for that id.
    return (ItemBookDetailNewResourceContentBinding)bind(component, view, R.layout.item_book_detail_new_resource_content);
  }
}
