/*
 * Binds the book-detail fragment layout: a static table maps views and two included sub-layouts to
 * slots of one twelve-entry array, and the constructor hands those slots to the parent binding.
 * The two included child bindings are its only bindings, tracked by bits in mDirtyFlags;
 * executeBindings clears the bits and runs the children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to both children.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

public class FragmentBookDetailNewBindingImpl extends FragmentBookDetailNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The book selector layout is included under the root view (slot 0), and its binding is
        // stored in slot 3 of the array.
        sIncludes.setIncludes(0,
                new String[] {"view_book_detail_new_book_selector"},
                new int[] {3},
                new int[] {R.layout.view_book_detail_new_book_selector});
        // The classify tab layout is included inside the view in slot 1, the LinearLayout later
        // kept as topOverlayContainer, and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"view_book_detail_new_classify_tab"},
                new int[] {2},
                new int[] {R.layout.view_book_detail_new_classify_tab});
        // Views with ids take slots 4 to 11; slots 0 and 1 have no id entry and are found by the
        // binding tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_main_directory, 4);
        sViewsWithIds.put(R.id.nav_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_nav_cover, 7);
        sViewsWithIds.put(R.id.tv_nav_title, 8);
        sViewsWithIds.put(R.id.tv_nav_book_desc, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

    public FragmentBookDetailNewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBookDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two child bindings; each cast reads a
        // slot, so these indices must match the static tables.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[11]
                , (com.lorlavio.classroom.databinding.ViewBookDetailNewBookSelectorBinding) bindings[3]
                , (com.lorlavio.classroom.databinding.ViewBookDetailNewClassifyTabBinding) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        // Makes this binding the container of both children, so a rebind request raised by a child
        // is passed up here.
        setContainedBinding(this.bookSelector);
        setContainedBinding(this.classifyTab);
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        this.topOverlayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, dropping any child bits already set; the children are then
                // invalidated on their own.
                mDirtyFlags = 0x4L;
        }
        classifyTab.invalidateAll();
        bookSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (classifyTab.hasPendingBindings()) {
            return true;
        }
        if (bookSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        classifyTab.setLifecycleOwner(lifecycleOwner);
        bookSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id, so a set variable never changes
        // the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the book selector and 1 the classify tab, matching bits 0x1 and 0x2;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBookSelector((com.lorlavio.classroom.databinding.ViewBookDetailNewBookSelectorBinding) object, fieldId);
            case 1 :
                return onChangeClassifyTab((com.lorlavio.classroom.databinding.ViewBookDetailNewClassifyTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookSelector(com.lorlavio.classroom.databinding.ViewBookDetailNewBookSelectorBinding ViewBookDetailNewBookSelector, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a single-field change returns false
        // and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassifyTab(com.lorlavio.classroom.databinding.ViewBookDetailNewClassifyTabBinding ViewBookDetailNewClassifyTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(classifyTab);
        executeBindingsOn(bookSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookSelector
        flag 1 (0x2L): classifyTab
        flag 2 (0x4L): null
    flag mapping end*/
}
