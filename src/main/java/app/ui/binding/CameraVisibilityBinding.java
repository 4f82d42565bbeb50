/*
 * Shows the ConstraintLayout root only while the bound CameraViewHolder reports offline and hides
 * it with View.GONE otherwise. setViewHolder registers the holder as observed field 0 and sets bit
 * 1. Through markDirtyFor, property id 0 sets bit 1 and property id 3 sets bit 2; invalidateAll
 * sets bit 4. executeBindings takes and clears the bits, and any of them (mask 0x7) triggers a
 * fresh isOffline read and a visibility write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

import androidx.databinding.DataBindingComponent;

public class CameraVisibilityBinding extends AbstractCameraLayoutBinding {
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the initial -1 with
     * 4.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public CameraVisibilityBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes,sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is inside the 0x7 mask, so the next pass rewrites visibility.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewHolder(CameraViewHolder viewHolder) {
        // Registering slot 0 routes the holder's property changes to onFieldChange; the bit 1 set
        // below makes a new holder refresh visibility.
        updateRegistration(0, viewHolder);
        mViewHolder = viewHolder;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets changes made during this pass mark bits for a later
            // pass.
            this.dirtyFlags = 0L;
        }

        BaseCameraViewHolder viewHolder = this.mViewHolder;
        int layoutVisibility = 0;
        boolean offline = false;

        if ((dirtyFlags & 0x7L) != 0L) {
            // No holder counts as online, so a pass without one hides the root.
            offline = viewHolder != null ? viewHolder.isOffline() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (offline) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: offline true gives VISIBLE, and false gives GONE, so the layout then takes
            // no space.
            layoutVisibility = offline ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            rootLayout.setVisibility(layoutVisibility);
        }
    }

    public CameraVisibilityBinding(DataBindingComponent component, View root, Object[] components) {
        // components[0] is the root ConstraintLayout; local field count 1 covers the observed
        // holder.
        super(component, root, 1, (ConstraintLayout) components[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public final boolean markDirtyFor(CameraViewHolder holder, int fieldId){
        // Property id 0 sets bit 1 and id 3 sets bit 2; both fall in mask 0x7, so either forces a
        // new offline read. Other ids return false.
        switch (fieldId){
            case 0 :
                synchronized (this){
                    dirtyFlags |= 1;
                }
                return true;
            case 3 :
                synchronized (this){
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }
}
