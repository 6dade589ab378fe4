/*
 * Holds the close image, the XRecyclerView and the title text view from pop_audio_play_speed, and
 * offers static ways to obtain the binding. inflate builds a fresh view tree from that layout,
 * optionally under a parent, while bind attaches to a tree that already exists. Overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated ones.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class PopAudioPlaySpeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the project's XRecyclerView, so callers use that class's API without casting.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected PopAudioPlaySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, XRecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is already a child of root on return, yet the
    // method still returns this binding rather than the parent.
    return ViewDataBinding.<PopAudioPlaySpeedBinding>inflateInternal(inflater, R.layout.pop_audio_play_speed, root, attachToRoot, component);
  }

  @NonNull
  public static PopAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAudioPlaySpeedBinding>inflateInternal(inflater, R.layout.pop_audio_play_speed, null, false, component);
  }

  public static PopAudioPlaySpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAudioPlaySpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view instead of inflating again, using the component
    // given, which may be null.
    return (PopAudioPlaySpeedBinding)bind(component, view, R.layout.pop_audio_play_speed);
  }
}
