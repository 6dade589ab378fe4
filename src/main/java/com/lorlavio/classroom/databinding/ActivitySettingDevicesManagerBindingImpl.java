/*
 * Concrete binding for activity_setting_devices_manager that finds its views once and binds
 * nothing after that. The constructor walks the root tree into a 24-slot array, using the id map
 * for slots 2 to 23, and passes the slots by position to the parent constructor. It builds the
 * nested binding for the included layout from slot 2 and keeps slot 0 as the root. It then marks
 * itself dirty, and executeBindings only clears that flag.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivitySettingDevicesManagerBindingImpl extends ActivitySettingDevicesManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; for example tvRemoveDevices maps to 23,
        // and bindings[23] is later passed as the tvRemoveDevices argument. Slots 0 and 1 are
        // absent here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noMoreLayoutRoot, 2);
        sViewsWithIds.put(R.id.xToolBar, 3);
        sViewsWithIds.put(R.id.nsvScrollArea, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.llVipStatusArea, 7);
        sViewsWithIds.put(R.id.tvNotVip, 8);
        sViewsWithIds.put(R.id.ivVipTag, 9);
        sViewsWithIds.put(R.id.tvGoToUpgradeVip, 10);
        sViewsWithIds.put(R.id.tvLoginAbleLimit, 11);
        sViewsWithIds.put(R.id.tvLoginLimit, 12);
        sViewsWithIds.put(R.id.tvCurrentDeviceCount, 13);
        sViewsWithIds.put(R.id.tvCurrentCount, 14);
        sViewsWithIds.put(R.id.tvDeviceEnoughTag, 15);
        sViewsWithIds.put(R.id.llAlreadyLoginArea, 16);
        sViewsWithIds.put(R.id.rvLoginDevicesList, 17);
        sViewsWithIds.put(R.id.llAlreadyOfflineArea, 18);
        sViewsWithIds.put(R.id.llOfflineDevicesMultiSelect, 19);
        sViewsWithIds.put(R.id.rvOfflineDevicesList, 20);
        sViewsWithIds.put(R.id.llBottomButton, 21);
        sViewsWithIds.put(R.id.tvCancel, 22);
        sViewsWithIds.put(R.id.tvRemoveDevices, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingDevicesManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: slots 0 to 23, the highest mapped slot being 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySettingDevicesManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching the onFieldChange below that always returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , bindings[2] != null ? com.lorlavio.classroom.databinding.ItemNoMoreLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[17]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[3]
            );
        // Once slot 1 has been found, its binding tag is cleared.
        this.llScrollArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Does the same for the root, which was found through its own tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag set, so one executeBindings pass follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One invalidate bit; hasPendingBindings reports true while any bit is set.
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
        // Accepts any id and stores nothing, because this class declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock used by invalidateAll and
            // hasPendingBindings; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
