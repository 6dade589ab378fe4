/*
 * Binds the home menu item layout to its views: a ConstraintLayout root, a menu image, a
 * LinearLayoutCompat row, a ShadowLayout background and a name text. inflate inflates the layout
 * with attaching left to an explicit addView, then calls bind. bind treats the root itself as
 * clHomeMenu and then looks up the remaining four children in a fixed order. It returns a complete
 * binding only if all four are present; otherwise it throws a NullPointerException naming the
 * first missing one.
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

public final class HomeMenuItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, since bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout clHomeMenu;

    @NonNull
    public final AppCompatImageView imageMenu;

    @NonNull
    public final LinearLayoutCompat llMenu;

    @NonNull
    public final ShadowLayout slMenuBg;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private: bind is the only caller and has already checked each child for null.
     */
    private HomeMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHomeMenu, @NonNull AppCompatImageView imageMenu,
            @NonNull LinearLayoutCompat llMenu, @NonNull ShadowLayout slMenuBg,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.clHomeMenu = clHomeMenu;
        this.imageMenu = imageMenu;
        this.llMenu = llMenu;
        this.slMenuBg = slMenuBg;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this point. The explicit addView below
        // does the attaching, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.home_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMenuItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single failure exit. id is assigned before each lookup, so
        // after a break it identifies the missing view.
        missingId: {
            // The root is taken as clHomeMenu without a lookup, so this step never triggers the
            // missing-view exit. It throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout clHomeMenu = (ConstraintLayout) rootView;

            // Lookups run image_menu, ll_menu, sl_menu_bg, tv_name. For example, with ll_menu and
            // tv_name both absent, the exception names ll_menu.
            id = R.id.image_menu;
            AppCompatImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
            if (imageMenu == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.sl_menu_bg;
            // findChildViewById returns the found view as the requested ShadowLayout type, so a
            // view of another type under this id throws ClassCastException here rather than
            // producing a binding.
            ShadowLayout slMenuBg = ViewBindings.findChildViewById(rootView, id);
            if (slMenuBg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all four looked-up children are non-null.
            return new HomeMenuItemLayoutBinding((ConstraintLayout) rootView, clHomeMenu, imageMenu,
                    llMenu, slMenuBg, tvName);
        }
        // Converts the failing id to its full resource name for the message. An id with no
        // resource entry makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
