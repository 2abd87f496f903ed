/*
 * Binds the day template layout. mapBindings gathers eight views, the root ConstraintLayout at
 * index 0 and seven id-mapped views at 1 to 7. The constructor passes the seven to
 * FragmentDayTemplateBinding and keeps the root as mboundView0. setVariable recognises a time
 * block view model id and a label view model id, but both setters store nothing, so
 * executeBindings only resets mDirtyFlags. Every read or write of those flags happens while
 * synchronized on the instance.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDayTemplateBindingImpl extends FragmentDayTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.divider, 1);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.oclock, 2);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.timeline, 3);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.labelRecyclerView, 4);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.actionLayout, 5);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.color, 6);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.colorText, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDayTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDayTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: actionLayout at 5, color at 6, colorText
        // at 7, divider at 1, labelRecyclerView at 4, oclock at 2 and timeline at 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 4 and releases the lock before requestRebind, so
            // hasPendingBindings returns true until executeBindings zeroes them.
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
        // The mTimeEventVm id goes to the time block setter and mLableVm to the label setter; any
        // other id returns false.
        if (com.hi.dhl.jibei.BR.mTimeEventVm == variableId) {
            setTimeBlockViewModel((com.hi.dhl.jibei.ui.home.TimeBlockViewModel) variable);
        } else if (com.hi.dhl.jibei.BR.mLableVm == variableId) {
            setLabelViewModel((com.hi.dhl.jibei.ui.label.LabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeBlockViewModel(@Nullable com.hi.dhl.jibei.ui.home.TimeBlockViewModel TimeBlockViewModel) {
    }

    public void setLabelViewModel(@Nullable com.hi.dhl.jibei.ui.label.LabelViewModel LabelViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered and the local field count passed
        // up is 0.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
