/*
 * Gives typed access to the views of the pop_video_speed_rate layout: a root ConstraintLayout and
 * a DslTabLayout of speed tabs. Each inflate overload ends in inflateInternal with that layout
 * resource. Each bind overload casts what the base bind returns for the same resource, so callers
 * only ever hold this abstract type.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;

public abstract class PopVideoSpeedRateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSpeedRoot;

  @NonNull
  public final DslTabLayout tabSpeed;

  /**
   * Stores the two view references passed in by a subclass. The first three arguments go to
   * ViewDataBinding, where _localFieldCount sets how many observable local fields are tracked.
   */
  protected PopVideoSpeedRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSpeedRoot, DslTabLayout tabSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSpeedRoot = clSpeedRoot;
    this.tabSpeed = tabSpeed;
  }

  @NonNull
  public static PopVideoSpeedRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoSpeedRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopVideoSpeedRateBinding>inflateInternal(inflater, R.layout.pop_video_speed_rate, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoSpeedRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoSpeedRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // decides where it goes.
    return ViewDataBinding.<PopVideoSpeedRateBinding>inflateInternal(inflater, R.layout.pop_video_speed_rate, null, false, component);
  }

  public static PopVideoSpeedRateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVideoSpeedRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from pop_video_speed_rate.
    return (PopVideoSpeedRateBinding)bind(component, view, R.layout.pop_video_speed_rate);
  }
}
