/*
 * Binds the preloader layout: a root frame and a GifImageView found by id, exposed as
 * CameraViewBinding's contentFrame and cameraView. It keeps the usual dirty-bit bookkeeping, with
 * 0x1 for a holder change signal and 0x2 for full invalidation. executeBindings writes nothing to
 * the views, so the binding only locates views and reports pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

import pl.droidsonroids.gif.GifImageView;

public class CameraPreloaderBindingImpl extends CameraViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        // The preloader view is located by its id into slot 1. Slot 0 is the root frame, found
        // through its binding tag.
        SPARSE_VIEW_IDS.put(R.id.preloader, 1);
    }

    public long pendingFlags = -1L;

    public CameraPreloaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root and the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    public CameraPreloaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // One observable local field, id 0, handled by onChangeViewHolder. bindings[1] fills
        // cameraView and bindings[0] fills contentFrame.
        super(bindingComponent, root, 1
                , (GifImageView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // Clears the tag the layout used to locate the root frame during mapping.
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it, so earlier bits are dropped on a full
            // invalidation.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((CameraViewHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewHolder(CameraViewHolder ViewHolder, int fieldId) {
        // Only fieldId 0 marks a change, setting bit 0x1. Other ids return false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewHolder(@Nullable CameraViewHolder ViewHolder) {
        // Stores the holder without registering it as observed and without requesting a rebind.
        this.viewHolder = ViewHolder;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Clearing the bits is the whole pass, so hasPendingBindings turns false once it has
            // run.
            pendingFlags = 0;
        }
    }
}
