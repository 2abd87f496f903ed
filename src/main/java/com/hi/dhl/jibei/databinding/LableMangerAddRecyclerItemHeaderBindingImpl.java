/*
 * Maps the header row: its root LinearLayout by the mapping tag and titleEdit by id, then passes
 * both to the base class and declares no variables. Construction clears the root's tag, attaches
 * the binding and marks one dirty bit. Each executeBindings only resets that bit, so this binding
 * never writes any text into titleEdit.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LableMangerAddRecyclerItemHeaderBindingImpl extends LableMangerAddRecyclerItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The name field takes slot 1. Slot 0 is rootLayout.
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.titleEdit, 1);
    }

    public LableMangerAddRecyclerItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: rootLayout and titleEdit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LableMangerAddRecyclerItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 the name field, matching the base constructor's
        // rootLayout, titleEdit order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[1]
        );
        // Only the root's tag is cleared; titleEdit was found by its id and keeps whatever tag it
        // has.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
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
