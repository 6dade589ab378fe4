/*
 * Declares the data-binding class for the item_card_share layout. It holds final references to the
 * layout's twenty-nine views and offers static inflate and bind entry points. Each entry point
 * delegates to ViewDataBinding, which inflates or wraps the view and returns the binding for it.
 * The non-deprecated overloads only add DataBindingUtil's default component. The class is
 * abstract, and ItemCardShareBindingImpl is the subclass that fills these fields from its mapped
 * view array.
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
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.center.blurview.ShapeBlurView;

public abstract class ItemCardShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csImage;

  /**
   * csRoot is the layout's root view; the subclass fills it from slot 0 of the mapped bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final LinearLayoutCompat csTop;

  @NonNull
  public final ConstraintLayout csTopContent;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgQr;

  @NonNull
  public final ShapeableImageView imgTask;

  @NonNull
  public final AppCompatImageView imgZy;

  @NonNull
  public final ShapeBlurView ivBlurBg;

  @NonNull
  public final LinearLayoutCompat llAccumulate;

  @NonNull
  public final LinearLayoutCompat llPostNews;

  @NonNull
  public final LinearLayoutCompat llTodayComplete;

  @NonNull
  public final LinearLayoutCompat llTodayDuration;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final AppCompatTextView tvAccumulationComplete;

  @NonNull
  public final AppCompatTextView tvCompleteDuration;

  @NonNull
  public final AppCompatTextView tvPromotion;

  @NonNull
  public final AppCompatTextView tvSignName;

  @NonNull
  public final AppCompatTextView tvStudyDay;

  @NonNull
  public final AppCompatTextView tvTaskNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayComplete;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks, and the
   * subclass passes 0. The view arguments are matched by position, so a subclass must pass them in
   * exactly this order.
   */
  protected ItemCardShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csBottom, ConstraintLayout csContent, ConstraintLayout csImage,
      ConstraintLayout csRoot, LinearLayoutCompat csTop, ConstraintLayout csTopContent,
      CircleImageView imgAvatar, ShapeableImageView imgQr, ShapeableImageView imgTask,
      AppCompatImageView imgZy, ShapeBlurView ivBlurBg, LinearLayoutCompat llAccumulate,
      LinearLayoutCompat llPostNews, LinearLayoutCompat llTodayComplete,
      LinearLayoutCompat llTodayDuration, LinearLayoutCompat llTop,
      AppCompatTextView tvAccumulationComplete, AppCompatTextView tvCompleteDuration,
      AppCompatTextView tvPromotion, AppCompatTextView tvSignName, AppCompatTextView tvStudyDay,
      AppCompatTextView tvTaskNum, AppCompatTextView tvTime, AppCompatTextView tvTips,
      AppCompatTextView tvTitle, AppCompatTextView tvTodayComplete, AppCompatTextView tvUserName,
      View vLineLeft, View vLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBottom = csBottom;
    this.csContent = csContent;
    this.csImage = csImage;
    this.csRoot = csRoot;
    this.csTop = csTop;
    this.csTopContent = csTopContent;
    this.imgAvatar = imgAvatar;
    this.imgQr = imgQr;
    this.imgTask = imgTask;
    this.imgZy = imgZy;
    this.ivBlurBg = ivBlurBg;
    this.llAccumulate = llAccumulate;
    this.llPostNews = llPostNews;
    this.llTodayComplete = llTodayComplete;
    this.llTodayDuration = llTodayDuration;
    this.llTop = llTop;
    this.tvAccumulationComplete = tvAccumulationComplete;
    this.tvCompleteDuration = tvCompleteDuration;
    this.tvPromotion = tvPromotion;
    this.tvSignName = tvSignName;
    this.tvStudyDay = tvStudyDay;
    this.tvTaskNum = tvTaskNum;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTodayComplete = tvTodayComplete;
    this.tvUserName = tvUserName;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @NonNull
  public static ItemCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation, the attachment to root when attachToRoot is true, and
    // the creation of the binding, all keyed by the layout id.
    return ViewDataBinding.<ItemCardShareBinding>inflateInternal(inflater, R.layout.item_card_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardShareBinding>inflateInternal(inflater, R.layout.item_card_share, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static ItemCardShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (ItemCardShareBinding)bind(component, view, R.layout.item_card_share);
  }
}
