/*
 * Gives typed access to the views of the item_signup_task_sub layout, rooted in a
 * LinearLayoutCompat. Inflation hands the root to bind, which runs ten id lookups in a fixed
 * order, stops at the first view it cannot find and reports that id in a NullPointerException, and
 * otherwise passes the root and the ten children to the private constructor. The resulting binding
 * holds only final view references; getRoot returns the root, and the children are read straight
 * from the public fields.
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
import com.lorlavio.classroom.refactor.widget.TaskTitleLayout;
import com.lihang.ShadowLayout;

public final class ItemSignupTaskSubBinding implements ViewBinding {
    /**
     * The top view returned by getRoot; it is not looked up by id, only cast in bind.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View clickView;

    @NonNull
    public final AppCompatImageView ivStatus;

    /**
     * A LinearLayoutCompat found by the ll_action lookup; not to be confused with rootView, which
     * has the same type but is taken from the root itself.
     */
    @NonNull
    public final LinearLayoutCompat llAction;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvLevel;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final TaskTitleLayout tvTaskName;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vMark;

    /**
     * Eleven views arrive here in the order bind found them, each already non-null.
     */
    private ItemSignupTaskSubBinding(@NonNull LinearLayoutCompat rootView, @NonNull View clickView,
                                     @NonNull AppCompatImageView ivStatus, @NonNull LinearLayoutCompat llAction,
                                     @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView tvAction,
                                     @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvNumber,
                                     @NonNull TaskTitleLayout tvTaskName, @NonNull View vLine,
                                     @NonNull View vMark) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.ivStatus = ivStatus;
        this.llAction = llAction;
        this.shadowLayout = shadowLayout;
        this.tvAction = tvAction;
        this.tvLevel = tvLevel;
        this.tvNumber = tvNumber;
        this.tvTaskName = tvTaskName;
        this.vLine = vLine;
        this.vMark = vMark;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignupTaskSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignupTaskSubBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so bind receives the
        // inflated root; a true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_signup_task_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignupTaskSubBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Order of checks: clickView, iv_status, ll_action, shadow_layout, tv_action, tv_level,
        // tv_number, tv_task_name, v_line, v_mark. If, for example, tv_level and v_line are both
        // absent, the break happens at tv_level with id still set to it, so only tv_level is
        // named.
        missingId: {
            id = R.id.clickView;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.iv_status;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.shadow_layout;
            // The lookup result is cast to the variable's type, so a view found under
            // shadow_layout but of another class throws ClassCastException instead of taking the
            // missing-view path.
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tv_action;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_level;
            AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TaskTitleLayout tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_mark;
            View vMark = ViewBindings.findChildViewById(rootView, id);
            if (vMark == null) {
                break missingId;
            }

            // The root is cast last, so with all ten children present a root that is not a
            // LinearLayoutCompat fails here with ClassCastException.
            return new ItemSignupTaskSubBinding((LinearLayoutCompat) rootView, clickView, ivStatus,
                    llAction, shadowLayout, tvAction, tvLevel, tvNumber, tvTaskName, vLine, vMark);
        }
        // Only reachable by a break; id is the first absent view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
