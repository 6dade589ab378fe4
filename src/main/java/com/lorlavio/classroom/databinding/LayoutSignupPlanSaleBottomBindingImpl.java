/*
 * Concrete binding for the sale-plan bottom bar. Its public constructor collects the inflated
 * views into an array of 20 slots, passes the slots to the parent constructor, then marks itself
 * dirty. sViewsWithIds places views with ids in slots 2 through 19, while slots 0 and 1 are found
 * by their binding tags. The layout declares no variables and observes no fields, so the rebinding
 * methods only set, report and clear mDirtyFlags.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class LayoutSignupPlanSaleBottomBindingImpl extends LayoutSignupPlanSaleBottomBinding {

    /**
     * No included layouts are registered here, so the pay_agreement include is found by id in slot
     * 2 and wrapped with PayAgreementLayoutBinding.bind in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to an array slot; for example R.id.tv_buy goes to slot 16, which the
     * private constructor passes in the tvBuy position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_agreement, 2);
        sViewsWithIds.put(R.id.try_learn_space, 3);
        sViewsWithIds.put(R.id.ll_pay_view, 4);
        sViewsWithIds.put(R.id.icon_pay, 5);
        sViewsWithIds.put(R.id.iv_collapse_arrows, 6);
        sViewsWithIds.put(R.id.cl_bottom_status, 7);
        sViewsWithIds.put(R.id.llPriceArea, 8);
        sViewsWithIds.put(R.id.ll_underline_price, 9);
        sViewsWithIds.put(R.id.tv_underline_type, 10);
        sViewsWithIds.put(R.id.tv_underline_price, 11);
        sViewsWithIds.put(R.id.ll_sale_price, 12);
        sViewsWithIds.put(R.id.tv_price_type, 13);
        sViewsWithIds.put(R.id.tv_sale_price, 14);
        sViewsWithIds.put(R.id.tv_back_fees_price, 15);
        sViewsWithIds.put(R.id.tv_buy, 16);
        sViewsWithIds.put(R.id.tv_middle, 17);
        sViewsWithIds.put(R.id.tv_middle_bottom, 18);
        sViewsWithIds.put(R.id.tv_middle_top, 19);
    }

    public LayoutSignupPlanSaleBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length, 20, must exceed the highest slot used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutSignupPlanSaleBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as llBottomView, and slot 1 is llBottomStatusView; every
        // other slot follows sViewsWithIds. If slot 2 is empty, null is passed for payAgreement
        // instead of a nested binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , bindings[2] != null ? com.lorlavio.classroom.databinding.PayAgreementLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Removes the binding tags from the two tag-located views once they have been read.
        this.llBottomStatusView.setTag(null);
        this.llBottomView.setTag(null);
        // Stores this binding on the root view so that later lookups on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag set; hasPendingBindings and executeBindings read and clear it
        // under the same lock.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression updates a view; clearing the flags is what ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1 right
     * after field initialization.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
