/*
 * Binds the schedule category layout. mapBindings collects three views: the root ConstraintLayout,
 * the line view and the rvCategory list. The constructor passes the last two to
 * ActivityScheduleCategoryBinding. setVariable accepts an adapter id and a view model id, but
 * their setters store nothing, so executeBindings only resets mDirtyFlags, which every method
 * reads or writes while holding the instance lock.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScheduleCategoryBindingImpl extends ActivityScheduleCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.line, 1);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.rvCategory, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScheduleCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: index 0 for the root, plus indexes 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The line view at index 1 becomes the divider argument, and rvCategory at index 2 becomes
        // the recyclerView argument.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 4, so hasPendingBindings returns true until the requested rebind
            // runs executeBindings and zeroes them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Checks the ids one after another; any other id leaves variableSet false, which tells the
        // caller this binding did not take it.
        if (com.hi.dhl.jibei.BR.adapter == variableId) {
            setAdapter((com.hi.dhl.jibei.ui.category.ScheduleCategoryListAdapter) variable);
        } else if (com.hi.dhl.jibei.BR.viewModel == variableId) {
            setViewModel((com.hi.dhl.jibei.ui.schedule.ScheduleViewMolde) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable com.hi.dhl.jibei.ui.category.ScheduleCategoryListAdapter Adapter) {
    }

    public void setViewModel(@Nullable com.hi.dhl.jibei.ui.schedule.ScheduleViewMolde ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
