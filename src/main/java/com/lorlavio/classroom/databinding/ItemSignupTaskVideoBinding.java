/*
 * Gives typed access to the item_signup_task_video layout: a ConstraintLayout root with one
 * required child, ic_cover. Inflation passes the root to bind, which looks up that child and
 * either throws naming ic_cover or stores both views in the binding.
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

public final class ItemSignupTaskVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icCover;

    /**
     * Only bind creates instances, once ic_cover has been found.
     */
    private ItemSignupTaskVideoBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView icCover) {
        this.rootView = rootView;
        this.icCover = icCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off keeps the returned view the layout root; the optional addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_signup_task_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskVideoBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // With a single lookup the error, if any, always names ic_cover.
        missingId: {
            id = R.id.ic_cover;
            AppCompatImageView icCover = ViewBindings.findChildViewById(rootView, id);
            if (icCover == null) {
                break missingId;
            }

            // The root is cast only after ic_cover is found, so a wrong root type surfaces as
            // ClassCastException.
            return new ItemSignupTaskVideoBinding((ConstraintLayout) rootView, icCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
