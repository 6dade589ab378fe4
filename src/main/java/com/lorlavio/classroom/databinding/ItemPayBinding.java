/*
 * Binds the item_pay layout, a ConstraintLayout root holding a pay icon, a selection image and a
 * name text. inflate builds the view and passes it to bind, which looks up each required child by
 * id and fails with the missing id's resource name if any is absent.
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

public final class ItemPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgPayIcon;

    @NonNull
    public final AppCompatImageView imgSelect;

    @NonNull
    public final AppCompatTextView tvPayName;

    private ItemPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPayIcon, @NonNull AppCompatImageView imgSelect,
            @NonNull AppCompatTextView tvPayName) {
        this.rootView = rootView;
        this.imgPayIcon = imgPayIcon;
        this.imgSelect = imgSelect;
        this.tvPayName = tvPayName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but unattached; attachToParent true with a
        // null parent throws on addView.
        View root = inflater.inflate(R.layout.item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id naming the
        // first view not found, and later lookups are skipped. For example, if img_select is
        // absent, id holds R.id.img_select and the message names that resource.
        missingId: {
            id = R.id.img_pay_icon;
            AppCompatImageView imgPayIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPayIcon == null) {
                break missingId;
            }

            id = R.id.img_select;
            AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.tv_pay_name;
            AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root cast throws
            // ClassCastException if the root isn't a ConstraintLayout.
            return new ItemPayBinding((ConstraintLayout) rootView, imgPayIcon, imgSelect,
                    tvPayName);
        }
        // getResourceName turns the numeric id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
