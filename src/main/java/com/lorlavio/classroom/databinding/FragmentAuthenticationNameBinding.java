/*
 * Binds the fragment_authentication_name layout without data binding: it looks up ten child views
 * by id and keeps the root. Both inflate overloads funnel into bind, which resolves each required
 * view in a fixed order. If any lookup finds nothing, bind stops and throws a NullPointerException
 * naming that view's resource. The result is an immutable holder with getRoot and public fields
 * for the title bar, the two edit texts, the back image, the input group and the tip texts.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * Holds direct references rather than observing anything, so nothing updates automatically.
 * Callers set text and listeners on the fields themselves.
 */
public final class FragmentAuthenticationNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatEditText etIdNum;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatTextView tvAuthentication;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTips;

  /**
   * Private, so bind is the only way to create an instance, and it checks that every view exists
   * first.
   */
  private FragmentAuthenticationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatEditText etIdNum,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView imgBack,
      @NonNull LinearLayoutCompat llInput, @NonNull AppCompatTextView tvAuthentication,
      @NonNull AppCompatTextView tvErrorTips, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopTips) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.imgBack = imgBack;
    this.llInput = llInput;
    this.tvAuthentication = tvAuthentication;
    this.tvErrorTips = tvErrorTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still lets layout
    // params be built from its type, while attaching is decided below.
    View root = inflater.inflate(R.layout.fragment_authentication_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree passes through the same lookup as a view supplied from outside.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup. When the break fires, it therefore still names the view
      // that was missing.
      id = R.id.cs_title;
      // ViewBindings.findChildViewById searches below rootView for the id. A null result is the
      // only failure this code checks.
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      AppCompatEditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayoutCompat llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      AppCompatTextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      AppCompatTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so rootView must be that type. Otherwise the cast
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAuthenticationNameBinding((ConstraintLayout) rootView, csTitle, etIdNum,
          etName, imgBack, llInput, tvAuthentication, tvErrorTips, tvTips, tvTitle, tvTopTips);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name, so a
    // missing tv_tips, for example, is reported by its id name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
