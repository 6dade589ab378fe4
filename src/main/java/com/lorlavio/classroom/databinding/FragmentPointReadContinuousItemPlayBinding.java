/*
 * Holds typed references to the eight views of the continuous point-read item layout. These
 * include a Lottie animation view, a RoundedImageView, two ShadowLayouts and a
 * CustomOverlayImageView. inflate builds the tree from
 * R.layout.fragment_point_read_continuous_item_play, optionally attaches it, and passes the root
 * to bind. bind looks up each view by ID and fails on the first one missing. All fields are final
 * and set once in the private constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.utils.CustomOverlayImageView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPointReadContinuousItemPlayBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CustomOverlayImageView anchorIv;

@NonNull
public final LottieAnimationView animationView;

@NonNull
public final ConstraintLayout clCropOverlay;

@NonNull
public final AppCompatImageView imageRightTop;

@NonNull
public final RoundedImageView imgEnlarged;

@NonNull
public final LinearLayoutCompat llAnchorIv;

@NonNull
public final ShadowLayout slEnlarged;

@NonNull
public final ShadowLayout slRightTop;

/**
 * Reached only from bind, after every lookup has returned non-null.
 */
private FragmentPointReadContinuousItemPlayBinding(@NonNull final ConstraintLayout rootView,
        @NonNull final CustomOverlayImageView anchorIv,
        @NonNull final LottieAnimationView animationView,
        @NonNull final ConstraintLayout clCropOverlay,
        @NonNull final AppCompatImageView imageRightTop, @NonNull final RoundedImageView imgEnlarged,
        @NonNull final LinearLayoutCompat llAnchorIv, @NonNull final ShadowLayout slEnlarged,
        @NonNull final ShadowLayout slRightTop) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.animationView = animationView;
    this.clCropOverlay = clCropOverlay;
    this.imageRightTop = imageRightTop;
    this.imgEnlarged = imgEnlarged;
    this.llAnchorIv = llAnchorIv;
    this.slEnlarged = slEnlarged;
    this.slRightTop = slRightTop;
}

/**
 * Covariant override: callers get the root as a ConstraintLayout without a cast.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * No parent is supplied, so the root is neither given container layout params nor attached.
 */
@NonNull
public static FragmentPointReadContinuousItemPlayBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentPointReadContinuousItemPlayBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_point_read_continuous_item_play, parent, false);
    // parent is used only on this branch; true with a null parent is not supported.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Throws NullPointerException naming the first missing ID, or ClassCastException if a found view
 * or the root has another type.
 */
@NonNull
public static FragmentPointReadContinuousItemPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id holding the failed ID. For example, if img_enlarged is
    // absent, the first four lookups succeed, and the fifth leaves id as R.id.img_enlarged.
    missingId: {
        id = R.id.anchor_iv;
        // The generic lookup result is cast to CustomOverlayImageView, so the layout's view with
        // this ID must be that class or a subclass.
        CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
        if (anchorIv == null) {
            break missingId;
        }

        id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            break missingId;
        }

        id = R.id.cl_crop_overlay;
        ConstraintLayout clCropOverlay = ViewBindings.findChildViewById(rootView, id);
        if (clCropOverlay == null) {
            break missingId;
        }

        id = R.id.image_right_top;
        AppCompatImageView imageRightTop = ViewBindings.findChildViewById(rootView, id);
        if (imageRightTop == null) {
            break missingId;
        }

        id = R.id.img_enlarged;
        RoundedImageView imgEnlarged = ViewBindings.findChildViewById(rootView, id);
        if (imgEnlarged == null) {
            break missingId;
        }

        id = R.id.ll_anchor_iv;
        LinearLayoutCompat llAnchorIv = ViewBindings.findChildViewById(rootView, id);
        if (llAnchorIv == null) {
            break missingId;
        }

        id = R.id.sl_enlarged;
        ShadowLayout slEnlarged = ViewBindings.findChildViewById(rootView, id);
        if (slEnlarged == null) {
            break missingId;
        }

        id = R.id.sl_right_top;
        ShadowLayout slRightTop = ViewBindings.findChildViewById(rootView, id);
        if (slRightTop == null) {
            break missingId;
        }

        // Reached only when all eight views were found.
        return new FragmentPointReadContinuousItemPlayBinding((ConstraintLayout) rootView, anchorIv,
                animationView, clCropOverlay, imageRightTop, imgEnlarged, llAnchorIv, slEnlarged,
                slRightTop);
    }
    // Converts the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
