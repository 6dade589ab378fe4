/*
 * Declares typed handles to the views of the pop_edification_setting_bottom layout and the static
 * calls that inflate or wrap it. The inflate overloads supply the default component when none is
 * given, and each ends in ViewDataBinding.inflateInternal with
 * R.layout.pop_edification_setting_bottom. The bind overloads wrap a view that is already
 * inflated. A concrete subclass must find every view and pass it to the protected constructor,
 * which stores each in a final field, so the handles do not change for the life of the binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.CenterPointerPickerView;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lihang.ShadowLayout;

public abstract class PopEdificationSettingBottomBinding extends ViewDataBinding {
  /**
   * bgRecyclerView, bgVip, lineNum, lineTime and vipClick are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View bgRecyclerView;

  @NonNull
  public final View bgVip;

  @NonNull
  public final ConstraintLayout clStopTime;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView ivVipSku;

  @NonNull
  public final View lineNum;

  @NonNull
  public final View lineTime;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llOpenRights;

  /**
   * llStop10 through llStop60 and llStopCustom are separate fields with no array or list grouping
   * them, so code that acts on all of them has to name each one.
   */
  @NonNull
  public final LinearLayoutCompat llStop10;

  @NonNull
  public final LinearLayoutCompat llStop20;

  @NonNull
  public final LinearLayoutCompat llStop30;

  @NonNull
  public final LinearLayoutCompat llStop60;

  @NonNull
  public final LinearLayoutCompat llStopCustom;

  /**
   * CenterPointerPickerView and XRecyclerView are the app's own widget classes and ShadowLayout
   * comes from a library, so these fields expose those classes' APIs directly.
   */
  @NonNull
  public final CenterPointerPickerView pickerNum;

  @NonNull
  public final XRecyclerView rvStopNum;

  @NonNull
  public final ShadowLayout slVipSkuTips;

  /**
   * switchNum and switchTime are SwitchCompat, so their checked state is read and set through the
   * standard CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat switchNum;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final AppCompatTextView titleNum;

  @NonNull
  public final AppCompatTextView tvCustomText;

  @NonNull
  public final AppCompatTextView tvCustomTime;

  @NonNull
  public final AppCompatTextView tvLastNum;

  @NonNull
  public final AppCompatTextView tvLastTime;

  @NonNull
  public final AppCompatTextView tvOpenRightsNow;

  @NonNull
  public final AppCompatTextView tvOpenRightsTitle;

  @NonNull
  public final AppCompatTextView tvPlayEnd;

  /**
   * tvText10 to tvTime60 are eight handles of the same type with similar names, which makes them
   * easy to mix up when they are passed or assigned.
   */
  @NonNull
  public final AppCompatTextView tvText10;

  @NonNull
  public final AppCompatTextView tvText20;

  @NonNull
  public final AppCompatTextView tvText30;

  @NonNull
  public final AppCompatTextView tvText60;

  @NonNull
  public final AppCompatTextView tvTime10;

  @NonNull
  public final AppCompatTextView tvTime20;

  @NonNull
  public final AppCompatTextView tvTime30;

  @NonNull
  public final AppCompatTextView tvTime60;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipSkuTips;

  @NonNull
  public final View vipClick;

  /**
   * The arguments come in alphabetical order of field name, and the subclass's casts must follow
   * that order. Many neighbouring parameters share a type (every AppCompatTextView from titleNum
   * to tvVipSkuTips), so a swapped pair compiles but binds the wrong views. _localFieldCount is
   * passed straight on to ViewDataBinding.
   */
  protected PopEdificationSettingBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgRecyclerView, View bgVip, ConstraintLayout clStopTime,
      ConstraintLayout container, AppCompatImageView imgClose, AppCompatImageView ivVipSku,
      View lineNum, View lineTime, LinearLayoutCompat llContent, LinearLayoutCompat llOpenRights,
      LinearLayoutCompat llStop10, LinearLayoutCompat llStop20, LinearLayoutCompat llStop30,
      LinearLayoutCompat llStop60, LinearLayoutCompat llStopCustom, CenterPointerPickerView pickerNum,
      XRecyclerView rvStopNum, ShadowLayout slVipSkuTips, SwitchCompat switchNum,
      SwitchCompat switchTime, AppCompatTextView titleNum, AppCompatTextView tvCustomText,
      AppCompatTextView tvCustomTime, AppCompatTextView tvLastNum, AppCompatTextView tvLastTime,
      AppCompatTextView tvOpenRightsNow, AppCompatTextView tvOpenRightsTitle,
      AppCompatTextView tvPlayEnd, AppCompatTextView tvText10, AppCompatTextView tvText20,
      AppCompatTextView tvText30, AppCompatTextView tvText60, AppCompatTextView tvTime10,
      AppCompatTextView tvTime20, AppCompatTextView tvTime30, AppCompatTextView tvTime60,
      AppCompatTextView tvTitle, AppCompatTextView tvVipSkuTips, View vipClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRecyclerView = bgRecyclerView;
    this.bgVip = bgVip;
    this.clStopTime = clStopTime;
    this.container = container;
    this.imgClose = imgClose;
    this.ivVipSku = ivVipSku;
    this.lineNum = lineNum;
    this.lineTime = lineTime;
    this.llContent = llContent;
    this.llOpenRights = llOpenRights;
    this.llStop10 = llStop10;
    this.llStop20 = llStop20;
    this.llStop30 = llStop30;
    this.llStop60 = llStop60;
    this.llStopCustom = llStopCustom;
    this.pickerNum = pickerNum;
    this.rvStopNum = rvStopNum;
    this.slVipSkuTips = slVipSkuTips;
    this.switchNum = switchNum;
    this.switchTime = switchTime;
    this.titleNum = titleNum;
    this.tvCustomText = tvCustomText;
    this.tvCustomTime = tvCustomTime;
    this.tvLastNum = tvLastNum;
    this.tvLastTime = tvLastTime;
    this.tvOpenRightsNow = tvOpenRightsNow;
    this.tvOpenRightsTitle = tvOpenRightsTitle;
    this.tvPlayEnd = tvPlayEnd;
    this.tvText10 = tvText10;
    this.tvText20 = tvText20;
    this.tvText30 = tvText30;
    this.tvText60 = tvText60;
    this.tvTime10 = tvTime10;
    this.tvTime20 = tvTime20;
    this.tvTime30 = tvTime30;
    this.tvTime60 = tvTime60;
    this.tvTitle = tvTitle;
    this.tvVipSkuTips = tvVipSkuTips;
    this.vipClick = vipClick;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static PopEdificationSettingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component, typed as Object, to inflateInternal unchanged, together with
   * this layout's id.
   */
  @NonNull
  @Deprecated
  public static PopEdificationSettingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopEdificationSettingBottomBinding>inflateInternal(inflater, R.layout.pop_edification_setting_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the returned root is
   * not attached anywhere.
   */
  @NonNull
  public static PopEdificationSettingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopEdificationSettingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent and the attach flag are fixed to null and false here; only the component comes
    // from the caller.
    return ViewDataBinding.<PopEdificationSettingBottomBinding>inflateInternal(inflater, R.layout.pop_edification_setting_bottom, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from pop_edification_setting_bottom, using the default
   * component.
   */
  public static PopEdificationSettingBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEdificationSettingBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this layout, and the result is
    // cast to this type.
    return (PopEdificationSettingBottomBinding)bind(component, view, R.layout.pop_edification_setting_bottom);
  }
}
