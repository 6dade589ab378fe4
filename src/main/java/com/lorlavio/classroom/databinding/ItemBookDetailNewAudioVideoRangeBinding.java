/*
 * Gives typed access to a layout whose root view is itself a single TextView. Both inflate
 * overloads end in bind, which casts the root once and stores it in two fields, so getRoot and
 * tvRange always return the same object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemBookDetailNewAudioVideoRangeBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvRange;

  private ItemBookDetailNewAudioVideoRangeBinding(TextView rootView, TextView tvRange) {
    this.rootView = rootView;
    this.tvRange = tvRange;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailNewAudioVideoRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailNewAudioVideoRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind gets the inflated TextView itself,
    // while parent still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_detail_new_audio_video_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailNewAudioVideoRangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the range text, so this cast throws ClassCastException for any other view type.
    TextView tvRange = (TextView) rootView;

    return new ItemBookDetailNewAudioVideoRangeBinding((TextView) rootView, tvRange);
  }
}
