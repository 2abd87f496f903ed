/*
 * Binds the count screen. mapBindings collects five views into an array, and the constructor hands
 * four of them to FragmentCountBinding and keeps the root as mboundView0, then marks everything
 * dirty and requests a rebind. Only the eventCountViewModel id is accepted, and its setter keeps
 * nothing, so executeBindings just clears mDirtyFlags under the instance lock.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCountBindingImpl extends FragmentCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.line, 1);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.mPieChat, 2);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.rvEventCount, 3);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.mDataTv, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, and line, mPieChat, rvEventCount and mDataTv at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: mDataTv at index 4 goes
        // first as the hint text, then the chart at 2, the line at 1 and rvEventCount at 3.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.github.mikephil.charting.charts.PieChart) bindings[2]
                , (android.view.View) bindings[1]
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
            // The flags become 2 here and go back to 0 in executeBindings; hasPendingBindings
            // reports true in between.
            mDirtyFlags = 0x2L;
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
        if (com.hi.dhl.jibei.BR.eventCountViewModel == variableId) {
            // The cast is unchecked, so passing a value that is not an EventCountViewModel for
            // this id throws ClassCastException.
            setViewModel((com.hi.dhl.jibei.ui.count.EventCountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.hi.dhl.jibei.ui.count.EventCountViewModel ViewModel) {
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
