/*
 * Binds one LableDataItem onto a label row and stores the item in the tags of both actionButton
 * and nameView. Both views come from slots 1 and 2 of the mapped array and live in the parent
 * class; this class keeps only the root. setLableDataItem sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes the flags and clears them under the lock; if either bit was set,
 * it writes the tags, the background colour and the name.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutLableRecyclerAdapterItemBindingImpl extends LayoutLableRecyclerAdapterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLableRecyclerAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, actionButton and nameView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLableRecyclerAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags are emptied now and refilled with the item in executeBindings, so the
        // layout's mapping marker never stays where the item is later read.
        this.actionButton.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1, which still passes the 0x3 mask.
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
        // Id 9 selects the label item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.lableDataItem == variableId) {
            setLableDataItem((com.hi.dhl.jibei.model.data.LableDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLableDataItem(@Nullable com.hi.dhl.jibei.model.data.LableDataItem LableDataItem) {
        this.lableDataItem = LableDataItem;
        synchronized (this) {
            // After construction, the OR turns a pending 0x2 into 0x3; either bit runs the full
            // pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock means a setter call during the pass sets the flags again and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lableDataItemLableColor = null;
        java.lang.String lableDataItemLableName = null;
        com.hi.dhl.jibei.model.data.LableDataItem lableDataItem = this.lableDataItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both tags become null and the name is cleared, but the background
            // colour stays as it was.
            if (lableDataItem != null) {
                lableDataItemLableColor = lableDataItem.getLableColor();
                lableDataItemLableName = lableDataItem.getLableName();
            }
            // The click handlers read the item back from these tags.
            this.actionButton.setTag(lableDataItem);
            this.nameView.setTag(lableDataItem);
            // The entry that opens the label manager has an empty colour and keeps the plain one.
            if (!android.text.TextUtils.isEmpty(lableDataItemLableColor)) {
                this.actionButton.setBackgroundColor(android.graphics.Color.parseColor(lableDataItemLableColor));
            }
            this.nameView.setText(lableDataItemLableName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
