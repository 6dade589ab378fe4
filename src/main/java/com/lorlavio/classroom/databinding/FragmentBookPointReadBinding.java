/*
 * Holds the point-read layout's one required view, a custom recycler view, beside its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the recycler view by id
 * or throws with the id's resource name.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentBookPointReadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ORecyclerView rvPointRead;

    private FragmentBookPointReadBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ORecyclerView rvPointRead) {
        this.rootView = rootView;
        this.rvPointRead = rvPointRead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookPointReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookPointReadBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; attaching happens
        // in addView, and a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_book_point_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookPointReadBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks to the error path; the label and the later String
        // local may share a name because labels have their own namespace.
        missingId:
        {
            ORecyclerView rvPointRead = ViewBindings.findChildViewById(rootView, R.id.rv_point_read);
            if (rvPointRead == null) {
                id = R.id.rv_point_read;
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentBookPointReadBinding((ConstraintLayout) rootView, rvPointRead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
