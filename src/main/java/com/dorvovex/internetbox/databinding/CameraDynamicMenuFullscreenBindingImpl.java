/*
 * Keeps the fullscreen camera menu buttons in step with a CameraWithMenuViewHolder. setViewHolder
 * registers the holder as observed field 0, so its property changes reach onChangeViewHolder,
 * which sets one bit of mDirtyFlags per property and requests a rebind. executeBindings takes and
 * clears those bits under the lock, then refreshes only the button state they cover: selection,
 * snapshot enablement, visibility from the menu state and the supported commands, click listeners,
 * and, on a full rebind, the CameraCommand tags. Record clicks go through onViewClicked, which can
 * show a dialog first; the other four buttons call startCameraAction directly.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import camera.model.CameraCommand;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;

public class CameraDynamicMenuFullscreenBindingImpl extends CameraDynamicMenuFullscreenBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the size-change icon is located by id, at slot 6; the other six views come from
        // slots 0 to 5 of the seven-element array mapped below.
        sViewsWithIds.put(R.id.change_size_icon, 6);
    }
    // listeners
    private OnClickListenerImpl mViewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener;
    // runtime flags
    private long mDirtyFlags = -1L;

    public CameraDynamicMenuFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers: 0 root, 1 listen, 2 talk, 3 siren, 4 record, 5 snapshot,
     * 6 size-change icon. The 1 is the count of observed fields, which is only the view holder.
     */
    private CameraDynamicMenuFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[4]
            , (com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton) bindings[3]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[5]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            );
        // Clears the tags the layout used to mark these views for mapping; executeBindings later
        // stores each button's CameraCommand in its tag.
        this.listenButton.setTag(null);
        this.rootLayout.setTag(null);
        this.recordButton.setTag(null);
        this.sirenButton.setTag(null);
        this.snapshotButton.setTag(null);
        this.talkButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // The record listener is created before invalidateAll so that it exists when the full
        // rebind attaches it to the record button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so it refreshes all views, and it alone sets the CameraCommand tags and the
                // record listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder ViewHolder) {
        // Registering the holder as local field 0 routes its property-change callbacks to
        // onFieldChange. A new holder sets bit 0x1, which every state mask in executeBindings
        // includes.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the holder property changed, then schedules the
        // rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder ViewHolder, int fieldId) {
        // Each holder property id sets one bit, named here by the button state that
        // executeBindings reads it for: 0 gives 0x1 (whole holder), 1 gives 0x2 (listen), 5 gives
        // 0x4 (menu hidden), 8 gives 0x8 (talk), 9 gives 0x10 (siren), 7 gives 0x20 (recording)
        // and 19 gives 0x40 (snapshot). Any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while this
        // method runs sets new bits instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every check below uses the same holder.
        CameraWithMenuViewHolder viewHolder = mViewHolder;
        android.view.View.OnClickListener viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener = null;
        boolean isRecording = false;
        // command buttons can only be shown while the menu is not hidden
        boolean isMenuShown = false;
        boolean isSirenActive = false;
        boolean isSnapshotEnabled = false;
        boolean isTalkActive = false;
        boolean isListenActive = false;

        // 0xff covers the seven holder bits and the full-rebind bit; the higher bits are added
        // only to the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0 && viewHolder != null) {
                isRecording = viewHolder.isRecording();
            }
            // With no holder the menu counts as shown. This branch adds local bits that select
            // which supportsCommand queries run. When the menu is shown they are 0x800 listen,
            // 0x20000 snapshot, 0x80000 talk, 0x200000 siren and 0x800000 record; when it is
            // hidden, the added bits are ones none of those checks test, so every command stays
            // unsupported.
            if ((dirtyFlags & 0x85L) != 0) {
                isMenuShown = viewHolder == null || !viewHolder.isMenuHidden();
                if (isMenuShown) {
                    dirtyFlags |= 0x800L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L | 0x40000L | 0x100000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x91L) != 0 && viewHolder != null) {
                isSirenActive = viewHolder.isSirenActive();
            }
            // Snapshot stays enabled unless the holder reports a snapshot in progress; with no
            // holder it is enabled.
            if ((dirtyFlags & 0xc1L) != 0) {
                isSnapshotEnabled = viewHolder == null || !viewHolder.isTakingSnapshot();
            }
            if ((dirtyFlags & 0x89L) != 0 && viewHolder != null) {
                isTalkActive = viewHolder.isTalkActive();
            }
            if ((dirtyFlags & 0x83L) != 0 && viewHolder != null) {
                isListenActive = viewHolder.isListenActive();
            }
            // The listener object in the field is reused across binds. With no holder the local
            // variable stays null, so the four buttons lose their listener.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder::startCameraAction
                        viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener = (((mViewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener == null) ? (mViewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener).setValue(viewHolder));
                    }
            }
        }

        boolean snapshotSupported = false;
        if ((dirtyFlags & 0x20000L) != 0 && viewHolder != null) {
            snapshotSupported = viewHolder.supportsCommand(CameraCommand.SNAPSHOT);
        }
        boolean sirenSupported = false;
        if ((dirtyFlags & 0x200000L) != 0 && viewHolder != null) {
            sirenSupported = viewHolder.supportsCommand(CameraCommand.SIREN);
        }
        boolean listenSupported = false;
        if ((dirtyFlags & 0x800L) != 0 && viewHolder != null) {
            listenSupported = viewHolder.supportsCommand(CameraCommand.LISTEN);
        }
        boolean talkSupported = false;
        if ((dirtyFlags & 0x80000L) != 0 && viewHolder != null) {
            talkSupported = viewHolder.supportsCommand(CameraCommand.TALK);
        }
        boolean recordSupported = false;
        if ((dirtyFlags & 0x800000L) != 0 && viewHolder != null) {
            recordSupported = viewHolder.supportsCommand(CameraCommand.RECORD);
        }

        int listenVisibility = 0;
        int snapshotVisibility = 0;
        int talkVisibility = 0;
        int sirenVisibility = 0;
        int recordVisibility = 0;
        // A button is VISIBLE only when the menu is shown and the holder supports its command;
        // otherwise it is GONE. Example: a holder with the menu shown that supports only LISTEN
        // and RECORD makes listen and record VISIBLE and the other three GONE. With the menu
        // hidden all five are GONE, and with no holder the menu counts as shown but nothing is
        // supported, so all five are GONE too.
        if ((dirtyFlags & 0x85L) != 0) {
            if (!isMenuShown) {
                listenSupported = false;
                snapshotSupported = false;
                talkSupported = false;
                sirenSupported = false;
                recordSupported = false;
            }
            dirtyFlags |= listenSupported ? 0x2000L : 0x1000L;
            dirtyFlags |= snapshotSupported ? 0x8000L : 0x4000L;
            dirtyFlags |= talkSupported ? 0x8000000L : 0x4000000L;
            dirtyFlags |= sirenSupported ? 0x2000000L : 0x1000000L;
            dirtyFlags |= recordSupported ? 0x200L : 0x100L;
            listenVisibility = listenSupported ? View.VISIBLE : View.GONE;
            snapshotVisibility = snapshotSupported ? View.VISIBLE : View.GONE;
            talkVisibility = talkSupported ? View.VISIBLE : View.GONE;
            sirenVisibility = sirenSupported ? View.VISIBLE : View.GONE;
            recordVisibility = recordSupported ? View.VISIBLE : View.GONE;
        }
        // Listen, siren, snapshot and talk share one listener that calls startCameraAction; record
        // is left out here because it uses mCallback25.
        if ((dirtyFlags & 0x81L) != 0) {
            this.listenButton.setOnClickListener(viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener);
            this.sirenButton.setOnClickListener(viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener);
            this.snapshotButton.setOnClickListener(viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener);
            this.talkButton.setOnClickListener(viewHolderOnClickCameraActionAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.listenButton.setSelected(isListenActive);
        }
        // Done only on a full rebind, since neither the tags nor the record listener depend on
        // holder state.
        if ((dirtyFlags & 0x80L) != 0) {
            this.listenButton.setTag(CameraCommand.LISTEN);
            this.recordButton.setOnClickListener(mCallback25);
            this.recordButton.setTag(CameraCommand.RECORD);
            this.sirenButton.setTag(CameraCommand.SIREN);
            this.snapshotButton.setTag(CameraCommand.SNAPSHOT);
            this.talkButton.setTag(CameraCommand.TALK);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.listenButton.setVisibility(listenVisibility);
            this.recordButton.setVisibility(recordVisibility);
            this.sirenButton.setVisibility(sirenVisibility);
            this.snapshotButton.setVisibility(snapshotVisibility);
            this.talkButton.setVisibility(talkVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.recordButton.setSelected(isRecording);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.sirenButton.setSelected(isSirenActive);
        }
        // Uses setEnabled rather than setSelected, so the snapshot button takes no clicks while a
        // snapshot is being taken.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.snapshotButton.setEnabled(isSnapshotEnabled);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.talkButton.setSelected(isTalkActive);
        }
    }
    // callback impls
    private final com.dorvovex.internetbox.generated.callback.OnClickListener mCallback25;
    /**
     * Handles record-button clicks (source id 1). With no holder nothing happens. If the holder
     * needs the record dialog, DialogUtils.showRecordDialog is shown instead of starting the
     * action.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {


            if(viewHolder.needsRecordDialog()){
                DialogUtils.showRecordDialog(viewHolder);
            } else {
                viewHolder.startCameraAction(callbackArg_0);
            }
        }
    }
    /**
     * Wraps the holder so that one listener object can be kept in a field and pointed at a new
     * holder on each bind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder value;
        public OnClickListenerImpl setValue(com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller clear the click listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever the last setValue stored; executeBindings calls setValue only with
            // a non-null holder.
            this.value.startCameraAction(arg0); 
        }
    }
}
