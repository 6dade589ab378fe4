/*
 * Binds the item_wrong_question layout: a ConstraintLayout root with an image view, a
 * LinearLayoutCompat, an ORecyclerView and a date text view, exposed as final fields. inflate
 * creates the hierarchy detached, optionally adds it to the parent, then calls bind, which
 * resolves the four children by id in the order img_select, ll_top, rv_question, tv_date and
 * throws on the first one not found.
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
import com.lorlavio.classroom.widget.ORecyclerView;

public final class ItemWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Only located here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final ORecyclerView rvQuestion;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemWrongQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSelect, @NonNull LinearLayoutCompat llTop,
      @NonNull ORecyclerView rvQuestion, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.llTop = llTop;
    this.rvQuestion = rvQuestion;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false and attaches afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id; if ll_top is missing,
    // rv_question and tv_date are not looked up and the message names ll_top.
    missingId: {
      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_question;
      ORecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires a ConstraintLayout root.
      return new ItemWrongQuestionBinding((ConstraintLayout) rootView, imgSelect, llTop, rvQuestion,
          tvDate);
    }
    // Converts the numeric id into its resource name for the exception text, so bind either
    // returns a full binding or throws, never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
