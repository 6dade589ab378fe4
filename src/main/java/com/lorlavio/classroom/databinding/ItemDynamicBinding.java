/*
 * Binds the item_dynamic layout: a row with an avatar, several text and image views, five linear
 * containers and three nested XRecyclerView lists. inflate creates the tree under an optional
 * parent and passes it to bind, which resolves nineteen required views one by one. The first
 * absent ID stops the lookup and is reported by resource name in a NullPointerException; otherwise
 * a holder with all nineteen fields is returned. The three list fields are exposed as they are, so
 * anything set on those nested lists goes through these references.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once by the private constructor, so the holder is tied to one
 * inflated tree for its life.
 */
public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDynamicMore;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatImageView imgSignReplace;

  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final LinearLayoutCompat llCheckMore;

  @NonNull
  public final LinearLayoutCompat llCommentContent;

  @NonNull
  public final LinearLayoutCompat llReply;

  @NonNull
  public final LinearLayoutCompat llReviewStatus;

  @NonNull
  public final LinearLayoutCompat llRvContent;

  /**
   * The three recycler fields use the project's XRecyclerView, so the element at each of these IDs
   * must be that class or a subclass.
   */
  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvPic;

  @NonNull
  public final XRecyclerView rvReplayFirst;

  @NonNull
  public final AppCompatTextView tvContentMore;

  @NonNull
  public final AppCompatTextView tvDynamicContent;

  @NonNull
  public final AppCompatTextView tvDynamicTime;

  @NonNull
  public final AppCompatTextView tvFoldUp;

  @NonNull
  public final AppCompatTextView tvReviewStatus;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Argument order follows the field order, and bind passes them in the same order, so adding a
   * view means changing the field, this list and the return in bind together.
   */
  private ItemDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDynamicMore, @NonNull AppCompatImageView imgRight,
      @NonNull AppCompatImageView imgSignReplace, @NonNull CircleImageView imgUserAvatar,
      @NonNull LinearLayoutCompat llCheckMore, @NonNull LinearLayoutCompat llCommentContent,
      @NonNull LinearLayoutCompat llReply, @NonNull LinearLayoutCompat llReviewStatus,
      @NonNull LinearLayoutCompat llRvContent, @NonNull XRecyclerView rvAudio,
      @NonNull XRecyclerView rvPic, @NonNull XRecyclerView rvReplayFirst,
      @NonNull AppCompatTextView tvContentMore, @NonNull AppCompatTextView tvDynamicContent,
      @NonNull AppCompatTextView tvDynamicTime, @NonNull AppCompatTextView tvFoldUp,
      @NonNull AppCompatTextView tvReviewStatus, @NonNull AppCompatTextView tvTaskName,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.imgDynamicMore = imgDynamicMore;
    this.imgRight = imgRight;
    this.imgSignReplace = imgSignReplace;
    this.imgUserAvatar = imgUserAvatar;
    this.llCheckMore = llCheckMore;
    this.llCommentContent = llCommentContent;
    this.llReply = llReply;
    this.llReviewStatus = llReviewStatus;
    this.llRvContent = llRvContent;
    this.rvAudio = rvAudio;
    this.rvPic = rvPic;
    this.rvReplayFirst = rvReplayFirst;
    this.tvContentMore = tvContentMore;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTime = tvDynamicTime;
    this.tvFoldUp = tvFoldUp;
    this.tvReviewStatus = tvReviewStatus;
    this.tvTaskName = tvTaskName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind, the top of this row's view tree.
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; the explicit addView
    // below attaches when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found;
    // the order of the lookups decides which view is reported when several are missing.
    missingId: {
      id = R.id.img_dynamic_more;
      // findChildViewById takes its return type from the variable, so a view of the wrong class
      // fails at this assignment with ClassCastException rather than through the null check.
      AppCompatImageView imgDynamicMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicMore == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_sign_replace;
      AppCompatImageView imgSignReplace = ViewBindings.findChildViewById(rootView, id);
      if (imgSignReplace == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      // The avatar must be a CircleImageView at img_user_avatar, or the cast at this assignment
      // throws.
      CircleImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_check_more;
      LinearLayoutCompat llCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckMore == null) {
        break missingId;
      }

      id = R.id.ll_comment_content;
      LinearLayoutCompat llCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayoutCompat llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_review_status;
      LinearLayoutCompat llReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (llReviewStatus == null) {
        break missingId;
      }

      id = R.id.ll_rv_content;
      LinearLayoutCompat llRvContent = ViewBindings.findChildViewById(rootView, id);
      if (llRvContent == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      // rv_audio, rv_pic and rv_replay_first are each required; a layout variant without one of
      // these lists cannot be bound by this class.
      XRecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      XRecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_replay_first;
      XRecyclerView rvReplayFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvReplayFirst == null) {
        break missingId;
      }

      id = R.id.tv_content_more;
      AppCompatTextView tvContentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMore == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      AppCompatTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      AppCompatTextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_fold_up;
      AppCompatTextView tvFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldUp == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      AppCompatTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast to
      // ConstraintLayout is the one check not covered by the null tests.
      return new ItemDynamicBinding((ConstraintLayout) rootView, imgDynamicMore, imgRight,
          imgSignReplace, imgUserAvatar, llCheckMore, llCommentContent, llReply, llReviewStatus,
          llRvContent, rvAudio, rvPic, rvReplayFirst, tvContentMore, tvDynamicContent, tvDynamicTime,
          tvFoldUp, tvReviewStatus, tvTaskName, tvUserName);
    }
    // For example, if every lookup before tv_fold_up succeeds and that one fails, id holds
    // R.id.tv_fold_up, and the message ends with its resource name even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
