/*
 * Binds the item_plan_try_learn layout: a ConstraintLayout root with a right-arrow image and a
 * title text. inflate produces the view, optionally attaches it, and delegates to bind, which
 * resolves both children by id in a fixed order and throws naming the first missing one.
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

import com.lorlavio.classroom.R;

public final class ItemPlanTryLearnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final AppCompatTextView tvTryLearnTitle;

    private ItemPlanTryLearnBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRightArrow,
            @NonNull AppCompatTextView tvTryLearnTitle) {
        this.rootView = rootView;
        this.ivRightArrow = ivRightArrow;
        this.tvTryLearnTitle = tvTryLearnTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanTryLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanTryLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation; attachment is done separately below and requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_plan_try_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanTryLearnBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Lookups run arrow first, then title; if both are absent, only iv_right_arrow is reported
        // because the block exits at the first miss.
        missingId: {
            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.tv_try_learn_title;
            AppCompatTextView tvTryLearnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTryLearnTitle == null) {
                break missingId;
            }

            // Only reached with both children non-null; casting the root throws ClassCastException
            // for any other root type.
            return new ItemPlanTryLearnBinding((ConstraintLayout) rootView, ivRightArrow,
                    tvTryLearnTitle);
        }
        // id still holds the failed lookup's value here, so its resource name identifies which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
