/*
 * Binds the year-progress header. The three text views are found by id and the progress bar by its
 * layout tag. The only value written is the bar's, and BindingAdapters2 sets it on the first pass
 * after construction or after invalidateAll. The constructor hands the views to the abstract
 * parent in its parameter order, clears the located tags, registers the binding on the root and
 * marks it dirty. No variables are held, so later passes happen only when invalidateAll is called
 * again.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleHeaderRecycleItemBindingImpl extends ScheduleHeaderRecycleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids take slots 2 to 4. Slot 0 is the root and slot 1 the tagged progress bar.
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.dayHead, 2);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.mTotalYearTv, 3);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.mPercentYear, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScheduleHeaderRecycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root, the bar and the three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScheduleHeaderRecycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not in slot order: dayHead is slot 2,
        // mPercentYear 4, mProgressBar 1 and mTotalYearTv 3. These numbers must agree with
        // sViewsWithIds, or a cast fails or a view lands in the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found only the root and the bar by their layout tags, so only those two tags
        // are cleared.
        this.mboundView0.setTag(null);
        this.mProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the one bit that executeBindings tests, so this assignment always leads
            // to the bar being rebound.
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
        // No variables are declared, and every id is still answered true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A request that arrives while
            // binding is running then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The bar is bound once; the adapter works out the year's progress itself.
            com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindDaysToYearProgress(this.mProgressBar, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here ever triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
