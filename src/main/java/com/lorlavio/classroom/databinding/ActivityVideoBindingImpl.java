/*
 * Concrete binding for the video screen layout. A static table maps each view ID to a slot, the
 * library walks the inflated tree once to fill a 34-slot array, and the private constructor casts
 * those slots into the base class fields. The layout declares no variables or observed fields, so
 * the rebinding cycle reduces to a dirty-flag word. invalidateAll sets that word and
 * executeBindings clears it, both under a lock on this instance.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so the
     * mapped IDs use slots 1 through 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number must match the index cast in the private constructor. For example,
        // R.id.cs_controller goes to slot 11, and the constructor reads bindings[11] as
        // csController, so changing one side alone puts the wrong view, or a ClassCastException,
        // into that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.ll_main_content, 2);
        sViewsWithIds.put(R.id.cs_top, 3);
        sViewsWithIds.put(R.id.ll_exit, 4);
        sViewsWithIds.put(R.id.ll_des, 5);
        sViewsWithIds.put(R.id.tv_video_title, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.cs_video, 8);
        sViewsWithIds.put(R.id.player_card, 9);
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.cs_controller, 11);
        sViewsWithIds.put(R.id.img_controller_play, 12);
        sViewsWithIds.put(R.id.tv_current_play_video_time, 13);
        sViewsWithIds.put(R.id.video_seekBar, 14);
        sViewsWithIds.put(R.id.tv_total_play_video_time, 15);
        sViewsWithIds.put(R.id.img_video_speed, 16);
        sViewsWithIds.put(R.id.img_full_screen, 17);
        sViewsWithIds.put(R.id.cs_list, 18);
        sViewsWithIds.put(R.id.cs_title, 19);
        sViewsWithIds.put(R.id.tv_video_count, 20);
        sViewsWithIds.put(R.id.img_play_mode, 21);
        sViewsWithIds.put(R.id.rv_video, 22);
        sViewsWithIds.put(R.id.cs_description, 23);
        sViewsWithIds.put(R.id.cs_description_title, 24);
        sViewsWithIds.put(R.id.tv_description_title, 25);
        sViewsWithIds.put(R.id.img_close, 26);
        sViewsWithIds.put(R.id.img_video_cover, 27);
        sViewsWithIds.put(R.id.tv_name, 28);
        sViewsWithIds.put(R.id.ll_duration, 29);
        sViewsWithIds.put(R.id.tv_duration, 30);
        sViewsWithIds.put(R.id.tv_content, 31);
        sViewsWithIds.put(R.id.img_bottom, 32);
        sViewsWithIds.put(R.id.fl_fullscreen_container, 33);
    }

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: one slot for the root plus 33 mapped IDs. mapBindings scans the
        // hierarchy under root and fills the slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, of which this layout has none; the casts
        // follow the base constructor's parameter order, not slot order, and the root comes from
        // bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.lorlavio.classroom.widget.ORecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.SeekBar) bindings[14]
            );
        // Clears the tag the root view carried from inflation; setRootTag below then stores the
        // binding itself on the root.
        this.rootContainer.setTag(null);
        // Storing this binding on the root view is what lets a later bind call on the same root
        // return this object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent when invalidation and
        // execution happen on different threads.
        synchronized(this) {
                // 0x1 is the single bit this binding uses; there are no other flags to set.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind rather than running it now; executeBindings runs later, or at once
        // through executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: right after construction the flag is 1, so this
            // returns true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed, matching the zero
        // observed fields passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there are no expressions whose values would be written to
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
