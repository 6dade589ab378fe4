/*
 * Holds typed references to the nine id-bearing views of the fragment_continuous_play layout plus
 * its root ConstraintLayout. inflate creates the tree and passes it to bind, which looks up each
 * id in turn. bind then either builds the holder through the private constructor or throws, naming
 * the first id it could not find. Instances share nothing, and each binding belongs to the one
 * tree it was built from.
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

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.view.CustomViewPager;
import com.lihang.ShadowLayout;

public final class FragmentContinuousPlayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout only after all nine
   * lookups succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPointReadPlay;

  /**
   * Typed as ConstraintLayout, so the element with id ll_continuous_bottom must be a
   * ConstraintLayout or a subclass for the assignment in bind to pass.
   */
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
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvPointReadPlay;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentContinuousPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPointReadPlay, @NonNull ConstraintLayout llContinuousBottom,
      @NonNull LinearLayoutCompat llExit, @NonNull LinearLayoutCompat llPlay,
      @NonNull ShadowLayout slClose, @NonNull ShadowLayout slPointReadPlay,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvPointReadPlay,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.icPointReadPlay = icPointReadPlay;
    this.llContinuousBottom = llContinuousBottom;
    this.llExit = llExit;
    this.llPlay = llPlay;
    this.slClose = slClose;
    this.slPointReadPlay = slPointReadPlay;
    this.titleBar = titleBar;
    this.tvPointReadPlay = tvPointReadPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinuousPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinuousPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // letting parent supply layout params; bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_continuous_play, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinuousPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching; for example, if sl_close is the only missing
    // view, four lookups succeed and the break leaves id set to R.id.sl_close.
    missingId: {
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

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_point_read_play;
      AppCompatTextView tvPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReadPlay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root's cast happens here, after the id
      // checks rather than before them.
      return new FragmentContinuousPlayBinding((ConstraintLayout) rootView, icPointReadPlay,
          llContinuousBottom, llExit, llPlay, slClose, slPointReadPlay, titleBar, tvPointReadPlay,
          viewPager);
    }
    // Resolves the integer id to its resource name for the message; because of the throw, bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
