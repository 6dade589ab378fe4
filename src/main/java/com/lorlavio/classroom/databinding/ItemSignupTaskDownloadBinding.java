/*
 * Gives typed access to the item_signup_task_download layout: a LinearLayoutCompat root holding
 * ic_cover and tv_title. The inflate overloads produce the root and call bind, which finds both
 * children by id and either throws for the first one missing or returns a binding of three final
 * view references.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.MiddleEllipsizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSignupTaskDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView icCover;

    @NonNull
    public final MiddleEllipsizeTextView tvTitle;

    /**
     * Reached only from bind, with all three arguments already non-null.
     */
    private ItemSignupTaskDownloadBinding(@NonNull LinearLayoutCompat rootView,
                                          @NonNull ShapeableImageView icCover,
                                          @NonNull MiddleEllipsizeTextView tvTitle) {
        this.rootView = rootView;
        this.icCover = icCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching happens below so bind gets
        // the layout root, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.item_signup_task_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskDownloadBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // ic_cover is looked up before tv_title, so if both are missing the error names ic_cover.
        missingId: {
            id = R.id.ic_cover;
            ShapeableImageView icCover = ViewBindings.findChildViewById(rootView, id);
            if (icCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MiddleEllipsizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the top view is not a
            // LinearLayoutCompat.
            return new ItemSignupTaskDownloadBinding((LinearLayoutCompat) rootView, icCover, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
