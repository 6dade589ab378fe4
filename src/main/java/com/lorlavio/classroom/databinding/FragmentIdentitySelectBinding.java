/*
 * Gives typed access to the three views of the identity-selection layout. `inflate` builds the
 * tree from R.layout.fragment_identity_select, and `bind` looks up a RecyclerView and two text
 * views by id, then wraps them together with the root. A missing id makes `bind` throw, so a
 * returned binding always holds all three references.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentIdentitySelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvDescribe;

    @NonNull
    public final AppCompatTextView tvNotSet;

    private FragmentIdentitySelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDescribe,
            @NonNull AppCompatTextView tvNotSet) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvDescribe = tvDescribe;
        this.tvNotSet = tvNotSet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The container is used only to build layout params. Attaching happens in the next step,
        // and that step needs a non-null `parent` whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.fragment_identity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdentitySelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_not_set;
            AppCompatTextView tvNotSet = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSet == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout. That can happen only after all three lookups have passed.
            return new FragmentIdentitySelectBinding((ConstraintLayout) rootView, recyclerView,
                    tvDescribe, tvNotSet);
        }
        // `id` still holds the id of the failed lookup here, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
