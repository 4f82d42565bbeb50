/*
 * Binds the camera tile: it maps the root ConstraintLayout, a FrameLayout container, a separator
 * view and seven included layouts, and hands one CameraTileViewHolder to all seven nested
 * bindings. setHolder sets bit 0x08 and invalidateAll sets 0x80, and either one makes
 * executeBindings push the holder into every child. Change reports arrive through onFieldChange,
 * which dispatches by local field id to an onChange overload that sets that source's bit.
 * executeBindings then runs every child's pending bindings on each pass, so child changes are
 * applied even when the tile's own flags are clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * View layout:  camera_tile.xml
 * View binding: CameraTileBinding
 */
public class CameraTileBindingImpl extends CameraTileBinding  {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Ten slots: the three layouts included in the root (slot 0) take slots 6 to 8, and the
        // four included in the container (slot 1) take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"camera_privacy", "camera_offline", "camera_static_menu"}
                                         , new int[]{6, 7, 8}
                                         , new int[]{R.layout.camera_privacy, R.layout.camera_offline, R.layout.camera_static_menu});
        sIncludes.setIncludes(1, new String[]{"camera_name", "camera_dynamic_menu", "camera_record", "camera_loading"}
                                         , new int[]{2, 3, 4, 5}
                                         , new int[]{R.layout.camera_name, R.layout.camera_dynamic_menu, R.layout.camera_record, R.layout.camera_loading});
    }
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one view found by id rather than by tag goes to slot 9, which the constructor passes
        // on as separator.
        sViewsWithIds.put(R.id.layout, 9);
    }
    
    
    /**
     * Bits 0x01 to 0x40 are set by the onChange overloads for local ids 0 to 6, 0x08 is also set
     * by setHolder, and 0x80 by invalidateAll; executeBindings tests only 0x08 and 0x80.
     */
    public long mDirtyFlags = -1L;
    
    public final ConstraintLayout rootLayout;
    /**
     * Declared here rather than in CameraTileBinding, so it cannot be reached through a
     * CameraTileBinding reference.
     */
    public final CameraViewBinding cameraLoading;
    
    public CameraTileBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CameraTileBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 7 observed local fields, ids 0 to 6, matching the cases of onFieldChange; every cast
        // below depends on the slot numbers fixed in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7
            , (CameraWithMenuBinding2) bindings[8]
            , (FrameLayout) bindings[1]
            , (AbstractCameraLiveBinding) bindings[2]
            , (View) bindings[9]
            , (CameraMenuItemBinding) bindings[3]
            , (AbstractCameraLayoutBinding) bindings[7]
            , (AbstractCameraTextBinding) bindings[6]
            , (RecordIndicatorBinding) bindings[4]
        );
        // Slots 0 and 1 are the views whose mapping tags are cleared here.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraLoading = (CameraViewBinding) bindings[5];
        // Registered like the included bindings in the base constructor, so it counts as a child
        // too.
        setContainedBinding(this.cameraLoading);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending when the tile has dirty bits or any of its seven children has; children are
        // asked in a fixed order, and the first true ends the check.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(cameraName.hasPendingBindings()) {
            return true;
        }
        if(cameraDynamicMenu.hasPendingBindings()) {
            return true;
        }
        if(cameraRecord.hasPendingBindings()) {
            return true;
        }
        if(cameraLoading.hasPendingBindings()) {
            return true;
        }
        if(cameraPrivacy.hasPendingBindings()) {
            return true;
        }
        if(cameraOffline.hasPendingBindings()) {
            return true;
        }
        if(cameraStaticMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 instead of ORing, since that bit alone sends the holder to every child;
            // each child is also invalidated, so all of them rebind fully on the next pass.
            mDirtyFlags = 0x80;
        }
        this.cameraName.invalidateAll();
        this.cameraDynamicMenu.invalidateAll();
        this.cameraRecord.invalidateAll();
        this.cameraLoading.invalidateAll();
        this.cameraPrivacy.invalidateAll();
        this.cameraOffline.invalidateAll();
        this.cameraStaticMenu.invalidateAll();
        requestRebind();
    }
    
    @Override
    public void setHolder(final CameraTileViewHolder holder) {
        // Id 3 matches case 3 of onFieldChange, so the holder's own change reports set 0x08 again.
        updateRegistration(3, holder);
        this.holder = holder;
        synchronized(this) {
            mDirtyFlags |= 0x08;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case casts the object to the type expected under that id; an object of another type
        // would throw ClassCastException here.
        switch(localFieldId) {
            case 0:
                return onChange((AbstractCameraLiveBinding) object, fieldId);
            case 1:
                return onChange((CameraWithMenuBinding2) object, fieldId);
            case 2:
                return onChange((AbstractCameraTextBinding) object, fieldId);
            case 3:
                return onChange((CameraTileViewHolder) object, fieldId);
            case 4:
                return onChange((RecordIndicatorBinding) object, fieldId);
            case 5:
                return onChange((AbstractCameraLayoutBinding) object, fieldId);
            case 6:
                return onChange((CameraMenuItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each overload reacts only to field id 0 from its source and sets that source's single bit;
     * any other id returns false. Example: a report under local id 4 sets 0x10, which
     * executeBindings does not test, so that pass just runs the children.
     */
    public final boolean onChange(final AbstractCameraLiveBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final CameraWithMenuBinding2 object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x02;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final AbstractCameraTextBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x04;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final CameraTileViewHolder object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x08;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final RecordIndicatorBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final AbstractCameraLayoutBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChange(final CameraMenuItemBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CameraTileViewHolder holder = this.holder;
        
        // 0x88 is the setHolder bit 0x08 plus the full-refresh bit 0x80; a null holder is passed
        // down as well.
        if ((dirtyFlags & 0x88) != 0) {
            
                    this.cameraStaticMenu.setHolder(holder);
                    this.cameraName.setViewHolder(holder);
                    this.cameraLoading.setViewHolder(holder);
                    this.cameraDynamicMenu.setViewHolder(holder);
                    this.cameraOffline.setViewHolder(holder);
                    this.cameraPrivacy.setViewHolder(holder);
                    this.cameraRecord.setHolder(holder);
        }
        // Runs on every pass, so each child applies its own pending changes in the same pass as
        // the tile.
        ViewDataBinding.executeBindingsOn(this.cameraName);
        ViewDataBinding.executeBindingsOn(this.cameraDynamicMenu);
        ViewDataBinding.executeBindingsOn(this.cameraRecord);
        ViewDataBinding.executeBindingsOn(this.cameraLoading);
        ViewDataBinding.executeBindingsOn(this.cameraPrivacy);
        ViewDataBinding.executeBindingsOn(this.cameraOffline);
        ViewDataBinding.executeBindingsOn(this.cameraStaticMenu);
    }
}
