/*
 * Wraps the item_signup_task_graphic layout, which is a single AppCompatTextView; bind null-checks
 * and casts the root, and both getRoot and tvGraphic give that same view.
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

public final class ItemSignupTaskGraphicBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView; no child views are bound.
     */
    @NonNull
    public final AppCompatTextView tvGraphic;

    private ItemSignupTaskGraphicBinding(@NonNull AppCompatTextView rootView,
                                         @NonNull AppCompatTextView tvGraphic) {
        this.rootView = rootView;
        this.tvGraphic = tvGraphic;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskGraphicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskGraphicBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so bind always gets the text view itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_signup_task_graphic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskGraphicBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so this guard turns a null argument
        // into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        AppCompatTextView tvGraphic = (AppCompatTextView) rootView;

        return new ItemSignupTaskGraphicBinding((AppCompatTextView) rootView, tvGraphic);
    }
}
