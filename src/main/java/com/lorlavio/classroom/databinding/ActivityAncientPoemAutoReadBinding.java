/*
 * Declares typed, non-null references to the views of the activity_ancient_poem_auto_read layout
 * on top of ViewDataBinding. The views themselves come from a subclass constructor, here
 * ActivityAncientPoemAutoReadBindingImpl, which maps them from the inflated hierarchy. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource ID. bind
 * goes through ViewDataBinding.bind with the same ID. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class ActivityAncientPoemAutoReadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final AppCompatImageView ivContentBg;

  @NonNull
  public final AppCompatTextView llExit;

  @NonNull
  public final LinearLayoutCompat llPlay;

  @NonNull
  public final LinearLayoutCompat llToolBar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final XRecyclerView rvContent;

  /**
   * Parameters follow the field order. A subclass must pass the views in exactly this order, since
   * two views of the same type, such as llPlay and llToolBar, would compile if swapped but would
   * then point at the wrong view. _localFieldCount counts observable fields and is 0 in the Impl.
   */
  protected ActivityAncientPoemAutoReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomAction, AppCompatImageView ivContentBg,
      AppCompatTextView llExit, LinearLayoutCompat llPlay, LinearLayoutCompat llToolBar,
      LottieAnimationView lottieView, ConstraintLayout main, NestedScrollView nsContent,
      XRecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.ivContentBg = ivContentBg;
    this.llExit = llExit;
    this.llPlay = llPlay;
    this.llToolBar = llToolBar;
    this.lottieView = lottieView;
    this.main = main;
    this.nsContent = nsContent;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityAncientPoemAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it supplies the default binding component and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if attachToRoot is true, and
    // returns the binding created for that layout ID, typed by the explicit type argument.
    return ViewDataBinding.<ActivityAncientPoemAutoReadBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_auto_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a stand-alone hierarchy: the overload below passes a null root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemAutoReadBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_auto_read, null, false, component);
  }

  public static ActivityAncientPoemAutoReadBinding bind(@NonNull View view) {
    // Binds to a view hierarchy that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemAutoReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ID tells ViewDataBinding.bind which layout's binding class to create for the view. The
    // cast holds only if view was inflated from activity_ancient_poem_auto_read.
    return (ActivityAncientPoemAutoReadBinding)bind(component, view, R.layout.activity_ancient_poem_auto_read);
  }
}
