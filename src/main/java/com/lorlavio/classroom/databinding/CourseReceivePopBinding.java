/*
 * Binds the course_receive_pop layout to typed fields. Its ConstraintLayout root holds another
 * ConstraintLayout, clRootBg, plus three images, a ShadowLayout and three text views. inflate
 * creates the tree, attaches it if asked, and passes the root to bind. bind looks up the eight
 * children in order and builds the binding only when all are present; otherwise it throws with the
 * first missing id.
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

public final class CourseReceivePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found inside the root, so clRootBg and getRoot() are different
   * views.
   */
  @NonNull
  public final ConstraintLayout clRootBg;

  @NonNull
  public final AppCompatImageView icCourseClosePop;

  @NonNull
  public final AppCompatImageView icCourseImage;

  @NonNull
  public final AppCompatImageView icCourseVipPop;

  @NonNull
  public final ShadowLayout slStartLearning;

  @NonNull
  public final AppCompatTextView tvBuyButton;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind passes the root first, then the children in the order it found them.
   */
  private CourseReceivePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootBg, @NonNull AppCompatImageView icCourseClosePop,
      @NonNull AppCompatImageView icCourseImage, @NonNull AppCompatImageView icCourseVipPop,
      @NonNull ShadowLayout slStartLearning, @NonNull AppCompatTextView tvBuyButton,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRootBg = clRootBg;
    this.icCourseClosePop = icCourseClosePop;
    this.icCourseImage = icCourseImage;
    this.icCourseVipPop = icCourseVipPop;
    this.slStartLearning = slStartLearning;
    this.tvBuyButton = tvBuyButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReceivePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReceivePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, with attaching left to the addView below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.course_receive_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReceivePopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // The search covers only the root's descendants, so clRootBg must sit inside the root; if the
    // root carried that id itself, this first lookup would return null.
    missingId: {
      // This id is written in camelCase, unlike the snake_case ids below, and an error message
      // shows it exactly that way.
      id = R.id.clRootBg;
      ConstraintLayout clRootBg = ViewBindings.findChildViewById(rootView, id);
      if (clRootBg == null) {
        break missingId;
      }

      id = R.id.ic_course_close_pop;
      AppCompatImageView icCourseClosePop = ViewBindings.findChildViewById(rootView, id);
      if (icCourseClosePop == null) {
        break missingId;
      }

      id = R.id.ic_course_image;
      AppCompatImageView icCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (icCourseImage == null) {
        break missingId;
      }

      id = R.id.ic_course_vip_pop;
      AppCompatImageView icCourseVipPop = ViewBindings.findChildViewById(rootView, id);
      if (icCourseVipPop == null) {
        break missingId;
      }

      id = R.id.sl_start_learning;
      ShadowLayout slStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (slStartLearning == null) {
        break missingId;
      }

      id = R.id.tv_buy_button;
      AppCompatTextView tvBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CourseReceivePopBinding((ConstraintLayout) rootView, clRootBg, icCourseClosePop,
          icCourseImage, icCourseVipPop, slStartLearning, tvBuyButton, tvContent, tvTitle);
    }
    // For example, if tv_content is missing, lookups one to six pass, id holds tv_content, and the
    // message ends with id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
