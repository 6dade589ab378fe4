/*
 * Concrete binding for activity_ancient_poem_collection. Nine IDs map to slots 1 through 9 in the
 * static table, and the root sits in slot 0. Unlike the auto-read binding, the root is kept in the
 * private field mboundView0 rather than a public field of the base class. There are no variables
 * or observable fields. mDirtyFlags, guarded by synchronized(this), is the only state, and
 * executeBindings simply clears it.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivityAncientPoemCollectionBindingImpl extends ActivityAncientPoemCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; for example, R.id.xRefresh goes to
        // slot 9, which becomes the xRefresh field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseIvCover, 1);
        sViewsWithIds.put(R.id.centerBlurView, 2);
        sViewsWithIds.put(R.id.ivTopMask, 3);
        sViewsWithIds.put(R.id.xTool_bar, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.vBgTop, 8);
        sViewsWithIds.put(R.id.xRefresh, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAncientPoemCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10: one root slot plus nine IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAncientPoemCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; ivCover is
        // third but reads slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (net.center.blurview.ShapeBlurView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[9]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value counts as a pending
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every variableId is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field changes ever arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind; hasPendingBindings stays false until
            // invalidateAll sets the flags again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so the binding reads as pending before the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
