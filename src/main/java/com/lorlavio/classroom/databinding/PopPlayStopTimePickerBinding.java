/*
 * Gives typed access to the views of the pop_play_stop_time_picker layout: an image view, an
 * HourMinuteWheelPickerView and two text views. The inflate overloads build a new view tree from
 * that layout and bind it, while bind wraps a tree that already exists. Every path ends in a
 * ViewDataBinding helper keyed on R.layout.pop_play_stop_time_picker, which yields the concrete
 * binding and fills the four final fields through the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.HourMinuteWheelPickerView;

public abstract class PopPlayStopTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final HourMinuteWheelPickerView pickerTime;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected PopPlayStopTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, HourMinuteWheelPickerView pickerTime,
      AppCompatTextView tvConfirm, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.pickerTime = pickerTime;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * As with LayoutInflater, root only lends layout parameters unless attachToRoot is true, in
   * which case the inflated view is also added to it; the component passed on is whatever
   * DataBindingUtil holds as its default.
   */
  @NonNull
  public static PopPlayStopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlayStopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPlayStopTimePickerBinding>inflateInternal(inflater, R.layout.pop_play_stop_time_picker, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static PopPlayStopTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlayStopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPlayStopTimePickerBinding>inflateInternal(inflater, R.layout.pop_play_stop_time_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated pop_play_stop_time_picker tree, since that layout id
   * is what selects the binding.
   */
  @NonNull
  public static PopPlayStopTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlayStopTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopPlayStopTimePickerBinding)bind(component, view, R.layout.pop_play_stop_time_picker);
  }
}
