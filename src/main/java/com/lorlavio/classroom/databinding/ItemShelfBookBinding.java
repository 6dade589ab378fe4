/*
 * Gives typed access to the views of the item_shelf_book layout. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up seven child views by id, throws for the
 * first one it cannot find, and otherwise passes them with the root to the private constructor.
 * The binding holds only these final view references, and callers reach the top view through
 * getRoot.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShelfBookBinding implements ViewBinding {
    /**
     * The top-level RelativeLayout that getRoot returns; the same object is also exposed as
     * itemRoot.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ConstraintLayout csContainer;

    @NonNull
    public final ConstraintLayout csContent;

    @NonNull
    public final ShapeableImageView imgCover;

    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Not the top view: a FrameLayout found by the root_view id lookup, separate from the private
     * rootView_ despite the similar name.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View vFirst;

    @NonNull
    public final View vSecond;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null once an
     * instance exists.
     */
    private ItemShelfBookBinding(@NonNull RelativeLayout rootView_,
                                 @NonNull ConstraintLayout csContainer, @NonNull ConstraintLayout csContent,
                                 @NonNull ShapeableImageView imgCover, @NonNull RelativeLayout itemRoot,
                                 @NonNull LottieAnimationView lottieView, @NonNull FrameLayout rootView,
                                 @NonNull View vFirst, @NonNull View vSecond) {
        this.rootView_ = rootView_;
        this.csContainer = csContainer;
        this.csContent = csContent;
        this.imgCover = imgCover;
        this.itemRoot = itemRoot;
        this.lottieView = lottieView;
        this.rootView = rootView;
        this.vFirst = vFirst;
        this.vSecond = vSecond;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflating with attach on would return the parent
        // instead of the layout root; the parent only gives the root matching layout params, and
        // the next lines do the attaching.
        View root = inflater.inflate(R.layout.item_shelf_book, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfBookBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Lookups run in a fixed order, so when several ids are absent the error names the first,
        // e.g. cs_container before cs_content; reaching the return means all seven were found.
        missingId: {
            id = R.id.cs_container;
            ConstraintLayout csContainer = ViewBindings.findChildViewById(rootView, id);
            if (csContainer == null) {
                break missingId;
            }

            id = R.id.cs_content;
            ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
            if (csContent == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and this runs after three lookups, so a
            // missing cs_container is reported before a root of the wrong type raises
            // ClassCastException.
            RelativeLayout itemRoot = (RelativeLayout) rootView;

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.root_view;
            FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.v_first;
            View vFirst = ViewBindings.findChildViewById(rootView, id);
            if (vFirst == null) {
                break missingId;
            }

            id = R.id.v_second;
            View vSecond = ViewBindings.findChildViewById(rootView, id);
            if (vSecond == null) {
                break missingId;
            }

            // The parameter rootView (the RelativeLayout) fills the private rootView_ field and
            // the local rootView_ (the FrameLayout) fills the public rootView field, so the two
            // names swap between here and the fields.
            return new ItemShelfBookBinding((RelativeLayout) rootView, csContainer, csContent, imgCover,
                    itemRoot, lottieView, rootView_, vFirst, vSecond);
        }
        // Reached only through a break, with id still holding the lookup that returned null;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
