/*
 * Resolves the seventeen identified views of activity_dynamic_detail and completes an empty
 * binding cycle for them. The static table gives every id a slot, and mapBindings fills one array
 * from a single walk over the inflated tree. The private constructor then passes the array entries
 * to the parent by slot number. After that only the dirty flags change: invalidateAll sets them
 * and schedules a rebind, and executeBindings clears them.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_dynamic_detail by id and forwards to its included layouts. */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts below: xToolBar at 1 becomes the first view
        // argument, and rv_comment at 17 the last.
        sViewsWithIds.put(R.id.xToolBar, 1);
        sViewsWithIds.put(R.id.cs_dynamic_top, 2);
        sViewsWithIds.put(R.id.img_dynamic_user_avatar, 3);
        sViewsWithIds.put(R.id.tv_dynamic_user_name, 4);
        sViewsWithIds.put(R.id.tv_dynamic_time, 5);
        sViewsWithIds.put(R.id.tv_task_name, 6);
        sViewsWithIds.put(R.id.tv_dynamic_content, 7);
        sViewsWithIds.put(R.id.ll_rv_content, 8);
        sViewsWithIds.put(R.id.rv_dynamic_pic, 9);
        sViewsWithIds.put(R.id.rv_dynamic_audio, 10);
        sViewsWithIds.put(R.id.ll_create_sign, 11);
        sViewsWithIds.put(R.id.ll_create_pic, 12);
        sViewsWithIds.put(R.id.cs_reply, 13);
        sViewsWithIds.put(R.id.tv_content_more, 14);
        sViewsWithIds.put(R.id.tv_fold_up, 15);
        sViewsWithIds.put(R.id.ll_check_more, 16);
        sViewsWithIds.put(R.id.rv_comment, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root at slot 0 plus the seventeen mapped ids. The count must exceed the
        // highest slot number used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the declared field type, so a layout view of a different class fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[9]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[17]
        );
        // Slot 0 always holds the root, kept privately as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so a rebind only ever sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with the single bit 1; any nonzero value means a
            // rebind is pending.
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
        // Reports success for any variable id and stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are observed, which matches the zero local field count passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
