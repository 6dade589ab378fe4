/*
 * Binds the item_publish_pic layout, a ConstraintLayout root holding a CircleProgressOverlayView,
 * a nested ConstraintLayout and two image views. inflate creates the view and calls bind, which
 * finds the four children by id and returns the holder, or throws naming the first child that is
 * missing.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.CircleProgressOverlayView;

public final class ItemPublishPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A custom view from the app's refactor.widget package; the view with this id must be this
     * class or a subclass for the lookup's assignment to succeed.
     */
    @NonNull
    public final CircleProgressOverlayView csProgress;

    @NonNull
    public final ConstraintLayout csShadow;

    @NonNull
    public final AppCompatImageView icDeletePic;

    @NonNull
    public final AppCompatImageView imgPic;

    private ItemPublishPicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleProgressOverlayView csProgress, @NonNull ConstraintLayout csShadow,
            @NonNull AppCompatImageView icDeletePic, @NonNull AppCompatImageView imgPic) {
        this.rootView = rootView;
        this.csProgress = csProgress;
        this.csShadow = csShadow;
        this.icDeletePic = icDeletePic;
        this.imgPic = imgPic;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation; attaching with attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_publish_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublishPicBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Searches cs_progress, cs_shadow, ic_delete_pic, img_pic in that order; each id is stored
        // first so breaking out reports the view that failed. If cs_shadow and img_pic are both
        // missing, the message names cs_shadow only.
        missingId: {
            id = R.id.cs_progress;
            CircleProgressOverlayView csProgress = ViewBindings.findChildViewById(rootView, id);
            if (csProgress == null) {
                break missingId;
            }

            id = R.id.cs_shadow;
            ConstraintLayout csShadow = ViewBindings.findChildViewById(rootView, id);
            if (csShadow == null) {
                break missingId;
            }

            id = R.id.ic_delete_pic;
            AppCompatImageView icDeletePic = ViewBindings.findChildViewById(rootView, id);
            if (icDeletePic == null) {
                break missingId;
            }

            id = R.id.img_pic;
            AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            // All four children were found; casting the root throws ClassCastException unless it
            // is a ConstraintLayout.
            return new ItemPublishPicBinding((ConstraintLayout) rootView, csProgress, csShadow,
                    icDeletePic, imgPic);
        }
        // Converts the failed id to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
