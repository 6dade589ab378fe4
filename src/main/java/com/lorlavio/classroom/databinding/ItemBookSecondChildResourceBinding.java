/*
 * Binds the item_book_second_child_resource layout, whose root is a LinearLayoutCompat. bind
 * resolves eight child IDs in a fixed order: three image views, a flag LinearLayoutCompat, an
 * ORecyclerView and three text views. It calls the private constructor only when all eight are
 * found. inflate builds the tree from that layout and passes its root to bind, and getRoot returns
 * the root unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class ItemBookSecondChildResourceBinding implements ViewBinding {
    /**
     * Root of the inflated layout. The cast in bind ties its type to the layout's top element.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgFlag;

    @NonNull
    public final AppCompatImageView imgLock;

    @NonNull
    public final AppCompatImageView ivArrow;

    /**
     * LinearLayoutCompat found by ll_flag. In ItemBookThirdChildResourceBinding the corresponding
     * field is llSecondFlag, looked up by ll_second_flag.
     */
    @NonNull
    public final LinearLayoutCompat llFlag;

    @NonNull
    public final ORecyclerView rvChild;

    @NonNull
    public final AppCompatTextView tvLastStudy;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSecondPage;

    /**
     * Only bind calls this constructor, after every argument has been checked for null.
     */
    private ItemBookSecondChildResourceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgFlag, @NonNull AppCompatImageView imgLock,
            @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat llFlag,
            @NonNull ORecyclerView rvChild, @NonNull AppCompatTextView tvLastStudy,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSecondPage) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.imgLock = imgLock;
        this.ivArrow = ivArrow;
        this.llFlag = llFlag;
        this.rvChild = rvChild;
        this.tvLastStudy = tvLastStudy;
        this.tvName = tvName;
        this.tvSecondPage = tvSecondPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSecondChildResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSecondChildResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root. Attaching is done by
        // addView, and only when requested.
        View root = inflater.inflate(R.layout.item_book_second_child_resource, parent, false);
        // Attaching needs a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSecondChildResourceBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, searches and breaks on null, so the exception always reports the
        // first absent ID. For example, with img_flag present but img_lock absent, it names
        // img_lock.
        missingId: {
            id = R.id.img_flag;
            AppCompatImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.img_lock;
            AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_flag;
            LinearLayoutCompat llFlag = ViewBindings.findChildViewById(rootView, id);
            if (llFlag == null) {
                break missingId;
            }

            id = R.id.rv_child;
            // The generic lookup casts to ORecyclerView at this assignment, so an rv_child view of
            // another type throws ClassCastException.
            ORecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.tv_last_study;
            AppCompatTextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvLastStudy == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_second_page;
            AppCompatTextView tvSecondPage = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondPage == null) {
                break missingId;
            }

            // All eight views resolved. The root must be a LinearLayoutCompat for this cast to
            // succeed.
            return new ItemBookSecondChildResourceBinding((LinearLayoutCompat) rootView, imgFlag, imgLock, ivArrow,
                    llFlag, rvChild, tvLastStudy, tvName, tvSecondPage);
        }
        // Only reached by break, with id naming the absent view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
