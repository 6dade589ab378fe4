/*
 * Binds the views of the item_dynamic_first layout to typed fields, so callers reach the thirteen
 * children of its ConstraintLayout root without doing their own lookups. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by id in a fixed order,
 * stops at the first one that is absent and throws. A returned instance therefore always holds all
 * thirteen views as non-null references. These references are fixed at construction, and the
 * object keeps no other state.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDynamicFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgCommentAvatar;

  @NonNull
  public final LinearLayoutCompat llDynamicContent;

  @NonNull
  public final LinearLayoutCompat llEvaluate;

  @NonNull
  public final LinearLayoutCompat llReplyTime;

  @NonNull
  public final XRecyclerView rvRating;

  @NonNull
  public final XRecyclerView rvReplyAudio;

  @NonNull
  public final XRecyclerView rvReplyPic;

  @NonNull
  public final AppCompatTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvCommentUsername;

  @NonNull
  public final AppCompatTextView tvEvaluate;

  @NonNull
  public final AppCompatTextView tvReplyFirst;

  @NonNull
  public final AppCompatTextView tvReplyTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDynamicFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgCommentAvatar, @NonNull LinearLayoutCompat llDynamicContent,
      @NonNull LinearLayoutCompat llEvaluate, @NonNull LinearLayoutCompat llReplyTime,
      @NonNull XRecyclerView rvRating, @NonNull XRecyclerView rvReplyAudio,
      @NonNull XRecyclerView rvReplyPic, @NonNull AppCompatTextView tvCommentContent,
      @NonNull AppCompatTextView tvCommentTime, @NonNull AppCompatTextView tvCommentUsername,
      @NonNull AppCompatTextView tvEvaluate, @NonNull AppCompatTextView tvReplyFirst,
      @NonNull AppCompatTextView tvReplyTag) {
    this.rootView = rootView;
    this.imgCommentAvatar = imgCommentAvatar;
    this.llDynamicContent = llDynamicContent;
    this.llEvaluate = llEvaluate;
    this.llReplyTime = llReplyTime;
    this.rvRating = rvRating;
    this.rvReplyAudio = rvReplyAudio;
    this.rvReplyPic = rvReplyPic;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUsername = tvCommentUsername;
    this.tvEvaluate = tvEvaluate;
    this.tvReplyFirst = tvReplyFirst;
    this.tvReplyTag = tvReplyTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent, when given, still supplies layout parameters,
    // and inflate returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_dynamic_first, parent, false);
    // Passing attachToParent as true requires a non-null parent, since the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFirstBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // set. For example, if img_comment_avatar and ll_dynamic_content are found but ll_evaluate is
    // not, the third check breaks and id stays R.id.ll_evaluate.
    missingId: {
      id = R.id.img_comment_avatar;
      // findChildViewById searches the root's descendants at any depth but never matches the root
      // itself. The result is cast to the local variable's type, so a view with this id but
      // another class fails with ClassCastException rather than null.
      CircleImageView imgCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentAvatar == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_content;
      LinearLayoutCompat llDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicContent == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayoutCompat llEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_reply_time;
      LinearLayoutCompat llReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (llReplyTime == null) {
        break missingId;
      }

      id = R.id.rv_rating;
      XRecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.rv_reply_audio;
      XRecyclerView rvReplyAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyAudio == null) {
        break missingId;
      }

      id = R.id.rv_reply_pic;
      XRecyclerView rvReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyPic == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      AppCompatTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      AppCompatTextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_username;
      AppCompatTextView tvCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUsername == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      AppCompatTextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_reply_first;
      AppCompatTextView tvReplyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyFirst == null) {
        break missingId;
      }

      id = R.id.tv_reply_tag;
      AppCompatTextView tvReplyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. A layout with
      // a different root type therefore fails at this point with ClassCastException.
      return new ItemDynamicFirstBinding((ConstraintLayout) rootView, imgCommentAvatar,
          llDynamicContent, llEvaluate, llReplyTime, rvRating, rvReplyAudio, rvReplyPic,
          tvCommentContent, tvCommentTime, tvCommentUsername, tvEvaluate, tvReplyFirst, tvReplyTag);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends in id/ll_evaluate and names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
