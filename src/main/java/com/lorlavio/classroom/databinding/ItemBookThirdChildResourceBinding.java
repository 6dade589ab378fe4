/*
 * Binds the item_book_third_child_resource layout, a LinearLayoutCompat root with the same kinds
 * of views as ItemBookSecondChildResourceBinding, except that its flag container is ll_second_flag
 * and its page text view is tv_third_page. bind checks the eight child IDs in order and constructs
 * the binding only if every one is present. Otherwise it throws, naming the first absent ID.
 * inflate supplies bind with the newly inflated root.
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

public final class ItemBookThirdChildResourceBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot and non-null once constructed.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgFlag;

    @NonNull
    public final AppCompatImageView imgLock;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final LinearLayoutCompat llSecondFlag;

    /**
     * Declared as ORecyclerView, and the lookup in bind casts to that type.
     */
    @NonNull
    public final ORecyclerView rvChild;

    @NonNull
    public final AppCompatTextView tvLastStudy;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvThirdPage;

    /**
     * Private: instances come only from bind, after each view is checked for null.
     */
    private ItemBookThirdChildResourceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgFlag, @NonNull AppCompatImageView imgLock,
            @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat llSecondFlag,
            @NonNull ORecyclerView rvChild, @NonNull AppCompatTextView tvLastStudy,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvThirdPage) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.imgLock = imgLock;
        this.ivArrow = ivArrow;
        this.llSecondFlag = llSecondFlag;
        this.rvChild = rvChild;
        this.tvLastStudy = tvLastStudy;
        this.tvName = tvName;
        this.tvThirdPage = tvThirdPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookThirdChildResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and no container layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookThirdChildResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. Passing parent still
        // lets it build layout params for that container.
        View root = inflater.inflate(R.layout.item_book_third_child_resource, parent, false);
        // A true flag requires a non-null parent for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookThirdChildResourceBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and falls through to the error path with id set to the last
        // attempted lookup.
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

            // If img_flag, img_lock and iv_arrow are found but this ID is absent, the exception
            // names ll_second_flag.
            id = R.id.ll_second_flag;
            LinearLayoutCompat llSecondFlag = ViewBindings.findChildViewById(rootView, id);
            if (llSecondFlag == null) {
                break missingId;
            }

            id = R.id.rv_child;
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

            id = R.id.tv_third_page;
            AppCompatTextView tvThirdPage = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdPage == null) {
                break missingId;
            }

            // Every lookup succeeded. A root that is not a LinearLayoutCompat fails this cast with
            // ClassCastException.
            return new ItemBookThirdChildResourceBinding((LinearLayoutCompat) rootView, imgFlag, imgLock, ivArrow,
                    llSecondFlag, rvChild, tvLastStudy, tvName, tvThirdPage);
        }
        // getResourceName maps the integer ID back to its resource name, for example one ending in
        // id/tv_third_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
