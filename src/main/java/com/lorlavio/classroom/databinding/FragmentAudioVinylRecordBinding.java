/*
 * Exposes four views of the fragment_audio_vinyl_record layout as typed final fields: two image
 * views and two text views. Static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, always
 * with R.layout.fragment_audio_vinyl_record. The data binding runtime constructs the concrete
 * subclass and passes the found views to the protected constructor.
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

public abstract class FragmentAudioVinylRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAudioCover;

  @NonNull
  public final AppCompatImageView ivRecordHandle;

  @NonNull
  public final AppCompatTextView tvAudioFrom;

  @NonNull
  public final AppCompatTextView tvAudioName;

  /**
   * Stores the four views once. The superclass keeps the component, the root and the count of
   * observed fields.
   */
  protected FragmentAudioVinylRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAudioCover, AppCompatImageView ivRecordHandle,
      AppCompatTextView tvAudioFrom, AppCompatTextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioCover = ivAudioCover;
    this.ivRecordHandle = ivRecordHandle;
    this.tvAudioFrom = tvAudioFrom;
    this.tvAudioName = tvAudioName;
  }

  @NonNull
  public static FragmentAudioVinylRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates, so this overload gives the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioVinylRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioVinylRecordBinding>inflateInternal(inflater, R.layout.fragment_audio_vinyl_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioVinylRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioVinylRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioVinylRecordBinding>inflateInternal(inflater, R.layout.fragment_audio_vinyl_record, null, false, component);
  }

  public static FragmentAudioVinylRecordBinding bind(@NonNull View view) {
    // The view should be the root of this layout's inflation, because the lookup is keyed by its
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioVinylRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding to this layout's type.
    return (FragmentAudioVinylRecordBinding)bind(component, view, R.layout.fragment_audio_vinyl_record);
  }
}
