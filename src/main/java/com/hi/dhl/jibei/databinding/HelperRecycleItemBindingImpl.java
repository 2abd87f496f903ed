/*
 * Shows a HelperItem in two TextViews under a LinearLayout root: the first gets its title, the
 * second its message. setHelperItem stores the item, raises bit 0x1 and asks for a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears the bits under the lock, then
 * writes both texts when either bit was set.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelperRecycleItemBindingImpl extends HelperRecycleItemBinding {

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
    private final android.widget.TextView mboundView2;

    public HelperRecycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root and the two texts tagged binding_1 and binding_2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HelperRecycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything, so the first pass after construction writes the
            // texts even before an item is set, leaving them empty.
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
        // Id 7 selects the help item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.helperItem == variableId) {
            setHelperItem((com.hi.dhl.jibei.ui.adapter.HelperItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHelperItem(@Nullable com.hi.dhl.jibei.ui.adapter.HelperItem HelperItem) {
        this.helperItem = HelperItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock lets a setter on another thread raise a new
            // bit that the next pass will see, instead of having it cleared in the middle of this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helperItemTitle = null;
        java.lang.String helperItemMsg = null;
        com.hi.dhl.jibei.ui.adapter.HelperItem helperItem = this.helperItem;

        // 0x3 covers both bits: a new item gives 0x1, 0x1 & 0x3 = 1, and both texts are rewritten;
        // a null item leaves both strings null, which empties the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (helperItem != null) {
                helperItemTitle = helperItem.getTitle();
                helperItemMsg = helperItem.getMsg();
            }
            this.mboundView1.setText(helperItemTitle);
            this.mboundView2.setText(helperItemMsg);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside a HelperItem after it was set are not observed; setHelperItem must
        // be called again to show them.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
