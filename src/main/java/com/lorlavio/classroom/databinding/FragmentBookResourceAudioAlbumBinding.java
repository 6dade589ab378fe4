/*
 * Gives typed access to fifteen required views of the audio-album fragment layout under a
 * LinearLayoutCompat root. inflate builds the views from the layout resource and passes the root
 * to bind, which looks each view up by id in a fixed order; the first lookup that finds nothing
 * ends the search and throws an exception naming that id. The binding is built only once all
 * fifteen are found, so every public field is set once and is non-null for the object's lifetime.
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

public final class FragmentBookResourceAudioAlbumBinding implements ViewBinding {

    /**
     * Kept private and read through getRoot, which returns it with the narrower LinearLayoutCompat
     * type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clPaymentMethod;
    @NonNull
    public final ConstraintLayout csAlbum;
    @NonNull
    public final ConstraintLayout csContent;
    @NonNull
    public final ConstraintLayout csEmpty;
    @NonNull
    public final ShapeableImageView imgAlbumCover;
    @NonNull
    public final LinearLayoutCompat llDuration;
    @NonNull
    public final LinearLayoutCompat llEmpty;
    @NonNull
    public final LinearLayoutCompat llTop;
    @NonNull
    public final NestedScrollView nsvContent;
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
     * Private, so bind is the only way to build one; it stores the references and checks nothing
     * itself.
     */
    private FragmentBookResourceAudioAlbumBinding(@NonNull LinearLayoutCompat rootView,
                                                  @NonNull ConstraintLayout clPaymentMethod,
                                                  @NonNull ConstraintLayout csAlbum,
                                                  @NonNull ConstraintLayout csContent,
                                                  @NonNull ConstraintLayout csEmpty,
                                                  @NonNull ShapeableImageView imgAlbumCover,
                                                  @NonNull LinearLayoutCompat llDuration,
                                                  @NonNull LinearLayoutCompat llEmpty,
                                                  @NonNull LinearLayoutCompat llTop,
                                                  @NonNull NestedScrollView nsvContent,
                                                  @NonNull ORecyclerView rvAlbum,
                                                  @NonNull AppCompatTextView tvAlbumName,
                                                  @NonNull AppCompatTextView tvAll,
                                                  @NonNull AppCompatTextView tvDurationTitle,
                                                  @NonNull AppCompatTextView tvEmptyTips,
                                                  @NonNull AppCompatTextView tvIntroduction) {
        this.rootView = rootView;
        this.clPaymentMethod = clPaymentMethod;
        this.csAlbum = csAlbum;
        this.csContent = csContent;
        this.csEmpty = csEmpty;
        this.imgAlbumCover = imgAlbumCover;
        this.llDuration = llDuration;
        this.llEmpty = llEmpty;
        this.llTop = llTop;
        this.nsvContent = nsvContent;
        this.rvAlbum = rvAlbum;
        this.tvAlbumName = tvAlbumName;
        this.tvAll = tvAll;
        this.tvDurationTitle = tvDurationTitle;
        this.tvEmptyTips = tvEmptyTips;
        this.tvIntroduction = tvIntroduction;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookResourceAudioAlbumBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the root's layout attributes have no parent
        // to build params from and the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookResourceAudioAlbumBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the explicit addView below;
        // with attachToParent true, a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_book_resource_audio_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing the exception comes after the
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBookResourceAudioAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id and breaks out on null; reaching the end of the block means
        // all fifteen views were found.
        missingId:
        {
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself; lookup order decides which id is reported, e.g. with both cl_payment_method
            // and tv_all absent the message names cl_payment_method.
            ConstraintLayout clPaymentMethod = ViewBindings
                    .findChildViewById(rootView, R.id.cl_payment_method);
            if (clPaymentMethod == null) {
                id = R.id.cl_payment_method;
                break missingId;
            }
            ConstraintLayout csAlbum = ViewBindings
                    .findChildViewById(rootView, R.id.cs_album);
            if (csAlbum == null) {
                id = R.id.cs_album;
                break missingId;
            }
            ConstraintLayout csContent = ViewBindings
                    .findChildViewById(rootView, R.id.cs_content);
            if (csContent == null) {
                id = R.id.cs_content;
                break missingId;
            }
            ConstraintLayout csEmpty = ViewBindings
                    .findChildViewById(rootView, R.id.cs_empty);
            if (csEmpty == null) {
                id = R.id.cs_empty;
                break missingId;
            }
            ShapeableImageView imgAlbumCover = ViewBindings
                    .findChildViewById(rootView, R.id.img_album_cover);
            if (imgAlbumCover == null) {
                id = R.id.img_album_cover;
                break missingId;
            }
            LinearLayoutCompat llDuration = ViewBindings
                    .findChildViewById(rootView, R.id.ll_duration);
            if (llDuration == null) {
                id = R.id.ll_duration;
                break missingId;
            }
            LinearLayoutCompat llEmpty = ViewBindings
                    .findChildViewById(rootView, R.id.ll_empty);
            if (llEmpty == null) {
                id = R.id.ll_empty;
                break missingId;
            }
            LinearLayoutCompat llTop = ViewBindings
                    .findChildViewById(rootView, R.id.ll_top);
            if (llTop == null) {
                id = R.id.ll_top;
                break missingId;
            }
            NestedScrollView nsvContent = ViewBindings
                    .findChildViewById(rootView, R.id.nsv_content);
            if (nsvContent == null) {
                id = R.id.nsv_content;
                break missingId;
            }
            // The assignment needs the found view to be an ORecyclerView; a view of another type
            // under this id throws ClassCastException here.
            ORecyclerView rvAlbum = ViewBindings
                    .findChildViewById(rootView, R.id.rv_album);
            if (rvAlbum == null) {
                id = R.id.rv_album;
                break missingId;
            }
            AppCompatTextView tvAlbumName = ViewBindings
                    .findChildViewById(rootView, R.id.tv_album_name);
            if (tvAlbumName == null) {
                id = R.id.tv_album_name;
                break missingId;
            }
            AppCompatTextView tvAll = ViewBindings
                    .findChildViewById(rootView, R.id.tv_all);
            if (tvAll == null) {
                id = R.id.tv_all;
                break missingId;
            }
            AppCompatTextView tvDurationTitle = ViewBindings
                    .findChildViewById(rootView, R.id.tv_duration_title);
            if (tvDurationTitle == null) {
                id = R.id.tv_duration_title;
                break missingId;
            }
            AppCompatTextView tvEmptyTips = ViewBindings
                    .findChildViewById(rootView, R.id.tv_empty_tips);
            if (tvEmptyTips == null) {
                id = R.id.tv_empty_tips;
                break missingId;
            }
            AppCompatTextView tvIntroduction = ViewBindings
                    .findChildViewById(rootView, R.id.tv_introduction);
            if (tvIntroduction == null) {
                id = R.id.tv_introduction;
                break missingId;
            }
            // The root cast needs the layout's top view to be a LinearLayoutCompat; arguments
            // follow the constructor's alphabetical field order, and two same-typed views passed
            // in swapped order would still compile.
            return new FragmentBookResourceAudioAlbumBinding((LinearLayoutCompat) rootView,
                    clPaymentMethod, csAlbum, csContent, csEmpty, imgAlbumCover, llDuration, llEmpty, llTop,
                    nsvContent, rvAlbum, tvAlbumName, tvAll, tvDurationTitle, tvEmptyTips,
                    tvIntroduction);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, e.g. a missing tv_all gives a name ending in id/tv_all.
        String missingId = rootView.getResources().getResourceName(id);
        // concat adds the name to the fixed prefix; throwing leaves bind without building a
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
