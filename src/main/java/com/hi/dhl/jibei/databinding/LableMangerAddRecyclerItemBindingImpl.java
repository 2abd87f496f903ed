/*
 * Draws one LabelColorItem: the item's colour string becomes the swatch's background, and its
 * choice flag shows or hides the mark. setLableItem stores the item, raises bit 0x1 and queues a
 * rebind, while invalidateAll raises 0x2 instead. When either bit is set, executeBindings
 * snapshots and clears the bits under the lock, reads the item once, and then updates the tag, the
 * swatch and the mark together.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LableMangerAddRecyclerItemBindingImpl extends LableMangerAddRecyclerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LableMangerAddRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: rootLayout, the colour swatch and the chosen mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LableMangerAddRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        // The mapping tag is cleared here; executeBindings later puts the item in its place.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 10 selects the colour item, and any other id returns false.
        if (com.hi.dhl.jibei.BR.lableItem == variableId) {
            setLableItem((com.hi.dhl.jibei.model.data.LabelColorItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLableItem(@Nullable com.hi.dhl.jibei.model.data.LabelColorItem LableItem) {
        this.lableItem = LableItem;
        synchronized (this) {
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
        java.lang.String lableItemColor = null;
        boolean lableItemChoice = false;
        com.hi.dhl.jibei.model.data.LabelColorItem lableItem = this.lableItem;

        // Example: after construction the flags are 0x2 and the item is null, so the tag becomes
        // null, the colour step is skipped and the mark is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (lableItem != null) {
                lableItemColor = lableItem.getColor();
                lableItemChoice = lableItem.getChoice();
            }
            // The click handler reads the item back from this tag.
            this.rootLayout.setTag(lableItem);
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on an unknown string; a null or empty colour skips the call, and the swatch keeps
            // its current background.
            if (!android.text.TextUtils.isEmpty(lableItemColor)) {
                this.mboundView1.setBackgroundColor(android.graphics.Color.parseColor(lableItemColor));
            }
            // A null item leaves lableItemChoice false, so the mark is hidden; GONE also frees the
            // mark's space, unlike INVISIBLE.
            this.mboundView2.setVisibility(lableItemChoice ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the item changed after setLableItem are not observed; a new call is needed to
        // redraw them.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
