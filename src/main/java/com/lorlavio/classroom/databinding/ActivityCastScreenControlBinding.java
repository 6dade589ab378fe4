/*
 * Declares the typed view references of the activity_cast_screen_control layout and the static
 * entry points that produce a binding for it. inflate builds a new view tree from the layout, and
 * bind wraps a tree that already exists. Both paths end in the data binding runtime, which creates
 * the concrete subclass that fills these fields. Every field is final and set once in the
 * constructor, so a binding points at the same views for its whole lifetime.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlavio.classroom.R;

/** Binding for R.layout.activity_cast_screen_control (written to match the other generated bindings). */
public abstract class ActivityCastScreenControlBinding extends ViewDataBinding {
  /**
   * Views are public final fields, so callers read them directly and cannot replace them.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAudioName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeviceName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExchangeDevice;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llExchangeTrack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTrackName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentTime;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDuration;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackward;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPlayPause;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivForward;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExit;

  /**
   * The view parameters arrive in the order the concrete subclass fills its bindings array, with
   * ivBack from slot 1 through tvExit from slot 13. Reordering either side puts views in the wrong
   * fields or fails the casts.
   */
  protected ActivityCastScreenControlBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatTextView tvAudioName, androidx.appcompat.widget.AppCompatTextView tvDeviceName, androidx.appcompat.widget.AppCompatTextView tvExchangeDevice, androidx.appcompat.widget.LinearLayoutCompat llExchangeTrack, androidx.appcompat.widget.AppCompatTextView tvTrackName, androidx.appcompat.widget.AppCompatTextView tvCurrentTime, android.widget.SeekBar seekBar, androidx.appcompat.widget.AppCompatTextView tvDuration, androidx.appcompat.widget.AppCompatImageView ivBackward, androidx.appcompat.widget.AppCompatImageView ivPlayPause, androidx.appcompat.widget.AppCompatImageView ivForward, androidx.appcompat.widget.AppCompatTextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAudioName = tvAudioName;
    this.tvDeviceName = tvDeviceName;
    this.tvExchangeDevice = tvExchangeDevice;
    this.llExchangeTrack = llExchangeTrack;
    this.tvTrackName = tvTrackName;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.ivBackward = ivBackward;
    this.ivPlayPause = ivPlayPause;
    this.ivForward = ivForward;
    this.tvExit = tvExit;
  }

  @NonNull
  public static ActivityCastScreenControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not supply one. root and attachToRoot
    // follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCastScreenControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the runtime, which inflates it and returns the binding created for
    // that layout.
    return ViewDataBinding.<ActivityCastScreenControlBinding>inflateInternal(inflater, R.layout.activity_cast_screen_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCastScreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy or set it
    // as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCastScreenControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCastScreenControlBinding>inflateInternal(inflater, R.layout.activity_cast_screen_control, null, false, component);
  }

  public static ActivityCastScreenControlBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_cast_screen_control tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCastScreenControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's result to this type.
    return (ActivityCastScreenControlBinding)bind(component, view, R.layout.activity_cast_screen_control);
  }
}
