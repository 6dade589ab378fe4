/*
 * Concrete binding for activity_my_read_along_grades: a static table gives each of 31 view ids a
 * slot, mapBindings walks the inflated tree into a 32-slot array with the root at slot 0, and the
 * private constructor casts each slot into the parent's typed fields. Because the layout declares
 * no variables or observed fields, the binding keeps one dirty bit, set by invalidateAll and
 * cleared by executeBindings, with no view updates between.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityMyReadAlongGradesBindingImpl extends ActivityMyReadAlongGradesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 31 follow these entries; each number must match the index the constructor
        // reads for that view, or the cast there fails or binds the wrong view.
        sViewsWithIds.put(R.id.xTool_bar, 1);
        sViewsWithIds.put(R.id.cl_my_grades, 2);
        sViewsWithIds.put(R.id.cs_read, 3);
        sViewsWithIds.put(R.id.ll_evaluation_score, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
        sViewsWithIds.put(R.id.tv_appraise, 6);
        sViewsWithIds.put(R.id.tv_takes_time, 7);
        sViewsWithIds.put(R.id.cl_evaluation_score, 8);
        sViewsWithIds.put(R.id.tv_fluency_title, 9);
        sViewsWithIds.put(R.id.tv_fluency_score, 10);
        sViewsWithIds.put(R.id.tv_tone_title, 11);
        sViewsWithIds.put(R.id.tv_tone_score, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tv_integrity_title, 14);
        sViewsWithIds.put(R.id.tv_integrity_score, 15);
        sViewsWithIds.put(R.id.tv_pronounce_title, 16);
        sViewsWithIds.put(R.id.tv_pronounce_score, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tv_rhythm_title, 19);
        sViewsWithIds.put(R.id.tv_rhythm_score, 20);
        sViewsWithIds.put(R.id.rlv_read_along, 21);
        sViewsWithIds.put(R.id.ll_bottom_view, 22);
        sViewsWithIds.put(R.id.cl_do_task, 23);
        sViewsWithIds.put(R.id.shadow_do_task, 24);
        sViewsWithIds.put(R.id.tv_do_task, 25);
        sViewsWithIds.put(R.id.cs_post, 26);
        sViewsWithIds.put(R.id.ll_post_news, 27);
        sViewsWithIds.put(R.id.tv_post_news, 28);
        sViewsWithIds.put(R.id.cs_share, 29);
        sViewsWithIds.put(R.id.ll_share, 30);
        sViewsWithIds.put(R.id.tv_share, 31);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyReadAlongGradesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0 plus the 31 ids above, the highest being slot 31 for tv_share.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMyReadAlongGradesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot indices jump around:
        // clDoTask reads slot 23, clEvaluationScore slot 8, and xToolBar, last, reads slot 1. The
        // leading 0 means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[21]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            );
        // The root ConstraintLayout is kept only here; its lookup tag is cleared before setRootTag
        // stores this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, which only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding since there are no variables; the field's
                // all-ones start value also reads as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
