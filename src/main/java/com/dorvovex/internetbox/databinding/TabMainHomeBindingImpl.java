/*
 * Binds tab_main_home: the RelativeLayout root in slot 0 and, found by id, the tab layout,
 * separator and view pager in slots 1 to 3. It tracks no observable fields, and its
 * executeBindings only resets the flags, so a binding pass changes no view. The home tab view is
 * stored for readers of the protected field.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

/**
 * TabMainHomeBindingImpl
 */
public class TabMainHomeBindingImpl extends TabMainHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private long mDirtyFlags = -1L;

    public TabMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, filled as listed in the static block, with slot 0 as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (TabLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TabViewPager) bindings[3]);
        // Only the root had a mapping tag to clear, since the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value the flags take after construction. executeBindings clears it
            // without reading it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHomeTabView(@Nullable HomeTabView homeTabView) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so this call
        // schedules no pass.
        this.homeTabView = homeTabView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
