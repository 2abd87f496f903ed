/*
 * Binds the home fragment layout: a DrawerLayout root holding a ConstraintLayout and a
 * NavigationView. The constructor maps the three views once and hands them to the base class.
 * setViewModel stores a TimeBlockViewModel and schedules a pass, and executeBindings then only
 * clears the dirty bits, since no view reads from the model. The dirty bits are read and written
 * under the binding's own lock.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids take slots 1 and 2. Slot 0 is the root DrawerLayout, drawerLayout.
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.rootLayout, 1);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.navView, 2);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: drawerLayout, rootLayout and navView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes rootLayout, drawerLayout and navView in that order, so the
        // slots are read as 1, 0, 2; the 0 before them is the count of watched observable fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[2]
        );
        // Only the root needs its tag cleared; the other two views were found by id, not by tag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and bit 0x1 a new view model; this replaces the
            // all-ones start value that the field initializer set.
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
        // Id 20 selects the view model, and any other id returns false.
        if (com.hi.dhl.jibei.BR.viewModel == variableId) {
            setViewModel((com.hi.dhl.jibei.ui.home.TimeBlockViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.hi.dhl.jibei.ui.home.TimeBlockViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expression to the view model.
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
