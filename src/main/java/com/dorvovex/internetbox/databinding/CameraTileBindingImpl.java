/*
 * Binds a camera tile layout in which seven included sub-layouts sit inside a root
 * ConstraintLayout and a FrameLayout container. The sub-layouts are name, dynamic menu, record,
 * loading, privacy, offline and static menu. The constructor maps the inflated views into ten
 * slots, passes the child bindings to the base class and marks everything dirty. setViewHolder
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, gives the same view holder to every child when bit 8 or 128 is set, and runs each child's
 * pending bindings.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * CameraTileBindingImpl
 */
public class CameraTileBindingImpl extends CameraTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(10);
        // Layouts included directly in slot 0, the root, go to slots 6, 7 and 8. For example,
        // camera_offline lands in slot 7, which the constructor casts to CameraOfflineBinding.
        sIncludes.setIncludes(0, new String[]{"camera_privacy", "camera_offline", "camera_static_menu"},
                new int[]{6, 7, 8}, new int[]{R.layout.camera_privacy, R.layout.camera_offline,
                        R.layout.camera_static_menu});
        // Layouts included inside slot 1, the FrameLayout, take slots 2 to 5 in order, so
        // camera_loading is slot 5.
        sIncludes.setIncludes(1, new String[]{"camera_name", "camera_dynamic_menu", "camera_record", "camera_loading"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.camera_name, R.layout.camera_dynamic_menu,
                        R.layout.camera_record, R.layout.camera_loading});
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.layout has no binding of its own, but it is still stored in slot 9
        // so the base class receives it.
        sViewsWithIds.put(R.id.layout, 9);
    }

    /**
     * Kept here rather than in the base class, and the only child passed to setContainedBinding in
     * this class.
     */
    private final CameraLoadingBinding loadingBinding;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 128 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public CameraTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns ten objects, indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CameraTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (CameraStaticMenuBinding) bindings[8]
                , (FrameLayout) bindings[1]
                , (CameraNameBinding) bindings[2]
                , (View) bindings[9]
                , (CameraDynamicMenuBinding) bindings[3]
                , (CameraOfflineBinding) bindings[7]
                , (CameraPrivacyBinding) bindings[6]
                , (CameraRecordBinding) bindings[4]);
        // Clears the tags used to locate these views during mapping.
        this.tileContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (CameraLoadingBinding) bindings[5];
        // Links the loading binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        // Marks all state dirty, so the first executeBindings pushes the view holder to every
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is the full-refresh bit. executeBindings treats it like a view holder change
            // through mask 136.
            this.mDirtyFlags = 128L;
        }
        // Each child is invalidated too, so its own bindings re-run when executeBindingsOn reaches
        // it.
        this.cameraName.invalidateAll();
        this.dynamicMenu.invalidateAll();
        this.recordView.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.privacyView.invalidateAll();
        this.offlineView.invalidateAll();
        this.staticMenu.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Reports pending work if this binding or any of the seven children still has dirty state.
        // The leading false does not change the result.
        return false || this.cameraName.hasPendingBindings() || this.dynamicMenu.hasPendingBindings() || this.recordView.hasPendingBindings() || this.loadingBinding.hasPendingBindings() || this.privacyView.hasPendingBindings() || this.offlineView.hasPendingBindings() || this.staticMenu.hasPendingBindings();
    }

    @Override
    public void setViewHolder(@Nullable CameraTileViewHolder viewHolder) {
        // Registers the new holder as local field 3, so its change notifications arrive in
        // onFieldChange case 3.
        updateRegistration(3, viewHolder);
        this.tileViewHolder = viewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Tells listeners of this binding that property id 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one handler. Each handler reacts only to field id 0, by
        // setting its own bit: 1, 2, 4, 8, 16, 32 or 64.
        switch (localFieldId) {
            case 0:
                return onChangeName((CameraNameBinding) object, fieldId);
            case 1:
                return onChangeStaticMenu((CameraStaticMenuBinding) object, fieldId);
            case 2:
                return onChangePrivacy((CameraPrivacyBinding) object, fieldId);
            case 3:
                return onChangeViewHolder((CameraTileViewHolder) object, fieldId);
            case 4:
                return onChangeRecord((CameraRecordBinding) object, fieldId);
            case 5:
                return onChangeOffline((CameraOfflineBinding) object, fieldId);
            case 6:
                return onChangeDynamicMenu((CameraDynamicMenuBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(CameraNameBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStaticMenu(CameraStaticMenuBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrivacy(CameraPrivacyBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewHolder(CameraTileViewHolder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecord(CameraRecordBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffline(CameraOfflineBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDynamicMenu(CameraDynamicMenuBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags in one locked step, so changes arriving during the pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CameraTileViewHolder viewHolder = this.tileViewHolder;

        // 136 is 128 plus 8, so the holder is forwarded after invalidateAll, setViewHolder or a
        // field id 0 change on the holder. For example, flags 8 pass this test while flags 16
        // alone do not.
        if ((dirtyFlags & 136L) != 0) {
            this.staticMenu.setViewHolder(viewHolder);
            this.cameraName.setViewHolder(viewHolder);
            this.loadingBinding.setViewHolder(viewHolder);
            this.dynamicMenu.setViewHolder(viewHolder);
            this.offlineView.setViewHolder(viewHolder);
            this.privacyView.setViewHolder(viewHolder);
            this.recordView.setViewHolder(viewHolder);
        }
        // The children run on every pass whatever the flags say, each doing only what its own
        // dirty state asks.
        executeBindingsOn(this.cameraName);
        executeBindingsOn(this.dynamicMenu);
        executeBindingsOn(this.recordView);
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.privacyView);
        executeBindingsOn(this.offlineView);
        executeBindingsOn(this.staticMenu);
    }
}
