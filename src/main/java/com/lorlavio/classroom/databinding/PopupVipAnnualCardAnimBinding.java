/*
 * Binds the VIP annual-card animation popup layout to seven typed views: the outer
 * ConstraintLayout clPopupContent, an animation container holding a PAGView, a countdown row with
 * its text, a close image, and an exit text view. The inflate overloads create the tree from
 * R.layout.popup_vip_annual_card_anim, and the bind overloads wrap a tree that already exists. The
 * public variants supply DataBindingUtil's default component to the deprecated ones that take it
 * explicitly. PopupVipAnnualCardAnimBindingImpl, shown below, locates the views and passes them to
 * the protected constructor.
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

import org.libpag.PAGView;

public abstract class PopupVipAnnualCardAnimBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnimContainer;

  @NonNull
  public final ConstraintLayout clPopupContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llCountDown;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvExit;

  /**
   * PopupVipAnnualCardAnimBindingImpl passes its array slots in this parameter order. The first
   * argument is slot 1 and the second is the root in slot 0, so reordering these parameters would
   * put the wrong view into each field.
   */
  protected PopupVipAnnualCardAnimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAnimContainer, ConstraintLayout clPopupContent,
      AppCompatImageView ivClose, LinearLayoutCompat llCountDown, PAGView pagView,
      AppCompatTextView tvCountDown, AppCompatTextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnimContainer = clAnimContainer;
    this.clPopupContent = clPopupContent;
    this.ivClose = ivClose;
    this.llCountDown = llCountDown;
    this.pagView = pagView;
    this.tvCountDown = tvCountDown;
    this.tvExit = tvExit;
  }

  @NonNull
  public static PopupVipAnnualCardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root adopts the inflated tree. When it is false, root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupVipAnnualCardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the concrete binding that inflateInternal creates. For this layout
    // that binding is PopupVipAnnualCardAnimBindingImpl.
    return ViewDataBinding.<PopupVipAnnualCardAnimBinding>inflateInternal(inflater, R.layout.popup_vip_annual_card_anim, root, attachToRoot, component);
  }

  @NonNull
  public static PopupVipAnnualCardAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupVipAnnualCardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built without a parent. The caller must attach getRoot() before pagView or the
    // countdown views can appear on screen.
    return ViewDataBinding.<PopupVipAnnualCardAnimBinding>inflateInternal(inflater, R.layout.popup_vip_annual_card_anim, null, false, component);
  }

  public static PopupVipAnnualCardAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupVipAnnualCardAnimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root of a popup_vip_annual_card_anim tree. Otherwise the binding created
    // for the layout id is not of this type, and the cast does not hold.
    return (PopupVipAnnualCardAnimBinding)bind(component, view, R.layout.popup_vip_annual_card_anim);
  }
}
