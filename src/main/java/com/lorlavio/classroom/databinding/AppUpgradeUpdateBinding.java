/*
 * Binds the app_upgrade_update layout. inflate builds the view tree and passes its root to bind,
 * which fetches fifteen required views by id and wraps the two included sub-layouts in
 * UpgradeBtnBinding objects of their own. The result exposes the containers, the version and
 * introduction text views, a close icon, a scroll view, a progress view and the two nested
 * bindings as public final fields. Callers therefore reach views inside an include through the
 * nested binding, for example includeUpdate followed by that binding's own field. If any lookup
 * fails, bind throws naming the first missing id in its fixed order.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.CustomScrollView;
import com.lorlavio.classroom.ui.view.SlashProgressView;
import com.lihang.ShadowLayout;

public final class AppUpgradeUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressView;

  @NonNull
  public final ConstraintLayout clSuggestion;

  @NonNull
  public final ConstraintLayout clUpdateView;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * Holds a binding object, not a view: bind wraps the include's root with UpgradeBtnBinding.bind,
   * so the inner views are fields of that object.
   */
  @NonNull
  public final UpgradeBtnBinding includeForceUpdate;

  /**
   * Same binding type as includeForceUpdate, so both includes expose the same set of inner fields.
   */
  @NonNull
  public final UpgradeBtnBinding includeUpdate;

  @NonNull
  public final ShadowLayout slNextUpdate;

  @NonNull
  public final SlashProgressView slashProgressView;

  /**
   * Typed as the app's own CustomScrollView, so whatever view has the id slv_introduction is cast
   * to that class when bind assigns it.
   */
  @NonNull
  public final CustomScrollView slvIntroduction;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvLatestVersion;

  /**
   * Declared as plain TextView, while the other text fields are AppCompatTextView; only TextView
   * methods are reachable without a cast.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdateIntroduction;

  @NonNull
  public final AppCompatTextView tvUpdateRecord;

  private AppUpgradeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressView, @NonNull ConstraintLayout clSuggestion,
      @NonNull ConstraintLayout clUpdateView, @NonNull AppCompatImageView icClose,
      @NonNull UpgradeBtnBinding includeForceUpdate, @NonNull UpgradeBtnBinding includeUpdate,
      @NonNull ShadowLayout slNextUpdate, @NonNull SlashProgressView slashProgressView,
      @NonNull CustomScrollView slvIntroduction, @NonNull AppCompatImageView thumbImage,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull AppCompatTextView tvLatestVersion,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUpdateIntroduction,
      @NonNull AppCompatTextView tvUpdateRecord) {
    this.rootView = rootView;
    this.clProgressView = clProgressView;
    this.clSuggestion = clSuggestion;
    this.clUpdateView = clUpdateView;
    this.icClose = icClose;
    this.includeForceUpdate = includeForceUpdate;
    this.includeUpdate = includeUpdate;
    this.slNextUpdate = slNextUpdate;
    this.slashProgressView = slashProgressView;
    this.slvIntroduction = slvIntroduction;
    this.thumbImage = thumbImage;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateIntroduction = tvUpdateIntroduction;
    this.tvUpdateRecord = tvUpdateRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpgradeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; with attach set to true,
    // LayoutInflater would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.app_upgrade_update, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_progress_view;
      ConstraintLayout clProgressView = ViewBindings.findChildViewById(rootView, id);
      if (clProgressView == null) {
        break missingId;
      }

      id = R.id.cl_suggestion;
      ConstraintLayout clSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestion == null) {
        break missingId;
      }

      id = R.id.cl_update_view;
      ConstraintLayout clUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.include_force_update;
      // Looked up as a plain View because only the include's root is needed here; the typed inner
      // views come from the nested bind on the next step.
      View includeForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (includeForceUpdate == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported here
      // under include_force_update, and UpgradeBtnBinding.bind never receives null.
      UpgradeBtnBinding binding_includeForceUpdate = UpgradeBtnBinding.bind(includeForceUpdate);

      id = R.id.include_update;
      View includeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (includeUpdate == null) {
        break missingId;
      }
      // Same pattern for the second include; each include gets its own UpgradeBtnBinding instance
      // because each one wraps a different root view.
      UpgradeBtnBinding binding_includeUpdate = UpgradeBtnBinding.bind(includeUpdate);

      id = R.id.sl_next_update;
      ShadowLayout slNextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (slNextUpdate == null) {
        break missingId;
      }

      id = R.id.slash_progress_view;
      SlashProgressView slashProgressView = ViewBindings.findChildViewById(rootView, id);
      if (slashProgressView == null) {
        break missingId;
      }

      id = R.id.slv_introduction;
      CustomScrollView slvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (slvIntroduction == null) {
        break missingId;
      }

      // This id name is camel case, unlike the others, and any error message shows it exactly as
      // written.
      id = R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      AppCompatTextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_introduction;
      AppCompatTextView tvUpdateIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_update_record;
      AppCompatTextView tvUpdateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRecord == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new AppUpgradeUpdateBinding((ConstraintLayout) rootView, clProgressView, clSuggestion,
          clUpdateView, icClose, binding_includeForceUpdate, binding_includeUpdate, slNextUpdate,
          slashProgressView, slvIntroduction, thumbImage, tvCurrentVersion, tvLatestVersion, tvTitle,
          tvUpdateIntroduction, tvUpdateRecord);
    }
    // For example, with every view up to thumbImage present and tv_current_version missing, id was
    // last set to R.id.tv_current_version, so the message ends with
    // <package>:id/tv_current_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
