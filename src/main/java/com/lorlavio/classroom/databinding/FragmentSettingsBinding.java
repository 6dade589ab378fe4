/*
 * Binds the settings screen layout, fragment_settings, to typed fields so callers reach its views
 * without repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind walks sixteen ids in a fixed order, wraps each included row in its own nested
 * binding, and passes everything to the private constructor. The first id bind cannot find stops
 * the walk and is reported by resource name in a NullPointerException, so a returned instance has
 * every field set. All fields are final and assigned once, so one binding always describes one
 * inflated tree.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it is
   * given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fourteen of the public fields, this one included, hold nested SettingsItemLayoutBinding
   * objects rather than raw views. A row's own child views are reached through that nested
   * binding.
   */
  @NonNull
  public final SettingsItemLayoutBinding childrenPrivacyPolicy;

  /**
   * This is the only public field that holds a plain view instead of a nested binding. bind looks
   * it up already typed as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat clPermissionSet;

  @NonNull
  public final SettingsItemLayoutBinding clearCache;

  /**
   * This title include is wrapped with LayoutCommonTitleBinding, not with the row binding used by
   * the fourteen settings rows.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final SettingsItemLayoutBinding currentVersion;

  @NonNull
  public final SettingsItemLayoutBinding logOffAccount;

  @NonNull
  public final SettingsItemLayoutBinding logoutView;

  @NonNull
  public final SettingsItemLayoutBinding messageView;

  @NonNull
  public final SettingsItemLayoutBinding personInfoList;

  @NonNull
  public final SettingsItemLayoutBinding reportComplaints;

  @NonNull
  public final SettingsItemLayoutBinding splashView;

  @NonNull
  public final SettingsItemLayoutBinding systemPermissions;

  @NonNull
  public final SettingsItemLayoutBinding threePartyInfoList;

  @NonNull
  public final SettingsItemLayoutBinding userServiceAgreement;

  @NonNull
  public final SettingsItemLayoutBinding userServicePrivacyPolicy;

  @NonNull
  public final SettingsItemLayoutBinding withdrawPrivacyPolicyAuthorize;

  /**
   * Private, so instances come only from bind, which passes a view or nested binding for every
   * parameter. Arguments follow the lookup order in bind.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsItemLayoutBinding childrenPrivacyPolicy,
      @NonNull LinearLayoutCompat clPermissionSet, @NonNull SettingsItemLayoutBinding clearCache,
      @NonNull LayoutCommonTitleBinding commonTitle,
      @NonNull SettingsItemLayoutBinding currentVersion,
      @NonNull SettingsItemLayoutBinding logOffAccount,
      @NonNull SettingsItemLayoutBinding logoutView,
      @NonNull SettingsItemLayoutBinding messageView,
      @NonNull SettingsItemLayoutBinding personInfoList,
      @NonNull SettingsItemLayoutBinding reportComplaints,
      @NonNull SettingsItemLayoutBinding splashView,
      @NonNull SettingsItemLayoutBinding systemPermissions,
      @NonNull SettingsItemLayoutBinding threePartyInfoList,
      @NonNull SettingsItemLayoutBinding userServiceAgreement,
      @NonNull SettingsItemLayoutBinding userServicePrivacyPolicy,
      @NonNull SettingsItemLayoutBinding withdrawPrivacyPolicyAuthorize) {
    this.rootView = rootView;
    this.childrenPrivacyPolicy = childrenPrivacyPolicy;
    this.clPermissionSet = clPermissionSet;
    this.clearCache = clearCache;
    this.commonTitle = commonTitle;
    this.currentVersion = currentVersion;
    this.logOffAccount = logOffAccount;
    this.logoutView = logoutView;
    this.messageView = messageView;
    this.personInfoList = personInfoList;
    this.reportComplaints = reportComplaints;
    this.splashView = splashView;
    this.systemPermissions = systemPermissions;
    this.threePartyInfoList = threePartyInfoList;
    this.userServiceAgreement = userServiceAgreement;
    this.userServicePrivacyPolicy = userServicePrivacyPolicy;
    this.withdrawPrivacyPolicyAuthorize = withdrawPrivacyPolicyAuthorize;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with null and false. The root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must contain all sixteen ids and must be a ConstraintLayout. The cast is reached only
   * after every lookup succeeds.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Control leaves this labelled block in one of two ways. Either the return at its end runs, or
    // the first null lookup breaks out, leaving id holding the id that failed.
    missingId: {
      id = R.id.children_privacy_policy;
      View childrenPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (childrenPrivacyPolicy == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so its nested bind runs before the next id
      // is checked. For example, if clear_cache is absent, only the children_privacy_policy row
      // has been wrapped and the error names the clear_cache resource.
      SettingsItemLayoutBinding binding_childrenPrivacyPolicy = SettingsItemLayoutBinding.bind(childrenPrivacyPolicy);

      id = R.id.cl_permission_set;
      // findChildViewById is generic, so the assignment casts the result to LinearLayoutCompat. A
      // view of another class under this id fails with a ClassCastException, not with the
      // missing-view error.
      LinearLayoutCompat clPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionSet == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      View clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_clearCache = SettingsItemLayoutBinding.bind(clearCache);

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title include gets its own binding type, so its children are reached as commonTitle
      // plus that binding's fields.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.current_version;
      View currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_currentVersion = SettingsItemLayoutBinding.bind(currentVersion);

      id = R.id.log_off_account;
      View logOffAccount = ViewBindings.findChildViewById(rootView, id);
      if (logOffAccount == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_logOffAccount = SettingsItemLayoutBinding.bind(logOffAccount);

      id = R.id.logout_view;
      View logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_logoutView = SettingsItemLayoutBinding.bind(logoutView);

      id = R.id.message_view;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_messageView = SettingsItemLayoutBinding.bind(messageView);

      id = R.id.person_info_list;
      View personInfoList = ViewBindings.findChildViewById(rootView, id);
      if (personInfoList == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_personInfoList = SettingsItemLayoutBinding.bind(personInfoList);

      id = R.id.report_complaints;
      View reportComplaints = ViewBindings.findChildViewById(rootView, id);
      if (reportComplaints == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_reportComplaints = SettingsItemLayoutBinding.bind(reportComplaints);

      id = R.id.splash_view;
      View splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_splashView = SettingsItemLayoutBinding.bind(splashView);

      id = R.id.system_permissions;
      View systemPermissions = ViewBindings.findChildViewById(rootView, id);
      if (systemPermissions == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_systemPermissions = SettingsItemLayoutBinding.bind(systemPermissions);

      id = R.id.three_party_info_list;
      View threePartyInfoList = ViewBindings.findChildViewById(rootView, id);
      if (threePartyInfoList == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_threePartyInfoList = SettingsItemLayoutBinding.bind(threePartyInfoList);

      id = R.id.user_service_agreement;
      View userServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userServiceAgreement == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_userServiceAgreement = SettingsItemLayoutBinding.bind(userServiceAgreement);

      id = R.id.user_service_privacy_policy;
      View userServicePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userServicePrivacyPolicy == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_userServicePrivacyPolicy = SettingsItemLayoutBinding.bind(userServicePrivacyPolicy);

      id = R.id.withdraw_privacy_policy_authorize;
      View withdrawPrivacyPolicyAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPrivacyPolicyAuthorize == null) {
        break missingId;
      }
      SettingsItemLayoutBinding binding_withdrawPrivacyPolicyAuthorize = SettingsItemLayoutBinding.bind(withdrawPrivacyPolicyAuthorize);

      // Arguments are matched to parameters by position, not by name. Swapping two
      // SettingsItemLayoutBinding arguments would still compile but wire the wrong rows to the
      // public fields.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_childrenPrivacyPolicy,
          clPermissionSet, binding_clearCache, binding_commonTitle, binding_currentVersion,
          binding_logOffAccount, binding_logoutView, binding_messageView, binding_personInfoList,
          binding_reportComplaints, binding_splashView, binding_systemPermissions,
          binding_threePartyInfoList, binding_userServiceAgreement, binding_userServicePrivacyPolicy,
          binding_withdrawPrivacyPolicyAuthorize);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
