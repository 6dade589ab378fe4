/*
 * Concrete binding for the login-devices layout that turns one tree walk into eight typed view
 * references. mapBindings fills a nine-slot array: slot 0 with the root LinearLayout and slots 1
 * to 8 with the views registered in sViewsWithIds. The private constructor casts each slot into
 * the matching parent constructor argument. No variables or observables exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_login_devices_manager by id and forwards to its included layouts. */
public class ActivityLoginDevicesManagerBindingImpl extends ActivityLoginDevicesManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must line up with the bindings indices in the constructor. For
        // example, R.id.rv_devices_list maps to 8, and slot 8 is cast to XRecyclerView as the last
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xToolBar, 1);
        sViewsWithIds.put(R.id.cl_vip_upgrade, 2);
        sViewsWithIds.put(R.id.tvUpgradeVipType, 3);
        sViewsWithIds.put(R.id.tvGoToUpgradeVip, 4);
        sViewsWithIds.put(R.id.tvLimitDesc, 5);
        sViewsWithIds.put(R.id.tvOfflineDevicesWithLogin, 6);
        sViewsWithIds.put(R.id.tvExitLogin, 7);
        sViewsWithIds.put(R.id.rv_devices_list, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginDevicesManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the largest slot, 8, plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDevicesManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[8]
        );
        // This cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flag to the one bit in use and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the flag stays set
        // until that runs or executePendingBindings is called.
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
            // No expressions exist, so a rebind writes no view and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
