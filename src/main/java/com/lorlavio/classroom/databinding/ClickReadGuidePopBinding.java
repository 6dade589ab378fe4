/*
 * Binds the click_read_guide_pop layout to an image view, a ShadowLayout and a text view through
 * the same inflate-then-bind path. bind searches the three ids in the order ic_read_guide,
 * sl_iknow, tv_tips. It builds the binding only when all three exist; otherwise it throws with the
 * resource name of the first gap.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class ClickReadGuidePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icReadGuide;

  /**
   * Typed as ShadowLayout, so the view with id sl_iknow must be one; any other type fails the
   * implicit cast in bind.
   */
  @NonNull
  public final ShadowLayout slIknow;

  @NonNull
  public final AppCompatTextView tvTips;

  private ClickReadGuidePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icReadGuide, @NonNull ShadowLayout slIknow,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.icReadGuide = icReadGuide;
    this.slIknow = slIknow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickReadGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree is returned detached, and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickReadGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is off; the parent, when given, only
    // supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.click_read_guide_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickReadGuidePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_read_guide;
      AppCompatImageView icReadGuide = ViewBindings.findChildViewById(rootView, id);
      if (icReadGuide == null) {
        break missingId;
      }

      // Reached only if ic_read_guide was found; a failure here reports sl_iknow.
      id = R.id.sl_iknow;
      ShadowLayout slIknow = ViewBindings.findChildViewById(rootView, id);
      if (slIknow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null.
      return new ClickReadGuidePopBinding((ConstraintLayout) rootView, icReadGuide, slIknow,
          tvTips);
    }
    // Reached only after a break; with tv_tips alone absent, the message ends with id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
