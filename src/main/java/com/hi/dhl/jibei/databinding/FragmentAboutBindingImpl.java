/*
 * Binds the about screen, which has no variables. mapBindings fills nine slots, the root at index
 * 0 and eight id-mapped views at 1 to 8, and the constructor passes them to FragmentAboutBinding
 * in that class's parameter order. After construction, only the dirty flags change: invalidateAll
 * sets them, executeBindings clears them and hasPendingBindings reports whether they are nonzero,
 * all under the instance lock.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.line, 1);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.logo_image, 2);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.developer_text, 3);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.repository_text, 4);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.developer_layout, 5);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.repository_layout, 6);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.license_layout, 7);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.license_text, 8);
    }

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is passed as rootLayout, so this class keeps no separate mboundView0
        // field and clears the root's tag through rootLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 1 before requestRebind, so hasPendingBindings stays true until
            // executeBindings runs.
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
        // Returns true for every variable id and ignores both arguments.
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
        // Returns false since no observable fields are registered; the constructor passed 0 as the
        // local field count.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
