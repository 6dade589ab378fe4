/*
 * Holds typed references to the ten views of the continuous point-read playback layout, such as
 * the overlay image, play and exit controls and the title bar. The inflate overloads build the
 * tree from R.layout.fragment_point_read_continuous_play and hand the root to bind. bind looks up
 * each view by ID in declaration order and throws on the first one missing. Otherwise it passes
 * all of them to the private constructor, which stores them in final fields.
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
import com.lorlavio.classroom.utils.CustomOverlayImageView;
import com.lihang.ShadowLayout;

public final class FragmentPointReadContinuousPlayBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CustomOverlayImageView anchorIv;

@NonNull
public final AppCompatImageView icPointReadPlay;

@NonNull
public final LinearLayoutCompat llAnchorIv;

/**
 * Declared as ConstraintLayout, and bind casts the looked-up view to this type. Changing the
 * element's class in the layout therefore requires changing this type too.
 */
@NonNull
public final ConstraintLayout llContinuousBottom;

@NonNull
public final LinearLayoutCompat llExit;

@NonNull
public final LinearLayoutCompat llPlay;

@NonNull
public final ShadowLayout slClose;

@NonNull
public final ShadowLayout slPointReadPlay;

@NonNull
public final ConstraintLayout titleBar;

@NonNull
public final AppCompatTextView tvPointReadPlay;

/**
 * Private; bind is the only caller and supplies only non-null views.
 */
private FragmentPointReadContinuousPlayBinding(@NonNull final ConstraintLayout rootView,
        @NonNull final CustomOverlayImageView anchorIv,
        @NonNull final AppCompatImageView icPointReadPlay,
        @NonNull final LinearLayoutCompat llAnchorIv,
        @NonNull final ConstraintLayout llContinuousBottom,
        @NonNull final LinearLayoutCompat llExit, @NonNull final LinearLayoutCompat llPlay,
        @NonNull final ShadowLayout slClose, @NonNull final ShadowLayout slPointReadPlay,
        @NonNull final ConstraintLayout titleBar, @NonNull final AppCompatTextView tvPointReadPlay) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.icPointReadPlay = icPointReadPlay;
    this.llAnchorIv = llAnchorIv;
    this.llContinuousBottom = llContinuousBottom;
    this.llExit = llExit;
    this.llPlay = llPlay;
    this.slClose = slClose;
    this.slPointReadPlay = slPointReadPlay;
    this.titleBar = titleBar;
    this.tvPointReadPlay = tvPointReadPlay;
}

/**
 * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates without a parent and without attaching; the caller decides where the root goes.
 */
@NonNull
public static FragmentPointReadContinuousPlayBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentPointReadContinuousPlayBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root, not parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_point_read_continuous_play, parent, false);
    if (attachToParent) {
        // Only this branch touches parent, so attachToParent true needs a non-null parent.
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Each lookup searches rootView's descendants. A missing view raises NullPointerException with its
 * resource name, and a view of the wrong class raises ClassCastException at its assignment.
 */
@NonNull
public static FragmentPointReadContinuousPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return, leaving id at the last ID tried. If sl_close is missing, six
    // lookups pass and the message names R.id.sl_close.
    missingId: {
        id = R.id.anchor_iv;
        CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
        if (anchorIv == null) {
            break missingId;
        }

        id = R.id.ic_point_read_play;
        AppCompatImageView icPointReadPlay = ViewBindings.findChildViewById(rootView, id);
        if (icPointReadPlay == null) {
            break missingId;
        }

        id = R.id.ll_anchor_iv;
        LinearLayoutCompat llAnchorIv = ViewBindings.findChildViewById(rootView, id);
        if (llAnchorIv == null) {
            break missingId;
        }

        id = R.id.ll_continuous_bottom;
        ConstraintLayout llContinuousBottom = ViewBindings.findChildViewById(rootView, id);
        if (llContinuousBottom == null) {
            break missingId;
        }

        id = R.id.ll_exit;
        LinearLayoutCompat llExit = ViewBindings.findChildViewById(rootView, id);
        if (llExit == null) {
            break missingId;
        }

        id = R.id.ll_play;
        LinearLayoutCompat llPlay = ViewBindings.findChildViewById(rootView, id);
        if (llPlay == null) {
            break missingId;
        }

        id = R.id.sl_close;
        ShadowLayout slClose = ViewBindings.findChildViewById(rootView, id);
        if (slClose == null) {
            break missingId;
        }

        id = R.id.sl_point_read_play;
        ShadowLayout slPointReadPlay = ViewBindings.findChildViewById(rootView, id);
        if (slPointReadPlay == null) {
            break missingId;
        }

        id = R.id.title_bar;
        ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            break missingId;
        }

        id = R.id.tv_point_read_play;
        AppCompatTextView tvPointReadPlay = ViewBindings.findChildViewById(rootView, id);
        if (tvPointReadPlay == null) {
            break missingId;
        }

        // All ten lookups have succeeded here; rootView is cast to ConstraintLayout only at this
        // point.
        return new FragmentPointReadContinuousPlayBinding((ConstraintLayout) rootView, anchorIv,
                icPointReadPlay, llAnchorIv, llContinuousBottom, llExit, llPlay, slClose,
                slPointReadPlay, titleBar, tvPointReadPlay);
    }
    // getResourceName gives the readable package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
