/*
 * Collects the ten views of an after-sale record item (the root plus nine id-mapped views) into
 * typed fields, with no data bound to them. mapBindings walks the inflated tree and fills a
 * ten-slot array, in which each id's slot comes from sViewsWithIds. The private constructor casts
 * slots 1 to 9 in that same order for the superclass and keeps slot 0 as mboundView0. A single
 * dirty flag is set on construction and cleared by executeBindings, which does no other work.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of item_after_sale_record by id and forwards to its included layouts. */
public class ItemAfterSaleRecordBindingImpl extends ItemAfterSaleRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index values must match the cast order in the private constructor: here cs_return is 1,
        // and it is cast to ConstraintLayout at bindings[1].
        sViewsWithIds.put(R.id.cs_return, 1);
        sViewsWithIds.put(R.id.ll_reject, 2);
        sViewsWithIds.put(R.id.tv_after_sale_status, 3);
        sViewsWithIds.put(R.id.tv_apply_reason, 4);
        sViewsWithIds.put(R.id.tv_apply_time, 5);
        sViewsWithIds.put(R.id.tv_refund_type, 6);
        sViewsWithIds.put(R.id.tv_reject_reason, 7);
        sViewsWithIds.put(R.id.tv_return_amount, 8);
        sViewsWithIds.put(R.id.tv_revoke, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAfterSaleRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the highest index, 9 for tv_revoke, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAfterSaleRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is fixed by sViewsWithIds; for example bindings[8] is tv_return_amount and
        // bindings[9] is tv_revoke, both AppCompatTextView. Swapping an id's index without
        // changing the cast here would hand the wrong view to the superclass field. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that marked this LinearLayout as the layout root during mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly one bit, replacing the initial all-ones value; the lock guards the
            // non-atomic long write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due; it stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, turning 1 into 0; no view property is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
