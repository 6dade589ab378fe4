/*
 * Wraps the item_signup_task_common layout, whose root view is itself an XRecyclerView, so there
 * is nothing to look up by id: bind only checks for null and casts the root, and the binding holds
 * that one view.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public final class ItemSignupTaskCommonBinding implements ViewBinding {
    @NonNull
    private final XRecyclerView rootView;

    /**
     * The same object as rootView, exposed under a public name.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    private ItemSignupTaskCommonBinding(@NonNull XRecyclerView rootView,
                                        @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public XRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_signup_task_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskCommonBinding bind(@NonNull View rootView) {
        // An explicit guard despite @NonNull, since the annotation is not enforced at run time; a
        // null view fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not an XRecyclerView.
        XRecyclerView recyclerView = (XRecyclerView) rootView;

        return new ItemSignupTaskCommonBinding((XRecyclerView) rootView, recyclerView);
    }
}
