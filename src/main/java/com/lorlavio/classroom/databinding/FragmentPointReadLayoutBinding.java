/*
 * Holds typed references to the point-read layout, whose root is a FrameLayout. It exposes an
 * overlay image view, an empty-state container, and a nested binding for an included subtree. bind
 * looks up the two direct views and the include's root by ID, then wraps the include with
 * ClickReadEmptyBinding.bind before building the object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.utils.CustomOverlayImageView;

public final class FragmentPointReadLayoutBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final CustomOverlayImageView anchorIv;

@NonNull
public final ConstraintLayout clPointReadEmpty;

/**
 * A nested binding rather than a view, giving typed access to the children inside the included
 * subtree.
 */
@NonNull
public final ClickReadEmptyBinding clickReadEmpty;

private FragmentPointReadLayoutBinding(@NonNull final FrameLayout rootView,
        @NonNull final CustomOverlayImageView anchorIv,
        @NonNull final ConstraintLayout clPointReadEmpty,
        @NonNull final ClickReadEmptyBinding clickReadEmpty) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.clPointReadEmpty = clPointReadEmpty;
    this.clickReadEmpty = clickReadEmpty;
}

/**
 * Typed as FrameLayout, matching the cast made in bind.
 */
@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_point_read_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Throws NullPointerException naming the first missing ID, or ClassCastException if the root is
 * not a FrameLayout.
 */
@NonNull
public static FragmentPointReadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
        id = R.id.anchor_iv;
        CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
        if (anchorIv == null) {
            break missingId;
        }

        id = R.id.cl_point_read_empty;
        ConstraintLayout clPointReadEmpty = ViewBindings.findChildViewById(rootView, id);
        if (clPointReadEmpty == null) {
            break missingId;
        }

        id = R.id.click_read_empty;
        // Found as a plain View, because the include is bound through its own binding class below.
        View clickReadEmpty = ViewBindings.findChildViewById(rootView, id);
        if (clickReadEmpty == null) {
            break missingId;
        }
        // Any exception thrown inside ClickReadEmptyBinding.bind propagates directly instead of
        // going through the missing-ID message below.
        ClickReadEmptyBinding binding_clickReadEmpty = ClickReadEmptyBinding.bind(clickReadEmpty);

        return new FragmentPointReadLayoutBinding((FrameLayout) rootView, anchorIv,
                clPointReadEmpty, binding_clickReadEmpty);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
