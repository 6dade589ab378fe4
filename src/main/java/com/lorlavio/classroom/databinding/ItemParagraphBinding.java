/*
 * Binds the item_paragraph layout, whose root is itself the AppCompatTextView exposed as
 * tvParagraph. inflate creates the view and optionally adds it to a parent, then hands it to bind,
 * which casts it and builds the holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemParagraphBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView, since no child view is looked up.
     */
    @NonNull
    public final AppCompatTextView tvParagraph;

    private ItemParagraphBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvParagraph) {
        this.rootView = rootView;
        this.tvParagraph = tvParagraph;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_paragraph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParagraphBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and yield a binding holding null
        // views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the root isn't an AppCompatTextView.
        AppCompatTextView tvParagraph = (AppCompatTextView) rootView;
        return new ItemParagraphBinding((AppCompatTextView) rootView, tvParagraph);
    }
}
