/*
 * Binds eighteen views of the audio album layout to typed fields that callers use directly.
 * inflate builds R.layout.fragment_audio_album and passes its root to bind, and bind can also be
 * called on a view tree built elsewhere. bind looks each view up by ID in a fixed order and
 * returns a binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID. For the final cast in bind to succeed, the root must be a
 * ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields hold the views of the inflated hierarchy themselves, so changes made through a field act
 * on the views on screen.
 */
public final class FragmentAudioAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.album_name, and a different view from tvAlbumName, which comes from
   * R.id.tv_album_name; bind needs both to be present.
   */
  @NonNull
  public final AppCompatTextView albumName;

  @NonNull
  public final ConstraintLayout csAlbum;

  /**
   * Typed as CoordinatorLayout, unlike the other cs fields; if the view under R.id.cs_content has
   * another type, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout csContent;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  /**
   * The only field typed as ShapeableImageView, from the Material Components library; the other
   * image fields are AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView imgAlbumCover;

  @NonNull
  public final AppCompatImageView imgAudioTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBlur;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ORecyclerView rvAlbum;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDurationTitle;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  /**
   * Stores each reference as given and checks none of them, so only views that bind has already
   * tested for null may be passed here.
   */
  private FragmentAudioAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView albumName, @NonNull ConstraintLayout csAlbum,
      @NonNull CoordinatorLayout csContent, @NonNull ConstraintLayout csEmpty,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csTop,
      @NonNull ShapeableImageView imgAlbumCover, @NonNull AppCompatImageView imgAudioTop,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBlur,
      @NonNull LinearLayoutCompat llDuration, @NonNull LinearLayoutCompat llTop,
      @NonNull ORecyclerView rvAlbum, @NonNull AppCompatTextView tvAlbumName,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvDurationTitle,
      @NonNull AppCompatTextView tvEmptyTips, @NonNull AppCompatTextView tvIntroduction) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.csAlbum = csAlbum;
    this.csContent = csContent;
    this.csEmpty = csEmpty;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.imgAlbumCover = imgAlbumCover;
    this.imgAudioTop = imgAudioTop;
    this.imgBack = imgBack;
    this.imgBlur = imgBlur;
    this.llDuration = llDuration;
    this.llTop = llTop;
    this.rvAlbum = rvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvAll = tvAll;
    this.tvDurationTitle = tvDurationTitle;
    this.tvEmptyTips = tvEmptyTips;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the ancestor of every view held in the
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent, so the result is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent is used only for layout parameters,
    // and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_audio_album, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup writes its ID into id before searching, so a break carries the ID of the view
    // that failed to the code after the block.
    missingId: {
      id = R.id.album_name;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails on
      // this first lookup and is reported as missing album_name.
      AppCompatTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.cs_album;
      ConstraintLayout csAlbum = ViewBindings.findChildViewById(rootView, id);
      if (csAlbum == null) {
        break missingId;
      }

      id = R.id.cs_content;
      CoordinatorLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.img_album_cover;
      ShapeableImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_audio_top;
      AppCompatImageView imgAudioTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_blur;
      AppCompatImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_album;
      ORecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // Example: with tv_all absent, fourteen lookups pass, the break leaves id as R.id.tv_all,
      // and tv_duration_title, tv_empty_tips and tv_introduction are never looked up.
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      AppCompatTextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAudioAlbumBinding((ConstraintLayout) rootView, albumName, csAlbum,
          csContent, csEmpty, csTitle, csTop, imgAlbumCover, imgAudioTop, imgBack, imgBlur,
          llDuration, llTop, rvAlbum, tvAlbumName, tvAll, tvDurationTitle, tvEmptyTips,
          tvIntroduction);
    }
    // Only the first missing ID in lookup order is reported; getResourceName turns the integer ID
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
