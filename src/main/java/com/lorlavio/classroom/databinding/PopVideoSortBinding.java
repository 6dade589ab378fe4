/*
 * Declares typed handles for the 28 id-bearing views of the pop_video_sort layout, grouped by
 * field type: two ConstraintLayout sections, four image views, seven linear layouts, six
 * XRecyclerView lists and nine text views. The concrete subclass finds these views by slot and
 * passes them to the protected constructor, which only stores them. Callers obtain an instance
 * through the static inflate and bind overloads, which end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.pop_video_sort, forwarding DataBindingUtil's default
 * component when none is given.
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

public abstract class PopVideoSortBinding extends ViewDataBinding {
  /**
   * csHot and csSort are filled from the subclass's slots 17 and 19.
   */
  @NonNull
  public final ConstraintLayout csHot;

  @NonNull
  public final ConstraintLayout csSort;

  /**
   * The four image views come from slots 14, 4, 7 and 10, in the order imgAllSelect,
   * imgClassificationDrop, imgHotDrop, imgSortDrop.
   */
  @NonNull
  public final AppCompatImageView imgAllSelect;

  @NonNull
  public final AppCompatImageView imgClassificationDrop;

  @NonNull
  public final AppCompatImageView imgHotDrop;

  @NonNull
  public final AppCompatImageView imgSortDrop;

  /**
   * The seven linear layouts, llAction through llHot, come from slots 26, 13, 2, 11, 1, 8 and 5.
   */
  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llAllSelect;

  @NonNull
  public final LinearLayoutCompat llClassification;

  @NonNull
  public final LinearLayoutCompat llClassificationContent;

  @NonNull
  public final LinearLayoutCompat llCondition;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final LinearLayoutCompat llHot;

  /**
   * The six lists, rvCoinCondition through rvVipCondition, come from slots 23, 21, 12, 16, 18 and
   * 25.
   */
  @NonNull
  public final XRecyclerView rvCoinCondition;

  @NonNull
  public final XRecyclerView rvDifficultCondition;

  @NonNull
  public final XRecyclerView rvLeft;

  @NonNull
  public final XRecyclerView rvRight;

  @NonNull
  public final XRecyclerView rvSortCondition;

  @NonNull
  public final XRecyclerView rvVipCondition;

  /**
   * The nine text views, tvAllSelect through tvVip, come from slots 15, 3, 22, 28, 20, 9, 27, 6
   * and 24.
   */
  @NonNull
  public final AppCompatTextView tvAllSelect;

  @NonNull
  public final AppCompatTextView tvClassificationName;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDifficult;

  @NonNull
  public final AppCompatTextView tvFilterName;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSortName;

  @NonNull
  public final AppCompatTextView tvVip;

  /**
   * Parameters are in alphabetical field order and the subclass must pass views in that order;
   * several parameters share a type, so a swap such as tvConfirm with tvReset compiles and
   * silently crosses the handles.
   */
  protected PopVideoSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csHot, ConstraintLayout csSort, AppCompatImageView imgAllSelect,
      AppCompatImageView imgClassificationDrop, AppCompatImageView imgHotDrop,
      AppCompatImageView imgSortDrop, LinearLayoutCompat llAction,
      LinearLayoutCompat llAllSelect, LinearLayoutCompat llClassification,
      LinearLayoutCompat llClassificationContent, LinearLayoutCompat llCondition,
      LinearLayoutCompat llFilter, LinearLayoutCompat llHot, XRecyclerView rvCoinCondition,
      XRecyclerView rvDifficultCondition, XRecyclerView rvLeft, XRecyclerView rvRight,
      XRecyclerView rvSortCondition, XRecyclerView rvVipCondition, AppCompatTextView tvAllSelect,
      AppCompatTextView tvClassificationName, AppCompatTextView tvCoin,
      AppCompatTextView tvConfirm, AppCompatTextView tvDifficult, AppCompatTextView tvFilterName,
      AppCompatTextView tvReset, AppCompatTextView tvSortName, AppCompatTextView tvVip) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.csHot = csHot;
    this.csSort = csSort;
    this.imgAllSelect = imgAllSelect;
    this.imgClassificationDrop = imgClassificationDrop;
    this.imgHotDrop = imgHotDrop;
    this.imgSortDrop = imgSortDrop;
    this.llAction = llAction;
    this.llAllSelect = llAllSelect;
    this.llClassification = llClassification;
    this.llClassificationContent = llClassificationContent;
    this.llCondition = llCondition;
    this.llFilter = llFilter;
    this.llHot = llHot;
    this.rvCoinCondition = rvCoinCondition;
    this.rvDifficultCondition = rvDifficultCondition;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvSortCondition = rvSortCondition;
    this.rvVipCondition = rvVipCondition;
    this.tvAllSelect = tvAllSelect;
    this.tvClassificationName = tvClassificationName;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvDifficult = tvDifficult;
    this.tvFilterName = tvFilterName;
    this.tvReset = tvReset;
    this.tvSortName = tvSortName;
    this.tvVip = tvVip;
  }

  @NonNull
  public static PopVideoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_video_sort under root, attaching it only when attachToRoot is true, and casts
    // the generated binding to this type.
    return ViewDataBinding.<PopVideoSortBinding>inflateInternal(inflater, R.layout.pop_video_sort, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, used where no parent is available yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the XML root's layout params are not resolved
    // against a parent, and the caller must attach getRoot().
    return ViewDataBinding.<PopVideoSortBinding>inflateInternal(inflater, R.layout.pop_video_sort, null, false, component);
  }

  public static PopVideoSortBinding bind(@NonNull View view) {
    // Uses the default component, consistent with the other no-component overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopVideoSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from pop_video_sort; the layout id decides which binding
    // class is built.
    return (PopVideoSortBinding)bind(component, view, R.layout.pop_video_sort);
  }
}
