/*
 * Binds the item_book_resource_picture layout, a ConstraintLayout holding a ShapeableImageView and
 * a title text view. inflate builds the tree and hands it to bind. bind checks that both IDs are
 * present and then fills the final fields, throwing if either is absent.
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

public final class ItemBookResourcePictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imgResource;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemBookResourcePictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imgResource, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgResource = imgResource;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookResourcePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookResourcePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the picture layout's root rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.item_book_resource_picture, parent, false);
        // When attaching, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookResourcePictureBinding bind(@NonNull View rootView) {
        int id;
        // img_resource is looked up before tv_title, so if both are absent the error reports
        // img_resource.
        missingId: {
            id = R.id.img_resource;
            ShapeableImageView imgResource = ViewBindings.findChildViewById(rootView, id);
            if (imgResource == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemBookResourcePictureBinding((ConstraintLayout) rootView, imgResource, tvTitle);
        }
        // Only reached via break. The resource name of the failing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
