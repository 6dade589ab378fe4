/*
 * Fills the abstract video media binding by locating its thirteen identified views in an inflated
 * tree. It then tracks a dirty flag for rebinding. mapBindings walks the root view and fills a
 * 14-slot array, using sViewsWithIds to place each identified view at its index, with the root at
 * slot 0. The private constructor casts each slot to the field type and calls invalidateAll to
 * schedule a first binding pass. Later, executeBindings only clears the flag, because the layout
 * declares no variables or expressions to apply.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemBookDetailNewVideoMediaBindingImpl extends ItemBookDetailNewVideoMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 13 are used here, and
        // slot 0 is the root, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.fl_cover, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.v_lock_mask, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_vip, 7);
        sViewsWithIds.put(R.id.tv_last_study, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_duration, 10);
        sViewsWithIds.put(R.id.iv_duration, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.iv_lock, 13);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 1. Zero
     * means nothing is waiting to be bound. Every read and write is made while holding this
     * binding's monitor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBookDetailNewVideoMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailNewVideoMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // flCover is slot 2 because R.id.fl_cover maps to 2, while tvIndex, the ninth argument, is
        // slot 1. The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared after mapping so later lookups do
        // not mistake it for a layout marker.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the same binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with bit 1 before asking for a rebind, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After the constructor this is true until the first
            // executeBindings call clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout needs binding, so executing a pass only resets the dirty flags
            // to 0.
            mDirtyFlags = 0;
        }
    }
}
