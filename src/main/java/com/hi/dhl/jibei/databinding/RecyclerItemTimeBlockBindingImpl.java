/*
 * Draws one time block: BindingAdapters2 sets the background of an inner FrameLayout and the text
 * of a name TextView from the same TimeBlockModel. setTimeBlockodel stores the model, raises bit
 * 0x1 and requests a rebind, and the constructor's invalidateAll raises bit 0x2. executeBindings
 * swaps the flags to zero under the lock and, when either bit is set and a model is present, calls
 * both adapters.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerItemTimeBlockBindingImpl extends RecyclerItemTimeBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RecyclerItemTimeBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, blockLayout and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerItemTimeBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the inner FrameLayout handed to the base class as blockLayout; slot 0 is the
        // root and slot 2 the name, kept here as private fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // blockLayout was assigned by the superclass constructor, so its tag can be cleared here
        // like the others.
        this.blockLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit; the constructor relies on it so hasPendingBindings is true
            // before any block is given.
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
        // Id 17 selects the time block, and any other id returns false.
        if (com.hi.dhl.jibei.BR.timeBlockodel == variableId) {
            setTimeBlockodel((com.hi.dhl.jibei.model.data.TimeBlockModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeBlockodel(@Nullable com.hi.dhl.jibei.model.data.TimeBlockModel TimeBlockodel) {
        this.timeBlockodel = TimeBlockodel;
        synchronized (this) {
            // OR adds the model bit without losing 0x2, so flags go from 0x2 to 0x3 when a block
            // is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hi.dhl.jibei.model.data.TimeBlockModel timeBlockodel = this.timeBlockodel;

        // 0x3 matches the model bit 0x1 or the full-rebind bit 0x2, so one check covers both
        // reasons to draw.
        if ((dirtyFlags & 0x3L) != 0) {
            // Nothing is drawn before a block is set.
            if (timeBlockodel != null) {
                // Both adapters get the same model, so colour and name always come from one block;
                // setting the block back to null skips them and leaves the previous colour and
                // name on the views.
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindBackground(this.blockLayout, timeBlockodel);
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindTvName(this.mboundView2, timeBlockodel);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
