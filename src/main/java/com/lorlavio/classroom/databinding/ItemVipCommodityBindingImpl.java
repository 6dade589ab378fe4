/*
 * Concrete binding for item_vip_commodity. A static table maps each view id to a slot in an array
 * that mapBindings fills while walking the inflated tree, and the constructor passes those slots
 * to the abstract parent's fields. The layout has no binding variables or expressions, so
 * setVariable stores nothing, onFieldChange never reports a change and executeBindings only clears
 * the dirty flag. Construction marks the binding dirty and schedules a rebind; hasPendingBindings
 * reports true until that rebind runs.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ItemVipCommodityBindingImpl extends ItemVipCommodityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayoutCompat; for example
        // tvSalePrice is stored at index 8 and cast back from bindings[8] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slContent, 1);
        sViewsWithIds.put(R.id.clVip, 2);
        sViewsWithIds.put(R.id.vCardBg, 3);
        sViewsWithIds.put(R.id.ivCardTag, 4);
        sViewsWithIds.put(R.id.tvVipName, 5);
        sViewsWithIds.put(R.id.llPrice, 6);
        sViewsWithIds.put(R.id.tvPriceUnit, 7);
        sViewsWithIds.put(R.id.tvSalePrice, 8);
        sViewsWithIds.put(R.id.tvOriginalPrice, 9);
        sViewsWithIds.put(R.id.tvVipTime, 10);
        sViewsWithIds.put(R.id.tvTopTag, 11);
        sViewsWithIds.put(R.id.llAnnualCountdown, 12);
        sViewsWithIds.put(R.id.tvAnnualCountdown, 13);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemVipCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: slot 0 for the root plus the thirteen mapped ids, up to the
        // highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemVipCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.lihang.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.lorlavio.classroom.widget.VipPriceRollTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout put on the root view; setRootTag then stores this binding on
        // root so the runtime can return it again for the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules may call
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit; any non-zero value makes hasPendingBindings return true
                // until executeBindings resets it.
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
        // Nothing is stored because the layout declares no variables; the method reports true for
        // every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resetting the flag is needed, as no view properties are bound; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
