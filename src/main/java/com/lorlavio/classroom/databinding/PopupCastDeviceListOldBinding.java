/*
 * Holds typed references to the views of popup_cast_device_list_old. These are a ShadowLayout
 * container, a title and a close icon, a NestedScrollView around an XRecyclerView device list, and
 * three LinearLayout groups. Beside the groups sit a small loading icon with a tips text, a Lottie
 * animation view and a search-again text. Unlike the newer cast-device binding, every view here is
 * a direct field, with no nested bindings, so callers toggle the groups themselves. Inflate
 * overloads pass the layout resource to inflateInternal, and bind overloads cast the base bind
 * result for the same resource.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lihang.ShadowLayout;

public abstract class PopupCastDeviceListOldBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final AppCompatImageView ivSmallLoading;

  @NonNull
  public final LinearLayout llSearchContinue;

  @NonNull
  public final LinearLayout llSearchLoading;

  @NonNull
  public final LinearLayout llSearchNoDevice;

  @NonNull
  public final XRecyclerView rvDevice;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AppCompatTextView tvLoadingTips;

  @NonNull
  public final AppCompatTextView tvSearchAgain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores twelve view references handed in by a subclass. The order of parameters, not their
   * names, decides which view lands in which field, so a subclass must pass them in exactly this
   * order.
   */
  protected PopupCastDeviceListOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout container, AppCompatImageView ivClose,
      LottieAnimationView ivLoading, AppCompatImageView ivSmallLoading,
      LinearLayout llSearchContinue, LinearLayout llSearchLoading, LinearLayout llSearchNoDevice,
      XRecyclerView rvDevice, NestedScrollView scrollContent, AppCompatTextView tvLoadingTips,
      AppCompatTextView tvSearchAgain, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.ivSmallLoading = ivSmallLoading;
    this.llSearchContinue = llSearchContinue;
    this.llSearchLoading = llSearchLoading;
    this.llSearchNoDevice = llSearchNoDevice;
    this.rvDevice = rvDevice;
    this.scrollContent = scrollContent;
    this.tvLoadingTips = tvLoadingTips;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCastDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCastDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters, and the view stays unattached.
    return ViewDataBinding.<PopupCastDeviceListOldBinding>inflateInternal(inflater, R.layout.popup_cast_device_list_old, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCastDeviceListOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCastDeviceListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added by the
    // caller.
    return ViewDataBinding.<PopupCastDeviceListOldBinding>inflateInternal(inflater, R.layout.popup_cast_device_list_old, null, false, component);
  }

  public static PopupCastDeviceListOldBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCastDeviceListOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_cast_device_list_old.
    return (PopupCastDeviceListOldBinding)bind(component, view, R.layout.popup_cast_device_list_old);
  }
}
