/*
 * Fills the video detail screen's 44 typed view fields from one pass over the inflated tree; it
 * holds no data state. The fields cover the containers, drawer, player, seek bar, price and title
 * texts, and video list. mapBindings puts the root LinearLayout in slot 0 and each id below in its
 * listed slot. The private constructor then casts slots 1 to 44, in order, into the parent
 * constructor. With no variables, includes or observed fields, mDirtyFlags only tracks whether an
 * invalidation is waiting for executeBindings.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_synchronous_video_detail by id and forwards to its included layouts. */
public class ActivitySynchronousVideoDetailBindingImpl extends ActivitySynchronousVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the order the ids are listed here, from 1 to 44. The casts in the
        // private constructor read them in that same order, so adding an id means shifting every
        // later slot in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cs_controller, 1);
        sViewsWithIds.put(R.id.cs_description, 2);
        sViewsWithIds.put(R.id.cs_description_title, 3);
        sViewsWithIds.put(R.id.cs_list, 4);
        sViewsWithIds.put(R.id.cs_pay, 5);
        sViewsWithIds.put(R.id.cs_title, 6);
        sViewsWithIds.put(R.id.cs_top, 7);
        sViewsWithIds.put(R.id.cs_video, 8);
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.fl_fullscreen_container, 10);
        sViewsWithIds.put(R.id.icon_pay, 11);
        sViewsWithIds.put(R.id.img_bottom, 12);
        sViewsWithIds.put(R.id.img_close, 13);
        sViewsWithIds.put(R.id.img_close_drawer, 14);
        sViewsWithIds.put(R.id.img_controller_play, 15);
        sViewsWithIds.put(R.id.img_drawer_curse_cover, 16);
        sViewsWithIds.put(R.id.img_full_screen, 17);
        sViewsWithIds.put(R.id.img_play_mode, 18);
        sViewsWithIds.put(R.id.img_video_cover, 19);
        sViewsWithIds.put(R.id.img_video_speed, 20);
        sViewsWithIds.put(R.id.ll_agreement, 21);
        sViewsWithIds.put(R.id.ll_container, 22);
        sViewsWithIds.put(R.id.ll_duration, 23);
        sViewsWithIds.put(R.id.ll_exit, 24);
        sViewsWithIds.put(R.id.ll_main_content, 25);
        sViewsWithIds.put(R.id.player_card, 26);
        sViewsWithIds.put(R.id.player_view, 27);
        // This view is a separate LinearLayoutCompat in slot 28, not the root held in mboundView0.
        sViewsWithIds.put(R.id.root_container, 28);
        sViewsWithIds.put(R.id.rv_video, 29);
        sViewsWithIds.put(R.id.tv_buy, 30);
        sViewsWithIds.put(R.id.tv_content, 31);
        sViewsWithIds.put(R.id.tv_current_play_video_time, 32);
        sViewsWithIds.put(R.id.tv_description, 33);
        sViewsWithIds.put(R.id.tv_description_title, 34);
        sViewsWithIds.put(R.id.tv_drawer_curse_name, 35);
        sViewsWithIds.put(R.id.tv_duration, 36);
        sViewsWithIds.put(R.id.tv_name, 37);
        sViewsWithIds.put(R.id.tv_original_price, 38);
        sViewsWithIds.put(R.id.tv_pay_name, 39);
        sViewsWithIds.put(R.id.tv_sale_price, 40);
        sViewsWithIds.put(R.id.tv_total_play_video_time, 41);
        sViewsWithIds.put(R.id.tv_video_count, 42);
        sViewsWithIds.put(R.id.tv_video_title, 43);
        sViewsWithIds.put(R.id.video_seek_bar, 44);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySynchronousVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array length: the root in slot 0 plus the 44 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySynchronousVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Each cast must match the view's real class in the layout, such as the
        // ExoPlayer PlayerView in slot 27 or the ORecyclerView in slot 29, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (com.lorlavio.classroom.widget.ORecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.SeekBar) bindings[44]
        );
        // The root must be a LinearLayout; the DrawerLayout in slot 9 sits beneath it, not at the
        // top.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Requests the first pass; the all-ones initial flags already count as pending.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
