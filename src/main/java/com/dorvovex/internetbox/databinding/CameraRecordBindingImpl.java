/*
 * Binds the recording indicator layout by resolving the dot, timer and text views from the
 * inflated tree and tracking pending work in one dirty-flag word. A full invalidation or a change
 * to property id 0 of the observed holder marks the flags, and requestRebind schedules a pass.
 * executeBindings then takes and clears the flags under the instance lock. That pass writes no
 * view values.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;
import com.weldenor.commonutilityandroid.view.RecordTimerView;

public class CameraRecordBindingImpl extends CameraRecordBinding {

    /**
     * mapBindings fills a three-slot array: record_dot goes to slot 1, record_timer to slot 2, and
     * the root to slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_dot, 1);
        sViewsWithIds.put(R.id.record_timer, 2);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CameraRecordBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CameraRecordBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (BlinkingView) bindings[1]
                , (RecordTimerView) bindings[0]
                , (TextView) bindings[2]
        );
        this.recordTimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier partial marks collapse into the single
            // full-invalidation bit 0x2.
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
            return false;
        }
    }

    @Override
    public void setViewHolder(final CameraViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHolderChanged((CameraViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks bit 0x1 and returns true. Any other id returns false and leaves
     * nothing to rebind.
     */
    private boolean onHolderChanged(CameraViewHolder CameraViewHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen in one locked block, and every writer of mDirtyFlags
            // also locks. A bit set by another thread therefore lands in this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
