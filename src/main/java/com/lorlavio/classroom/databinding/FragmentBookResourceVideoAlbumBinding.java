/*
 * Binds the fragment_book_resource_video_album layout, whose root is a LinearLayoutCompat, to
 * fourteen typed fields covering a scroll container, a cover image, several text views, an
 * ORecyclerView, and the containers of an empty-state area. Control runs from either inflate
 * overload into bind, which resolves every child by ID in a fixed order and passes them all to the
 * private constructor. A holder exists only when all fourteen views were found, so callers can use
 * any field without a null check. getRoot gives the LinearLayoutCompat for attaching or returning
 * from a fragment.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentBookResourceVideoAlbumBinding implements ViewBinding {
  /**
   * Unlike the other fields this is the layout root itself, typed as LinearLayoutCompat because
   * bind casts the searched view to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final ConstraintLayout csVidepContent;

  @NonNull
  public final ShapeableImageView imgVideoAlbumCover;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayoutCompat llVideoTop;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ORecyclerView rvVideoAlbum;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  @NonNull
  public final AppCompatTextView tvVideoAlbumName;

  @NonNull
  public final AppCompatTextView tvVideoAll;

  @NonNull
  public final AppCompatTextView tvVideoDurationTitle;

  @NonNull
  public final AppCompatTextView tvVideoIntroduction;

  /**
   * Called only from bind. Several parameters share a type, such as the five AppCompatTextView
   * ones, so swapping two of them in the call would still compile but set fields to the wrong
   * views; the argument order in bind must match this list.
   */
  private FragmentBookResourceVideoAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clPaymentMethod, @NonNull ConstraintLayout csEmpty,
      @NonNull ConstraintLayout csVidepContent, @NonNull ShapeableImageView imgVideoAlbumCover,
      @NonNull LinearLayoutCompat llDuration, @NonNull LinearLayoutCompat llEmpty,
      @NonNull LinearLayoutCompat llVideoTop, @NonNull NestedScrollView nsvContent,
      @NonNull ORecyclerView rvVideoAlbum, @NonNull AppCompatTextView tvEmptyTips,
      @NonNull AppCompatTextView tvVideoAlbumName, @NonNull AppCompatTextView tvVideoAll,
      @NonNull AppCompatTextView tvVideoDurationTitle,
      @NonNull AppCompatTextView tvVideoIntroduction) {
    this.rootView = rootView;
    this.clPaymentMethod = clPaymentMethod;
    this.csEmpty = csEmpty;
    this.csVidepContent = csVidepContent;
    this.imgVideoAlbumCover = imgVideoAlbumCover;
    this.llDuration = llDuration;
    this.llEmpty = llEmpty;
    this.llVideoTop = llVideoTop;
    this.nsvContent = nsvContent;
    this.rvVideoAlbum = rvVideoAlbum;
    this.tvEmptyTips = tvEmptyTips;
    this.tvVideoAlbumName = tvVideoAlbumName;
    this.tvVideoAll = tvVideoAll;
    this.tvVideoDurationTitle = tvVideoDurationTitle;
    this.tvVideoIntroduction = tvVideoIntroduction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourceVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no LayoutParams come from a parent and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourceVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new LinearLayoutCompat root, which bind
    // needs; with true it would return parent. parent still supplies LayoutParams, and must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_book_resource_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourceVideoAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Fourteen lookups run in field order, from cl_payment_method to tv_video_introduction.
    // Example: if ll_duration (fifth) and tv_video_all (twelfth) are both absent, the block stops
    // at ll_duration and the message names only it; after that view is restored, the next bind
    // reports tv_video_all.
    missingId: {
      id = R.id.cl_payment_method;
      ConstraintLayout clPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.cs_videp_content;
      ConstraintLayout csVidepContent = ViewBindings.findChildViewById(rootView, id);
      if (csVidepContent == null) {
        break missingId;
      }

      id = R.id.img_video_album_cover;
      ShapeableImageView imgVideoAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAlbumCover == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_video_top;
      LinearLayoutCompat llVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTop == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_video_album;
      ORecyclerView rvVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_video_album_name;
      AppCompatTextView tvVideoAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_video_all;
      AppCompatTextView tvVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAll == null) {
        break missingId;
      }

      id = R.id.tv_video_duration_title;
      AppCompatTextView tvVideoDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_introduction;
      AppCompatTextView tvVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIntroduction == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups return views; the cast needs the layout root to be
      // a LinearLayoutCompat, else ClassCastException is thrown here.
      return new FragmentBookResourceVideoAlbumBinding((LinearLayoutCompat) rootView,
          clPaymentMethod, csEmpty, csVidepContent, imgVideoAlbumCover, llDuration, llEmpty,
          llVideoTop, nsvContent, rvVideoAlbum, tvEmptyTips, tvVideoAlbumName, tvVideoAll,
          tvVideoDurationTitle, tvVideoIntroduction);
    }
    // id still holds the ID that broke out of the block, converted to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
