/*
 * Gives typed access to the child views of the item_book_resource_list layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * all seven child IDs before calling the private constructor, so no instance exists with a view
 * left unset. getRoot hands back that same root, and a layout lacking any of the IDs makes bind
 * throw instead of returning a partial binding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBookResourceListBinding implements ViewBinding {
    /**
     * The layout root. It is private so callers reach it only through getRoot, whose return type
     * keeps it a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout csBook;

    @NonNull
    public final ShapeableImageView imgBook;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final AppCompatTextView tvBookBum;

    @NonNull
    public final AppCompatTextView tvBookName;

    @NonNull
    public final AppCompatTextView tvCurrentStudyFlag;

    @NonNull
    public final AppCompatTextView tvStudyTime;

    private ItemBookResourceListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout csBook,
            @NonNull ShapeableImageView imgBook, @NonNull RelativeLayout rlContent,
            @NonNull AppCompatTextView tvBookBum, @NonNull AppCompatTextView tvBookName,
            @NonNull AppCompatTextView tvCurrentStudyFlag, @NonNull AppCompatTextView tvStudyTime) {
        this.rootView = rootView;
        this.csBook = csBook;
        this.imgBook = imgBook;
        this.rlContent = rlContent;
        this.tvBookBum = tvBookBum;
        this.tvBookName = tvBookName;
        this.tvCurrentStudyFlag = tvCurrentStudyFlag;
        this.tvStudyTime = tvStudyTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookResourceListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes produce no layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so inflate returns the layout's
        // own root rather than the parent, which is what bind must receive. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_book_resource_list, parent, false);
        // Attaching requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookResourceListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labeled block leaves it naming the
        // first view not found, in the order written.
        missingId: {
            id = R.id.cs_book;
            // findChildViewById searches below rootView and yields null when no descendant carries
            // the ID.
            ConstraintLayout csBook = ViewBindings.findChildViewById(rootView, id);
            if (csBook == null) {
                break missingId;
            }

            id = R.id.img_book;
            ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_book_bum;
            AppCompatTextView tvBookBum = ViewBindings.findChildViewById(rootView, id);
            if (tvBookBum == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_current_study_flag;
            AppCompatTextView tvCurrentStudyFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStudyFlag == null) {
                break missingId;
            }

            id = R.id.tv_study_time;
            AppCompatTextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyTime == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the layout root to be
            // a RelativeLayout.
            return new ItemBookResourceListBinding((RelativeLayout) rootView, csBook, imgBook, rlContent, tvBookBum,
                    tvBookName, tvCurrentStudyFlag, tvStudyTime);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, for
        // example one ending in id/tv_study_time when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
