/*
 * Builds the concrete binding for fragment_audio_subtitles, using one mapBindings pass that
 * collects seven id-tagged views plus the root. The root view, in slot 0, becomes touchRoot. The
 * other slots are reordered to match the parent constructor's parameters. No variables or observed
 * fields are bound, so invalidateAll, hasPendingBindings and executeBindings only set, report and
 * clear one dirty flag.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.TouchAwareConstraintLayout;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public class FragmentAudioSubtitlesBindingImpl extends FragmentAudioSubtitlesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the bindings array. Slot 0 is the root, so seven ids plus the root give
    // an array of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.csSkuMask, 3);
    sViewsWithIds.put(R.id.ivVipSku, 4);
    sViewsWithIds.put(R.id.llOpenRights, 5);
    sViewsWithIds.put(R.id.tvRightsDesc, 6);
    sViewsWithIds.put(R.id.tvOpenRights, 7);
  }

  public FragmentAudioSubtitlesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAudioSubtitlesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow the parameter order. For example, tvRightsDesc was registered with 6 and
    // tvOpenRights with 7, so bindings[7] is passed first and bindings[6] after it.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[2]
        , (com.lorlavio.classroom.refactor.widget.TouchAwareConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Removes the mapping tag from the root, which is touchRoot. setRootTag then records this
    // binding on that root view.
    this.touchRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so the first rebind pass runs executeBindings even though
    // nothing is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with bit 1, which is still nonzero and so still
        // reads as pending.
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
    // Accepts any variable id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no observable fields were registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so this only clears the flags under the lock shared with invalidateAll
      // and hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
