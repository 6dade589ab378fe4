package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_settings by id and forwards to its included layouts. */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 1);
        sViewsWithIds.put(R.id.splash_view, 2);
        sViewsWithIds.put(R.id.system_permissions, 3);
        sViewsWithIds.put(R.id.three_party_info_list, 4);
        sViewsWithIds.put(R.id.person_info_list, 5);
        sViewsWithIds.put(R.id.user_service_agreement, 6);
        sViewsWithIds.put(R.id.user_service_privacy_policy, 7);
        sViewsWithIds.put(R.id.children_privacy_policy, 8);
        sViewsWithIds.put(R.id.report_complaints, 9);
        sViewsWithIds.put(R.id.privacySetting, 10);
        sViewsWithIds.put(R.id.clear_cache, 11);
        sViewsWithIds.put(R.id.current_version, 12);
        sViewsWithIds.put(R.id.log_off_account, 13);
        sViewsWithIds.put(R.id.logout_view, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[1])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[2])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[3])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[4])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[5])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[6])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[7])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[8])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[9])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[10])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[11])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[12])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[13])
            , com.lorlavio.classroom.databinding.SettingsItemLayoutBinding.bind((View) bindings[14])
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
}
