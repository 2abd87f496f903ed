/*
 * Binds one EventCountItem onto a row that has a name TextView, a ProgressBar and a time TextView.
 * setEventCountItem stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll,
 * which runs at the end of construction, sets bit 0x2. executeBindings takes the flags and clears
 * them. If either bit is set, it writes the label into the name view and passes the item, with the
 * bar and the time view, to BindingAdapters2. Several setter calls before a pass collapse into one
 * pass that reads only the latest item.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEventCountAdapterItemBindingImpl extends LayoutEventCountAdapterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutEventCountAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root, the name, the bar and the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutEventCountAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the pass it schedules finds all four views
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone passes the 0x3 test in executeBindings.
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
        // Id 3 selects the count item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.eventCountItem == variableId) {
            setEventCountItem((com.hi.dhl.jibei.ui.count.EventCountItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventCountItem(@Nullable com.hi.dhl.jibei.ui.count.EventCountItem EventCountItem) {
        this.eventCountItem = EventCountItem;
        synchronized (this) {
            // OR keeps a pending 0x2: invalidateAll followed by this setter leaves 0x3, and either
            // bit triggers the full pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock means a setter that runs during the pass sets the
        // flags again and gets a later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventCountItemLabel = null;
        // The local copy keeps the whole pass on one item, even if the setter replaces the field
        // meanwhile.
        com.hi.dhl.jibei.ui.count.EventCountItem eventCountItem = this.eventCountItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the name text is cleared, while the bar and the time keep what the
            // previous item gave them.
            if (eventCountItem != null) {
                eventCountItemLabel = eventCountItem.getLabel();
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindProgressBg(this.mboundView2, eventCountItem);
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindTotalTime(this.mboundView3, eventCountItem);
            }
            this.mboundView1.setText(eventCountItemLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
