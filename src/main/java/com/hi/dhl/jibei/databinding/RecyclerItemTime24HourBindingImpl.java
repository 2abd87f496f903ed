/*
 * Writes an hour item's time label into the TextView of a FrameLayout row. setDataItem, or
 * setVariable with the matching id, stores the item, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings reads and zeroes the flags under the
 * binding's lock, then copies getTimeNo into the text. The lock is what keeps a setter call made
 * during a pass from being wiped by that pass's reset.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerItemTime24HourBindingImpl extends RecyclerItemTime24HourBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RecyclerItemTime24HourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: the root and the hour text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerItemTime24HourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bits; 0x2 is the full-rebind bit, which
            // executeBindings accepts just as it accepts the item bit.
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
        // Id 2 selects the hour item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.dataItem == variableId) {
            setDataItem((com.hi.dhl.jibei.model.data.DataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataItem(@Nullable com.hi.dhl.jibei.model.data.DataItem DataItem) {
        this.dataItem = DataItem;
        synchronized (this) {
            // Combining with OR means an item set right after construction leaves 0x3, and both
            // reasons are kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here, inside the lock, lets a later setDataItem raise its bit again without
            // racing this pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataItemTimeNo = null;
        com.hi.dhl.jibei.model.data.DataItem dataItem = this.dataItem;

        // Either bit triggers the write: for example 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2, both
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataItem != null) {
                dataItemTimeNo = dataItem.getTimeNo();
            }
            // A null item leaves dataItemTimeNo null, and setText(null) shows an empty label.
            this.mboundView1.setText(dataItemTimeNo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
