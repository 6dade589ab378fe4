/*
 * Wraps one inflated item_video_play_list row and exposes its seven child views as final fields,
 * so callers can set them without repeated lookups. Callers either inflate the layout, which then
 * calls bind, or pass an existing row view straight to bind. bind resolves every child before
 * constructing the object, so a returned binding always holds all seven views. A layout lacking
 * any of them makes bind throw instead of returning a partial binding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemVideoPlayListBinding implements ViewBinding {
  /**
   * Root of the row, reachable only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final AppCompatImageView ivMaterial;

  @NonNull
  public final AppCompatImageView ivPractice;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemVideoPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flImg,
      @NonNull AppCompatImageView ivMaterial, @NonNull AppCompatImageView ivPractice,
      @NonNull AppCompatImageView ivStatus, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivMaterial = ivMaterial;
    this.ivPractice = ivPractice;
    this.ivStatus = ivStatus;
    this.lottieView = lottieView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container until someone
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params from it, while false defers
    // attaching to the step below; parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_video_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for; reaching the return means all seven lookups succeeded. For example, if only
    // ivPractice is absent, flImg and ivMaterial are found, id ends as R.id.ivPractice, and the
    // error names that id.
    missingId: {
      id = R.id.flImg;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.ivMaterial;
      AppCompatImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.ivPractice;
      AppCompatImageView ivPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemVideoPlayListBinding((ConstraintLayout) rootView, flImg, ivMaterial,
          ivPractice, ivStatus, lottieView, tvDuration, tvName);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
