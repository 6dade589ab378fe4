/*
 * Binds the audio manager row layout by inflating it and finding each required child by id, in a
 * fixed order. The first missing child ends the search with an exception naming that id. The root
 * LinearLayoutCompat is stored twice, as the private root returned by getRoot and as the public
 * llAudio field. Callers use the result as a plain holder of final view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemAudioManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llAudio;

  @NonNull
  public final AppCompatTextView tvAudioName;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  @NonNull
  public final AppCompatTextView tvSort;

  private ItemAudioManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayoutCompat llAudio,
      @NonNull AppCompatTextView tvAudioName, @NonNull AppCompatTextView tvAudioTime,
      @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llAudio = llAudio;
    this.tvAudioName = tvAudioName;
    this.tvAudioTime = tvAudioTime;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout params are resolved, while leaving attachment to the
    // explicit step below.
    View root = inflater.inflate(R.layout.item_audio_manager, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still set to the view it was looking for.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a LinearLayoutCompat.
      LinearLayoutCompat llAudio = (LinearLayoutCompat) rootView;

      id = R.id.tv_audio_name;
      AppCompatTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      AppCompatTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only after iv_select, tv_audio_name, tv_audio_time and tv_sort were all found.
      return new ItemAudioManagerBinding((LinearLayoutCompat) rootView, ivSelect, llAudio,
          tvAudioName, tvAudioTime, tvSort);
    }
    // Reports the first missing id by resource name. If iv_select is absent, for instance, the
    // message names it and no other lookup happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
