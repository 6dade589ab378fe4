/*
 * Abstract data-binding base for the settings layout, which is mostly a column of included rows.
 * Fourteen fields hold nested SettingsItemLayoutBinding instances, one per row, alongside the
 * clPermissionSet LinearLayoutCompat and the XToolBar. The protected constructor receives all
 * sixteen references from the subclass. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.activity_settings, using
 * DataBindingUtil's default component when none is passed. A row's own views are reached through
 * its nested binding, for example messageView and then that binding's fields.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlavio.classroom.R;

/** Binding for R.layout.activity_settings (written to match the other generated bindings). */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * clPermissionSet is a plain LinearLayoutCompat view, not an included row, so it has no nested
   * binding of its own.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat clPermissionSet;

  /**
   * Each SettingsItemLayoutBinding field is a separate child binding with its own views, so
   * writing through one row's binding leaves the other rows untouched.
   */
  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding messageView;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding splashView;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding systemPermissions;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding threePartyInfoList;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding personInfoList;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding userServiceAgreement;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding userServicePrivacyPolicy;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding childrenPrivacyPolicy;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding reportComplaints;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding privacySetting;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding clearCache;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding currentVersion;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding logOffAccount;

  @NonNull
  public final com.lorlavio.classroom.databinding.SettingsItemLayoutBinding logoutView;

  /**
   * The toolbar is the only direct view besides clPermissionSet; every other field here is a child
   * binding.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  /**
   * Parameters arrive in alphabetical order, not field declaration order, and fourteen share the
   * SettingsItemLayoutBinding type. A caller that swaps two of them still compiles but binds the
   * wrong rows. The assignments below pair each parameter with its same-named field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding childrenPrivacyPolicy, androidx.appcompat.widget.LinearLayoutCompat clPermissionSet, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding clearCache, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding currentVersion, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding logOffAccount, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding logoutView, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding messageView, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding personInfoList, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding privacySetting, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding reportComplaints, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding splashView, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding systemPermissions, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding threePartyInfoList, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding userServiceAgreement, com.lorlavio.classroom.databinding.SettingsItemLayoutBinding userServicePrivacyPolicy, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childrenPrivacyPolicy = childrenPrivacyPolicy;
    this.clPermissionSet = clPermissionSet;
    this.clearCache = clearCache;
    this.currentVersion = currentVersion;
    this.logOffAccount = logOffAccount;
    this.logoutView = logoutView;
    this.messageView = messageView;
    this.personInfoList = personInfoList;
    this.privacySetting = privacySetting;
    this.reportComplaints = reportComplaints;
    this.splashView = splashView;
    this.systemPermissions = systemPermissions;
    this.threePartyInfoList = threePartyInfoList;
    this.userServiceAgreement = userServiceAgreement;
    this.userServicePrivacyPolicy = userServicePrivacyPolicy;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated tree. With true, the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings, including its included rows, and returns the
    // binding the library builds for it, cast to this type.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_settings instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library locates the binding by layout id; the cast narrows its ViewDataBinding result.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
