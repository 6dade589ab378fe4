/*
 * Holds typed references to the views of the activity_share_empty layout and offers static
 * factories that produce them. A subclass finds the views and passes them to the protected
 * constructor, which stores each one in a public final field. The inflate overloads build a new
 * view tree from the layout, while the bind overloads attach to a tree that already exists. Each
 * short overload supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated
 * overload that hands the layout id to ViewDataBinding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

/**
 * Abstract, so instances come from inflate or bind, which return the concrete subclass that the
 * data binding library picks for this layout.
 */
public abstract class ActivityShareEmptyBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and set once in the constructor, so callers read views
   * directly and cannot replace them later.
   */
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csContentQuestion;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final LinearLayoutCompat llBlank;

  @NonNull
  public final LinearLayoutCompat llChinese;

  @NonNull
  public final LinearLayoutCompat llCompleteBlank;

  @NonNull
  public final LinearLayoutCompat llJudge;

  @NonNull
  public final LinearLayoutCompat llMatch;

  @NonNull
  public final LinearLayoutCompat llMultiple;

  @NonNull
  public final LinearLayoutCompat llSingle;

  @NonNull
  public final LinearLayoutCompat llSort;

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
  public final AppCompatTextView tvSingleErrorCount;

  @NonNull
  public final AppCompatTextView tvSingleRightCount;

  @NonNull
  public final AppCompatTextView tvSortErrorCount;

  @NonNull
  public final AppCompatTextView tvSortRightCount;

  @NonNull
  public final AppCompatTextView tvTask;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Views arrive in the same order as the field declarations, which is alphabetical by name, so a
   * subclass must pass them in exactly that order. Two arguments of the same type, such as
   * tvJudgeErrorCount and tvJudgeRightCount, would be stored in swapped fields without any compile
   * error.
   */
  protected ActivityShareEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csContent, ConstraintLayout csContentQuestion, ConstraintLayout csTop,
      LinearLayoutCompat llBlank, LinearLayoutCompat llChinese, LinearLayoutCompat llCompleteBlank,
      LinearLayoutCompat llJudge, LinearLayoutCompat llMatch, LinearLayoutCompat llMultiple,
      LinearLayoutCompat llSingle, LinearLayoutCompat llSort, AppCompatTextView tvBlankErrorCount,
      AppCompatTextView tvBlankRightCount, AppCompatTextView tvChineseCondition,
      AppCompatTextView tvCompleteBlankErrorCount, AppCompatTextView tvCompleteBlankRightCount,
      AppCompatTextView tvJudgeErrorCount, AppCompatTextView tvJudgeRightCount,
      AppCompatTextView tvMatchCondition, AppCompatTextView tvMultipleErrorCount,
      AppCompatTextView tvMultipleRightCount, AppCompatTextView tvName,
      AppCompatTextView tvSingleErrorCount, AppCompatTextView tvSingleRightCount,
      AppCompatTextView tvSortErrorCount, AppCompatTextView tvSortRightCount, AppCompatTextView tvTask,
      AppCompatTextView tvTime) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityShareEmptyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.csContentQuestion = csContentQuestion;
    this.csTop = csTop;
    this.llBlank = llBlank;
    this.llChinese = llChinese;
    this.llCompleteBlank = llCompleteBlank;
    this.llJudge = llJudge;
    this.llMatch = llMatch;
    this.llMultiple = llMultiple;
    this.llSingle = llSingle;
    this.llSort = llSort;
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
    this.tvSingleErrorCount = tvSingleErrorCount;
    this.tvSingleRightCount = tvSingleRightCount;
    this.tvSortErrorCount = tvSortErrorCount;
    this.tvSortRightCount = tvSortRightCount;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
  }

  /**
   * LayoutInflater adds the new tree to root only when root is non-null and attachToRoot is true;
   * a non-null root with false still lends its layout params.
   */
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths end here or in the two-argument deprecated form, and both pass
   * R.layout.activity_share_empty so inflateInternal builds this layout's binding.
   */
  @Deprecated
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareEmptyBinding>inflateInternal(inflater, R.layout.activity_share_empty, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false, with the default component.
   */
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree comes back detached and receives no parent layout
    // params.
    return ViewDataBinding.<ActivityShareEmptyBinding>inflateInternal(inflater, R.layout.activity_share_empty, null, false, component);
  }

  /**
   * For views that already exist, for example after setContentView; the view is expected to be the
   * root of an activity_share_empty tree.
   */
  @NonNull
  public static ActivityShareEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind so that the binding is built for this layout,
    // then casts the result to this type.
    return (ActivityShareEmptyBinding)bind(component, view, R.layout.activity_share_empty);
  }
}
