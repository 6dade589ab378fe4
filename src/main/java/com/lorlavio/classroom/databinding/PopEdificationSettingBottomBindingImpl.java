/*
 * Concrete binding behind PopEdificationSettingBottomBinding: the public constructor walks the
 * inflated view tree once, gathering the root and 38 id-mapped views into one array, and the
 * private constructor hands them to the base class as typed references. The binding holds no
 * variables and observes no fields, so its dirty-flag cycle is minimal: construction marks it
 * dirty and requests a rebind, and executeBindings only clears the flag. View references are
 * usable as soon as the constructor returns.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopEdificationSettingBottomBindingImpl extends PopEdificationSettingBottomBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering runs from 1 to 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.bgVip lands in slot 1, which the private constructor passes on as a
        // plain View.
        sViewsWithIds.put(R.id.bgVip, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.slVipSkuTips, 5);
        sViewsWithIds.put(R.id.ivVipSku, 6);
        sViewsWithIds.put(R.id.tvVipSkuTips, 7);
        sViewsWithIds.put(R.id.tv_last_num, 8);
        sViewsWithIds.put(R.id.switch_num, 9);
        sViewsWithIds.put(R.id.line_num, 10);
        sViewsWithIds.put(R.id.bg_recyclerView, 11);
        sViewsWithIds.put(R.id.picker_num, 12);
        sViewsWithIds.put(R.id.tv_last_time, 13);
        sViewsWithIds.put(R.id.switch_time, 14);
        sViewsWithIds.put(R.id.line_time, 15);
        sViewsWithIds.put(R.id.tv_play_end, 16);
        sViewsWithIds.put(R.id.cl_stop_time, 17);
        sViewsWithIds.put(R.id.ll_stop_10, 18);
        sViewsWithIds.put(R.id.tv_time_10, 19);
        sViewsWithIds.put(R.id.tv_text_10, 20);
        sViewsWithIds.put(R.id.ll_stop_20, 21);
        sViewsWithIds.put(R.id.tv_time_20, 22);
        sViewsWithIds.put(R.id.tv_text_20, 23);
        sViewsWithIds.put(R.id.ll_stop_30, 24);
        sViewsWithIds.put(R.id.tv_time_30, 25);
        sViewsWithIds.put(R.id.tv_text_30, 26);
        sViewsWithIds.put(R.id.ll_stop_60, 27);
        sViewsWithIds.put(R.id.tv_time_60, 28);
        sViewsWithIds.put(R.id.tv_text_60, 29);
        sViewsWithIds.put(R.id.ll_stop_custom, 30);
        sViewsWithIds.put(R.id.tv_custom_time, 31);
        sViewsWithIds.put(R.id.tv_custom_text, 32);
        sViewsWithIds.put(R.id.title_num, 33);
        sViewsWithIds.put(R.id.rv_stop_num, 34);
        sViewsWithIds.put(R.id.vip_click, 35);
        sViewsWithIds.put(R.id.llOpenRights, 36);
        sViewsWithIds.put(R.id.tvOpenRightsTitle, 37);
        sViewsWithIds.put(R.id.tvOpenRightsNow, 38);
    }

    /**
     * Starts with every bit set so a pending pass is reported even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopEdificationSettingBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 39 covers slot 0 for the root plus slots 1 to 38 from sViewsWithIds, so a newly
        // mapped id needs both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private PopEdificationSettingBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and each cast
        // must match the view found at that slot; slot 11 (bg_recyclerView) comes first while slot
        // 1 (bgVip) comes second. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.lorlavio.classroom.refactor.widget.CenterPointerPickerView) bindings[12]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[34]
            , (com.lihang.ShadowLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[35]
            );
        // container is the root ConstraintLayout from slot 0; its layout tag is cleared once
        // mapping is done, and setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it from the view.
        this.container.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; the lock keeps this write from racing the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings for a later frame rather
        // than calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, means a pass is still due; the
            // read uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so every id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so no field change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass since there are no expressions to evaluate;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
