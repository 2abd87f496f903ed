/*
 * Binds one EventDataItem onto an hour row: the item's time number goes into a TextView, and up to
 * four TimeBlockModels go onto the quarter views. setEventDataItem sets dirty bit 0x1 and requests
 * a rebind; invalidateAll, which runs at the end of construction, sets 0x2. executeBindings swaps
 * the flags for zero under the lock. On either bit it reads the time number and the block list,
 * tags each quarter view with its block and passes each non-null block to
 * BindingAdapters2.bindBackground. The quarter views themselves belong to the parent class.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRecyclerAdapterItemBindingImpl extends LayoutRecyclerAdapterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutRecyclerAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root, the hour text and timeBlock1 to timeBlock4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutRecyclerAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 go to the parent constructor in quarter order, and that order decides which
        // quarter each view shows.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The marker tags are cleared so that each quarter's tag stays empty until executeBindings
        // puts its block there.
        this.timeBlock1.setTag(null);
        this.timeBlock2.setTag(null);
        this.timeBlock3.setTag(null);
        this.timeBlock4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces a pending 0x1; either bit passes the 0x3 mask.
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
        // Id 5 selects the hour's item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.eventDataItem == variableId) {
            setEventDataItem((com.hi.dhl.jibei.model.data.EventDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventDataItem(@Nullable com.hi.dhl.jibei.model.data.EventDataItem EventDataItem) {
        this.eventDataItem = EventDataItem;
        synchronized (this) {
            // ORing keeps an earlier 0x2: invalidateAll followed by this setter leaves 0x3, and
            // the pass runs once for both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under the setter's lock means a setter call during the pass
            // sets the flags again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventDataItemTimeNo = null;
        com.hi.dhl.jibei.model.data.TimeBlockModel eventDataItemBlock1 = null;
        com.hi.dhl.jibei.model.data.TimeBlockModel eventDataItemBlock2 = null;
        com.hi.dhl.jibei.model.data.TimeBlockModel eventDataItemBlock3 = null;
        com.hi.dhl.jibei.model.data.TimeBlockModel eventDataItemBlock4 = null;
        com.hi.dhl.jibei.model.data.EventDataItem eventDataItem = this.eventDataItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the hour text empty and all four blocks null.
            if (eventDataItem != null) {
                eventDataItemTimeNo = eventDataItem.getTimeNo();
                java.util.List<com.hi.dhl.jibei.model.data.TimeBlockModel> blocks = eventDataItem.getDataItem();
                // Quarter i of the hour is element i - 1; a shorter list leaves the rest empty.
                if (blocks != null) {
                    // For example, a list of two fills blocks 1 and 2, while blocks 3 and 4 stay
                    // null.
                    eventDataItemBlock1 = blocks.size() > 0 ? blocks.get(0) : null;
                    eventDataItemBlock2 = blocks.size() > 1 ? blocks.get(1) : null;
                    eventDataItemBlock3 = blocks.size() > 2 ? blocks.get(2) : null;
                    eventDataItemBlock4 = blocks.size() > 3 ? blocks.get(3) : null;
                }
            }
            this.mboundView1.setText(eventDataItemTimeNo);
            // The tag is set even when the block is null, so a reused row never keeps an old block
            // in its tag. The background, by contrast, changes only for a non-null block.
            this.timeBlock1.setTag(eventDataItemBlock1);
            if (eventDataItemBlock1 != null) {
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindBackground(this.timeBlock1, eventDataItemBlock1);
            }
            this.timeBlock2.setTag(eventDataItemBlock2);
            if (eventDataItemBlock2 != null) {
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindBackground(this.timeBlock2, eventDataItemBlock2);
            }
            this.timeBlock3.setTag(eventDataItemBlock3);
            if (eventDataItemBlock3 != null) {
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindBackground(this.timeBlock3, eventDataItemBlock3);
            }
            this.timeBlock4.setTag(eventDataItemBlock4);
            if (eventDataItemBlock4 != null) {
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindBackground(this.timeBlock4, eventDataItemBlock4);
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
