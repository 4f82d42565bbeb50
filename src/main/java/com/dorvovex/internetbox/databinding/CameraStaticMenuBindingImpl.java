/*
 * Drives the camera action buttons from a CameraWithMenuViewHolder. The holder's supported
 * commands decide which buttons show, the wide-menu flag decides their spacing and layout variant,
 * and the holder's live state decides whether they are enabled or selected. The holder is observed
 * as local field 0, and each property change sets one dirty bit through onViewHolderChanged.
 * executeBindings then recomputes and writes only the values whose mask intersects those bits.
 * Record clicks go through onViewClicked, which may show a dialog first, while the other buttons
 * call startCameraAction directly through a cached OnClickListenerImpl.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.utils.DataBindingAdapter;
import com.dorvovex.internetbox.utils.DialogUtils;
import camera.model.CameraCommand;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public class CameraStaticMenuBindingImpl extends CameraStaticMenuBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates all six views by their binding tags, and slot 0 is
        // the root menu layout.
        sViewsWithIds = null;
    }
    /**
     * Cached across binding passes, so rebinding a holder reuses one listener object instead of
     * allocating a new one.
     */
    private CameraStaticMenuBindingImpl.OnClickListenerImpl mMenuViewHolderStartCameraActionAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x80 mark the holder or one of its properties, and 0x100 marks a full
     * invalidation. Higher bits are set inside executeBindings to note which side of a condition
     * was taken.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public CameraStaticMenuBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CameraStaticMenuBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (MultiLayerImageButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (MultiLayerImageButton) bindings[4]
                , (ToggleMultiLayerImageButton) bindings[3]
                , (MultiLayerImageButton) bindings[5]
                , (MultiLayerImageButton) bindings[2]
        );
        // Tags are cleared once mapBindings has read them. The full-invalidation pass later stores
        // each button's CameraCommand as its tag.
        this.listenButton.setTag(null);
        this.menuLayout.setTag(null);
        this.recordButton.setTag(null);
        this.sirenButton.setTag(null);
        this.snapshotButton.setTag(null);
        this.talkButton.setTag(null);
        setRootTag(root);
        // Only the record button uses this callback, and it is attached during a full pass.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every apply mask in executeBindings includes 0x100, so a full invalidation rewrites
            // every view property.
            mDirtyFlags = 0x100L;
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
    public void setViewHolder(final CameraWithMenuViewHolder viewHolder) {
        // Registers the holder as observable local field 0 and drops any previous registration, so
        // the holder's property changes arrive in onFieldChange.
        updateRegistration(0, viewHolder);
        this.menuViewHolder = viewHolder;
        synchronized(this) {
            // Bit 0x1 is also in every mask, so a new holder refreshes everything except the tags
            // and the record callback, which only bit 0x100 writes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewHolderChanged((CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }
    // maps the holder's property ids to dirty flag bits
    private boolean onViewHolderChanged(CameraWithMenuViewHolder MenuViewHolder, int fieldId) {
        // Each id owns one bit. For example, id 5 sets 0x4, which lies only in masks 0x185 and
        // 0x105, so it refreshes just the enabled states. Unlisted ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraWithMenuViewHolder viewHolder = this.menuViewHolder;
        float listenButtonSpacing = 0f;
        boolean defaultTrue = true;
        boolean defaultFalse = false;
        float snapshotButtonSpacing;
        int listenButtonVisibility;
        int talkButtonVisibility;
        boolean buttonsEnabled;
        boolean recording;
        boolean sirenActive;
        boolean talking;
        int menuLayoutVisibility;
        boolean listening;
        OnClickListenerImpl startCameraActionListener;
        int layoutVariant;
        int sirenButtonVisibility;
        int recordButtonVisibility;
        int snapshotButtonVisibility;

        // 0x1ff is the union of all nine input bits; if none is set, every value falls to the
        // placeholder branch at the end.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Capabilities, wide-menu layout and the click listener are recomputed only when bit
            // 0x1 or 0x100 is set. Property id 0 is the only holder property that reaches this
            // block.
            long holderDirty = dirtyFlags & 0x101L;
            if (holderDirty != 0) {
                boolean snapshotSupported;
                boolean sirenSupported;
                boolean wideMenu;
                boolean listenSupported;
                boolean talkSupported;
                boolean recordSupported;
                // Without a holder every capability reads false, so all five buttons become GONE
                // and receive a null listener.
                if (viewHolder != null) {
                    snapshotSupported = viewHolder.isCommandSupported(CameraCommand.SNAPSHOT);
                    sirenSupported = viewHolder.isCommandSupported(CameraCommand.SIREN);
                    wideMenu = viewHolder.isWideMenu();
                    listenSupported = viewHolder.isCommandSupported(CameraCommand.LISTEN);
                    talkSupported = viewHolder.isCommandSupported(CameraCommand.TALK);
                    recordSupported = viewHolder.isCommandSupported(CameraCommand.RECORD);
                    OnClickListenerImpl listenerImpl = mMenuViewHolderStartCameraActionAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                        listenerImpl = new OnClickListenerImpl();
                        mMenuViewHolderStartCameraActionAndroidViewViewOnClickListener = listenerImpl;
                    }
                    // Points the cached listener at the current holder. Because the holder is
                    // non-null here, setValue returns the listener itself.
                    startCameraActionListener = listenerImpl.setValue(viewHolder);
                }
                else {
                    startCameraActionListener = null;
                    snapshotSupported = false;
                    sirenSupported = false;
                    wideMenu = false;
                    recordSupported = false;
                    listenSupported = false;
                    talkSupported = false;
                }
                // These higher bits record which outcome each condition produced, one bit per
                // outcome.
                if (holderDirty != 0) {
                    if (snapshotSupported) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (sirenSupported) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (wideMenu) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (listenSupported) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (talkSupported) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (recordSupported) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Unsupported commands use GONE, so their buttons take no space in the layout.
                snapshotButtonVisibility = ((snapshotSupported) ? (View.VISIBLE) : (View.GONE));
                sirenButtonVisibility = ((sirenSupported) ? (View.VISIBLE) : (View.GONE));
                // A wide menu takes the first dimension resource and a narrow one the second, for
                // both the listen button's leading spacing and the snapshot button's trailing
                // spacing. The matching layoutVariant is 1 for wide and 0 otherwise.
                listenButtonSpacing = ((wideMenu) ? (listenButton.getResources().getDimension(2131165295)) : (listenButton.getResources().getDimension(2131165296)));
                snapshotButtonSpacing = ((wideMenu) ? (snapshotButton.getResources().getDimension(2131165295)) : (snapshotButton.getResources().getDimension(2131165296)));
                listenButtonVisibility = ((listenSupported) ? (View.VISIBLE) : (View.GONE));
                talkButtonVisibility = ((talkSupported) ? (View.VISIBLE) : (View.GONE));
                layoutVariant = ((wideMenu) ? (1) : (0));
                recordButtonVisibility = ((recordSupported) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                // These are placeholders only: each value is written to a view under the same
                // 0x101 mask that sent control here, so these zeros never reach a view.
                startCameraActionListener = null;
                snapshotButtonVisibility = 0;
                recordButtonVisibility = 0;
                sirenButtonVisibility = 0;
                layoutVariant = 0;
                snapshotButtonSpacing = 0f;
                listenButtonVisibility = 0;
                talkButtonVisibility = 0;
            }
            // Bit 0x40 (property id 7) refreshes only the record button's selected state.
            if ((dirtyFlags & 0x141L) != 0 && viewHolder != null) {
                recording = viewHolder.isRecording();
            }
            else {
                recording = false;
            }
            // 0x185 adds bits 0x4 (id 5) and 0x80 (id 19) to the holder bits. The four main
            // buttons apply the result under 0x105, while the snapshot button uses the full 0x185.
            long enabledDirty = dirtyFlags & 0x185L;
            if (enabledDirty != 0) {
                // buttons stay usable while no action is running
                buttonsEnabled = viewHolder == null || !viewHolder.isActionInProgress();
                // A missing holder counts as no action running, so the buttons end up enabled. Bit
                // 0x100000 marks the enabled outcome and is what snapshotIdle tests later.
                if (enabledDirty != 0) {
                    if (buttonsEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                buttonsEnabled = false;
            }
            // Bit 0x20 (property id 9) refreshes the siren button's selected state.
            if ((dirtyFlags & 0x121L) != 0 && viewHolder != null) {
                sirenActive = viewHolder.isSirenActive();
            }
            else {
                sirenActive = false;
            }
            // Bit 0x10 (property id 8) refreshes the talk button's selected state.
            if ((dirtyFlags & 0x111L) != 0 && viewHolder != null) {
                talking = viewHolder.isTalking();
            }
            else {
                talking = false;
            }
            // 0x103 adds bit 0x2, which is property id 15, the only single property that changes
            // menu visibility.
            long menuDirty = dirtyFlags & 0x103L;
            if (menuDirty != 0) {
                boolean menuVisible;
                if (viewHolder != null) {
                    menuVisible = viewHolder.isMenuVisible();
                }
                else {
                    menuVisible = false;
                }
                if (menuDirty != 0) {
                    if (menuVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // A hidden menu uses INVISIBLE rather than GONE, so the layout keeps its space;
                // with no holder the menu is hidden.
                menuLayoutVisibility = ((menuVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            else {
                menuLayoutVisibility = 0;
            }
            // Bit 0x8 (property id 1) refreshes the listen button's selected state.
            if ((dirtyFlags & 0x109L) != 0 && viewHolder != null) {
                listening = viewHolder.isListening();
            }
            else {
                listening = false;
            }
        }
        else {
            // No input bit is set here, so none of the writes below run and these values are never
            // applied.
            startCameraActionListener = null;
            listenButtonSpacing = 0f;
            snapshotButtonVisibility = 0;
            recordButtonVisibility = 0;
            sirenButtonVisibility = 0;
            layoutVariant = 0;
            snapshotButtonSpacing = 0f;
            listenButtonVisibility = 0;
            talkButtonVisibility = 0;
            buttonsEnabled = false;
            listening = false;
            menuLayoutVisibility = 0;
            recording = false;
            sirenActive = false;
            talking = false;
        }
        // the snapshot button is additionally disabled while a snapshot is being taken
        boolean snapshotIdle = ((dirtyFlags & 0x100000L) == 0 || (viewHolder != null ? viewHolder.isTakingSnapshot() : false)) ? false : defaultTrue;
        long snapshotEnabledDirty = dirtyFlags & 0x185L;
        // Worked case: with a holder, no action running and no snapshot in progress, 0x100000 is
        // set, snapshotIdle is true and the snapshot button is enabled. If isActionInProgress is
        // true, the bit is missing, isTakingSnapshot is never called, and the button is disabled.
        boolean snapshotButtonEnabled = snapshotEnabledDirty != 0 ? (buttonsEnabled ? snapshotIdle : defaultFalse) : false;

        // Listeners, visibility, spacing and variant are written together because all of them
        // depend only on the holder and its supported commands.
        if ((dirtyFlags & 0x101L) != 0) {
            DataBindingAdapter.setLeadingSpacing(this.listenButton, listenButtonSpacing);
            this.listenButton.setOnClickListener(startCameraActionListener);
            this.listenButton.setVisibility(listenButtonVisibility);
            DataBindingAdapter.setLayoutVariant(this.listenButton, layoutVariant);
            this.recordButton.setVisibility(recordButtonVisibility);
            this.sirenButton.setOnClickListener(startCameraActionListener);
            this.sirenButton.setVisibility(sirenButtonVisibility);
            DataBindingAdapter.setTrailingSpacing(this.snapshotButton, snapshotButtonSpacing);
            this.snapshotButton.setOnClickListener(startCameraActionListener);
            this.snapshotButton.setVisibility(snapshotButtonVisibility);
            this.talkButton.setOnClickListener(startCameraActionListener);
            this.talkButton.setVisibility(talkButtonVisibility);
        }
        // Bit 0x80 is left out of this mask, so property id 19 changes only the snapshot button's
        // enabled state.
        if ((dirtyFlags & 0x105L) != 0) {
            this.listenButton.setEnabled(buttonsEnabled);
            this.recordButton.setEnabled(buttonsEnabled);
            this.sirenButton.setEnabled(buttonsEnabled);
            this.talkButton.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.listenButton.setSelected(listening);
        }
        // Written only on full invalidation, because the command tags and the record callback do
        // not depend on the holder.
        if ((dirtyFlags & 0x100L) != 0) {
            this.listenButton.setTag(CameraCommand.LISTEN);
            this.recordButton.setOnClickListener(clickListener);
            this.recordButton.setTag(CameraCommand.RECORD);
            this.sirenButton.setTag(CameraCommand.SIREN);
            this.snapshotButton.setTag(CameraCommand.SNAPSHOT);
            this.talkButton.setTag(CameraCommand.TALK);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.menuLayout.setVisibility(menuLayoutVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.recordButton.setSelected(recording);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.sirenButton.setSelected(sirenActive);
        }
        if (snapshotEnabledDirty != 0) {
            this.snapshotButton.setEnabled(snapshotButtonEnabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.talkButton.setSelected(talking);
        }
    }

    // record button: shows a dialog instead of starting the action when the holder asks for it
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        boolean canStartAction = false;
        CameraWithMenuViewHolder menuViewHolder = this.menuViewHolder;
        boolean hasViewHolder = false;
        hasViewHolder = (menuViewHolder) != (null);
        // Nothing happens without a holder. The holder is read when the click arrives, so it
        // reflects the latest setViewHolder.
        if (hasViewHolder) {
            // The clicked view is passed on to startCameraAction, the same argument the other
            // buttons' listener passes.
            canStartAction = (menuViewHolder.isRecordDialogRequired())?(false):(true);
            if (canStartAction) {
                menuViewHolder.startCameraAction(callbackArg_0);
            }
            else {
                DialogUtils.showRecordDialog(menuViewHolder);
            }
        }
    }

    /**
     * Serves one holder at a time through setValue. setValue returns null for a null holder, so a
     * caller can clear a button's listener in the same expression.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CameraWithMenuViewHolder value;
        public OnClickListenerImpl setValue(CameraWithMenuViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startCameraAction(arg0); 
        }
    }

}
