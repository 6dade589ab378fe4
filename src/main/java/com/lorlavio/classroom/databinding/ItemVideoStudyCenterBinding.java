/*
 * Declares the abstract data-binding type for the item_video_study_center layout and exposes its
 * twenty-two child views as final fields. Among them are two XRecyclerView lists, two ShadowLayout
 * wrappers and a NestedScrollableHost. The inflate and bind methods only choose a data-binding
 * component and pass on the layout id; ViewDataBinding does the inflating and binding. The
 * subclass ItemVideoStudyCenterBindingImpl fills these fields by passing mapped views to the
 * constructor. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one, so both paths end in the same library calls.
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
import com.lorlavio.classroom.refactor.widget.NestedScrollableHost;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("deprecation")
public abstract class ItemVideoStudyCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final LinearLayoutCompat csDiscount;

  /**
   * Typed as AppCompatTextView, so content is set on it as text.
   */
  @NonNull
  public final AppCompatTextView imgFreeLable;

  @NonNull
  public final AppCompatImageView imgOwn;

  @NonNull
  public final RoundedImageView imgVideoCover;

  @NonNull
  public final LinearLayoutCompat llLableContent;

  @NonNull
  public final NestedScrollableHost nest;

  /**
   * rvRating and rvVideo are separate list views; any adapter or layout manager must be attached
   * by the caller, since this binding only holds references to them.
   */
  @NonNull
  public final XRecyclerView rvRating;

  @NonNull
  public final XRecyclerView rvVideo;

  @NonNull
  public final ShadowLayout slDiscountDetail;

  @NonNull
  public final ShadowLayout slDiscountTag;

  @NonNull
  public final AppCompatTextView tvDifficultyLevel;

  @NonNull
  public final AppCompatTextView tvDiscountDetail;

  @NonNull
  public final AppCompatTextView tvDiscountTag;

  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final AppCompatTextView tvStudy;

  @NonNull
  public final AppCompatTextView tvStudyCount;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoNum;

  @NonNull
  public final AppCompatTextView tvVipTag;

  @NonNull
  public final RoundedImageView vBg;

  /**
   * Parameters come in alphabetical field order, not layout order, and neighbouring parameters
   * share types. The subclass must therefore pass each mapped view in exactly this position,
   * because a swap would still compile.
   */
  protected ItemVideoStudyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csBottom, ConstraintLayout csContent, LinearLayoutCompat csDiscount,
      AppCompatTextView imgFreeLable, AppCompatImageView imgOwn, RoundedImageView imgVideoCover,
      LinearLayoutCompat llLableContent, NestedScrollableHost nest, XRecyclerView rvRating,
      XRecyclerView rvVideo, ShadowLayout slDiscountDetail, ShadowLayout slDiscountTag,
      AppCompatTextView tvDifficultyLevel, AppCompatTextView tvDiscountDetail,
      AppCompatTextView tvDiscountTag, AppCompatTextView tvDocument, AppCompatTextView tvStudy,
      AppCompatTextView tvStudyCount, AppCompatTextView tvVideoName, AppCompatTextView tvVideoNum,
      AppCompatTextView tvVipTag, RoundedImageView vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBottom = csBottom;
    this.csContent = csContent;
    this.csDiscount = csDiscount;
    this.imgFreeLable = imgFreeLable;
    this.imgOwn = imgOwn;
    this.imgVideoCover = imgVideoCover;
    this.llLableContent = llLableContent;
    this.nest = nest;
    this.rvRating = rvRating;
    this.rvVideo = rvVideo;
    this.slDiscountDetail = slDiscountDetail;
    this.slDiscountTag = slDiscountTag;
    this.tvDifficultyLevel = tvDifficultyLevel;
    this.tvDiscountDetail = tvDiscountDetail;
    this.tvDiscountTag = tvDiscountTag;
    this.tvDocument = tvDocument;
    this.tvStudy = tvStudy;
    this.tvStudyCount = tvStudyCount;
    this.tvVideoName = tvVideoName;
    this.tvVideoNum = tvVideoNum;
    this.tvVipTag = tvVipTag;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemVideoStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.item_video_study_center and binds it with the given component
    // in one call.
    return ViewDataBinding.<ItemVideoStudyCenterBinding>inflateInternal(inflater, R.layout.item_video_study_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<ItemVideoStudyCenterBinding>inflateInternal(inflater, R.layout.item_video_study_center, null, false, component);
  }

  public static ItemVideoStudyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoStudyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the cast narrows the result to this type for
    // the caller.
    return (ItemVideoStudyCenterBinding)bind(component, view, R.layout.item_video_study_center);
  }
}
