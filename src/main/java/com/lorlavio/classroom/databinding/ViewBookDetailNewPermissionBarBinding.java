/*
 * Binds the view_book_detail_new_permission_bar layout and holds two ConstraintLayouts and three
 * AppCompatTextViews as final fields. Instances come from the inflate overloads, which create the
 * tree, or the bind overloads, which wrap a root that is already inflated. Overloads without a
 * component substitute DataBindingUtil's default component, which may be null, and delegate to the
 * deprecated overloads. Because the class is abstract, the instance returned is always a subclass
 * that supplies the five views to the constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ViewBookDetailNewPermissionBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  /**
   * Although named with an rl prefix, this field is declared as a ConstraintLayout, so
   * RelativeLayout APIs do not apply.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  /**
   * AppCompatTextView keeps the AppCompat text features on the three text fields.
   */
  @NonNull
  public final AppCompatTextView tvTopAction;

  @NonNull
  public final AppCompatTextView tvTopContent;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Parameter order is alphabetical by field name, and a subclass must pass its views in exactly
   * this order.
   */
  protected ViewBookDetailNewPermissionBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csContent, ConstraintLayout rlTop,
      AppCompatTextView tvTopAction, AppCompatTextView tvTopContent,
      AppCompatTextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.rlTop = rlTop;
    this.tvTopAction = tvTopAction;
    this.tvTopContent = tvTopContent;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * With attachToRoot true, the tree is added to root at once; with false, root only shapes the
   * layout parameters.
   */
  @NonNull
  public static ViewBookDetailNewPermissionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_permission_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewPermissionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with the permission bar layout id; the type argument gives the typed
    // result.
    return ViewDataBinding.<ViewBookDetailNewPermissionBarBinding>inflateInternal(inflater, R.layout.view_book_detail_new_permission_bar, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so adding the returned root to a container is up to the caller.
   */
  @NonNull
  public static ViewBookDetailNewPermissionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_permission_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewPermissionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewPermissionBarBinding>inflateInternal(inflater, R.layout.view_book_detail_new_permission_bar, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_book_detail_new_permission_bar layout.
   */
  public static ViewBookDetailNewPermissionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewPermissionBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call returns ViewDataBinding, so the result is cast; the arguments are component,
    // view, then layout id.
    return (ViewBookDetailNewPermissionBarBinding)bind(component, view, R.layout.view_book_detail_new_permission_bar);
  }
}
