/*
 * Binds the item_book_resource_tree layout: a ConstraintLayout root holding a LinearLayoutCompat,
 * two image views and a name text view. bind looks up four child IDs and casts the root itself for
 * rootContainer, so rootContainer and rootView are the same object. inflate feeds bind the freshly
 * built tree, and any absent ID aborts with a NullPointerException naming it.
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

public final class ItemBookResourceTreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Same object as the root returned by getRoot. It is not found by ID.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemBookResourceTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout rootContainer,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.rootContainer = rootContainer;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookResourceTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookResourceTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false lets this call return the item root, which bind requires.
        View root = inflater.inflate(R.layout.item_book_resource_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookResourceTreeBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order content_layout, iv_arrow, iv_icon, tv_name decides which ID the error
        // reports when several are absent.
        missingId: {
            id = R.id.content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // findChildViewById only searches below rootView, so the root is taken by cast. A root
            // that is not a ConstraintLayout throws ClassCastException here, before tv_name is
            // checked.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView and rootContainer receive the same reference.
            return new ItemBookResourceTreeBinding((ConstraintLayout) rootView, contentLayout, ivArrow, ivIcon,
                    rootContainer, tvName);
        }
        // id still holds the failed ID, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
