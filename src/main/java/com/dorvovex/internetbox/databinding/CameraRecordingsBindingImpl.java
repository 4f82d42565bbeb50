/*
 * Wires a recordings row so that tapping its root opens the recordings of the current
 * CameraFeedViewHolder. The constructor maps the root and five id'd child views, creates one click
 * callback with source id 1, and invalidates everything. The first executeBindings then attaches
 * that callback to the root. Later setViewHolder calls only mark a flag and rebind, because the
 * callback looks up the holder when a click arrives.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;

public class CameraRecordingsBindingImpl extends CameraRecordingsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.recordings_header, 2);
        sViewsWithIds.put(R.id.tv_recordings_badge, 3);
        sViewsWithIds.put(R.id.last_three_recordings, 4);
        sViewsWithIds.put(R.id.recordings_info, 5);
    }
    /**
     * Bit 0x1 marks a new view holder and bit 0x2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickListener;

    public CameraRecordingsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CameraRecordingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the scheduled pass
        // attaches it.
        clickListener = new OnClickListener(this, 1);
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
            return false;
        }
    }

    @Override
    public void setViewHolder(final CameraFeedViewHolder viewHolder) {
        this.feedViewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraFeedViewHolder viewHolder = feedViewHolder;
        // Only bit 0x2 attaches the listener, so a setViewHolder alone (bit 0x1) leaves the root's
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    // the whole row forwards clicks to the view holder
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        CameraFeedViewHolder viewHolder = feedViewHolder;
        boolean hasViewHolder = false;
        hasViewHolder = (viewHolder) != (null);
        // With no holder set, a click does nothing. sourceId is not consulted because this row
        // creates only one callback.
        if (hasViewHolder) {
            viewHolder.openRecordings();
        }
    }

}
