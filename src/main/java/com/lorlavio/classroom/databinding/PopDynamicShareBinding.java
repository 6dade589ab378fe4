/*
 * Declares typed handles to the views of the pop_dynamic_share layout and the static entry points
 * that create them. Each inflate overload either supplies the default component or passes on the
 * caller's, and every one ends in ViewDataBinding.inflateInternal with R.layout.pop_dynamic_share.
 * The bind overloads wrap a view that is already inflated in the same way. A concrete subclass
 * finds the views and passes them to the protected constructor, which stores each one in a final
 * field.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PopDynamicShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csDynamic;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ConstraintLayout csShare;

  @NonNull
  public final ConstraintLayout csTaskName;

  @NonNull
  public final ShapeableImageView imgQr;

  @NonNull
  public final ShapeableImageView imgShareDynamic;

  @NonNull
  public final AppCompatImageView imgTask;

  @NonNull
  public final ShapeableImageView imgZy;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final XRecyclerView rvSharePlatform;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFromName;

  @NonNull
  public final AppCompatTextView tvJoinCount;

  @NonNull
  public final AppCompatTextView tvShareTop;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final AppCompatTextView tvTaskNum;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * vLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views must arrive in this parameter order, which is alphabetical by field name; swapping two
   * arguments of the same type would still compile but would point both fields at the wrong views.
   */
  protected PopDynamicShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csDynamic, ConstraintLayout csRoot, ConstraintLayout csShare,
      ConstraintLayout csTaskName, ShapeableImageView imgQr, ShapeableImageView imgShareDynamic,
      AppCompatImageView imgTask, ShapeableImageView imgZy, LinearLayoutCompat llName,
      XRecyclerView rvSharePlatform, AppCompatTextView tvCancel, AppCompatTextView tvFromName,
      AppCompatTextView tvJoinCount, AppCompatTextView tvShareTop, AppCompatTextView tvTaskName,
      AppCompatTextView tvTaskNum, AppCompatTextView tvUserName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csDynamic = csDynamic;
    this.csRoot = csRoot;
    this.csShare = csShare;
    this.csTaskName = csTaskName;
    this.imgQr = imgQr;
    this.imgShareDynamic = imgShareDynamic;
    this.imgTask = imgTask;
    this.imgZy = imgZy;
    this.llName = llName;
    this.rvSharePlatform = rvSharePlatform;
    this.tvCancel = tvCancel;
    this.tvFromName = tvFromName;
    this.tvJoinCount = tvJoinCount;
    this.tvShareTop = tvShareTop;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static PopDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is for callers that pass their own component, typed as Object and handed on
   * unchanged together with the layout id.
   */
  @NonNull
  @Deprecated
  public static PopDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopDynamicShareBinding>inflateInternal(inflater, R.layout.pop_dynamic_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and the caller must
   * attach it.
   */
  @NonNull
  public static PopDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent and the attach flag are fixed to null and false here; only the component is
    // chosen by the caller.
    return ViewDataBinding.<PopDynamicShareBinding>inflateInternal(inflater, R.layout.pop_dynamic_share, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from pop_dynamic_share, using the default component.
   */
  public static PopDynamicShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDynamicShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this layout; the result is
    // then cast to this type.
    return (PopDynamicShareBinding)bind(component, view, R.layout.pop_dynamic_share);
  }
}
