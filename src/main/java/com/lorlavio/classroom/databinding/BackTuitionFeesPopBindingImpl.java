/*
 * Implements the data binding for the tuition-fee refund popup. The popup has twenty-five
 * id-tagged views: containers, icons, a scroll view, a progress bar, text views and a background
 * view. The constructor collects them with one mapBindings pass over the inflated tree and hands
 * all twenty-five to the abstract base in slot order. Nothing is data-bound, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a single bit
 * under the instance lock. Changing the layout's ids means keeping three things in step: the id
 * map, the array size and the ordered casts.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of back_tuition_fees_pop by id and forwards to its included layouts. */
public class BackTuitionFeesPopBindingImpl extends BackTuitionFeesPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are handed out in put order, from 1 to 25. Slot 0 is the root LinearLayout, and
        // each number here must equal the index used in the matching bindings[n] cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1111, 1);
        sViewsWithIds.put(R.id.cl_back_fees, 2);
        sViewsWithIds.put(R.id.cl_plan_clock_content, 3);
        sViewsWithIds.put(R.id.iv_back_fees_flag, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_plan_clock_achievement, 6);
        sViewsWithIds.put(R.id.ll_clock_plan, 7);
        sViewsWithIds.put(R.id.ll_clock_plan_to_order, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.ll_ll_clock_result, 10);
        sViewsWithIds.put(R.id.ll_task_progress_bar, 11);
        sViewsWithIds.put(R.id.sv_rules, 12);
        sViewsWithIds.put(R.id.task_progress_bar, 13);
        sViewsWithIds.put(R.id.tv_back_fees_title, 14);
        sViewsWithIds.put(R.id.tv_clock_desc_type, 15);
        sViewsWithIds.put(R.id.tv_clock_desc_type2, 16);
        sViewsWithIds.put(R.id.tv_clock_plan_to_order, 17);
        sViewsWithIds.put(R.id.tv_complete_task, 18);
        sViewsWithIds.put(R.id.tv_plan_desc, 19);
        sViewsWithIds.put(R.id.tv_rule, 20);
        sViewsWithIds.put(R.id.tv_task_back_fees, 21);
        sViewsWithIds.put(R.id.tv_task_num, 22);
        sViewsWithIds.put(R.id.tv_task_total, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        // v_bg takes the last slot, 25, and is cast below to plain android.view.View, so any view
        // class fits that slot.
        sViewsWithIds.put(R.id.v_bg, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BackTuitionFeesPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 comes from the root slot plus 25 mapped ids, which gives indices 0 to 25. A
        // mapped id whose index reaches 26 or more would lie outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BackTuitionFeesPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts mix platform TextView and AppCompatTextView, and LinearLayout and
        // LinearLayoutCompat, to match each view's inflated class. Changing a view's class in the
        // layout without changing its cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[25]
        );
        // The root LinearLayout is held privately; the superclass only receives slots 1 to 25.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating after all fields are set ensures the scheduled rebind never sees a partly
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices since nothing is bound. It stays set, and hasPendingBindings
            // answers true, until executeBindings clears it.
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
        // This reports success for any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing bindings has no views to update and only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
