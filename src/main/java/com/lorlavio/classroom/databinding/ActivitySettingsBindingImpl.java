/*
 * Connects the settings screen's view tree to the fields of ActivitySettingsBinding, with no data
 * variables or observable fields. The public constructor has mapBindings collect 21 view slots.
 * Views with ids are placed through sViewsWithIds, and slots 0 to 5, with slot 0 as the root, come
 * from the views' own binding tags. The private constructor hands the slots to the superclass and
 * clears those tags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * a lock on this object.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Null because no included layouts are listed here; the included settings rows are reached
     * through their ids in sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.xToolBar goes to slot
     * 20, the highest, which is why mapBindings is asked for 21 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 6);
        sViewsWithIds.put(R.id.splash_view, 7);
        sViewsWithIds.put(R.id.system_permissions, 8);
        sViewsWithIds.put(R.id.three_party_info_list, 9);
        sViewsWithIds.put(R.id.person_info_list, 10);
        sViewsWithIds.put(R.id.user_service_agreement, 11);
        sViewsWithIds.put(R.id.user_service_privacy_policy, 12);
        sViewsWithIds.put(R.id.children_privacy_policy, 13);
        sViewsWithIds.put(R.id.report_complaints, 14);
        sViewsWithIds.put(R.id.privacySetting, 15);
        sViewsWithIds.put(R.id.clear_cache, 16);
        sViewsWithIds.put(R.id.current_version, 17);
        sViewsWithIds.put(R.id.log_off_account, 18);
        sViewsWithIds.put(R.id.logout_view, 19);
        sViewsWithIds.put(R.id.xToolBar, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Together with mboundView0, these keep the tagged containers from slots 0, 1, 3, 4 and 5,
     * which the superclass gets no field for; slot 2 is passed to the superclass instead.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Argument positions follow the superclass constructor's parameter list, not slot numbers.
     * Each settings row slot is checked for null before SettingsItemLayoutBinding.bind wraps it,
     * so a row absent from the tree leaves its field null instead of failing.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[13] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[13]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , bindings[16] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[16]) : null
            , bindings[17] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[17]) : null
            , bindings[18] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[18]) : null
            , bindings[19] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[19]) : null
            , bindings[6] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[6]) : null
            , bindings[10] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[10]) : null
            , bindings[15] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[15]) : null
            , bindings[14] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[14]) : null
            , bindings[7] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[7]) : null
            , bindings[8] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[8]) : null
            , bindings[9] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[9]) : null
            , bindings[11] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[11]) : null
            , bindings[12] != null ? com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[12]) : null
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[20]
            );
        // Each tagged view has its binding tag cleared once its slot has been taken, here and in
        // the lines below.
        this.clPermissionSet.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view returns this
        // object.
        setRootTag(root);
        // Comes last so the first rebind is scheduled only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones start value from the field initializer with the single bit 1,
        // meaning one full pass is owed.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings below.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This class has no variable fields, so any variableId is accepted with true and the value is
     * not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock; no view is touched, so a pass just makes
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
