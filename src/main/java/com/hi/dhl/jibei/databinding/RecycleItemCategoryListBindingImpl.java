/*
 * Writes a category's sort name into the TextView of a LinearLayout row. setMCategoryModel, or
 * setVariable with the matching id, stores the model and raises dirty bit 0x1, while invalidateAll
 * raises bit 0x2; both paths end in requestRebind. executeBindings then takes and clears the flags
 * under the lock and writes the name. The flags are shared by these methods and guarded by
 * synchronizing on the binding, so a bit set during a pass stays for the next one.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecycleItemCategoryListBindingImpl extends RecycleItemCategoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RecycleItemCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: the root and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecycleItemCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for "rebind everything", apart from the model bit 0x1; because the
            // constructor calls this, the first pass writes the text even if no model was ever
            // set.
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
        // Id 12 selects the category, and any other id returns false.
        if (com.hi.dhl.jibei.BR.mCategoryModel == variableId) {
            setMCategoryModel((com.hi.dhl.jibei.model.data.CategoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMCategoryModel(@Nullable com.hi.dhl.jibei.model.data.CategoryModel MCategoryModel) {
        this.mCategoryModel = MCategoryModel;
        synchronized (this) {
            // OR keeps a pending full rebind: flags of 0x2 become 0x3, not 0x1.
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
        java.lang.String mCategoryModelSortName = null;
        com.hi.dhl.jibei.model.data.CategoryModel mCategoryModel = this.mCategoryModel;

        // Mask 0x3 tests both bits: after only the constructor the flags are 0x2, and after only
        // the setter 0x1; both give a nonzero result, so the name is written in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mCategoryModel != null) {
                mCategoryModelSortName = mCategoryModel.getSortName();
            }
            // With a null model this passes null, which a TextView shows as empty, so text from an
            // earlier model is cleared.
            this.mboundView1.setText(mCategoryModelSortName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
