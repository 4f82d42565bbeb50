/*
 * Binding for a live camera overlay: a FrameLayout container at the root plus a BlinkingView found
 * through R.id.liveLabel. setViewHolder only stores the holder in mViewHolder. executeBindings
 * just takes and clears the dirty bits without touching either view. markDirtyFor accepts property
 * id 0 alone and sets bit 1; invalidateAll sets bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;

import androidx.databinding.DataBindingComponent;

public class CameraLiveLabelBinding extends AbstractCameraLiveBinding{
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.liveLabel to slot 1, so mapBindings puts the BlinkingView at components[1]; the
     * container in slot 0 is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.liveLabel, 1);
    }

    public CameraLiveLabelBinding(DataBindingComponent component, View root) {
        // Two slots are needed: the container and the BlinkingView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes,sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewHolder(CameraViewHolder viewHolder) {
        // Stores the holder only: there is no observer registration, dirty bit or rebind request.
        mViewHolder = viewHolder;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0){
            return false;
        }
        return markDirtyFor((CameraViewHolder) object,fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock; no view depends on them afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public CameraLiveLabelBinding(DataBindingComponent component, View root, Object[] components) {
        // Local field count 1 reserves observation slot 0 for the holder, the only slot
        // onFieldChange accepts.
        super(component, root, 1, (FrameLayout) components[0], (BlinkingView) components[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean markDirtyFor(CameraViewHolder holder, int fieldId){
        // Only property id 0 counts; any other id returns false and sets nothing.
        if(fieldId != 0){
            return false;
        }
        synchronized (this){
            dirtyFlags |= 1L;
        }
        return true;
    }
}
