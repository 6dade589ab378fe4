/*
 * Binds a home course item layout: a ConstraintLayout root with a course image and a course-name
 * text. bind takes the root itself as the container field and then looks up the two children in
 * order. It either returns a binding holding all three or throws a NullPointerException naming the
 * first child that is missing.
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

public final class HomeCourseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same view object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView courseImage;

    @NonNull
    public final AppCompatTextView tvCourseName;

    private HomeCourseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView courseImage,
            @NonNull AppCompatTextView tvCourseName) {
        this.rootView = rootView;
        this.container = container;
        this.courseImage = courseImage;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only contributes layout parameters; addView
        // then attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, not a looked-up child, so this step cannot break
            // out of the block. It throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // From here each id is stored before its lookup, so a break leaves the missing view's
            // id for the message below.
            id = R.id.course_image;
            AppCompatImageView courseImage = ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            return new HomeCourseItemBinding((ConstraintLayout) rootView, container, courseImage,
                    tvCourseName);
        }
        // Reached only through a break; id holds course_image or tv_course_name, whichever lookup
        // failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
