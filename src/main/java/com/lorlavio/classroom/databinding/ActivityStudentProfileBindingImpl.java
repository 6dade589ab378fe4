/*
 * Concrete binding for the student-profile layout. The public constructor walks the inflated tree
 * once and collects views by id into an array, and the private constructor passes those array
 * slots to the superclass fields. No variable or observed field is handled, so the dirty-flag
 * cycle changes no view. In that cycle, invalidateAll sets a flag, requestRebind schedules
 * executeBindings, and executeBindings clears the flag. The only visible effect is that
 * hasPendingBindings reports true until the scheduled pass runs.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityStudentProfileBindingImpl extends ActivityStudentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are mapped, so mapBindings only resolves views by id.
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 18 follow the ids, and index 0 is kept for the root. For example,
        // R.id.cs_camera maps to 3, so bindings[3] becomes the csCamera field.
        sViewsWithIds.put(R.id.xToolBar, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.cs_camera, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.et_nickname, 5);
        sViewsWithIds.put(R.id.cs_gender, 6);
        sViewsWithIds.put(R.id.tv_gender, 7);
        sViewsWithIds.put(R.id.cs_city, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.cs_identity, 10);
        sViewsWithIds.put(R.id.tv_identity, 11);
        sViewsWithIds.put(R.id.tv_relative, 12);
        sViewsWithIds.put(R.id.cs_relation, 13);
        sViewsWithIds.put(R.id.tv_parent, 14);
        sViewsWithIds.put(R.id.cs_phone, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.cs_wx, 17);
        sViewsWithIds.put(R.id.tv_wx, 18);
    }

    public ActivityStudentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 is the 18 id entries plus slot 0 for the root. A new id needs an entry
        // above and a larger size, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityStudentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (AppCompatEditText) bindings[5]
            , (RoundedImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[18]
            , (XToolBar) bindings[1]
            );
        // This clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // stores this binding on the view, so later lookups of that root return it.
        this.root.setTag(null);
        setRootTag(root);
        // Invalidating here schedules the first pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The locked read pairs with the locked writes in invalidateAll and executeBindings,
            // so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored, so every call returns true and
        // changes no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only resets the flags; the pass updates no view.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set. Its initialiser runs before the constructor body, so
     * the invalidateAll call there narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
