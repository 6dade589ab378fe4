/*
 * Holds the upgrade_btn root as a ConstraintLayout and exposes that same root again as
 * slImmediateUpdating; bind only validates and casts, looking up no children.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class UpgradeBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout slImmediateUpdating;

  private UpgradeBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout slImmediateUpdating) {
    this.rootView = rootView;
    this.slImmediateUpdating = slImmediateUpdating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.upgrade_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeBtnBinding bind(@NonNull View rootView) {
    // Null input fails fast with the message rootView; a root that is not a ConstraintLayout
    // throws at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout slImmediateUpdating = (ConstraintLayout) rootView;

    return new UpgradeBtnBinding((ConstraintLayout) rootView, slImmediateUpdating);
  }
}
