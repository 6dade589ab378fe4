/*
 * Binds the item_play_speed layout, whose root is the single AppCompatTextView exposed as
 * tvSpeedName. inflate creates the view, optionally adds it to the parent, and bind casts it into
 * the holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemPlaySpeedBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Refers to the same view as rootView; no children are looked up.
     */
    @NonNull
    public final AppCompatTextView tvSpeedName;

    private ItemPlaySpeedBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvSpeedName) {
        this.rootView = rootView;
        this.tvSpeedName = tvSpeedName;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation; attachToParent true with a null parent throws NullPointerException
        // in addView.
        View root = inflater.inflate(R.layout.item_play_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaySpeedBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and yield a binding holding null
        // views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting throws ClassCastException if the root isn't an AppCompatTextView.
        AppCompatTextView tvSpeedName = (AppCompatTextView) rootView;
        return new ItemPlaySpeedBinding((AppCompatTextView) rootView, tvSpeedName);
    }
}
