/*
 * Lets a play-all row reach its root LinearLayout and six id-mapped children (two ImageViews, two
 * LinearLayouts and two TextViews) as typed fields, with no values bound. mapBindings fills a
 * seven-slot array using the indices in sViewsWithIds. The private constructor casts slots 1 to 6
 * in index order for the superclass and keeps slot 0. The dirty flag is set on construction and
 * cleared by an executeBindings pass that does nothing else.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of item_book_detail_new_album_play_all by id and forwards to its included layouts. */
public class ItemBookDetailNewAlbumPlayAllBindingImpl extends ItemBookDetailNewAlbumPlayAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run 1 to 6 in the order listed here, for example ll_play_button is 4 and
        // tv_play_all is 6; the casts in the private constructor rely on that order.
        sViewsWithIds.put(R.id.iv_arrow, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.ll_counter, 3);
        sViewsWithIds.put(R.id.ll_play_button, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_play_all, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBookDetailNewAlbumPlayAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: tv_play_all's index 6 plus one, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailNewAlbumPlayAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[4] are cast to LinearLayout because ll_counter and
        // ll_play_button are mapped to 3 and 4; the leading 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that identified this view during mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 under the lock, overwriting the all-ones initial value.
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
        // Nothing is stored for any id, yet true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so never a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the flag goes from 1 to 0 and the binding counts as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
