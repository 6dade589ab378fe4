/*
 * Binds the item_my_plan layout, a ConstraintLayout root containing a ShadowLayout, a ProgressBar,
 * image and text views and a spacer view, to typed final fields. inflate creates the layout and
 * passes the root to bind. bind resolves the ten children by id in a fixed order, stopping at the
 * first one missing. getRoot returns the root cast in bind.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class ItemMyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackTuitionFees;

  @NonNull
  public final AppCompatImageView ivPlanImage;

  @NonNull
  public final LinearLayoutCompat llPlanTime;

  @NonNull
  public final ShadowLayout slPlanBg;

  @NonNull
  public final ProgressBar taskProgressBar;

  @NonNull
  public final AppCompatTextView tvPlanStatus;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvPlanTitle;

  @NonNull
  public final AppCompatTextView tvTaskCount;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, with every field already checked as present.
   */
  private ItemMyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackTuitionFees, @NonNull AppCompatImageView ivPlanImage,
      @NonNull LinearLayoutCompat llPlanTime, @NonNull ShadowLayout slPlanBg,
      @NonNull ProgressBar taskProgressBar, @NonNull AppCompatTextView tvPlanStatus,
      @NonNull AppCompatTextView tvPlanTime, @NonNull AppCompatTextView tvPlanTitle,
      @NonNull AppCompatTextView tvTaskCount, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clBackTuitionFees = clBackTuitionFees;
    this.ivPlanImage = ivPlanImage;
    this.llPlanTime = llPlanTime;
    this.slPlanBg = slPlanBg;
    this.taskProgressBar = taskProgressBar;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTitle = tvPlanTitle;
    this.tvTaskCount = tvTaskCount;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below, and attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was missing and the
    // code after the block can report it.
    missingId: {
      id = R.id.cl_back_tuition_fees;
      ConstraintLayout clBackTuitionFees = ViewBindings.findChildViewById(rootView, id);
      if (clBackTuitionFees == null) {
        break missingId;
      }

      id = R.id.iv_plan_image;
      AppCompatImageView ivPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanImage == null) {
        break missingId;
      }

      id = R.id.ll_plan_time;
      LinearLayoutCompat llPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanTime == null) {
        break missingId;
      }

      id = R.id.sl_plan_bg;
      // ShadowLayout comes from the com.lihang library; like every other child it must be present
      // under the root or bind fails.
      ShadowLayout slPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (slPlanBg == null) {
        break missingId;
      }

      id = R.id.task_progressBar;
      // Typed as the platform ProgressBar, so any ProgressBar subclass with this id is accepted.
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      AppCompatTextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      AppCompatTextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      AppCompatTextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Typed as plain View, so any view with this id passes, with no class check beyond being
      // found.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The ten children are passed in the order of the constructor's parameters; the root is cast
      // here, after all lookups succeed.
      return new ItemMyPlanBinding((ConstraintLayout) rootView, clBackTuitionFees, ivPlanImage,
          llPlanTime, slPlanBg, taskProgressBar, tvPlanStatus, tvPlanTime, tvPlanTitle, tvTaskCount,
          viewSpace);
    }
    // Example: if every lookup succeeds up to sl_plan_bg and task_progressBar is absent, id holds
    // R.id.task_progressBar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
