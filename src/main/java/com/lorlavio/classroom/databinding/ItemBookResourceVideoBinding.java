/*
 * Binds the item_book_resource_video layout, whose ConstraintLayout root is also published as
 * csRoot. Beneath the root, bind requires a second ConstraintLayout, an image view, a
 * LinearLayoutCompat and two text views. It checks each ID in turn and builds the binding only
 * when all are present. inflate creates the tree and delegates to bind, and getRoot returns the
 * same root object held in csRoot.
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

public final class ItemBookResourceVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by ID, unlike csRoot.
     */
    @NonNull
    public final ConstraintLayout csPauseVideo;

    /**
     * Identical to the private root, exposed publicly as a field.
     */
    @NonNull
    public final ConstraintLayout csRoot;

    @NonNull
    public final AppCompatImageView imgPauseVideo;

    @NonNull
    public final LinearLayoutCompat llTime;

    @NonNull
    public final AppCompatTextView tvAlbumTime;

    @NonNull
    public final AppCompatTextView tvVideoPauseTitle;

    private ItemBookResourceVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csPauseVideo, @NonNull ConstraintLayout csRoot,
            @NonNull AppCompatImageView imgPauseVideo, @NonNull LinearLayoutCompat llTime,
            @NonNull AppCompatTextView tvAlbumTime, @NonNull AppCompatTextView tvVideoPauseTitle) {
        this.rootView = rootView;
        this.csPauseVideo = csPauseVideo;
        this.csRoot = csRoot;
        this.imgPauseVideo = imgPauseVideo;
        this.llTime = llTime;
        this.tvAlbumTime = tvAlbumTime;
        this.tvVideoPauseTitle = tvVideoPauseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookResourceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent to provide layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root only because attachToRoot is false. The parent argument
        // still shapes layout params.
        View root = inflater.inflate(R.layout.item_book_resource_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookResourceVideoBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the failing lookup. If cs_pause_video is absent, the error names it
        // before the root cast is reached.
        missingId: {
            id = R.id.cs_pause_video;
            ConstraintLayout csPauseVideo = ViewBindings.findChildViewById(rootView, id);
            if (csPauseVideo == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by findChildViewById, which looks only below
            // the root. A root of another type throws ClassCastException.
            ConstraintLayout csRoot = (ConstraintLayout) rootView;

            id = R.id.img_pause_video;
            AppCompatImageView imgPauseVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgPauseVideo == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.tv_album_time;
            AppCompatTextView tvAlbumTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumTime == null) {
                break missingId;
            }

            id = R.id.tv_video_pause_title;
            AppCompatTextView tvVideoPauseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoPauseTitle == null) {
                break missingId;
            }

            // csRoot is passed twice, as rootView and as the csRoot field, so both refer to one
            // view.
            return new ItemBookResourceVideoBinding(csRoot, csPauseVideo, csRoot, imgPauseVideo, llTime, tvAlbumTime,
                    tvVideoPauseTitle);
        }
        // Turns the failed integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
