/*
 * Binds the main activity layout. mapBindings fills a six-slot array from the root view, and the
 * constructor hands those views to ActivityMainBinding before marking everything dirty and asking
 * for a rebind. The only variable it accepts is the navigation listener id, and no view property
 * is set from it, so executeBindings only clears the dirty flags. mDirtyFlags is the state that
 * invalidateAll, hasPendingBindings and executeBindings share, and each of them touches it while
 * synchronized on the instance.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not in this map;
        // they go to mboundView0 (the root) and contentLayout.
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.line, 2);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.lyDrawer, 3);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.frameLayout, 4);
        sViewsWithIds.put(com.hi.dhl.jibei.R.id.navView, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array: slots 2 to 5 come from sViewsWithIds, plus slot 0 for the
        // root and slot 1 for contentLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed local fields, which fits with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.google.android.material.navigation.NavigationView) bindings[5]
        );
        // Clears each bound view's tag once mapBindings has found it; setRootTag then links the
        // root view back to this binding.
        this.contentLayout.setTag(null);
        // The root RelativeLayout sits at index 0, while contentLayout takes index 1.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock and calls requestRebind outside it. Until executeBindings
        // runs, hasPendingBindings sees 2 and returns true.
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
        if (com.hi.dhl.jibei.BR.onNavigationItemSelectedListener == variableId) {
            // The cast is unchecked, so a value of another type for this id throws
            // ClassCastException; the setter keeps nothing.
            setNavigationListener((com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNavigationListener(@Nullable com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener NavigationListener) {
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
