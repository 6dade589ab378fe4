/*
 * Looks up every view of the video center layout and feeds it to the abstract base binding, which
 * exposes them as fields. A static table gives each view id a slot, mapBindings fills a 34-entry
 * array from the root, and the private constructor casts each slot and passes it on. Binding state
 * is a single dirty-flag long guarded by this object's lock. invalidateAll sets it and requests a
 * rebind, executeBindings just clears it, and setVariable and onFieldChange do nothing, since no
 * variable or observed field is handled here.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivityVideoCenterBindingImpl extends ActivityVideoCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include metadata: every view this binding needs is reached by its id alone.
        sIncludes = null;
        // The ids fill slots 1 to 33 without a gap, so slot 0, the root, is the only slot not
        // found through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_video_center_bg, 1);
        sViewsWithIds.put(R.id.v_video_top, 2);
        sViewsWithIds.put(R.id.cs_top_title, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_center_name, 5);
        sViewsWithIds.put(R.id.tv_top_grade, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.ll_header_container, 10);
        sViewsWithIds.put(R.id.cs_search_bar, 11);
        sViewsWithIds.put(R.id.img_fire, 12);
        sViewsWithIds.put(R.id.tv_search_hint, 13);
        sViewsWithIds.put(R.id.tv_search, 14);
        sViewsWithIds.put(R.id.rv_ad, 15);
        sViewsWithIds.put(R.id.cs_vip_list, 16);
        sViewsWithIds.put(R.id.ivVipAreaRight, 17);
        sViewsWithIds.put(R.id.csVipAreaTop, 18);
        sViewsWithIds.put(R.id.ivVipArea, 19);
        sViewsWithIds.put(R.id.tvCheckVipList, 20);
        sViewsWithIds.put(R.id.rv_vip, 21);
        sViewsWithIds.put(R.id.ll_condition, 22);
        sViewsWithIds.put(R.id.ll_classification, 23);
        sViewsWithIds.put(R.id.tv_classification, 24);
        sViewsWithIds.put(R.id.img_classification_drop, 25);
        sViewsWithIds.put(R.id.ll_hot, 26);
        sViewsWithIds.put(R.id.tv_sort_name, 27);
        sViewsWithIds.put(R.id.img_hot_drop, 28);
        sViewsWithIds.put(R.id.ll_filter, 29);
        sViewsWithIds.put(R.id.tv_filter_name, 30);
        sViewsWithIds.put(R.id.img_sort_drop, 31);
        sViewsWithIds.put(R.id.v_line, 32);
        sViewsWithIds.put(R.id.refresh_album, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, one more than the highest index, 33, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the base constructor's parameter order, which is alphabetical by field
     * name rather than slot order. For instance, slot 8 is the AppBarLayout appbar passed first,
     * while R.id.tv_search_hint is slot 13 and becomes the VerticalFlipTextView tvSearchHint.
     */
    private ActivityVideoCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[7]
            , (com.lorlavio.classroom.refactor.widget.XRefreshLayout) bindings[33]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[15]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lorlavio.classroom.refactor.widget.VerticalFlipTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Only the root is held privately. Its tag is cleared, then setRootTag links the root to
        // this binding, and invalidateAll requests the first rebind once every field is set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any earlier flags, including the all-ones starting value, with the single bit 0x1
     * before asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings resets the flags to 0.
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
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind, since nothing here reads views or variables.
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
