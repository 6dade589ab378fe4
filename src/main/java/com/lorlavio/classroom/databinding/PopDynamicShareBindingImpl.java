/*
 * Concrete binding for the pop_dynamic_share layout. The static table assigns slots 1 to 18 to the
 * layout's views that have ids, mapBindings fills a 19-slot array from the inflated tree, and the
 * private constructor passes those views to PopDynamicShareBinding. No variables or observed
 * fields exist, so the rebind cycle only sets mDirtyFlags in invalidateAll, clears it in
 * executeBindings and reads it in hasPendingBindings.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PopDynamicShareBindingImpl extends PopDynamicShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ConstraintLayout, so cs_root at slot 1 is a separate view
        // nested below the root, not the root itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorlavio.classroom.R.id.cs_root, 1);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.ll_name, 2);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_user_name, 3);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_task_num, 4);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.cs_dynamic, 5);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.img_share_dynamic, 6);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.cs_task_name, 7);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.img_task, 8);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_task_name, 9);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_join_count, 10);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.img_zy, 11);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_from_name, 12);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.img_qr, 13);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.cs_share, 14);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_share_top, 15);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.rv_share_platform, 16);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.v_line, 17);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_cancel, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopDynamicShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 counts slot 0 for the root plus the 18 mapped ids; the count must cover the highest
        // slot used in the map, here 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopDynamicShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PopDynamicShareBinding takes its views in field-name order while slots follow the map,
        // so csDynamic reads slot 5 and csRoot reads slot 1. Each cast must match the view class
        // declared in the layout, otherwise a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[17]
            );
        // The root has no public handle in PopDynamicShareBinding, so it is kept only in this
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view
        // returns this same instance instead of mapping the tree again.
        setRootTag(root);
        // mDirtyFlags is still all ones from its initializer; this sets it to 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so nothing is kept, and true is returned for every id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so false is returned for
        // every change and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs binding, so clearing the flags is the entire rebind; hasPendingBindings
        // then reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
