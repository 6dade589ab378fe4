/*
 * Exposes the views of the fragment_audio_list layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view that was already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_audio_list.
 * Every bind overload ends in ViewDataBinding.bind with the same id. The concrete binding that the
 * data binding runtime creates passes the located views to the protected constructor. Callers then
 * reach views such as recyclerView or tabLayout directly through these fields.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class FragmentAudioListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBatch;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llChangeFrom;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAudioNum;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final View vLine;

  /**
   * Only stores the views it is handed, while the superclass keeps the component, the root and the
   * local field count. Because the fields are final, one binding instance always refers to the
   * views of a single inflation and cannot be pointed at another tree.
   */
  protected FragmentAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivBatch, AppCompatImageView ivCover,
      LinearLayoutCompat llChangeFrom, LinearLayoutCompat llContent, XRecyclerView recyclerView,
      DslTabLayout tabLayout, AppCompatTextView tvAudioNum, AppCompatTextView tvFrom, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBatch = ivBatch;
    this.ivCover = ivCover;
    this.llChangeFrom = llChangeFrom;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvAudioNum = tvAudioNum;
    this.tvFrom = tvFrom;
    this.vLine = vLine;
  }

  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload, so
    // both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding type returned always matches fragment_audio_list
    // and never depends on the caller.
    return ViewDataBinding.<FragmentAudioListBinding>inflateInternal(inflater, R.layout.fragment_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioListBinding>inflateInternal(inflater, R.layout.fragment_audio_list, null, false, component);
  }

  public static FragmentAudioListBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_audio_list inflation, because the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioListBinding)bind(component, view, R.layout.fragment_audio_list);
  }
}
