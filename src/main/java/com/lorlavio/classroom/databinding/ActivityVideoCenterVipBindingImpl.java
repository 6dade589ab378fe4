/*
 * Walks the inflated activity_video_center_vip tree once, fills the parent's view fields and then
 * runs a binding pass that only clears its dirty flag. The static sViewsWithIds table assigns each
 * view id a slot in a 28-entry array. The constructor asks mapBindings to fill that array from the
 * root, then passes the slots, each cast to its view type, to the superclass constructor. After
 * tagging the root, invalidateAll sets the single dirty bit and requests a rebind. executeBindings
 * later clears that bit, and hasPendingBindings reports whether that has happened yet.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.VerticalFlipTextView;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityVideoCenterVipBindingImpl extends ActivityVideoCenterVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings looks for no included layouts with bindings of
        // their own.
        sIncludes = null;
        // Slot numbers are array indices, not ids. Slot 0 is the root, so the ids use slots 1 to
        // 27, and the size 28 passed to mapBindings must be one more than the highest slot. Adding
        // a view means adding an entry here, raising that size and passing the new slot to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_video_center_bg, 1);
        sViewsWithIds.put(R.id.ivTopBg, 2);
        sViewsWithIds.put(R.id.v_video_top, 3);
        sViewsWithIds.put(R.id.cs_top_title, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.tv_center_name, 6);
        sViewsWithIds.put(R.id.tv_top_grade, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.ll_header_container, 11);
        sViewsWithIds.put(R.id.cs_search_bar, 12);
        sViewsWithIds.put(R.id.img_fire, 13);
        sViewsWithIds.put(R.id.tv_search_hint, 14);
        sViewsWithIds.put(R.id.tv_search, 15);
        sViewsWithIds.put(R.id.ll_condition, 16);
        sViewsWithIds.put(R.id.ll_classification, 17);
        sViewsWithIds.put(R.id.tv_classification, 18);
        sViewsWithIds.put(R.id.img_classification_drop, 19);
        sViewsWithIds.put(R.id.ll_hot, 20);
        sViewsWithIds.put(R.id.tv_sort_name, 21);
        sViewsWithIds.put(R.id.img_hot_drop, 22);
        sViewsWithIds.put(R.id.ll_filter, 23);
        sViewsWithIds.put(R.id.tv_filter_name, 24);
        sViewsWithIds.put(R.id.img_sort_drop, 25);
        sViewsWithIds.put(R.id.v_line, 26);
        sViewsWithIds.put(R.id.refresh_album, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoCenterVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCenterVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static block. For example, R.id.appbar was put
        // at 9, so bindings[9] becomes the first view argument, appbar. The 0 is the count of
        // observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[8]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.lorlavio.classroom.refactor.widget.VerticalFlipTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation placed on the root, now that mapping has used it to
        // recognise the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil.getBinding(root) returns
        // this instance.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor used by hasPendingBindings and executeBindings, so
        // writes to the flag cannot interleave with the read or the reset.
        synchronized(this) {
                // 0x1L is the only flag, as the mapping note at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Because the field starts with every bit set, a
            // binding reports pending even before invalidateAll narrows it.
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
        // Returning false means a field change never triggers a rebind; with a local field count
        // of 0 there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass: no view is updated here, so after this call
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
