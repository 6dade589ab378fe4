/*
 * Gives typed access to the views of the pop_publish_replay layout: one editable text field and
 * three text views. Callers get an instance either by inflating that layout through inflate or by
 * wrapping an existing tree with bind. Both routes go through ViewDataBinding helpers that pick
 * the concrete binding for the layout id and hand the located views to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopPublishReplayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvWordCount;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the four views are
   * stored as they are passed in.
   */
  protected PopPublishReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWordCount = tvWordCount;
  }

  @NonNull
  public static PopPublishReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPublishReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPublishReplayBinding>inflateInternal(inflater, R.layout.pop_publish_replay, root, attachToRoot, component);
  }

  @NonNull
  public static PopPublishReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; it inflates without a parent, so
   * no container layout parameters apply to the root view.
   */
  @NonNull
  @Deprecated
  public static PopPublishReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPublishReplayBinding>inflateInternal(inflater, R.layout.pop_publish_replay, null, false, component);
  }

  @NonNull
  public static PopPublishReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, which holds because the view is expected to be the root of a
   * pop_publish_replay tree.
   */
  @NonNull
  @Deprecated
  public static PopPublishReplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopPublishReplayBinding)bind(component, view, R.layout.pop_publish_replay);
  }
}
