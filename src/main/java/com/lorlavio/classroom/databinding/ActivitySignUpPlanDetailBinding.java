/*
 * Holds typed, final references to the views of the activity_sign_up_plan_detail layout, so an
 * activity can reach each view without looking it up by id. The static inflate methods build the
 * view tree from that layout and return its binding. The bind methods wrap a root view that was
 * already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and only the twin calls into
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor and
 * decides which view fills each field.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.lihang.ShadowLayout;

import net.center.blurview.ShapeBlurView;

/**
 * Abstract, so instances come only from a subclass; the inflate and bind methods return that
 * subclass typed as this class.
 */
public abstract class ActivitySignUpPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomStatus;

  @NonNull
  public final ConstraintLayout clPlanDetailCard;

  @NonNull
  public final ConstraintLayout clPlanStatusBg;

  @NonNull
  public final ConstraintLayout clTryLearn;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final ShapeBlurView ivBlurBg;

  @NonNull
  public final AppCompatImageView ivCollapseArrows;

  @NonNull
  public final AppCompatImageView ivExpandArrow;

  @NonNull
  public final AppCompatImageView ivIcPlanQiZi;

  @NonNull
  public final AppCompatImageView ivIcPlanTime;

  @NonNull
  public final AppCompatImageView ivRecommendation;

  @NonNull
  public final AppCompatImageView ivTryLearnBg;

  @NonNull
  public final LinearLayoutCompat llBottomStatusView;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llPayView;

  @NonNull
  public final LinearLayoutCompat llSalePrice;

  @NonNull
  public final LinearLayoutCompat llToolBar;

  @NonNull
  public final LinearLayoutCompat llTryLearn;

  @NonNull
  public final LinearLayoutCompat llTryLearnArrow;

  @NonNull
  public final LinearLayoutCompat llUnderlinePrice;

  /**
   * The only field here that may be null: it holds a PayAgreementLayoutBinding built from the view
   * at that spot only when the view exists, so check it before use.
   */
  @Nullable
  public final PayAgreementLayoutBinding payAgreement;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slPlanDetailCard;

  @NonNull
  public final NestedScrollView slvPlan;

  @NonNull
  public final View tryLearnSpace;

  @NonNull
  public final AppCompatTextView tvBackFeesPrice;

  @NonNull
  public final AppCompatTextView tvBeginTime;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvMiddleBottom;

  @NonNull
  public final AppCompatTextView tvMiddleTop;

  @NonNull
  public final AppCompatTextView tvPlanDetailTitle;

  @NonNull
  public final AppCompatTextView tvPlanStatus;

  @NonNull
  public final AppCompatTextView tvPriceType;

  @NonNull
  public final AppCompatTextView tvPropaganda;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvTryLearnNumber;

  @NonNull
  public final AppCompatTextView tvUnderlinePrice;

  @NonNull
  public final AppCompatTextView tvUnderlineType;

  @NonNull
  public final View viDatumLine;

  @NonNull
  public final View viTryLearnBgSpace;

  @NonNull
  public final WebView webDescription;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Each view is stored once in a final field, so the set of views is fixed for the binding's
   * life. _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * will track.
   */
  protected ActivitySignUpPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomStatus, ConstraintLayout clPlanDetailCard,
      ConstraintLayout clPlanStatusBg, ConstraintLayout clTryLearn, AppCompatImageView iconPay,
      ShapeBlurView ivBlurBg, AppCompatImageView ivCollapseArrows, AppCompatImageView ivExpandArrow,
      AppCompatImageView ivIcPlanQiZi, AppCompatImageView ivIcPlanTime,
      AppCompatImageView ivRecommendation, AppCompatImageView ivTryLearnBg,
      LinearLayoutCompat llBottomStatusView, LinearLayoutCompat llBottomView,
      LinearLayoutCompat llPayView, LinearLayoutCompat llSalePrice, LinearLayoutCompat llToolBar,
      LinearLayoutCompat llTryLearn, LinearLayoutCompat llTryLearnArrow,
      LinearLayoutCompat llUnderlinePrice, PayAgreementLayoutBinding payAgreement,
      XRecyclerView recyclerView, ShadowLayout slPlanDetailCard, NestedScrollView slvPlan,
      View tryLearnSpace, AppCompatTextView tvBackFeesPrice, AppCompatTextView tvBeginTime,
      AppCompatTextView tvBuy, AppCompatTextView tvExpand, AppCompatTextView tvMiddle,
      AppCompatTextView tvMiddleBottom, AppCompatTextView tvMiddleTop,
      AppCompatTextView tvPlanDetailTitle, AppCompatTextView tvPlanStatus,
      AppCompatTextView tvPriceType, AppCompatTextView tvPropaganda,
      AppCompatTextView tvSalePrice, AppCompatTextView tvTryLearnNumber,
      AppCompatTextView tvUnderlinePrice, AppCompatTextView tvUnderlineType, View viDatumLine,
      View viTryLearnBgSpace, WebView webDescription, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomStatus = clBottomStatus;
    this.clPlanDetailCard = clPlanDetailCard;
    this.clPlanStatusBg = clPlanStatusBg;
    this.clTryLearn = clTryLearn;
    this.iconPay = iconPay;
    this.ivBlurBg = ivBlurBg;
    this.ivCollapseArrows = ivCollapseArrows;
    this.ivExpandArrow = ivExpandArrow;
    this.ivIcPlanQiZi = ivIcPlanQiZi;
    this.ivIcPlanTime = ivIcPlanTime;
    this.ivRecommendation = ivRecommendation;
    this.ivTryLearnBg = ivTryLearnBg;
    this.llBottomStatusView = llBottomStatusView;
    this.llBottomView = llBottomView;
    this.llPayView = llPayView;
    this.llSalePrice = llSalePrice;
    this.llToolBar = llToolBar;
    this.llTryLearn = llTryLearn;
    this.llTryLearnArrow = llTryLearnArrow;
    this.llUnderlinePrice = llUnderlinePrice;
    this.payAgreement = payAgreement;
    this.recyclerView = recyclerView;
    this.slPlanDetailCard = slPlanDetailCard;
    this.slvPlan = slvPlan;
    this.tryLearnSpace = tryLearnSpace;
    this.tvBackFeesPrice = tvBackFeesPrice;
    this.tvBeginTime = tvBeginTime;
    this.tvBuy = tvBuy;
    this.tvExpand = tvExpand;
    this.tvMiddle = tvMiddle;
    this.tvMiddleBottom = tvMiddleBottom;
    this.tvMiddleTop = tvMiddleTop;
    this.tvPlanDetailTitle = tvPlanDetailTitle;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPriceType = tvPriceType;
    this.tvPropaganda = tvPropaganda;
    this.tvSalePrice = tvSalePrice;
    this.tvTryLearnNumber = tvTryLearnNumber;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.tvUnderlineType = tvUnderlineType;
    this.viDatumLine = viDatumLine;
    this.viTryLearnBgSpace = viTryLearnBgSpace;
    this.webDescription = webDescription;
    this.xToolBar = xToolBar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for the new root view, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySignUpPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sign_up_plan_detail and binds the resulting tree,
    // returning the concrete subclass.
    return ViewDataBinding.<ActivitySignUpPlanDetailBinding>inflateInternal(inflater, R.layout.activity_sign_up_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the layout root's XML layout parameters are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and the caller
    // must place it, for example with setContentView.
    return ViewDataBinding.<ActivitySignUpPlanDetailBinding>inflateInternal(inflater, R.layout.activity_sign_up_plan_detail, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from activity_sign_up_plan_detail, not one of
   * its children.
   */
  public static ActivitySignUpPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id; the cast narrows it
    // to this class.
    return (ActivitySignUpPlanDetailBinding)bind(component, view, R.layout.activity_sign_up_plan_detail);
  }
}
