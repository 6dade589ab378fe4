/*
 * Binds the three child views of the item_book_resource_pdf layout, an image view and two text
 * views, under a ConstraintLayout root. inflate creates the tree and delegates to bind, which
 * resolves every ID before constructing the object, so each public field is set once and is
 * non-null.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemBookResourcePdfBinding implements ViewBinding {
    /**
     * The inflated ConstraintLayout root, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgPdf;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemBookResourcePdfBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgPdf,
            @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgPdf = imgPdf;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookResourcePdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a detached item with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookResourcePdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root. The parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.item_book_resource_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookResourcePdfBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run img_pdf, then tv_size, then tv_title. The first null breaks out with id
        // still holding that ID.
        missingId: {
            id = R.id.img_pdf;
            AppCompatImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
            if (imgPdf == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ItemBookResourcePdfBinding((ConstraintLayout) rootView, imgPdf, tvSize, tvTitle);
        }
        // Built only after a break, the message names the absent view by its resource name rather
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
