/*
 * Builds the binding for the activity_share_empty layout, which has no data variables or
 * observable fields. The public constructor has mapBindings gather 29 slots from the view tree.
 * Slots 1 to 28 are found through sViewsWithIds, and slot 0 holds the root. The private
 * constructor passes the slots to ActivityShareEmptyBinding. Afterward, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this object, and a
 * rebind only clears that flag.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityShareEmptyBindingImpl extends ActivityShareEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots. The highest, R.id.tv_match_condition at 28, is why 29 slots are
     * requested; slot 0 is absent because the root is found by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cs_top, 1);
        sViewsWithIds.put(R.id.cs_content, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_task, 5);
        sViewsWithIds.put(R.id.cs_content_question, 6);
        sViewsWithIds.put(R.id.ll_single, 7);
        sViewsWithIds.put(R.id.tv_single_error_count, 8);
        sViewsWithIds.put(R.id.tv_single_right_count, 9);
        sViewsWithIds.put(R.id.ll_multiple, 10);
        sViewsWithIds.put(R.id.tv_multiple_error_count, 11);
        sViewsWithIds.put(R.id.tv_multiple_right_count, 12);
        sViewsWithIds.put(R.id.ll_judge, 13);
        sViewsWithIds.put(R.id.tv_judge_error_count, 14);
        sViewsWithIds.put(R.id.tv_judge_right_count, 15);
        sViewsWithIds.put(R.id.ll_blank, 16);
        sViewsWithIds.put(R.id.tv_blank_error_count, 17);
        sViewsWithIds.put(R.id.tv_blank_right_count, 18);
        sViewsWithIds.put(R.id.ll_sort, 19);
        sViewsWithIds.put(R.id.tv_sort_error_count, 20);
        sViewsWithIds.put(R.id.tv_sort_right_count, 21);
        sViewsWithIds.put(R.id.ll_complete_blank, 22);
        sViewsWithIds.put(R.id.tv_complete_blank_error_count, 23);
        sViewsWithIds.put(R.id.tv_complete_blank_right_count, 24);
        sViewsWithIds.put(R.id.ll_chinese, 25);
        sViewsWithIds.put(R.id.tv_chinese_condition, 26);
        sViewsWithIds.put(R.id.ll_match, 27);
        sViewsWithIds.put(R.id.tv_match_condition, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityShareEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which is alphabetical, not slot order.
        // For example, tvName comes from slot 3 but is the twenty-second argument, and tvTime from
        // slot 4 is the last. Two text view slots swapped here would not fail at runtime, because
        // both casts succeed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout; it has no public field, so it is kept here and its
        // binding tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view finds this
        // object.
        setRootTag(root);
        // Runs after all fields exist, setting the flag to 1 and scheduling the first pass.
        invalidateAll();
    }

    /**
     * The value 1 replaces the all-ones start value and marks one pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared the flag.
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
     * Accepts any variableId and returns true without keeping the value, since this class holds no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a change never requests a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock and touches no view, so hasPendingBindings turns false right
     * after the scheduled pass.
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
