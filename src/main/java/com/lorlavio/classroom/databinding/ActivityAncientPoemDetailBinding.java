/*
 * Declares typed, non-null references to the views of the activity_ancient_poem_detail layout on
 * top of ViewDataBinding. A subclass constructor supplies them in the fixed order of the
 * constructor parameters. The static inflate and bind methods are the ways to obtain an instance.
 * Inflating ends in ViewDataBinding.inflateInternal with the activity_ancient_poem_detail resource
 * ID. Binding an existing view ends in ViewDataBinding.bind with the same ID, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAncientPoemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clImmerseRead;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final AppCompatImageView ivAppreciationCloud;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivContentBg;

  @NonNull
  public final AppCompatImageView ivExplainPlay;

  @NonNull
  public final AppCompatImageView ivOriginPlay;

  @NonNull
  public final AppCompatImageView ivRead;

  @NonNull
  public final AppCompatImageView ivTranslateCloud;

  @NonNull
  public final ConstraintLayout llAppreciation;

  @NonNull
  public final LinearLayoutCompat llExplain;

  @NonNull
  public final LinearLayoutCompat llOriginArticle;

  @NonNull
  public final LinearLayoutCompat llToolBar;

  @NonNull
  public final ConstraintLayout llTranslate;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvAppreciation;

  @NonNull
  public final AppCompatTextView tvGoToRecite;

  @NonNull
  public final AppCompatTextView tvPoemName;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreUnit;

  @NonNull
  public final AppCompatTextView tvTranslate;

  @NonNull
  public final AppCompatTextView tvVipTag;

  @NonNull
  public final View vActionTopBg;

  /**
   * There are 25 view parameters after the three base arguments, in the same order as the fields.
   * Many share a type, for example the six AppCompatImageView and seven AppCompatTextView
   * parameters. A subclass that passes them out of order would still compile but would link fields
   * such as tvScore and tvScoreUnit to the wrong views. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ActivityAncientPoemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomAction, ConstraintLayout clImmerseRead,
      ConstraintLayout clScore, AppCompatImageView ivAppreciationCloud, AppCompatImageView ivBack,
      AppCompatImageView ivContentBg, AppCompatImageView ivExplainPlay,
      AppCompatImageView ivOriginPlay, AppCompatImageView ivRead,
      AppCompatImageView ivTranslateCloud, ConstraintLayout llAppreciation,
      LinearLayoutCompat llExplain, LinearLayoutCompat llOriginArticle,
      LinearLayoutCompat llToolBar, ConstraintLayout llTranslate, ConstraintLayout main,
      XRecyclerView rvContent, AppCompatTextView tvAppreciation, AppCompatTextView tvGoToRecite,
      AppCompatTextView tvPoemName, AppCompatTextView tvScore, AppCompatTextView tvScoreUnit,
      AppCompatTextView tvTranslate, AppCompatTextView tvVipTag, View vActionTopBg) {
    // The base class must be set up first; the assignments below only store the references it was
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.clImmerseRead = clImmerseRead;
    this.clScore = clScore;
    this.ivAppreciationCloud = ivAppreciationCloud;
    this.ivBack = ivBack;
    this.ivContentBg = ivContentBg;
    this.ivExplainPlay = ivExplainPlay;
    this.ivOriginPlay = ivOriginPlay;
    this.ivRead = ivRead;
    this.ivTranslateCloud = ivTranslateCloud;
    this.llAppreciation = llAppreciation;
    this.llExplain = llExplain;
    this.llOriginArticle = llOriginArticle;
    this.llToolBar = llToolBar;
    this.llTranslate = llTranslate;
    this.main = main;
    this.rvContent = rvContent;
    this.tvAppreciation = tvAppreciation;
    this.tvGoToRecite = tvGoToRecite;
    this.tvPoemName = tvPoemName;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTranslate = tvTranslate;
    this.tvVipTag = tvVipTag;
    this.vActionTopBg = vActionTopBg;
  }

  @NonNull
  public static ActivityAncientPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated three-argument form; it supplies the default component and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ancient_poem_detail into root, attaching it only when
    // attachToRoot is true. It then returns the binding created for that layout ID, cast to this
    // type by the explicit type argument. A null root with attachToRoot false gives a detached
    // hierarchy.
    return ViewDataBinding.<ActivityAncientPoemDetailBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For a stand-alone hierarchy with the default component: the overload below fixes the root to
    // null and attaching to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching, so the caller adds the
    // root view itself.
    return ViewDataBinding.<ActivityAncientPoemDetailBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_detail, null, false, component);
  }

  public static ActivityAncientPoemDetailBinding bind(@NonNull View view) {
    // Binds to a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which binding class ViewDataBinding.bind creates. The cast holds only
    // when view was inflated from activity_ancient_poem_detail; a view from any other layout
    // yields a different binding type.
    return (ActivityAncientPoemDetailBinding)bind(component, view, R.layout.activity_ancient_poem_detail);
  }
}
