/*
 * Binds the fill_blank_answer_pop layout: a ConstraintLayout holding two ShadowLayouts and three
 * text views, all required. Callers get it through either inflate overload or by calling bind on
 * an already-inflated tree. Every path ends in bind, which either returns a fully populated
 * binding or throws.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class FillBlankAnswerPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slAgain;

  @NonNull
  public final ShadowLayout slNext;

  @NonNull
  public final AppCompatTextView tvExitPractice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FillBlankAnswerPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slAgain, @NonNull ShadowLayout slNext,
      @NonNull AppCompatTextView tvExitPractice, @NonNull TextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.slAgain = slAgain;
    this.slNext = slNext;
    this.tvExitPractice = tvExitPractice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillBlankAnswerPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the result is detached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillBlankAnswerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fill_blank_answer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillBlankAnswerPopBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order sl_again, sl_next, tv_exit_practice, tv_time, tv_title. If
    // tv_time and tv_title are both missing, id is left at tv_time when the break fires, so only
    // that name appears in the exception.
    missingId: {
      id = R.id.sl_again;
      ShadowLayout slAgain = ViewBindings.findChildViewById(rootView, id);
      if (slAgain == null) {
        break missingId;
      }

      id = R.id.sl_next;
      ShadowLayout slNext = ViewBindings.findChildViewById(rootView, id);
      if (slNext == null) {
        break missingId;
      }

      id = R.id.tv_exit_practice;
      AppCompatTextView tvExitPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvExitPractice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FillBlankAnswerPopBinding((ConstraintLayout) rootView, slAgain, slNext,
          tvExitPractice, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
