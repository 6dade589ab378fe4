/*
 * Declares handles for the six text views of the pop_video_speed layout, stored as given by the
 * concrete subclass through the protected constructor. Instances come from the static inflate and
 * bind overloads, which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_video_speed. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHalfSpeed;

  @NonNull
  public final AppCompatTextView tvOnePointSpeed;

  @NonNull
  public final AppCompatTextView tvOneSpeed;

  @NonNull
  public final AppCompatTextView tvSevenFiveSpeed;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvTwoSpeed;

  /**
   * All six parameters share one type and sit in alphabetical order, so a subclass that passes
   * views out of that order compiles but puts every misplaced view behind the wrong field.
   */
  protected PopVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvHalfSpeed, AppCompatTextView tvOnePointSpeed,
      AppCompatTextView tvOneSpeed, AppCompatTextView tvSevenFiveSpeed, AppCompatTextView tvSpeed,
      AppCompatTextView tvTwoSpeed) {
    // _localFieldCount is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHalfSpeed = tvHalfSpeed;
    this.tvOnePointSpeed = tvOnePointSpeed;
    this.tvOneSpeed = tvOneSpeed;
    this.tvSevenFiveSpeed = tvSevenFiveSpeed;
    this.tvSpeed = tvSpeed;
    this.tvTwoSpeed = tvTwoSpeed;
  }

  @NonNull
  public static PopVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so results match an explicit call with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_video_speed into root only when attachToRoot is true, returning the binding
    // cast to this type.
    return ViewDataBinding.<PopVideoSpeedBinding>inflateInternal(inflater, R.layout.pop_video_speed, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the XML root's layout params are not resolved against any parent.
    return ViewDataBinding.<PopVideoSpeedBinding>inflateInternal(inflater, R.layout.pop_video_speed, null, false, component);
  }

  public static PopVideoSpeedBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopVideoSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from pop_video_speed, because the layout id selects which
    // binding class is built.
    return (PopVideoSpeedBinding)bind(component, view, R.layout.pop_video_speed);
  }
}
