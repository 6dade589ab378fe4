/*
 * Binds the item_publish_audio layout, a ConstraintLayout root holding a delete image, a Lottie
 * animation view and a record-time text. inflate creates the view, optionally attaches it, and
 * calls bind, which finds the three children by id in order and throws naming the first one
 * missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemPublishAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgDelete;

    /**
     * LottieAnimationView comes from the Lottie library, so the view with this id must be that
     * class or a subclass for the lookup's assignment to succeed.
     */
    @NonNull
    public final LottieAnimationView lottieAudio;

    @NonNull
    public final AppCompatTextView tvRecordTime;

    private ItemPublishAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgDelete,
            @NonNull LottieAnimationView lottieAudio,
            @NonNull AppCompatTextView tvRecordTime) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.lottieAudio = lottieAudio;
        this.tvRecordTime = tvRecordTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment below needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_publish_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublishAudioBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Order is img_delete, lottie_audio, tv_record_time; id is set before each search so a
        // break leaves it on the absent view, and a missing lottie_audio stops binding before
        // tv_record_time is looked up.
        missingId: {
            id = R.id.img_delete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.lottie_audio;
            LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
            if (lottieAudio == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root isn't a ConstraintLayout.
            return new ItemPublishAudioBinding((ConstraintLayout) rootView, imgDelete,
                    lottieAudio, tvRecordTime);
        }
        // The resource name of the failed id makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
