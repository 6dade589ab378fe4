/*
 * Wraps the item_subtitles_line layout, whose root is an XRecyclerView that also serves as rvLine,
 * so both fields point to one view. inflate creates the view detached and adds it to the parent
 * when asked. It then hands the view to bind, which only null-checks and casts.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemSubtitlesLineBinding implements ViewBinding {
  @NonNull
  private final com.lorlavio.classroom.refactor.widget.XRecyclerView rootView;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvLine;

  private ItemSubtitlesLineBinding(
      @NonNull com.lorlavio.classroom.refactor.widget.XRecyclerView rootView,
      @NonNull com.lorlavio.classroom.refactor.widget.XRecyclerView rvLine) {
    this.rootView = rootView;
    this.rvLine = rvLine;
  }

  @Override
  @NonNull
  public com.lorlavio.classroom.refactor.widget.XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitlesLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitlesLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the XRecyclerView itself rather than the parent. Attaching is
    // left to the addView step so the same view reaches bind either way.
    View root = inflater.inflate(R.layout.item_subtitles_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitlesLineBinding bind(@NonNull View rootView) {
    // A null view gets an exception with a named message, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an XRecyclerView. Any other root fails this cast rather than producing a
    // missing-ID error.
    com.lorlavio.classroom.refactor.widget.XRecyclerView rvLine = (com.lorlavio.classroom.refactor.widget.XRecyclerView) rootView;

    return new ItemSubtitlesLineBinding((com.lorlavio.classroom.refactor.widget.XRecyclerView) rootView, rvLine);
  }
}
