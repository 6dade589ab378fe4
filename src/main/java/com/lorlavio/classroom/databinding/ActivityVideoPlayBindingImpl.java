/*
 * Builds the concrete binding for activity_video_play. A static table gives each view id a slot
 * number, and at construction mapBindings walks the inflated tree and fills an array of 57 slots,
 * with slot 0 holding the root. The private constructor then casts each slot and hands it to the
 * parent's constructor by position. Because executeBindings writes to no view, the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags. That flag
 * word is the one piece of mutable state, and it is guarded by the instance lock.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    /**
     * This is null because the layout has no included layouts with bindings of their own, so
     * mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are slot indexes in the bindings array. For example,
        // R.id.playerView maps to 3, so bindings[3] becomes the playerView field. The indexes run
        // from 1 to 56 with no gaps or repeats, because 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_content, 1);
        sViewsWithIds.put(R.id.csVideoArea, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.llListenModeMask, 4);
        sViewsWithIds.put(R.id.lottieLoading, 5);
        sViewsWithIds.put(R.id.tvLoading, 6);
        sViewsWithIds.put(R.id.clControllerRoot, 7);
        sViewsWithIds.put(R.id.llRightAction, 8);
        sViewsWithIds.put(R.id.clPractice, 9);
        sViewsWithIds.put(R.id.clMaterials, 10);
        sViewsWithIds.put(R.id.llAd, 11);
        sViewsWithIds.put(R.id.ivAd, 12);
        sViewsWithIds.put(R.id.tvAdTitle, 13);
        sViewsWithIds.put(R.id.vTopBg, 14);
        sViewsWithIds.put(R.id.clTitleArea, 15);
        sViewsWithIds.put(R.id.ivBack, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.llTopRightButton, 18);
        sViewsWithIds.put(R.id.llVipCast, 19);
        sViewsWithIds.put(R.id.tvCast, 20);
        sViewsWithIds.put(R.id.vTopDivider, 21);
        sViewsWithIds.put(R.id.ivListenMode, 22);
        sViewsWithIds.put(R.id.tvSelectEpisode, 23);
        sViewsWithIds.put(R.id.clBottomController, 24);
        sViewsWithIds.put(R.id.clControllerArea, 25);
        sViewsWithIds.put(R.id.clProgressArea, 26);
        sViewsWithIds.put(R.id.img_controller_play, 27);
        sViewsWithIds.put(R.id.tv_current_play_video_time, 28);
        sViewsWithIds.put(R.id.video_seekBar, 29);
        sViewsWithIds.put(R.id.tv_total_play_video_time, 30);
        sViewsWithIds.put(R.id.tvRate, 31);
        sViewsWithIds.put(R.id.rvTags, 32);
        sViewsWithIds.put(R.id.flVideoInteractiveOverlay, 33);
        sViewsWithIds.put(R.id.wvVideoInteractive, 34);
        sViewsWithIds.put(R.id.csList, 35);
        sViewsWithIds.put(R.id.llVideoList, 36);
        sViewsWithIds.put(R.id.tvVideoCount, 37);
        sViewsWithIds.put(R.id.imgPlayMode, 38);
        sViewsWithIds.put(R.id.rvVideoList, 39);
        sViewsWithIds.put(R.id.llPracticeList, 40);
        sViewsWithIds.put(R.id.ivPracticeList, 41);
        sViewsWithIds.put(R.id.tvPracticeCount, 42);
        sViewsWithIds.put(R.id.ivPracticeClose, 43);
        sViewsWithIds.put(R.id.rvPractice, 44);
        sViewsWithIds.put(R.id.llMaterialsList, 45);
        sViewsWithIds.put(R.id.ivMaterialsList, 46);
        sViewsWithIds.put(R.id.tvMaterialsCount, 47);
        sViewsWithIds.put(R.id.ivMaterialsClose, 48);
        sViewsWithIds.put(R.id.rvMaterials, 49);
        sViewsWithIds.put(R.id.llCastList, 50);
        sViewsWithIds.put(R.id.castPanelView, 51);
        sViewsWithIds.put(R.id.llControllerBar, 52);
        sViewsWithIds.put(R.id.llVideoTop, 53);
        sViewsWithIds.put(R.id.llTopRightActions, 54);
        sViewsWithIds.put(R.id.llListenModeActions, 55);
        sViewsWithIds.put(R.id.llListenModeTop, 56);
    }

    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the size of the array that mapBindings fills: index 0 for the root plus indexes 1
        // to 56 from the table above. Adding a view id to the table means raising this count to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found at that slot in the layout, or a ClassCastException
     * is thrown here, at construction. The casts follow the parent's parameter order, so slot 51
     * comes first because castPanelView is the first parameter, and slot 0, the root, lands in
     * rootContainer. The 0 after root means there are no observable fields to watch.
     */
    private ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorlavio.classroom.refactor.ui.popup.CastPanelView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[50]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[49]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (com.lorlavio.classroom.refactor.widget.VideoAxisSeekBar) bindings[29]
            , (android.webkit.WebView) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[53]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[56]
            );
        // Clears the tag that the library uses to recognise the layout root while mapping, now
        // that mapping is done, which leaves the root's ordinary tag free for app code.
        this.rootContainer.setTag(null);
        // Stores this binding on the root view, which lets a later DataBindingUtil.getBinding or
        // bind call on the same root find this instance.
        setRootTag(root);
        // The field initializer for mDirtyFlags runs right after super returns, so its all-ones
        // start value is replaced here with 0x1 before any rebind takes place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads and writes of the same flag
        // word in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once, so
        // several invalidations in a row lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings there are no child bindings to ask, so the flag word alone
        // decides the answer, and any nonzero bit counts as pending.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. No view here takes a value from a binding
        // expression, so each view keeps whatever state the activity last gave it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
