/*
 * Wraps the inflated wrong-question fragment layout, which has a ConstraintLayout root, and
 * exposes its one ORecyclerView child as a field. Both inflate overloads end in bind, which looks
 * the child up by id and then either builds the binding or throws, so a binding exists only when
 * the required view was found.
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

public final class FragmentWrongQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ORecyclerView rvWrongQuestion;

    private FragmentWrongQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ORecyclerView rvWrongQuestion) {
        this.rootView = rootView;
        this.rvWrongQuestion = rvWrongQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout parameters for the root, while
        // attaching is done explicitly below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_wrong_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWrongQuestionBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before the lookup so that breaking out of this block leaves the
        // failing id in place for the error message.
        missingId: {
            id = R.id.rv_wrong_question;
            ORecyclerView rvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rvWrongQuestion == null) {
                break missingId;
            }

            return new FragmentWrongQuestionBinding((ConstraintLayout) rootView, rvWrongQuestion
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
