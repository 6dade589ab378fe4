/*
 * Binds the item_picture layout, a ConstraintLayout root holding one PhotoView. inflate creates
 * the view and, if asked, adds it to the parent before bind looks up the PhotoView by id and
 * either builds the holder or throws naming the missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView imgPicture;

    private ItemPictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoView imgPicture) {
        this.rootView = rootView;
        this.imgPicture = imgPicture;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // With one lookup, the only id that can be reported is R.id.img_picture.
        missingId: {
            id = R.id.img_picture;
            PhotoView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root isn't a
            // ConstraintLayout.
            return new ItemPictureBinding((ConstraintLayout) rootView, imgPicture);
        }
        // Converts the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
