/*
 * Binds the item_point_read_directory layout, a ConstraintLayout root holding six required
 * children: two image views, a LinearLayoutCompat, a ShadowLayout and two text views. inflate
 * creates the view and hands it to bind, which resolves all six by id and builds the holder only
 * when every one is found. Any missing child aborts binding with a NullPointerException naming its
 * id.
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
import com.lihang.ShadowLayout;

public final class ItemPointReadDirectoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLlIcon;

    @NonNull
    public final AppCompatImageView ivSlIcon;

    /**
     * llDirectory is a LinearLayoutCompat while slDirectory is a ShadowLayout from the com.lihang
     * library, so code touching both cannot treat them as one type.
     */
    @NonNull
    public final LinearLayoutCompat llDirectory;

    @NonNull
    public final ShadowLayout slDirectory;

    @NonNull
    public final AppCompatTextView tvLlName;

    @NonNull
    public final AppCompatTextView tvSlName;

    private ItemPointReadDirectoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLlIcon, @NonNull AppCompatImageView ivSlIcon,
            @NonNull LinearLayoutCompat llDirectory, @NonNull ShadowLayout slDirectory,
            @NonNull AppCompatTextView tvLlName, @NonNull AppCompatTextView tvSlName) {
        this.rootView = rootView;
        this.ivLlIcon = ivLlIcon;
        this.ivSlIcon = ivSlIcon;
        this.llDirectory = llDirectory;
        this.slDirectory = slDirectory;
        this.tvLlName = tvLlName;
        this.tvSlName = tvSlName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointReadDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointReadDirectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_point_read_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointReadDirectoryBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Lookups go in this order: iv_ll_icon, iv_sl_icon, ll_directory, sl_directory,
        // tv_ll_name, tv_sl_name. The block exits at the first miss, leaving id on that view, so
        // later absent views go unreported; if only tv_ll_name and tv_sl_name were missing, the
        // error names tv_ll_name.
        missingId: {
            id = R.id.iv_ll_icon;
            AppCompatImageView ivLlIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLlIcon == null) {
                break missingId;
            }

            id = R.id.iv_sl_icon;
            AppCompatImageView ivSlIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSlIcon == null) {
                break missingId;
            }

            id = R.id.ll_directory;
            LinearLayoutCompat llDirectory = ViewBindings.findChildViewById(rootView, id);
            if (llDirectory == null) {
                break missingId;
            }

            id = R.id.sl_directory;
            ShadowLayout slDirectory = ViewBindings.findChildViewById(rootView, id);
            if (slDirectory == null) {
                break missingId;
            }

            id = R.id.tv_ll_name;
            AppCompatTextView tvLlName = ViewBindings.findChildViewById(rootView, id);
            if (tvLlName == null) {
                break missingId;
            }

            id = R.id.tv_sl_name;
            AppCompatTextView tvSlName = ViewBindings.findChildViewById(rootView, id);
            if (tvSlName == null) {
                break missingId;
            }

            // All six lookups succeeded here; the root cast throws ClassCastException if the
            // layout root isn't a ConstraintLayout.
            return new ItemPointReadDirectoryBinding((ConstraintLayout) rootView, ivLlIcon,
                    ivSlIcon, llDirectory, slDirectory, tvLlName, tvSlName);
        }
        // Resolves the failed id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
