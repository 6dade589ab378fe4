/*
 * Wraps the pop_audio_speed layout, giving direct access to its ORecyclerView and cancel text
 * view. Instances come only from the static inflate and bind methods. The methods without a
 * component argument route through DataBindingUtil's default component to the deprecated overloads
 * that name R.layout.pop_audio_speed.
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
import com.lorlavio.classroom.widget.ORecyclerView;

public abstract class PopAudioSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ORecyclerView rvSpeed;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Takes the views already located in the inflated layout; being abstract, the class is only ever
   * instantiated as a concrete subclass returned by inflate or bind.
   */
  protected PopAudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ORecyclerView rvSpeed, AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpeed = rvSpeed;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAudioSpeedBinding>inflateInternal(inflater, R.layout.pop_audio_speed, root, attachToRoot, component);
  }

  @NonNull
  public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add the returned root view to a
    // parent.
    return ViewDataBinding.<PopAudioSpeedBinding>inflateInternal(inflater, R.layout.pop_audio_speed, null, false, component);
  }

  public static PopAudioSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAudioSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view hierarchy passed in; nothing is inflated here.
    return (PopAudioSpeedBinding)bind(component, view, R.layout.pop_audio_speed);
  }
}
