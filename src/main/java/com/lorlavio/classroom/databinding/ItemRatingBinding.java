/*
 * Binds the item_rating layout, a LinearLayoutCompat root holding one star image. inflate builds
 * the view and hands it to bind, which finds the image by id and returns the holder or throws
 * naming the missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgStar;

    private ItemRatingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgStar) {
        this.rootView = rootView;
        this.imgStar = imgStar;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.item_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRatingBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // There is one lookup only, so a failure always reports img_star.
        missingId: {
            id = R.id.img_star;
            AppCompatImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout-rooted items, the root here is cast to
            // LinearLayoutCompat and throws ClassCastException if it is anything else.
            return new ItemRatingBinding((LinearLayoutCompat) rootView, imgStar);
        }
        // The resource name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
