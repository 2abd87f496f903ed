/*
 * Binds one schedule row. The title text comes from the ScheduleModel, BindingAdapters2 fills the
 * day count and its tip, and rootLayout's tag is set to the model. Two dirty bits are used: 0x1
 * when setMScheduleModel or setVariable supplies a model, and 0x2 for invalidateAll. Either bit
 * makes executeBindings redo every view. All four views are found by layout tags, so the
 * constructor clears each tag. rootLayout's tag is then set again on every pass.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleRecycleItemBindingImpl extends ScheduleRecycleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ScheduleRecycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: rootLayout, the title, the day count and its tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleRecycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is bindings[0], the root itself, and the parent owns that field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 replaces any pending 0x1, and both lead to the same full pass.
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
        // The schedule model is the one variable id this binding accepts.
        boolean variableSet = true;
        // Id 14 selects the schedule, and any other id returns false.
        if (com.hi.dhl.jibei.BR.mScheduleModel == variableId) {
            setMScheduleModel((com.hi.dhl.jibei.model.data.ScheduleModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMScheduleModel(@Nullable com.hi.dhl.jibei.model.data.ScheduleModel MScheduleModel) {
        // The field is written outside the lock, and only the dirty bit is ORed under it. A
        // pending 0x2 from invalidateAll therefore survives this call.
        this.mScheduleModel = MScheduleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter call made while binding
            // runs leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mScheduleModelTitle = null;
        com.hi.dhl.jibei.model.data.ScheduleModel mScheduleModel = this.mScheduleModel;

        // The mask 0x3 accepts either bit. For example, after only setMScheduleModel the flags are
        // 0x1, 0x1 & 0x3 is 1, and the row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the title is set to null and rootLayout's tag is cleared. The
            // day-count and tip views are not touched and keep whatever they showed before.
            if (mScheduleModel != null) {
                mScheduleModelTitle = mScheduleModel.getTitle();
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindDayNumberValue(this.mboundView2, mScheduleModel);
                com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2.bindDayTipValue(this.mboundView3, mScheduleModel);
            }
            // The click handlers read the schedule back from this tag.
            this.rootLayout.setTag(mScheduleModel);
            this.mboundView1.setText(mScheduleModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so rows change only through setMScheduleModel or
        // invalidateAll.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
