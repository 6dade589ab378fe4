/*
 * Concrete binding for pop_unlock_achievement that finds every view once and records it, with
 * dirty-flag bookkeeping but no data to bind. A static table maps each view id to a slot from 1 to
 * 69; mapBindings walks the inflated tree into a 70-slot array with the root in slot 0, and the
 * private constructor casts each slot for the base class. Construction clears the root's tag, ties
 * the binding to the root and calls invalidateAll, which sets a dirty bit and requests a rebind;
 * executeBindings later only clears it. setVariable and onFieldChange change nothing, as there are
 * no variables or observed fields.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopUnlockAchievementBindingImpl extends PopUnlockAchievementBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for includes and only the id table
     * guides the lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the index in the bindings array where mapBindings stores that view; for
     * example R.id.cs_bottom maps to 65, and bindings[65] becomes csBottom, the first view passed
     * to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes start at 1 because slot 0 holds the layout root, which is not in this table;
        // each id must map to a distinct index below 70, or views would overwrite each other or
        // fall outside the array.
        sViewsWithIds.put(R.id.cs_top, 1);
        sViewsWithIds.put(R.id.tv_achievement_count, 2);
        sViewsWithIds.put(R.id.cs_horizontal, 3);
        sViewsWithIds.put(R.id.img_horizontal, 4);
        sViewsWithIds.put(R.id.tv_top_title, 5);
        sViewsWithIds.put(R.id.cs_personal_content, 6);
        sViewsWithIds.put(R.id.ll_avatar, 7);
        sViewsWithIds.put(R.id.user_avatar, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.ll_tips, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
        sViewsWithIds.put(R.id.tv_clockPlanName, 12);
        sViewsWithIds.put(R.id.ll_sign_content, 13);
        sViewsWithIds.put(R.id.ll_continuousDays, 14);
        sViewsWithIds.put(R.id.tv_continuousDays, 15);
        sViewsWithIds.put(R.id.tv_continuousDays_tips, 16);
        sViewsWithIds.put(R.id.ll_accumulation, 17);
        sViewsWithIds.put(R.id.tv_accumulation, 18);
        sViewsWithIds.put(R.id.tv_accumulation_tips, 19);
        sViewsWithIds.put(R.id.ll_maxContinuousDays, 20);
        sViewsWithIds.put(R.id.tv_maxContinuousDays, 21);
        sViewsWithIds.put(R.id.tv_maxContinuousDays_tips, 22);
        sViewsWithIds.put(R.id.ll_complete_task, 23);
        sViewsWithIds.put(R.id.tv_completedTasks, 24);
        sViewsWithIds.put(R.id.tv_completedTasks_tips, 25);
        sViewsWithIds.put(R.id.ll_accumulate_duration, 26);
        sViewsWithIds.put(R.id.tv_totalStudyDuration, 27);
        sViewsWithIds.put(R.id.tv_totalStudyDuration_tips, 28);
        sViewsWithIds.put(R.id.tv_encourage, 29);
        sViewsWithIds.put(R.id.ll_bottom_h, 30);
        sViewsWithIds.put(R.id.cs_h_qr, 31);
        sViewsWithIds.put(R.id.tv_num, 32);
        sViewsWithIds.put(R.id.ll_qr, 33);
        sViewsWithIds.put(R.id.img_horizontal_qr, 34);
        sViewsWithIds.put(R.id.tv_share, 35);
        sViewsWithIds.put(R.id.tv_qr_code_h, 36);
        sViewsWithIds.put(R.id.cs_certSeal, 37);
        sViewsWithIds.put(R.id.img_horizontal_certSeal, 38);
        sViewsWithIds.put(R.id.tv_Authority, 39);
        sViewsWithIds.put(R.id.tv_time, 40);
        sViewsWithIds.put(R.id.cs_vertical, 41);
        sViewsWithIds.put(R.id.img_vertical, 42);
        sViewsWithIds.put(R.id.tv_vertical_top_title, 43);
        sViewsWithIds.put(R.id.cs_vertical_personal_content, 44);
        sViewsWithIds.put(R.id.ll_vertical_avatar, 45);
        sViewsWithIds.put(R.id.user_vertical_avatar, 46);
        sViewsWithIds.put(R.id.tv_vertical_user_name, 47);
        sViewsWithIds.put(R.id.ll_vertical_tips, 48);
        sViewsWithIds.put(R.id.tv_vertical_complete, 49);
        sViewsWithIds.put(R.id.tv_vertical_clockPlanName, 50);
        sViewsWithIds.put(R.id.ll_vertical_sign_content, 51);
        sViewsWithIds.put(R.id.tv_vertical_comment, 52);
        sViewsWithIds.put(R.id.ll_bottom_v, 53);
        sViewsWithIds.put(R.id.cs_qr_code, 54);
        sViewsWithIds.put(R.id.tv_vertical_num, 55);
        sViewsWithIds.put(R.id.ll_vertival_qr, 56);
        sViewsWithIds.put(R.id.img_vertical_qr, 57);
        sViewsWithIds.put(R.id.tv_share_vertica, 58);
        sViewsWithIds.put(R.id.tv_qr_code_v, 59);
        sViewsWithIds.put(R.id.cs_vertical_certSeal, 60);
        sViewsWithIds.put(R.id.img_vertical_certSeal, 61);
        sViewsWithIds.put(R.id.ll_qr_vertical, 62);
        sViewsWithIds.put(R.id.tv_vertical_auth, 63);
        sViewsWithIds.put(R.id.tv_vertical_time, 64);
        sViewsWithIds.put(R.id.cs_bottom, 65);
        sViewsWithIds.put(R.id.tv_share_top, 66);
        sViewsWithIds.put(R.id.rv_share_platform, 67);
        sViewsWithIds.put(R.id.v_line, 68);
        sViewsWithIds.put(R.id.tv_cancel, 69);
    }

    /**
     * Bit flags of pending work, guarded by synchronized(this); after construction only bit 0x1 is
     * ever set, and zero means nothing is pending. The all-ones start is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 70 is the size of the bindings array: the root at index 0 plus the 69 ids in sViewsWithIds,
     * which use indexes 1 to 69.
     */
    public PopUnlockAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private PopUnlockAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the mapped views in the base constructor's parameter
        // order; each index comes from sViewsWithIds, e.g. bindings[37] is cs_certSeal and lands
        // in csCertSeal, while bindings[0], the root, lands in csContainer. Each cast throws
        // ClassCastException if the layout uses a different widget class for that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[62]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (com.lorlavio.classroom.refactor.widget.TwoRowStatLayout) bindings[51]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[56]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (android.view.View) bindings[68]
            );
        // Clears the tag the layout left on the root view, then setRootTag ties this binding to
        // the root.
        this.csContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass of executeBindings follows; hasPendingBindings
        // reports true until then.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks ViewDataBinding to schedule a rebind;
     * requestRebind runs after the lock is released, so scheduling never holds it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use; returns true
     * from construction until executeBindings resets the flags to 0.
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
     * Ignores both arguments and returns true for every id; the class has no variable fields, so
     * nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base constructor got a local field count of 0, so no observable is tracked, and
     * returning false means a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Writes nothing to the views; it only resets the flags to 0 so hasPendingBindings turns
     * false, and the views keep whatever the layout and callers gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
