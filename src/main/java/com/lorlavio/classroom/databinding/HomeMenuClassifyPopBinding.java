/*
 * Binds the home menu classify pop layout: a ConstraintLayout root holding a RecyclerView for
 * categories and a close image. Inflating goes through the three-argument inflate, which attaches
 * the root only when asked, and then through bind. bind looks up the RecyclerView first and the
 * close image second. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class HomeMenuClassifyPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final AppCompatImageView icClose;

    /**
     * Private: instances come only from bind, once both children are known to be non-null.
     */
    private HomeMenuClassifyPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView categoryRecyclerView, @NonNull AppCompatImageView icClose) {
        this.rootView = rootView;
        this.categoryRecyclerView = categoryRecyclerView;
        this.icClose = icClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMenuClassifyPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root comes back detached and without parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMenuClassifyPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done below only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.home_menu_classify_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMenuClassifyPopBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so on a break id names the view that was not found.
        missingId: {
            // Checked before ic_close, so if both are missing the message names
            // categoryRecyclerView.
            id = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.ic_close;
            AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout, after both lookups have passed.
            return new HomeMenuClassifyPopBinding((ConstraintLayout) rootView,
                    categoryRecyclerView, icClose);
        }
        // getResourceName gives the full package:type/entry name of the missing id. It throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
