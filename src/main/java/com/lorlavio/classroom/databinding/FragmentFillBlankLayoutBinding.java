/*
 * Gives typed access to the views of the fill-blank layout, holding each required child as a final
 * field set once by the private constructor. Both inflate overloads create the view tree and hand
 * its root to bind. bind looks up the eight children in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names that id. A returned binding therefore always
 * holds every reference, and the root is always the ConstraintLayout it was cast to.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.utils.CustomOverlayImageView;
import com.lihang.ShadowLayout;

public final class FragmentFillBlankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomOverlayImageView anchorIv;

  @NonNull
  public final CustomOverlayImageView anchorIvMask;

  @NonNull
  public final RecyclerView answerRecyclerView;

  @NonNull
  public final LinearLayoutCompat llAnchorIv;

  @NonNull
  public final LinearLayoutCompat llIvMask;

  @NonNull
  public final ShadowLayout slClose;

  @NonNull
  public final ShadowLayout slFillBlank;

  @NonNull
  public final ConstraintLayout titleBar;

  private FragmentFillBlankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomOverlayImageView anchorIv, @NonNull CustomOverlayImageView anchorIvMask,
      @NonNull RecyclerView answerRecyclerView, @NonNull LinearLayoutCompat llAnchorIv,
      @NonNull LinearLayoutCompat llIvMask, @NonNull ShadowLayout slClose,
      @NonNull ShadowLayout slFillBlank, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.anchorIvMask = anchorIvMask;
    this.answerRecyclerView = answerRecyclerView;
    this.llAnchorIv = llAnchorIv;
    this.llIvMask = llIvMask;
    this.slClose = slClose;
    this.slFillBlank = slFillBlank;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast from its argument, which is the view callers place or attach
    // as the layout's content.
    return rootView;
  }

  @NonNull
  public static FragmentFillBlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root view and optionally adds it to the supplied parent ViewGroup.
   */
  @NonNull
  public static FragmentFillBlankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root rather than the parent.
    // Passing the parent still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.fragment_fill_blank_layout, parent, false);
    // Manual attachment needs a non-null parent when attachToParent is true; otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillBlankLayoutBinding bind(@NonNull View rootView) {

    // This method uses the fastest feasible check for the case where the Binding 
    // is for an exact layout file, but nulls are possible in a merge case.
    // For full correctness, the checks should be more in depth, but this 
    // is the fastest implementation.
    int id;
    // Lookups run in field order, and a null result records its id and breaks out of the labelled
    // block to the throw below. For example, if anchor_iv and anchor_iv_mask resolve but
    // answer_recyclerView does not, the message names answer_recyclerView and the remaining five
    // ids are never searched.
    missingId: {
      CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, R.id.anchor_iv);
      if (anchorIv == null) {
        id = R.id.anchor_iv;
        break missingId;
      }
      CustomOverlayImageView anchorIvMask = ViewBindings.findChildViewById(rootView, R.id.anchor_iv_mask);
      if (anchorIvMask == null) {
        id = R.id.anchor_iv_mask;
        break missingId;
      }
      RecyclerView answerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.answer_recyclerView);
      if (answerRecyclerView == null) {
        id = R.id.answer_recyclerView;
        break missingId;
      }
      LinearLayoutCompat llAnchorIv = ViewBindings.findChildViewById(rootView, R.id.ll_anchor_iv);
      if (llAnchorIv == null) {
        id = R.id.ll_anchor_iv;
        break missingId;
      }
      LinearLayoutCompat llIvMask = ViewBindings.findChildViewById(rootView, R.id.ll_iv_mask);
      if (llIvMask == null) {
        id = R.id.ll_iv_mask;
        break missingId;
      }
      ShadowLayout slClose = ViewBindings.findChildViewById(rootView, R.id.sl_close);
      if (slClose == null) {
        id = R.id.sl_close;
        break missingId;
      }
      ShadowLayout slFillBlank = ViewBindings.findChildViewById(rootView, R.id.sl_fill_blank);
      if (slFillBlank == null) {
        id = R.id.sl_fill_blank;
        break missingId;
      }
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFillBlankLayoutBinding((ConstraintLayout) rootView, anchorIv, anchorIvMask,
          answerRecyclerView, llAnchorIv, llIvMask, slClose, slFillBlank, titleBar);
    }
    // Converts the recorded numeric id into its resource name, so the exception identifies the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
