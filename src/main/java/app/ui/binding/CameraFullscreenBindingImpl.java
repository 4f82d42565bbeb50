/*
 * Binds the fullscreen camera layout: the root frame plus seven included layouts, where the
 * loading view is held only in this class. One long of dirty bits records what changed. Bit 0x4 is
 * the view holder, bits 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 are change signals from included
 * bindings, and 0x80 is a full invalidation. setViewHolder and the change callbacks set bits and
 * request a rebind. executeBindings takes the bits, forwards the holder to six included bindings
 * when needed, then runs every included binding's own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;

public class CameraFullscreenBindingImpl extends CameraFullscreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = null;

    static {
        // Eight slots: slot 0 is the root frame and slots 1–7 are the include tags. The three
        // arrays line up by position, so camera_name fills slot 1 and camera_loading fills slot 7.
        // Reordering one array without the others would put the wrong binding into each typed
        // field in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0
                , new String[] {"camera_name", "camera_privacy", "camera_offline", "camera_name_bottom", "camera_dynamic_menu_fullscreen", "camera_record", "camera_loading"}
                , new int[] {1, 2, 3, 4, 5, 6, 7}
                , new int[] {R.layout.camera_name,
                R.layout.camera_privacy,
                R.layout.camera_offline,
                R.layout.camera_name_bottom,
                R.layout.camera_dynamic_menu_fullscreen,
                R.layout.camera_record,
                R.layout.camera_loading});
    }

    @NonNull
    public final CameraViewBinding cameraViewBinding;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 0x80.
     */
    public long pendingFlags = -1L;

    public CameraFullscreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the eight-slot array described by
        // INCLUDES. Because SPARSE_VIEW_IDS is null, no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    public CameraFullscreenBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Passes 7 as the local field count, one observable slot for each id 0–6 handled in
        // onFieldChange. The casts rely on the slot order in INCLUDES; for example, bindings[4] is
        // camera_name_bottom and bindings[0] is the root frame.
        super(bindingComponent, root, 7
                , (AbstractCameraLabelBinding) bindings[4]
                , (FrameLayout) bindings[0]
                , (AbstractCameraLiveBinding) bindings[1]
                , (CameraWithMenuBinding) bindings[5]
                , (AbstractCameraLayoutBinding) bindings[3]
                , (AbstractCameraTextBinding) bindings[2]
                , (RecordIndicatorBinding) bindings[6]
        );
        // Clears the tag the layout used to locate the root frame during mapping.
        this.contentFrame.setTag(null);
        // Slot 7, the camera_loading include, has no field in the base class, so it is kept and
        // linked here.
        this.cameraViewBinding = (CameraViewBinding) bindings[7];
        setContainedBinding(this.cameraViewBinding);
        setRootTag(root);
        // Marks everything dirty. Because 0x80 lies inside mask 0x84, the first executeBindings
        // pass forwards the holder even if setViewHolder was never called, in which case it
        // forwards null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock. The included bindings are asked afterwards, outside
        // the lock, and any one of them with pending work makes the whole tree pending.
        synchronized (this) {
            if (pendingFlags != 0) {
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
        if (cameraViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. In executeBindings only mask 0x84 is tested, and 0x80 alone
            // satisfies it, so older bits add nothing.
            pendingFlags = 0x80L;
        }
        // Invalidates every included binding too, so the next pass of this binding refreshes the
        // whole tree and not just the holder hand-off.
        nameBinding.invalidateAll();
        privacyBinding.invalidateAll();
        offlineBinding.invalidateAll();
        nameBottomBinding.invalidateAll();
        dynamicMenuBinding.invalidateAll();
        recordBinding.invalidateAll();
        cameraViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own handler. In every handler only fieldId 0 counts, and it
        // sets bit 1 << id: id 0 sets 0x1, id 5 sets 0x20. Unknown ids return false, so no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeNameBinding((AbstractCameraLiveBinding) object, fieldId);
            case 1 :
                return onChangePrivacyBinding((AbstractCameraTextBinding) object, fieldId);
            case 2 :
                return onChangeViewHolder((CameraFullscreenViewHolder) object, fieldId);
            case 3 :
                return onChangeRecordBinding((RecordIndicatorBinding) object, fieldId);
            case 4 :
                return onChangeOfflineBinding((AbstractCameraLayoutBinding) object, fieldId);
            case 5 :
                return onChangeNameBottomBinding((AbstractCameraLabelBinding) object, fieldId);
            case 6 :
                return onChangeDynamicMenuBinding((CameraWithMenuBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the binding framework to schedule a rebind. The other field ids of the
     * observed object are ignored. The six handlers below follow the same pattern, each with its
     * own bit.
     */
    public final boolean onChangeNameBinding(AbstractCameraLiveBinding NameBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePrivacyBinding(AbstractCameraTextBinding PrivacyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewHolder(CameraFullscreenViewHolder ViewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRecordBinding(RecordIndicatorBinding RecordBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOfflineBinding(AbstractCameraLayoutBinding OfflineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameBottomBinding(AbstractCameraLabelBinding NameBottomBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDynamicMenuBinding(CameraWithMenuBinding DynamicMenuBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewHolder(@Nullable CameraFullscreenViewHolder ViewHolder) {
        // Registers the holder as observed local field 2 before storing it, so its change
        // notifications reach onChangeViewHolder. Passing null drops the registration of the
        // previous holder.
        updateRegistration(2, ViewHolder);
        this.viewHolder = ViewHolder;
        synchronized (this) {
            // Bit 0x4 is the one executeBindings tests, together with 0x80, before forwarding the
            // holder.
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the bits in one locked step. A change that arrives while bindings
            // run then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        CameraFullscreenViewHolder viewHolder = this.viewHolder;

        // 0x84 means the holder was set or changed, or everything was invalidated. In that case
        // the same holder, possibly null, goes to six included bindings. A bit from an included
        // binding alone, for example 0x8 from the record binding, skips this hand-off and only
        // re-runs executeBindingsOn below.
        if ((dirtyFlags & 0x84L) != 0) {

            this.nameBottomBinding.setViewHolder(viewHolder);
            this.nameBinding.setViewHolder(viewHolder);
            this.dynamicMenuBinding.setViewHolder(viewHolder);
            this.offlineBinding.setViewHolder(viewHolder);
            this.privacyBinding.setViewHolder(viewHolder);
            this.recordBinding.setHolder(viewHolder);
        }
        // Runs after the hand-off, so each included binding sees the new holder in the same pass.
        // It runs even when no local bit was set, because an included binding may have its own
        // pending work.
        executeBindingsOn(nameBinding);
        executeBindingsOn(privacyBinding);
        executeBindingsOn(offlineBinding);
        executeBindingsOn(nameBottomBinding);
        executeBindingsOn(dynamicMenuBinding);
        executeBindingsOn(recordBinding);
        executeBindingsOn(cameraViewBinding);
    }
}
