/*
 * Declares the typed view fields for the privacy setting layout and the static entry points that
 * create a data binding for it; a concrete subclass fills the fields from the view tree. Each
 * inflate and bind overload without a component argument forwards to its component-taking twin
 * with the default component from DataBindingUtil. Those twins delegate to ViewDataBinding, which
 * receives this layout's id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final  ConstraintLayout privacyRecommendRow;

  @NonNull
  public final  FrameLayout switchPrivacyRecommend;

  @NonNull
  public final  View switchPrivacyRecommendThumb;

  @NonNull
  public final  AppCompatTextView tvPrivacyRecommendTitle;

  /**
   * A nested binding for an included layout rather than a plain view, so the included layout's own
   * child views are reached through it.
   */
  @NonNull
  public final  SettingsItemLayoutBinding withdrawPrivacyPolicyAuthorize;

  @NonNull
  public final  XToolBar xToolBar;

  /**
   * Subclasses pass in views they have already resolved; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivityPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout privacyRecommendRow, FrameLayout switchPrivacyRecommend,
      View switchPrivacyRecommendThumb, AppCompatTextView tvPrivacyRecommendTitle,
      SettingsItemLayoutBinding withdrawPrivacyPolicyAuthorize, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyRecommendRow = privacyRecommendRow;
    this.switchPrivacyRecommend = switchPrivacyRecommend;
    this.switchPrivacyRecommendThumb = switchPrivacyRecommendThumb;
    this.tvPrivacyRecommendTitle = tvPrivacyRecommendTitle;
    this.withdrawPrivacyPolicyAuthorize = withdrawPrivacyPolicyAuthorize;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the deprecated overload called with that
    // same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal, keyed by this layout's id.
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  public static ActivityPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, which is cast here to this type; the
    // layout id is passed along with the view and component.
    return (ActivityPrivacySettingBinding)bind(component, view, R.layout.activity_privacy_setting);
  }
}
