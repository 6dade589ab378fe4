/*
 * Holds typed references to the two views of the point-read note page layout: a
 * CustomOverlayImageView and the LinearLayoutCompat around it. inflate builds the tree from
 * R.layout.fragment_point_read_note_page, optionally attaches it, and passes the root to bind.
 * bind looks up both views by ID and throws if either is missing.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.utils.CustomOverlayImageView;

public final class FragmentPointReadNotePageBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CustomOverlayImageView anchorIv;

@NonNull
public final LinearLayoutCompat llAnchorIv;

/**
 * Private; called only from bind, once both lookups are non-null.
 */
private FragmentPointReadNotePageBinding(@NonNull final ConstraintLayout rootView,
        @NonNull final CustomOverlayImageView anchorIv,
        @NonNull final LinearLayoutCompat llAnchorIv) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.llAnchorIv = llAnchorIv;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentPointReadNotePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentPointReadNotePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.fragment_point_read_note_page, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * The root must be a ConstraintLayout, since it is cast to that type when the binding is built.
 */
@NonNull
public static FragmentPointReadNotePageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If anchor_iv is missing, the first check breaks with id equal to R.id.anchor_iv. The
    // ll_anchor_iv lookup never runs, so only one missing view is ever reported.
    missingId: {
        id = R.id.anchor_iv;
        CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
        if (anchorIv == null) {
            break missingId;
        }

        id = R.id.ll_anchor_iv;
        LinearLayoutCompat llAnchorIv = ViewBindings.findChildViewById(rootView, id);
        if (llAnchorIv == null) {
            break missingId;
        }

        return new FragmentPointReadNotePageBinding((ConstraintLayout) rootView, anchorIv,
                llAnchorIv);
    }
    // Turns the int ID into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
