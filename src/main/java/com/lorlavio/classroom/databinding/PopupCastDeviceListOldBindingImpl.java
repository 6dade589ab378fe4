/*
 * Builds the older cast-device popup binding by mapping its root into twelve slots. Slot 0 is the
 * ShadowLayout root and slots 1 to 11 are views found by ID. There are no includes, variables or
 * observable fields. The dirty flag only records whether a pass is pending, and executeBindings
 * just clears it. All the class does beyond finding the views is keep the rebind bookkeeping
 * consistent.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopupCastDeviceListOldBindingImpl extends PopupCastDeviceListOldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each ID maps to its slot in the bindings array, for example tvTitle to 1 and
        // tvSearchAgain to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.scrollContent, 3);
        sViewsWithIds.put(R.id.rvDevice, 4);
        sViewsWithIds.put(R.id.llSearchContinue, 5);
        sViewsWithIds.put(R.id.ivSmallLoading, 6);
        sViewsWithIds.put(R.id.tvLoadingTips, 7);
        sViewsWithIds.put(R.id.llSearchLoading, 8);
        sViewsWithIds.put(R.id.ivLoading, 9);
        sViewsWithIds.put(R.id.llSearchNoDevice, 10);
        sViewsWithIds.put(R.id.tvSearchAgain, 11);
    }

    public PopupCastDeviceListOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus the eleven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupCastDeviceListOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is ever observed. Slot numbers follow the ID table: ivLoading
        // is 9 and rvDevice is 4.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag used to find the root while mapping.
        this.container.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
