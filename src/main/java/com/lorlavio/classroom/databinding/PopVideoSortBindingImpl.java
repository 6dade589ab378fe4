/*
 * Concrete binding for pop_video_sort whose root is a LinearLayoutCompat, unlike the
 * ConstraintLayout roots of the other layouts. A static table assigns the 28 id-bearing views to
 * slots 1 to 28, mapBindings collects them together with the root at slot 0, and the private
 * constructor casts each slot and passes it to the parent in the parent's parameter order. No
 * variables or observable fields exist, so the single dirty-flag word only tracks whether a rebind
 * is pending.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopVideoSortBindingImpl extends PopVideoSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 28 in the order the ids are listed; the constructor's
        // bindings[n] reads depend on these numbers, so adding or moving an entry means
        // renumbering both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_condition, 1);
        sViewsWithIds.put(R.id.ll_classification, 2);
        sViewsWithIds.put(R.id.tv_classification_name, 3);
        sViewsWithIds.put(R.id.img_classification_drop, 4);
        sViewsWithIds.put(R.id.ll_hot, 5);
        sViewsWithIds.put(R.id.tv_sort_name, 6);
        sViewsWithIds.put(R.id.img_hot_drop, 7);
        sViewsWithIds.put(R.id.ll_filter, 8);
        sViewsWithIds.put(R.id.tv_filter_name, 9);
        sViewsWithIds.put(R.id.img_sort_drop, 10);
        sViewsWithIds.put(R.id.ll_classification_content, 11);
        sViewsWithIds.put(R.id.rv_left, 12);
        sViewsWithIds.put(R.id.ll_all_select, 13);
        sViewsWithIds.put(R.id.img_all_select, 14);
        sViewsWithIds.put(R.id.tv_all_select, 15);
        sViewsWithIds.put(R.id.rv_right, 16);
        sViewsWithIds.put(R.id.cs_hot, 17);
        sViewsWithIds.put(R.id.rv_sort_condition, 18);
        sViewsWithIds.put(R.id.cs_sort, 19);
        sViewsWithIds.put(R.id.tv_difficult, 20);
        sViewsWithIds.put(R.id.rv_difficult_condition, 21);
        sViewsWithIds.put(R.id.tv_coin, 22);
        sViewsWithIds.put(R.id.rv_coin_condition, 23);
        sViewsWithIds.put(R.id.tv_vip, 24);
        sViewsWithIds.put(R.id.rv_vip_condition, 25);
        sViewsWithIds.put(R.id.ll_action, 26);
        sViewsWithIds.put(R.id.tv_reset, 27);
        sViewsWithIds.put(R.id.tv_confirm, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PopVideoSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots are the root at 0 plus the 28 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PopVideoSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical parameter order, not slot order: the first,
        // csHot, reads bindings[17] because cs_hot was put at 17, and the second, csSort, reads
        // bindings[19] for cs_sort.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[23]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[21]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[12]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[16]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[18]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Slot 0 is always the root, the one view kept here rather than exposed by the parent.
        this.mboundView0 =  (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the tag mapBindings relied on, so setRootTag can link the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables to flag one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since no view reads bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
