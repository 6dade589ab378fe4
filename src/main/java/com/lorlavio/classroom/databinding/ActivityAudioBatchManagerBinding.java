/*
 * Keeps final references to nine views of layout activity_audio_batch_manager and provides
 * factories that either inflate that layout or bind to a view already built from it. The
 * no-component overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. The constructor is called by a concrete
 * subclass with the views it located.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityAudioBatchManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final LinearLayoutCompat llParagraph;

  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvParagraph;

  @NonNull
  public final AppCompatTextView tvSetEnable;

  @NonNull
  public final AppCompatTextView tvSetUnEnable;

  @NonNull
  public final View vMasking;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Views are stored in parameter order, and several arguments share a type: swapping rvAudio and
   * rvParagraph at a call site would compile yet put each view in the other's field. The same
   * holds for the two LinearLayoutCompat arguments and the two AppCompatTextView arguments.
   */
  protected ActivityAudioBatchManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, AppCompatImageView ivFold,
      LinearLayoutCompat llParagraph, XRecyclerView rvAudio, XRecyclerView rvParagraph,
      AppCompatTextView tvSetEnable, AppCompatTextView tvSetUnEnable, View vMasking,
      XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFold = ivFold;
    this.llParagraph = llParagraph;
    this.rvAudio = rvAudio;
    this.rvParagraph = rvParagraph;
    this.tvSetEnable = tvSetEnable;
    this.tvSetUnEnable = tvSetUnEnable;
    this.vMasking = vMasking;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityAudioBatchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioBatchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root may be null and only
    // lends layout parameters.
    return ViewDataBinding.<ActivityAudioBatchManagerBinding>inflateInternal(inflater, R.layout.activity_audio_batch_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioBatchManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioBatchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAudioBatchManagerBinding>inflateInternal(inflater, R.layout.activity_audio_batch_manager, null, false, component);
  }

  public static ActivityAudioBatchManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioBatchManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_audio_batch_manager, as the lookup is keyed on that layout
    // id and the result is cast to this type.
    return (ActivityAudioBatchManagerBinding)bind(component, view, R.layout.activity_audio_batch_manager);
  }
}
