/*
 * Holds the root ConstraintLayout of item_knowledge_service with its cover image, a
 * LinearLayoutCompat and four text views, giving list code typed access to them. inflate creates
 * the layout and passes it to bind. bind looks up the six children in declaration order, stops at
 * the first one it cannot find, and throws a NullPointerException naming that id; only when all
 * six exist does it build the holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemKnowledgeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgCover;

  /**
   * This is a LinearLayoutCompat container rather than a text view; it is looked up by
   * R.id.ll_duration.
   */
  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView tvCurseContent;

  @NonNull
  public final AppCompatTextView tvCurseName;

  @NonNull
  public final AppCompatTextView tvLable;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemKnowledgeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgCover, @NonNull LinearLayoutCompat llDuration,
      @NonNull AppCompatTextView tvCurseContent, @NonNull AppCompatTextView tvCurseName,
      @NonNull AppCompatTextView tvLable, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llDuration = llDuration;
    this.tvCurseContent = tvCurseContent;
    this.tvCurseName = tvCurseName;
    this.tvLable = tvLable;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item root instead of the parent. addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeServiceBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each null result breaks to the throw with id set to that lookup. For example, if img_cover
    // and ll_duration are found but tv_curse_content is not, the message names
    // R.id.tv_curse_content and the last three lookups never run.
    missingId: {
      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tv_curse_content;
      AppCompatTextView tvCurseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseContent == null) {
        break missingId;
      }

      id = R.id.tv_curse_name;
      AppCompatTextView tvCurseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseName == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      AppCompatTextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails with ClassCastException
      // even if every child was found.
      return new ItemKnowledgeServiceBinding((ConstraintLayout) rootView, imgCover, llDuration,
          tvCurseContent, tvCurseName, tvLable, tvTime);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
