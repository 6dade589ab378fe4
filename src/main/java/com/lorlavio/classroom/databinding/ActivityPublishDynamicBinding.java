/*
 * Holds typed references to the views of the activity_publish_dynamic layout and provides the
 * static entry points that create or attach this binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID, using either the library's default
 * component or one the caller supplies. The bind overloads wrap a view that has already been
 * inflated. The class is abstract: a subclass finds each view in the inflated tree and passes it
 * to the protected constructor, which stores it in a public final field. The fields are set only
 * there, so the references stay fixed for the life of the binding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Rebinding, dirty tracking and root-view handling come from ViewDataBinding; this class adds only
 * the view fields and the factory methods.
 */
public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  /**
   * Each field refers to one view of the inflated layout and is typed as its concrete widget, so
   * callers need no cast. This class only stores the references and never reads them.
   */
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csContentQuestion;

  @NonNull
  public final ConstraintLayout csOperation;

  @NonNull
  public final ConstraintLayout csScreenShot;

  @NonNull
  public final ConstraintLayout csShot;

  @NonNull
  public final ConstraintLayout csShotContainer;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatEditText etLearn;

  @NonNull
  public final ShapeableImageView imgShot;

  @NonNull
  public final LinearLayoutCompat llAudio;

  @NonNull
  public final LinearLayoutCompat llBlank;

  @NonNull
  public final LinearLayoutCompat llChinese;

  @NonNull
  public final LinearLayoutCompat llCompleteBlank;

  @NonNull
  public final LinearLayoutCompat llJudge;

  @NonNull
  public final LinearLayoutCompat llLearnContent;

  @NonNull
  public final LinearLayoutCompat llMatch;

  @NonNull
  public final LinearLayoutCompat llMultiple;

  @NonNull
  public final LinearLayoutCompat llPic;

  @NonNull
  public final LinearLayoutCompat llPicAudio;

  @NonNull
  public final LinearLayoutCompat llSingle;

  @NonNull
  public final LinearLayoutCompat llSort;

  /**
   * rvAudio and rvPic use the app's XRecyclerView type, so adapters and layout managers are set up
   * by whatever code uses the binding, not here.
   */
  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvPic;

  @NonNull
  public final XToolBar toolbar;

  /**
   * The error and right count views come in pairs for the single, multiple, judge, blank, sort and
   * complete blank groups. The chinese and match groups each have one condition view instead.
   */
  @NonNull
  public final AppCompatTextView tvBlankErrorCount;

  @NonNull
  public final AppCompatTextView tvBlankRightCount;

  @NonNull
  public final AppCompatTextView tvChineseCondition;

  @NonNull
  public final AppCompatTextView tvCompleteBlankErrorCount;

  @NonNull
  public final AppCompatTextView tvCompleteBlankRightCount;

  @NonNull
  public final AppCompatTextView tvJudgeErrorCount;

  @NonNull
  public final AppCompatTextView tvJudgeRightCount;

  @NonNull
  public final AppCompatTextView tvMatchCondition;

  @NonNull
  public final AppCompatTextView tvMultipleErrorCount;

  @NonNull
  public final AppCompatTextView tvMultipleRightCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShotName;

  @NonNull
  public final AppCompatTextView tvShotTask;

  @NonNull
  public final AppCompatTextView tvShotTime;

  @NonNull
  public final AppCompatTextView tvSingleErrorCount;

  @NonNull
  public final AppCompatTextView tvSingleRightCount;

  @NonNull
  public final AppCompatTextView tvSortErrorCount;

  @NonNull
  public final AppCompatTextView tvSortRightCount;

  @NonNull
  public final AppCompatTextView tvSubmitDynamic;

  @NonNull
  public final AppCompatTextView tvTask;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWordCount;

  /**
   * vLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters come in the same order as the fields, which is alphabetical by name. A subclass
   * must pass each view in exactly its position: two same-typed arguments swapped would still
   * compile but would store the wrong view in each field.
   */
  protected ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csContent, ConstraintLayout csContentQuestion,
      ConstraintLayout csOperation, ConstraintLayout csScreenShot, ConstraintLayout csShot,
      ConstraintLayout csShotContainer, ConstraintLayout csTop, AppCompatEditText etLearn,
      ShapeableImageView imgShot, LinearLayoutCompat llAudio, LinearLayoutCompat llBlank,
      LinearLayoutCompat llChinese, LinearLayoutCompat llCompleteBlank,
      LinearLayoutCompat llJudge, LinearLayoutCompat llLearnContent, LinearLayoutCompat llMatch,
      LinearLayoutCompat llMultiple, LinearLayoutCompat llPic, LinearLayoutCompat llPicAudio,
      LinearLayoutCompat llSingle, LinearLayoutCompat llSort, XRecyclerView rvAudio,
      XRecyclerView rvPic, XToolBar toolbar, AppCompatTextView tvBlankErrorCount,
      AppCompatTextView tvBlankRightCount, AppCompatTextView tvChineseCondition,
      AppCompatTextView tvCompleteBlankErrorCount, AppCompatTextView tvCompleteBlankRightCount,
      AppCompatTextView tvJudgeErrorCount, AppCompatTextView tvJudgeRightCount,
      AppCompatTextView tvMatchCondition, AppCompatTextView tvMultipleErrorCount,
      AppCompatTextView tvMultipleRightCount, AppCompatTextView tvName,
      AppCompatTextView tvShotName, AppCompatTextView tvShotTask, AppCompatTextView tvShotTime,
      AppCompatTextView tvSingleErrorCount, AppCompatTextView tvSingleRightCount,
      AppCompatTextView tvSortErrorCount, AppCompatTextView tvSortRightCount,
      AppCompatTextView tvSubmitDynamic, AppCompatTextView tvTask, AppCompatTextView tvTime,
      AppCompatTextView tvWordCount, View vLine) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityPublishDynamicBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // A plain one-to-one copy of each argument into its final field. Callers use these references
    // after construction.
    this.csContent = csContent;
    this.csContentQuestion = csContentQuestion;
    this.csOperation = csOperation;
    this.csScreenShot = csScreenShot;
    this.csShot = csShot;
    this.csShotContainer = csShotContainer;
    this.csTop = csTop;
    this.etLearn = etLearn;
    this.imgShot = imgShot;
    this.llAudio = llAudio;
    this.llBlank = llBlank;
    this.llChinese = llChinese;
    this.llCompleteBlank = llCompleteBlank;
    this.llJudge = llJudge;
    this.llLearnContent = llLearnContent;
    this.llMatch = llMatch;
    this.llMultiple = llMultiple;
    this.llPic = llPic;
    this.llPicAudio = llPicAudio;
    this.llSingle = llSingle;
    this.llSort = llSort;
    this.rvAudio = rvAudio;
    this.rvPic = rvPic;
    this.toolbar = toolbar;
    this.tvBlankErrorCount = tvBlankErrorCount;
    this.tvBlankRightCount = tvBlankRightCount;
    this.tvChineseCondition = tvChineseCondition;
    this.tvCompleteBlankErrorCount = tvCompleteBlankErrorCount;
    this.tvCompleteBlankRightCount = tvCompleteBlankRightCount;
    this.tvJudgeErrorCount = tvJudgeErrorCount;
    this.tvJudgeRightCount = tvJudgeRightCount;
    this.tvMatchCondition = tvMatchCondition;
    this.tvMultipleErrorCount = tvMultipleErrorCount;
    this.tvMultipleRightCount = tvMultipleRightCount;
    this.tvName = tvName;
    this.tvShotName = tvShotName;
    this.tvShotTask = tvShotTask;
    this.tvShotTime = tvShotTime;
    this.tvSingleErrorCount = tvSingleErrorCount;
    this.tvSingleRightCount = tvSingleRightCount;
    this.tvSortErrorCount = tvSortErrorCount;
    this.tvSortRightCount = tvSortRightCount;
    this.tvSubmitDynamic = tvSubmitDynamic;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
    this.tvWordCount = tvWordCount;
    this.vLine = vLine;
  }

  /**
   * Supplies DataBindingUtil's default component. root and attachToRoot behave as in
   * LayoutInflater.inflate: if true, the new tree is added to root; if false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_publish_dynamic and returns the binding built for
    // it, with the component passed through unchanged.
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean no parent is consulted and the new view is not attached to anything.
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view is expected to be the root of
   * activity_publish_dynamic.
   */
  public static ActivityPublishDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base bind which binding to create for the view, and the result is
    // cast to this type.
    return (ActivityPublishDynamicBinding)bind(component, view, R.layout.activity_publish_dynamic);
  }
}
