/*
 * Gives typed access to the views of the item_signup_task layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the tree and hands it to bind, which checks
 * seven ids one after another, throws a NullPointerException naming the first id it cannot find,
 * and otherwise constructs the binding. The instance holds a root plus seven final child
 * references, with getRoot returning the root.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

/**
 * Wrapped-class for ViewBinding
 */
public final class ItemSignupTaskBinding implements ViewBinding {
    /**
     * The top-level view of the inflated layout, returned by getRoot and never looked up by id.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clChapter;

    @NonNull
    public final AppCompatImageView ivFold;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvTaskCount;

    @NonNull
    public final AppCompatTextView tvTaskTitle;

    @NonNull
    public final View vMark;

    private ItemSignupTaskBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull ConstraintLayout clChapter, @NonNull AppCompatImageView ivFold,
                                  @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView tvNumber,
                                  @NonNull AppCompatTextView tvTaskCount,
                                  @NonNull AppCompatTextView tvTaskTitle, @NonNull View vMark) {
        this.rootView = rootView;
        this.clChapter = clChapter;
        this.ivFold = ivFold;
        this.recyclerView = recyclerView;
        this.tvNumber = tvNumber;
        this.tvTaskCount = tvTaskCount;
        this.tvTaskTitle = tvTaskTitle;
        this.vMark = vMark;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params from the root's layout attributes,
        // so the container that later adds getRoot supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so bind receives the layout's own root, not the parent;
        // attachToParent with a null parent would make addView throw.
        View root = inflater.inflate(R.layout.item_signup_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Checks run in the order cl_chapter, iv_fold, recyclerView, tv_number, tv_task_count,
        // tv_task_title, v_mark; with, say, both iv_fold and v_mark absent, id is at iv_fold when
        // the break happens, so only iv_fold is reported.
        missingId: {
            id = R.id.cl_chapter;
            ConstraintLayout clChapter = ViewBindings.findChildViewById(rootView, id);
            if (clChapter == null) {
                break missingId;
            }

            id = R.id.iv_fold;
            AppCompatImageView ivFold = ViewBindings.findChildViewById(rootView, id);
            if (ivFold == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_task_count;
            AppCompatTextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCount == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            id = R.id.v_mark;
            View vMark = ViewBindings.findChildViewById(rootView, id);
            if (vMark == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a wrong root type shows
            // up as ClassCastException only when the children are all present.
            return new ItemSignupTaskBinding((LinearLayoutCompat) rootView, clChapter, ivFold,
                    recyclerView, tvNumber, tvTaskCount, tvTaskTitle, vMark);
        }
        // Only breaks reach this point; id then holds the id of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
