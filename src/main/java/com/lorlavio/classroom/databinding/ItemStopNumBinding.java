/*
 * Wraps the item_stop_num layout, whose root is itself the single TextView, so getRoot() and
 * tvStopNum return the same object. bind does no child lookup; it only checks for null and casts
 * the root.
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

public final class ItemStopNumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStopNum;

  private ItemStopNumBinding(@NonNull TextView rootView, @NonNull TextView tvStopNum) {
    this.rootView = rootView;
    this.tvStopNum = tvStopNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stop_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopNumBinding bind(@NonNull View rootView) {
    // Gives a named exception for a null view even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search is done: the root is the text view. A root of any other type fails this cast.
    TextView tvStopNum = (TextView) rootView;

    return new ItemStopNumBinding((TextView) rootView, tvStopNum);
  }
}
