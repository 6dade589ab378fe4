/*
 * Concrete binding for the weekly recommendation layout. mapBindings fills a fifteen-element array
 * from the id table, and the private constructor casts slots 1 to 14 into the parent's fields,
 * keeping slot 0 as the root LinearLayout. No variables or observable fields exist, so
 * setVariable, onFieldChange and executeBindings do no real work, and the only state is a dirty
 * flag that starts at all ones, becomes 1 in the constructor and 0 after the first pass.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_video_week_recommend by id and forwards to its included layouts. */
public class ActivityVideoWeekRecommendBindingImpl extends ActivityVideoWeekRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the parent's field order rather than the alphabet. The position of each
        // put decides which constructor argument that view becomes.
        sViewsWithIds.put(R.id.cs_top_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_center_name, 3);
        sViewsWithIds.put(R.id.ll_condition, 4);
        sViewsWithIds.put(R.id.ll_classification, 5);
        sViewsWithIds.put(R.id.tv_classification, 6);
        sViewsWithIds.put(R.id.img_classification_drop, 7);
        sViewsWithIds.put(R.id.ll_hot, 8);
        sViewsWithIds.put(R.id.tv_sort_name, 9);
        sViewsWithIds.put(R.id.img_hot_drop, 10);
        sViewsWithIds.put(R.id.ll_filter, 11);
        sViewsWithIds.put(R.id.tv_filter_name, 12);
        sViewsWithIds.put(R.id.img_sort_drop, 13);
        // The highest slot, 14, plus the root slot 0 gives the 15 used in mapBindings.
        sViewsWithIds.put(R.id.refresh_layout, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoWeekRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoWeekRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type at the same position in
        // ActivityVideoWeekRecommendBinding's constructor. For example, slot 4 becomes llCondition
        // as a LinearLayoutCompat, and a layout change of that view's type would throw here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes last so the first scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Trace: the initializer gives all ones, this sets 1, executeBindings sets 0, and a
            // later invalidateAll sets 1 again.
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
        // No variable exists, so the value is dropped and success is reported.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
