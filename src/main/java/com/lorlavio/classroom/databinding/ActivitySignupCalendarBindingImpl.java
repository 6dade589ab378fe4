/*
 * Concrete data binding for the sign-up calendar layout, which resolves twenty-one views in one
 * tree walk. The public constructor has mapBindings fill a twenty-two-slot array: slot 0 with the
 * root LinearLayout and slots 1 to 21 with the views whose ids sViewsWithIds lists. The private
 * constructor casts every slot into its place among the parent's constructor arguments. No
 * variables or observable fields exist, so the remaining overrides only set, test and clear a
 * dirty flag.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_signup_calendar by id and forwards to its included layouts. */
public class ActivitySignupCalendarBindingImpl extends ActivitySignupCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in alphabetical order of their names, from cl_tool_bar at 1 to xToolBar
        // at 21. Each number is both the array slot and the constructor argument position, so
        // inserting an id means renumbering everything after it.
        sViewsWithIds.put(R.id.cl_tool_bar, 1);
        sViewsWithIds.put(R.id.iv_last_week, 2);
        sViewsWithIds.put(R.id.iv_next_week, 3);
        sViewsWithIds.put(R.id.ll_back_to_today, 4);
        sViewsWithIds.put(R.id.ll_calendar, 5);
        sViewsWithIds.put(R.id.ll_days, 6);
        sViewsWithIds.put(R.id.mNestedScrollView, 7);
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.rv_calendar, 10);
        // top_filter is cast to plain View below, so its field offers only View methods.
        sViewsWithIds.put(R.id.top_filter, 11);
        sViewsWithIds.put(R.id.tv_back_to_today, 12);
        sViewsWithIds.put(R.id.tv_complete_task_num, 13);
        sViewsWithIds.put(R.id.tv_continuous, 14);
        sViewsWithIds.put(R.id.tv_continuous_days, 15);
        sViewsWithIds.put(R.id.tv_greatest, 16);
        sViewsWithIds.put(R.id.tv_selected_day, 17);
        sViewsWithIds.put(R.id.tv_selected_month, 18);
        sViewsWithIds.put(R.id.tv_signup_days, 19);
        sViewsWithIds.put(R.id.tv_total_task_num, 20);
        // xToolBar, at 21, is the highest slot and decides the array size passed below.
        sViewsWithIds.put(R.id.xToolBar, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignupCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus the root's slot 0; the size must be at least 22 for
        // slot 21 to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySignupCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order. For example, slots 9 and 10 are both XRecyclerView
        // (recyclerView and rv_calendar), so swapping their numbers above would compile and
        // exchange the two lists.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[9]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[21]
        );
        // Slot 0 is the root itself, which must stay a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled rebind runs executeBindings; with nothing to
        // bind, that run only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // check sees the last written flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
