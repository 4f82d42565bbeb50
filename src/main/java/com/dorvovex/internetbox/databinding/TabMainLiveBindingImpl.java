/*
 * Concrete binding for the Live tab layout. Construction maps the tree once through mapBindings,
 * casts the array slots into the superclass fields and schedules an initial pass. A single bit
 * set, mDirtyFlags, guarded by the instance lock, records whether a pass is pending. invalidateAll
 * raises it, hasPendingBindings reports it and executeBindings clears it without touching any
 * view, since nothing in this layout is driven by a bound value. The LiveTabView is merely kept.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.LiveTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class TabMainLiveBindingImpl extends TabMainLiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the id-bearing views: tab strip 1, separator 2, view pager 3; slot 0 is
        // the tagged root, giving the array size of 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public TabMainLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabMainLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked (count 0), so onFieldChange has nothing to react
        // to and returns false. The casts rely on the slot numbers fixed in the static block.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TabLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TabViewPager) bindings[3]
            );
        // After mapping, the root's lookup tag is cleared and setRootTag stores this binding on
        // the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit with the full-invalidation bit 0x2 rather than
                // OR-ing it in.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit remains; right after construction the value is
            // 0x2, so this answers true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTabView(LiveTabView TabView) {
        // Keeps the reference only; without a dirty bit or a rebind request, a new LiveTabView has
        // no effect on what is displayed.
        this.tabView = TabView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so bits raised by another thread
            // either reach this pass or survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabView
        flag 1 (0x2L): null
    flag mapping end*/
}
