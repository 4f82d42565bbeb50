/*
 * Binds the fullscreen camera layout, a root FrameLayout that holds seven included sub-layouts,
 * each with its own binding object. setViewHolder hands in one fullscreen view holder and
 * registers it for property callbacks in local slot 2. On the next executeBindings that holder is
 * pushed down to six of the includes, and then every include is made to run its own pending work.
 * Dirty state lives in mDirtyFlags: bits 0 to 6 match the seven observed slots, and bit 7 (0x80)
 * means everything must be refreshed. invalidateAll, hasPendingBindings and executeBindings each
 * walk the same seven children, so a new include must be added to all three.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CameraFullscreenBindingImpl extends CameraFullscreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has eight binding slots: index 0 is the root and indices 1 to 7 are the
        // includes. Each include is listed by layout name, slot index and layout resource in
        // matching order, and these slot numbers are the indices read back from bindings[] in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"camera_name", "camera_privacy", "camera_offline", "camera_name_bottom", "camera_dynamic_menu_fullscreen", "camera_record", "camera_loading"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {com.dorvovex.internetbox.R.layout.camera_name, com.dorvovex.internetbox.R.layout.camera_privacy, com.dorvovex.internetbox.R.layout.camera_offline, com.dorvovex.internetbox.R.layout.camera_name_bottom,
                    com.dorvovex.internetbox.R.layout.camera_dynamic_menu_fullscreen, com.dorvovex.internetbox.R.layout.camera_record, com.dorvovex.internetbox.R.layout.camera_loading});
        sViewsWithIds = null;
    }
    /**
     * The loading include is held only here, not in the base class, so only this class invalidates
     * it, checks it for pending work and executes it.
     */
    private final com.dorvovex.internetbox.databinding.CameraLoadingBinding mboundView7;

    public CameraFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and fills an array of eight entries as
        // sIncludes describes; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CameraFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of local observable slots, one for each dirty bit 0 to 6 handled in
        // onFieldChange. The base class receives the root and six of the includes in its own
        // parameter order, which is not slot order.
        super(bindingComponent, root, 7
            , (com.dorvovex.internetbox.databinding.CameraNameBottomBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorvovex.internetbox.databinding.CameraNameBinding) bindings[1]
            , (com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding) bindings[5]
            , (com.dorvovex.internetbox.databinding.CameraOfflineBinding) bindings[3]
            , (com.dorvovex.internetbox.databinding.CameraPrivacyBinding) bindings[2]
            , (com.dorvovex.internetbox.databinding.CameraRecordBinding) bindings[6]
            );
        // Clears the tag that inflation left on the root, once mapBindings has used it to find the
        // views.
        frameLayout.setTag(null);
        this.mboundView7 = (com.dorvovex.internetbox.databinding.CameraLoadingBinding) bindings[7];
        // Records this binding as the container of the loading binding, so the loading binding's
        // rebind requests are routed through this one.
        setContainedBinding(mboundView7);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes the view holder to the includes
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated as well, so every child rebuilds all of its own views on the
        // coming pass, not only the views tied to the holder.
        nameBinding.invalidateAll();
        privacyBinding.invalidateAll();
        offlineBinding.invalidateAll();
        nameBottomBinding.invalidateAll();
        dynamicMenuBinding.invalidateAll();
        recordBinding.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first, then each include in turn, returning at the first
            // one with work, so a change inside any child still reports as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameBinding.hasPendingBindings()) {
            return true;
        }
        if (privacyBinding.hasPendingBindings()) {
            return true;
        }
        if (offlineBinding.hasPendingBindings()) {
            return true;
        }
        if (nameBottomBinding.hasPendingBindings()) {
            return true;
        }
        if (dynamicMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (recordBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder ViewHolder) {
        // Slot 2 routes property callbacks from the holder to onFieldChange case 2, which sets the
        // same 0x4 bit that is set below. Passing a new holder drops the listener on the previous
        // one.
        updateRegistration(2, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateRegistration, and its dirty bit is 1 << id.
        // For example, recordBinding in slot 3 sets 0x8. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraNameContainer((com.dorvovex.internetbox.databinding.CameraNameBinding) object, fieldId);
            case 1 :
                return onChangeCameraPrivacyContainer((com.dorvovex.internetbox.databinding.CameraPrivacyBinding) object, fieldId);
            case 2 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder) object, fieldId);
            case 3 :
                return onChangeCameraRecord((com.dorvovex.internetbox.databinding.CameraRecordBinding) object, fieldId);
            case 4 :
                return onChangeCameraOfflineContainer((com.dorvovex.internetbox.databinding.CameraOfflineBinding) object, fieldId);
            case 5 :
                return onChangeCameraNameBottomContainer((com.dorvovex.internetbox.databinding.CameraNameBottomBinding) object, fieldId);
            case 6 :
                return onChangeCameraFullscreenMenu((com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraNameContainer(com.dorvovex.internetbox.databinding.CameraNameBinding CameraNameContainer, int fieldId) {
        // Field id 0 is the data binding id for any property change. Each handler reacts only to
        // that id, so a change of one named property of the holder or of an include does not mark
        // this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraPrivacyContainer(com.dorvovex.internetbox.databinding.CameraPrivacyBinding CameraPrivacyContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder ViewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraRecord(com.dorvovex.internetbox.databinding.CameraRecordBinding CameraRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraOfflineContainer(com.dorvovex.internetbox.databinding.CameraOfflineBinding CameraOfflineContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraNameBottomContainer(com.dorvovex.internetbox.databinding.CameraNameBottomBinding CameraNameBottomContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraFullscreenMenu(com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding CameraFullscreenMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder viewHolder = mViewHolder;

        // 0x84 is bit 2 (holder replaced or changed) or bit 7 (invalidateAll). For example,
        // setViewHolder leaves 0x4, 0x4 & 0x84 is nonzero, and the same holder is handed to six
        // includes. The loading include is not given the holder here.
        if ((dirtyFlags & 0x84L) != 0) {
            nameBottomBinding.setViewHolder(viewHolder);
            nameBinding.setViewHolder(viewHolder);
            dynamicMenuBinding.setViewHolder(viewHolder);
            offlineBinding.setViewHolder(viewHolder);
            privacyBinding.setViewHolder(viewHolder);
            recordBinding.setViewHolder(viewHolder);
        }
        // Each include then runs its pending bindings at once, in this order, so the whole screen
        // is updated in one pass rather than waiting for each child's own scheduled rebind.
        executeBindingsOn(nameBinding);
        executeBindingsOn(privacyBinding);
        executeBindingsOn(offlineBinding);
        executeBindingsOn(nameBottomBinding);
        executeBindingsOn(dynamicMenuBinding);
        executeBindingsOn(recordBinding);
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
