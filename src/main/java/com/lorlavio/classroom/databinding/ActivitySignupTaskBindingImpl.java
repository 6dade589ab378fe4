/*
 * Maps the views of the signup task layout into the typed fields of its parent and keeps the
 * included sale-bottom binding in step with this one. Construction walks the view tree once
 * through mapBindings, filling a 23-slot array from sIncludes and sViewsWithIds, then casts each
 * slot into the parent constructor. The layout has no variables, so the only state is mDirtyFlags:
 * bit 1 (0x2) marks a full invalidation and bit 0 (0x1) marks a whole-object change of local field
 * 0. executeBindings clears both bits, then runs the included binding's pending work.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_signup_task by id and forwards to its included layouts. */
public class ActivitySignupTaskBindingImpl extends ActivitySignupTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the bindings array. The entry for slot 0, the root, says its include
        // layout_signup_plan_sale_bottom goes into slot 21, inflated from that layout's resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[] {"layout_signup_plan_sale_bottom"},
                new int[] {21},
                new int[] {R.layout.layout_signup_plan_sale_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.v_filter, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.tv_day_num, 6);
        sViewsWithIds.put(R.id.tv_achievement, 7);
        sViewsWithIds.put(R.id.tv_rules_return, 8);
        sViewsWithIds.put(R.id.iv_rules_return_status, 9);
        sViewsWithIds.put(R.id.tv_task_status, 10);
        sViewsWithIds.put(R.id.ll_notification, 11);
        sViewsWithIds.put(R.id.iv_close_tips, 12);
        sViewsWithIds.put(R.id.tv_to_open, 13);
        sViewsWithIds.put(R.id.ll_renewal, 14);
        sViewsWithIds.put(R.id.tv_renewal_tips, 15);
        sViewsWithIds.put(R.id.tv_renewal_action, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.ll_bottom_container, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.v_bottom, 20);
        // The view pager takes slot 22 because slot 21 belongs to the include.
        sViewsWithIds.put(R.id.view_pager, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignupTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: slot 0 holds the root, slot 21 holds the included binding, and
        // slots 1 to 20 and 22 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySignupTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, which is why onFieldChange accepts only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.angcyo.tablayout.DslTabLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.view.View) bindings[20]
            , (com.lorlavio.classroom.databinding.LayoutSignupPlanSaleBottomBinding) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
        );
        // Registers saleBottomView as contained in this binding before invalidateAll runs, which
        // also invalidates saleBottomView.
        setContainedBinding(this.saleBottomView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        saleBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (saleBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        saleBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(saleBottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
