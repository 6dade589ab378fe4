/*
 * Wraps the learn_recent_item layout, a ConstraintLayout root with one required text child, and
 * exposes both as fields. inflate builds the view tree and passes it to bind, which can also be
 * called on a root inflated elsewhere. A missing child ends bind with an exception naming its ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class LearnRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, with no lookup.
   */
  @NonNull
  public final ConstraintLayout llRecentLearn;

  @NonNull
  public final AppCompatTextView tvRecentLearn;

  private LearnRecentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRecentLearn, @NonNull AppCompatTextView tvRecentLearn) {
    this.rootView = rootView;
    this.llRecentLearn = llRecentLearn;
    this.tvRecentLearn = tvRecentLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.learn_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnRecentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout llRecentLearn = (ConstraintLayout) rootView;

      id = R.id.tv_recent_learn;
      AppCompatTextView tvRecentLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLearn == null) {
        break missingId;
      }

      return new LearnRecentItemBinding((ConstraintLayout) rootView, llRecentLearn,
          tvRecentLearn);
    }
    // Reached only by break, with id still set to the child that was not found, here
    // tv_recent_learn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
