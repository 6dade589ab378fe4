/*
 * Exposes each id-bearing view of the student-profile layout as a public final field, so screen
 * code reaches views directly instead of calling findViewById. An instance comes either from an
 * inflate overload, which inflates activity_student_profile, or from bind, which wraps a root that
 * is already inflated. Both paths go through ViewDataBinding, which creates the concrete binding,
 * and that binding hands the views to the protected constructor. The overloads without a component
 * forward to the ones that take one, passing DataBindingUtil's default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityStudentProfileBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is final. The annotation states the
   * view always exists in the layout, so callers skip null checks.
   */
  @NonNull
  public final ConstraintLayout csCamera;

  @NonNull
  public final ConstraintLayout csCity;

  @NonNull
  public final ConstraintLayout csGender;

  @NonNull
  public final ConstraintLayout csIdentity;

  @NonNull
  public final ConstraintLayout csPhone;

  @NonNull
  public final ConstraintLayout csRelation;

  @NonNull
  public final ConstraintLayout csWx;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final RoundedImageView imgProfile;

  /**
   * The concrete binding fills this from bindings[0], which is the inflated root view itself. It
   * is therefore the same view as getRoot(), typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvIdentity;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvParent;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRelative;

  @NonNull
  public final AppCompatTextView tvWx;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * The view arguments arrive in alphabetical field order, not layout order. Parameters of the
   * same type are interchangeable to the compiler, so a subclass that swaps two of them still
   * compiles and silently binds the wrong view. _localFieldCount sizes the base class's observer
   * slots.
   */
  protected ActivityStudentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csCamera, ConstraintLayout csCity, ConstraintLayout csGender,
      ConstraintLayout csIdentity, ConstraintLayout csPhone, ConstraintLayout csRelation,
      ConstraintLayout csWx, AppCompatEditText etNickname, RoundedImageView imgProfile,
      ConstraintLayout root, AppCompatTextView tvCity, AppCompatTextView tvGender,
      AppCompatTextView tvIdentity, AppCompatTextView tvNickname, AppCompatTextView tvParent,
      AppCompatTextView tvPhone, AppCompatTextView tvRelative, AppCompatTextView tvWx,
      XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csCamera = csCamera;
    this.csCity = csCity;
    this.csGender = csGender;
    this.csIdentity = csIdentity;
    this.csPhone = csPhone;
    this.csRelation = csRelation;
    this.csWx = csWx;
    this.etNickname = etNickname;
    this.imgProfile = imgProfile;
    this.root = root;
    this.tvCity = tvCity;
    this.tvGender = tvGender;
    this.tvIdentity = tvIdentity;
    this.tvNickname = tvNickname;
    this.tvParent = tvParent;
    this.tvPhone = tvPhone;
    this.tvRelative = tvRelative;
    this.tvWx = tvWx;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root and the binding for the
    // layout's own root is still returned. When it is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentProfileBinding>inflateInternal(inflater, R.layout.activity_student_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and attachToRoot false. The returned root then has no
    // parent layout params, and the caller must attach it, for example as an activity's content
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentProfileBinding>inflateInternal(inflater, R.layout.activity_student_profile, null, false, component);
  }

  public static ActivityStudentProfileBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_student_profile layout; other views do not
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the layout id, and this cast narrows it
    // to the profile binding.
    return (ActivityStudentProfileBinding)bind(component, view, R.layout.activity_student_profile);
  }
}
