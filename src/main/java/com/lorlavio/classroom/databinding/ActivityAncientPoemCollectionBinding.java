/*
 * Declares typed, non-null references to the views of the activity_ancient_poem_collection layout
 * as a ViewDataBinding. The references are supplied by a subclass constructor, here
 * ActivityAncientPoemCollectionBindingImpl. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout's resource ID. The bind overloads reach
 * ViewDataBinding.bind with the same ID. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

import net.center.blurview.ShapeBlurView;

public abstract class ActivityAncientPoemCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView baseIvCover;

  @NonNull
  public final ShapeBlurView centerBlurView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivTopMask;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final XRefreshLayout xRefresh;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Parameters follow the field order, and a subclass must pass views in exactly this order.
   * Same-typed neighbours such as baseIvCover and ivTopMask, or tvCount and tvDesc, would compile
   * if swapped but would then point at the wrong view.
   */
  protected ActivityAncientPoemCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView baseIvCover, ShapeBlurView centerBlurView,
      RoundedImageView ivCover, AppCompatImageView ivTopMask, AppCompatTextView tvCount,
      AppCompatTextView tvDesc, View vBgTop, XRefreshLayout xRefresh, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvCover = baseIvCover;
    this.centerBlurView = centerBlurView;
    this.ivCover = ivCover;
    this.ivTopMask = ivTopMask;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.vBgTop = vBgTop;
    this.xRefresh = xRefresh;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityAncientPoemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding registered for this layout ID.
    return ViewDataBinding.<ActivityAncientPoemCollectionBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy: the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemCollectionBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_collection, null, false, component);
  }

  public static ActivityAncientPoemCollectionBinding bind(@NonNull View view) {
    // For a hierarchy that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_ancient_poem_collection, since the
    // layout ID chooses which binding class ViewDataBinding.bind creates.
    return (ActivityAncientPoemCollectionBinding)bind(component, view, R.layout.activity_ancient_poem_collection);
  }
}
