/*
 * Binds the views of the continuous-play layout to typed fields. inflate builds the view tree from
 * the layout resource, then bind looks up each required child by id and passes them all to the
 * private constructor. Callers reach the views through the public final fields and the root
 * through getRoot. If the first required id is missing, bind throws a NullPointerException that
 * names it, so removing or renaming one of these ids in the layout fails here at runtime instead
 * of leaving a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class FragmentContinuousPlayModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContinuousPlayTitle;

  @NonNull
  public final AppCompatImageView icPointReadPlay;

  @NonNull
  public final ConstraintLayout llContinuousBottom;

  @NonNull
  public final LinearLayoutCompat llExit;

  @NonNull
  public final LinearLayoutCompat llPlay;

  @NonNull
  public final ShadowLayout slClose;

  @NonNull
  public final ShadowLayout slPointReadPlay;

  @NonNull
  public final AppCompatTextView tvPointReadPlay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup has returned a
   * view; that is what makes the NonNull fields hold.
   */
  private FragmentContinuousPlayModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinuousPlayTitle,
      @NonNull AppCompatImageView icPointReadPlay, @NonNull ConstraintLayout llContinuousBottom,
      @NonNull LinearLayoutCompat llExit, @NonNull LinearLayoutCompat llPlay,
      @NonNull ShadowLayout slClose, @NonNull ShadowLayout slPointReadPlay,
      @NonNull AppCompatTextView tvPointReadPlay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clContinuousPlayTitle = clContinuousPlayTitle;
    this.icPointReadPlay = icPointReadPlay;
    this.llContinuousBottom = llContinuousBottom;
    this.llExit = llExit;
    this.llPlay = llPlay;
    this.slClose = slClose;
    this.slPointReadPlay = slPointReadPlay;
    this.tvPointReadPlay = tvPointReadPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinuousPlayModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params on the XML root element, so callers
    // that need them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinuousPlayModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false and adds the view manually, because inflating
    // with true would return the parent rather than the layout root, and bind must receive the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_continuous_play_mode_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinuousPlayModeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error path,
    // with id still holding the lookup that failed. For example, if ll_exit is absent, the first
    // three lookups succeed, id is R.id.ll_exit at the break, and the exception names that id.
    missingId: {
      id = R.id.cl_continuous_play_title;
      // ViewBindings.findChildViewById searches the views under rootView and returns null instead
      // of throwing when the id is not found.
      ConstraintLayout clContinuousPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (clContinuousPlayTitle == null) {
        break missingId;
      }

      id = R.id.ic_point_read_play;
      AppCompatImageView icPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPointReadPlay == null) {
        break missingId;
      }

      id = R.id.ll_continuous_bottom;
      ConstraintLayout llContinuousBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousBottom == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayoutCompat llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayoutCompat llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.sl_close;
      ShadowLayout slClose = ViewBindings.findChildViewById(rootView, id);
      if (slClose == null) {
        break missingId;
      }

      id = R.id.sl_point_read_play;
      ShadowLayout slPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (slPointReadPlay == null) {
        break missingId;
      }

      id = R.id.tv_point_read_play;
      AppCompatTextView tvPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReadPlay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentContinuousPlayModeLayoutBinding((ConstraintLayout) rootView,
          clContinuousPlayTitle, icPointReadPlay, llContinuousBottom, llExit, llPlay, slClose,
          slPointReadPlay, tvPointReadPlay, viewPager);
    }
    // getResourceName returns the full package:type/entry name, so the message reads, for example,
    // ending in id/ll_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
