/*
 * Completes the abstract publish-dynamic binding by finding each view of the inflated tree and
 * passing it to the parent constructor. A static table maps view IDs to slot numbers. mapBindings
 * walks the root view and fills an array by those slots, and the private constructor casts each
 * slot to its widget type. After that the object keeps only a dirty flag. Construction and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding {

    /**
     * No included layouts are resolved, so sIncludes stays null and is passed to mapBindings as
     * such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its index in the bindings array. Index 0 is not listed because it holds
     * the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 47 with no gaps, which is why mapBindings below asks for 48 slots:
        // 47 listed views plus the root at 0. Adding a view needs an unused index here, a larger
        // count and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_learn_content, 2);
        sViewsWithIds.put(R.id.et_learn, 3);
        sViewsWithIds.put(R.id.tv_word_count, 4);
        sViewsWithIds.put(R.id.ll_pic_audio, 5);
        sViewsWithIds.put(R.id.rv_pic, 6);
        sViewsWithIds.put(R.id.rv_audio, 7);
        sViewsWithIds.put(R.id.cs_operation, 8);
        sViewsWithIds.put(R.id.ll_pic, 9);
        sViewsWithIds.put(R.id.ll_audio, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.cs_top, 12);
        sViewsWithIds.put(R.id.cs_content, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_task, 16);
        sViewsWithIds.put(R.id.cs_content_question, 17);
        sViewsWithIds.put(R.id.ll_single, 18);
        sViewsWithIds.put(R.id.tv_single_error_count, 19);
        sViewsWithIds.put(R.id.tv_single_right_count, 20);
        sViewsWithIds.put(R.id.ll_multiple, 21);
        sViewsWithIds.put(R.id.tv_multiple_error_count, 22);
        sViewsWithIds.put(R.id.tv_multiple_right_count, 23);
        sViewsWithIds.put(R.id.ll_judge, 24);
        sViewsWithIds.put(R.id.tv_judge_error_count, 25);
        sViewsWithIds.put(R.id.tv_judge_right_count, 26);
        sViewsWithIds.put(R.id.ll_blank, 27);
        sViewsWithIds.put(R.id.tv_blank_error_count, 28);
        sViewsWithIds.put(R.id.tv_blank_right_count, 29);
        sViewsWithIds.put(R.id.ll_sort, 30);
        sViewsWithIds.put(R.id.tv_sort_error_count, 31);
        sViewsWithIds.put(R.id.tv_sort_right_count, 32);
        sViewsWithIds.put(R.id.ll_complete_blank, 33);
        sViewsWithIds.put(R.id.tv_complete_blank_error_count, 34);
        sViewsWithIds.put(R.id.tv_complete_blank_right_count, 35);
        sViewsWithIds.put(R.id.ll_chinese, 36);
        sViewsWithIds.put(R.id.tv_chinese_condition, 37);
        sViewsWithIds.put(R.id.ll_match, 38);
        sViewsWithIds.put(R.id.tv_match_condition, 39);
        sViewsWithIds.put(R.id.cs_screen_shot, 40);
        sViewsWithIds.put(R.id.cs_shot, 41);
        sViewsWithIds.put(R.id.tv_shot_name, 42);
        sViewsWithIds.put(R.id.tv_shot_time, 43);
        sViewsWithIds.put(R.id.tv_shot_task, 44);
        sViewsWithIds.put(R.id.cs_shot_container, 45);
        sViewsWithIds.put(R.id.img_shot, 46);
        sViewsWithIds.put(R.id.tv_submit_dynamic, 47);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Public entry point for a root that is already inflated: mapBindings fills the array first,
     * then the private constructor unpacks it.
     */
    public ActivityPublishDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.et_learn lands in bindings[3], because the table maps that
        // ID to 3. The constructor then casts it to AppCompatEditText and passes it as etLearn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityPublishDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each later argument casts one slot to the type of the
        // parent parameter in that position, so slot numbers must agree with sViewsWithIds. For
        // example, csContent takes bindings[13], where R.id.cs_content is placed. A wrong index
        // gives a ClassCastException if the type differs, or silently swaps views if it matches.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[46]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[7]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[6]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Slot 0 is the root LinearLayoutCompat; it is kept in a private field and not exposed to
        // callers.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag once mapping has used it, so the view no longer carries the layout
        // marker.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Sets the flag and requests a pass, so hasPendingBindings returns true from the moment
        // construction ends until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses, under the object's lock so it
                // cannot interleave with executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock. Any non-zero value counts as pending, including the
            // initial -1 the field holds before the constructor's invalidateAll replaces it with
            // 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is written because nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
