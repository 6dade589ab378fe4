/*
 * Binds the popup_uograde_next_grade layout to seven typed views: the root ConstraintLayout
 * clRoot, a top background image, the two LinearLayoutCompat sections llUpgradeContent and
 * llNoGradeContent, the XRecyclerView rvContent, and the text views tvStayGrade and tvUpgrade.
 * PopupUogradeNextGradeBindingImpl, shown below, finds these views in the inflated tree and passes
 * them up through the protected constructor. The static inflate and bind overloads create or wrap
 * the tree. Each variant without a component forwards DataBindingUtil's default component to the
 * deprecated variant that takes one.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class PopupUogradeNextGradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayoutCompat llNoGradeContent;

  @NonNull
  public final LinearLayoutCompat llUpgradeContent;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvStayGrade;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * PopupUogradeNextGradeBindingImpl calls this constructor with views taken from its seven-slot
   * array. It passes them in parameter order, which is not the same as slot order, so the order of
   * the arguments must stay aligned with the field assignments below.
   */
  protected PopupUogradeNextGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatImageView ivTopBg,
      LinearLayoutCompat llNoGradeContent, LinearLayoutCompat llUpgradeContent,
      XRecyclerView rvContent, AppCompatTextView tvStayGrade, AppCompatTextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivTopBg = ivTopBg;
    this.llNoGradeContent = llNoGradeContent;
    this.llUpgradeContent = llUpgradeContent;
    this.rvContent = rvContent;
    this.tvStayGrade = tvStayGrade;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static PopupUogradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree joins root as a child. With false, root only provides
    // layout parameters, and the caller attaches the tree later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUogradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding from the layout id. For this layout that binding is a
    // PopupUogradeNextGradeBindingImpl, which fills the seven fields.
    return ViewDataBinding.<PopupUogradeNextGradeBinding>inflateInternal(inflater, R.layout.popup_uograde_next_grade, root, attachToRoot, component);
  }

  @NonNull
  public static PopupUogradeNextGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUogradeNextGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The popup root is inflated without a parent. clRoot, which is the root view, therefore stays
    // detached until the caller adds it.
    return ViewDataBinding.<PopupUogradeNextGradeBinding>inflateInternal(inflater, R.layout.popup_uograde_next_grade, null, false, component);
  }

  public static PopupUogradeNextGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUogradeNextGradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from popup_uograde_next_grade, because the layout id selects
    // the binding class that the cast expects.
    return (PopupUogradeNextGradeBinding)bind(component, view, R.layout.popup_uograde_next_grade);
  }
}
