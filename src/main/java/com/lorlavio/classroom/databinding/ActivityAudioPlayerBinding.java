/*
 * Exposes the views of activity_audio_player as public final fields and provides the inflate and
 * bind factories for that layout. A concrete subclass takes the fourteen views from the view tree
 * and passes them to the protected constructor. That constructor is the only place the fields are
 * set, and afterwards callers read them directly.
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

/** Binding for R.layout.activity_audio_player (written to match the other generated bindings). */
public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAudioNum;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llAudioList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEdificationSetting;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEdificationNum;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentPlayTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalPlayTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivExchangePlayMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPreview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivExchangeSpeed;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters map to slots 1 to 14 of the subclass's bindings array, with tabLayout first and
   * viewPager last. Reordering either side silently swaps views of the same type, such as the five
   * image views, because the casts still succeed.
   */
  protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, androidx.appcompat.widget.AppCompatTextView tvAudioNum, androidx.appcompat.widget.LinearLayoutCompat llAudioList, androidx.appcompat.widget.AppCompatTextView tvEdificationSetting, androidx.appcompat.widget.AppCompatTextView tvEdificationNum, android.widget.SeekBar seekBar, androidx.appcompat.widget.AppCompatTextView tvCurrentPlayTime, androidx.appcompat.widget.AppCompatTextView tvTotalPlayTime, androidx.appcompat.widget.AppCompatImageView ivExchangePlayMode, androidx.appcompat.widget.AppCompatImageView ivPreview, androidx.appcompat.widget.AppCompatImageView ivPlay, androidx.appcompat.widget.AppCompatImageView ivNext, androidx.appcompat.widget.AppCompatImageView ivExchangeSpeed, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvAudioNum = tvAudioNum;
    this.llAudioList = llAudioList;
    this.tvEdificationSetting = tvEdificationSetting;
    this.tvEdificationNum = tvEdificationNum;
    this.seekBar = seekBar;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvTotalPlayTime = tvTotalPlayTime;
    this.ivExchangePlayMode = ivExchangePlayMode;
    this.ivPreview = ivPreview;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivExchangeSpeed = ivExchangeSpeed;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so a component set globally through
    // setDefaultComponent applies here without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_audio_player and returns the binding that
    // DataBindingUtil creates for it, cast to this type.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless variant, so the caller has to attach the returned root, for example
    // through setContentView(getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's own layout_ attributes are not turned
    // into layout parameters.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, component);
  }

  public static ActivityAudioPlayerBinding bind(@NonNull View view) {
    // Use this for a view tree inflated elsewhere, such as by setContentView with this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding type, and the cast assumes view came from
    // activity_audio_player.
    return (ActivityAudioPlayerBinding)bind(component, view, R.layout.activity_audio_player);
  }
}
