/*
 * Exposes the views of the fragment_audio_subtitles layout as typed final fields, including the
 * scroll container, the list and a group of rights-related views. Static factories inflate that
 * layout or wrap an existing view. All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_audio_subtitles, and both bind overloads end in ViewDataBinding.bind with
 * the same id. Creating the binding is the only required step; after that, callers reach the views
 * through the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.TouchAwareConstraintLayout;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class FragmentAudioSubtitlesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csSkuMask;

  @NonNull
  public final AppCompatImageView ivVipSku;

  @NonNull
  public final LinearLayoutCompat llOpenRights;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TouchAwareConstraintLayout touchRoot;

  @NonNull
  public final AppCompatTextView tvOpenRights;

  @NonNull
  public final AppCompatTextView tvRightsDesc;

  /**
   * Assigns each view once. The superclass receives the component, the root and the count of
   * observed fields, and the subclass supplies every value.
   */
  protected FragmentAudioSubtitlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csSkuMask, AppCompatImageView ivVipSku,
      LinearLayoutCompat llOpenRights, NestedScrollView nestedScrollView, XRecyclerView recyclerView,
      TouchAwareConstraintLayout touchRoot, AppCompatTextView tvOpenRights,
      AppCompatTextView tvRightsDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSkuMask = csSkuMask;
    this.ivVipSku = ivVipSku;
    this.llOpenRights = llOpenRights;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.touchRoot = touchRoot;
    this.tvOpenRights = tvOpenRights;
    this.tvRightsDesc = tvRightsDesc;
  }

  @NonNull
  public static FragmentAudioSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload. That
    // overload passes root and attachToRoot straight to the inflation step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these factories can only produce a binding over
    // fragment_audio_subtitles.
    return ViewDataBinding.<FragmentAudioSubtitlesBinding>inflateInternal(inflater, R.layout.fragment_audio_subtitles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, leaving the caller to place the root view
    // in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation as above, but root and attachToRoot are pinned to null and false.
    return ViewDataBinding.<FragmentAudioSubtitlesBinding>inflateInternal(inflater, R.layout.fragment_audio_subtitles, null, false, component);
  }

  public static FragmentAudioSubtitlesBinding bind(@NonNull View view) {
    // Delegates with the default component. The view should come from this layout, because the
    // lookup is keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioSubtitlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns to this layout's
    // type.
    return (FragmentAudioSubtitlesBinding)bind(component, view, R.layout.fragment_audio_subtitles);
  }
}
