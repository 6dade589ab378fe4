/*
 * Binds a layout whose root is a NestedScrollView. The static table gives each child view with an
 * id its own slot, mapBindings fills a 14-slot array from the inflated tree, and the private
 * constructor hands those views to the superclass. The class holds no variables and observes no
 * fields, so its rebind cycle only moves mDirtyFlags: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PopDebugFunctionBindingImpl extends PopDebugFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root view; the 13
        // ids here plus the root make up the 14 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorlavio.classroom.R.id.ll_switch, 1);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_dev, 2);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_debug, 3);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_pre, 4);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_profile, 5);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.ll_address, 6);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_address, 7);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.ll_entries, 8);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_api_log, 9);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_answer_page, 10);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_jssdk_test, 11);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_sdk_webview, 12);
        sViewsWithIds.put(com.lorlavio.classroom.R.id.tv_point_read_webapp, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public PopDebugFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id appears in
        // sViewsWithIds at that id's slot, so the array is complete before the private constructor
        // casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopDebugFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order, so bindings[6]
        // (ll_address) is passed first; adding a view means a new map entry, a higher slot count
        // and a matching argument here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so mDirtyFlags is all ones;
        // invalidateAll narrows it to 0x1 and schedules the first rebind, and hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is also read in hasPendingBindings and cleared in
        // executeBindings when the scheduled rebind runs.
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
        // The layout declares no variables, so nothing is stored, and true is returned for any id
        // and any object, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass gets a count of 0), so every change is
        // answered with false and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flags is the whole rebind, after
        // which hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
