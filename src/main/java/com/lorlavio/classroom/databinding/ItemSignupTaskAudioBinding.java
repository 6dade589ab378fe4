/*
 * Gives typed access to the views of the item_signup_task_audio layout, rooted in a
 * LinearLayoutCompat. Inflating passes the new root to bind, which looks up lottie_audio, tv_time
 * and tv_title in that order and either throws for the first absent id or builds the binding,
 * whose only state is these final view references.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.MiddleEllipsizeTextView;

public final class ItemSignupTaskAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LottieAnimationView lottieAudio;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final MiddleEllipsizeTextView tvTitle;

    /**
     * Private: instances come only from bind, which has already checked each child argument for
     * null.
     */
    private ItemSignupTaskAudioBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull LottieAnimationView lottieAudio,
                                       @NonNull AppCompatTextView tvTime,
                                       @NonNull MiddleEllipsizeTextView tvTitle) {
        this.rootView = rootView;
        this.lottieAudio = lottieAudio;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; addView below does the attaching,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_signup_task_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskAudioBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out with id left at that view's id; falling through to the return
        // means all three children exist.
        missingId: {
            id = R.id.lottie_audio;
            LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
            if (lottieAudio == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MiddleEllipsizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, and
            // only after all three lookups have passed.
            return new ItemSignupTaskAudioBinding((LinearLayoutCompat) rootView, lottieAudio, tvTime,
                    tvTitle);
        }
        // The message ends with the resource name of whichever id broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
