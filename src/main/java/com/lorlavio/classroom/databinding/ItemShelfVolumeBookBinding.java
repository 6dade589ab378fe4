/*
 * Gives typed access to the views of the item_shelf_volume_book layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, which finds
 * img_book_cover and tv_start_learn by id, throws naming the first absent one, and otherwise
 * stores them with the root in final fields.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShelfVolumeBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ShapeableImageView imgBookCover;

    /**
     * Holds the same ConstraintLayout as rootView_: bind passes the root object for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvStartLearn;

    private ItemShelfVolumeBookBinding(@NonNull ConstraintLayout rootView_,
                                       @NonNull ShapeableImageView imgBookCover,
                                       @NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView tvStartLearn) {
        this.rootView_ = rootView_;
        this.imgBookCover = imgBookCover;
        this.rootView = rootView;
        this.tvStartLearn = tvStartLearn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemShelfVolumeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfVolumeBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the returned view is
        // always the layout root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shelf_volume_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfVolumeBookBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.img_book_cover;
            ShapeableImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
            if (imgBookCover == null) {
                break missingId;
            }

            // The root itself stands in for the view of this name, so no lookup or missing-view
            // failure happens here, only a ClassCastException when the root is not a
            // ConstraintLayout.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.tv_start_learn;
            AppCompatTextView tvStartLearn = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLearn == null) {
                break missingId;
            }

            return new ItemShelfVolumeBookBinding((ConstraintLayout) rootView, imgBookCover, rootView_,
                    tvStartLearn);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
