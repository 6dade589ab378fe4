/*
 * Holds typed references to the views of the fragment_common_audio_album_detail layout: cover,
 * play controls, seek bar, time labels and an album list. An instance comes from inflate, which
 * builds the view tree and hands it to bind, or from bind called directly on an already inflated
 * root. bind looks up each required child by id in a fixed order and passes all 19 of them to the
 * private constructor. After that, callers read the public final fields and getRoot without
 * further lookups, and the object keeps no other state.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 音频详情
 */
public final class FragmentCommonAudioAlbumDetailBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and returned by getRoot; bind requires this view to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once in the constructor from a lookup that bind has checked for
     * null, so callers can use these fields without null checks for the life of the binding.
     */
    @NonNull
    public final LottieAnimationView albumLottie;

    @NonNull
    public final ConstraintLayout csCover;

    @NonNull
    public final ConstraintLayout csPlay;

    @NonNull
    public final ConstraintLayout csPlayInfo;

    @NonNull
    public final ConstraintLayout csTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final ShapeableImageView imgCover;

    @NonNull
    public final AppCompatImageView imgExchangePlayMode;

    @NonNull
    public final AppCompatImageView imgExchangeSpeed;

    @NonNull
    public final AppCompatImageView imgNext;

    @NonNull
    public final AppCompatImageView imgPlay;

    @NonNull
    public final AppCompatImageView imgPreview;

    @NonNull
    public final AppCompatImageView imgRecord;

    @NonNull
    public final ORecyclerView rvAlbum;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView tvAlbumName;

    @NonNull
    public final AppCompatTextView tvCurrentPlayTime;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvTotalPlayTime;

    /**
     * Private so that bind is the only way to build an instance, which ensures every argument was
     * found in the tree; the constructor only stores the references.
     */
    private FragmentCommonAudioAlbumDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView albumLottie, @NonNull ConstraintLayout csCover,
            @NonNull ConstraintLayout csPlay, @NonNull ConstraintLayout csPlayInfo,
            @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
            @NonNull ShapeableImageView imgCover, @NonNull AppCompatImageView imgExchangePlayMode,
            @NonNull AppCompatImageView imgExchangeSpeed, @NonNull AppCompatImageView imgNext,
            @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgPreview,
            @NonNull AppCompatImageView imgRecord, @NonNull ORecyclerView rvAlbum,
            @NonNull SeekBar seekBar, @NonNull AppCompatTextView tvAlbumName,
            @NonNull AppCompatTextView tvCurrentPlayTime, @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView tvTotalPlayTime) {
        this.rootView = rootView;
        this.albumLottie = albumLottie;
        this.csCover = csCover;
        this.csPlay = csPlay;
        this.csPlayInfo = csPlayInfo;
        this.csTitle = csTitle;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.imgExchangePlayMode = imgExchangePlayMode;
        this.imgExchangeSpeed = imgExchangeSpeed;
        this.imgNext = imgNext;
        this.imgPlay = imgPlay;
        this.imgPreview = imgPreview;
        this.imgRecord = imgRecord;
        this.rvAlbum = rvAlbum;
        this.seekBar = seekBar;
        this.tvAlbumName = tvAlbumName;
        this.tvCurrentPlayTime = tvCurrentPlayTime;
        this.tvDuration = tvDuration;
        this.tvTotalPlayTime = tvTotalPlayTime;
    }

    /**
     * Returns the view that was passed to bind, which is the inflated layout root when the binding
     * was created via inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, so the caller supplies
     * them when adding the view somewhere.
     */
    @NonNull
    public static FragmentCommonAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build matching layout params for the root;
     * attachToParent true needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static FragmentCommonAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, and leaves
        // attaching to the addView call below.
        View root = inflater.inflate(R.layout.fragment_common_audio_album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen in bind, so any missing view raises its exception from there.
        return bind(root);
    }

    /**
     * Finds every required child under rootView in a fixed order and returns a binding holding
     * them; rootView must be a ConstraintLayout, or the cast before the constructor call fails
     * with ClassCastException.
     */
    @NonNull
    public static FragmentCommonAudioAlbumDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code; the label and
        // the local String further down may share the name missingId because Java keeps labels in
        // their own namespace.
        missingId: {
            // Example: if the first five lookups succeed but img_back is not found, the break at
            // that check leaves id equal to R.id.img_back, and none of the later lookups run.
            id = R.id.album_lottie;
            // findChildViewById searches the children of rootView and returns null when no
            // descendant has this id; its generic result is assigned to the declared type, so a
            // view with this id but another class fails with ClassCastException.
            LottieAnimationView albumLottie = ViewBindings.findChildViewById(rootView, id);
            if (albumLottie == null) {
                break missingId;
            }

            id = R.id.cs_cover;
            ConstraintLayout csCover = ViewBindings.findChildViewById(rootView, id);
            if (csCover == null) {
                break missingId;
            }

            id = R.id.cs_play;
            ConstraintLayout csPlay = ViewBindings.findChildViewById(rootView, id);
            if (csPlay == null) {
                break missingId;
            }

            id = R.id.cs_play_info;
            ConstraintLayout csPlayInfo = ViewBindings.findChildViewById(rootView, id);
            if (csPlayInfo == null) {
                break missingId;
            }

            id = R.id.cs_title;
            ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
            if (csTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_exchange_play_mode;
            AppCompatImageView imgExchangePlayMode = ViewBindings.findChildViewById(rootView, id);
            if (imgExchangePlayMode == null) {
                break missingId;
            }

            id = R.id.img_exchange_speed;
            AppCompatImageView imgExchangeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imgExchangeSpeed == null) {
                break missingId;
            }

            id = R.id.img_next;
            AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = R.id.img_play;
            AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.img_preview;
            AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.img_record;
            AppCompatImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.rv_album;
            ORecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbum == null) {
                break missingId;
            }

            // This layout id is written seekBar, unlike the snake_case ids around it, so this R.id
            // name must match that exact spelling.
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_current_play_time;
            AppCompatTextView tvCurrentPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_total_play_time;
            AppCompatTextView tvTotalPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPlayTime == null) {
                break missingId;
            }

            // Reached only when all 19 lookups returned non-null; the arguments follow the
            // constructor's parameter order.
            return new FragmentCommonAudioAlbumDetailBinding((ConstraintLayout) rootView,
                    albumLottie, csCover, csPlay, csPlayInfo, csTitle, imgBack, imgCover,
                    imgExchangePlayMode, imgExchangeSpeed, imgNext, imgPlay, imgPreview, imgRecord,
                    rvAlbum, seekBar, tvAlbumName, tvCurrentPlayTime, tvDuration, tvTotalPlayTime);
        }
        // getResourceName turns the int id into its full package:id/name form, so the message ends
        // in, for example, id/img_back in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers of bind and inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
