/*
 * Finds the read-along layout's views in the inflated tree and passes them to the abstract
 * binding's constructor. sViewsWithIds gives each view ID a slot from 1 to 12, mapBindings fills a
 * 13-entry array with the root at slot 0, and the private constructor casts each slot in parameter
 * order. The remaining methods only manage a dirty flag that invalidateAll sets and
 * executeBindings clears. No variables are bound to any view.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityReadAlongTaskBindingImpl extends ActivityReadAlongTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.xTool_bar maps to 1, so bindings[1] becomes the xToolBar argument, the
        // last one passed to the parent.
        sViewsWithIds.put(R.id.xTool_bar, 1);
        sViewsWithIds.put(R.id.rlv_read_along, 2);
        sViewsWithIds.put(R.id.cl_bottom_action, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.followReadButton, 5);
        sViewsWithIds.put(R.id.ll_left_btn, 6);
        sViewsWithIds.put(R.id.sl_left_button, 7);
        sViewsWithIds.put(R.id.iv_sound_play, 8);
        sViewsWithIds.put(R.id.lottie_sound, 9);
        sViewsWithIds.put(R.id.tv_left_dec, 10);
        sViewsWithIds.put(R.id.ll_reread, 11);
        sViewsWithIds.put(R.id.sl_right_button, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReadAlongTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indices 1 to 12 from the table plus the root at 0. Adding a view means raising
        // this count along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReadAlongTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each cast must match the parent parameter type at that
        // position; for example, clBottomAction takes bindings[3], the slot for
        // R.id.cl_bottom_action.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lorlavio.classroom.refactor.widget.RecordVoiceButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. It is kept privately, its tag is cleared, and then
        // the binding is recorded on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so a first binding pass is pending as soon as construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as executeBindings, so setting and clearing the flag never
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass was requested but executeBindings has not cleared the flag
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID without storing it, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view is written, since no variables or fields are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
