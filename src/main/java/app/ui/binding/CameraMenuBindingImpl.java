/*
 * Binds the camera control menu: five buttons inside a constraint layout, driven by a
 * CameraWithMenuViewHolder. Changes to observed holder properties set dirty bits 0x1–0x40 in
 * pendingFlags, and 0x80 marks a full refresh. executeBindings turns those bits into reads of the
 * holder, then into selected, enabled and visible states and click listeners. Four buttons start
 * camera actions directly through one reused CameraActionClickListener. The secondary (RECORD)
 * button instead goes through onItemClick, which may show a terms dialog first. A button is
 * visible only when no progress is shown and the holder supports that button's command.
 */
package app.ui.binding;

import app.ui.DialogFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import camera.model.CameraCommand;
import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

import app.ui.indexed.IndexedClickListener;

public class CameraMenuBindingImpl extends CameraWithMenuBinding  implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        // Slot 6 is filled by finding the change size icon by its id rather than by a binding tag.
        // Slots 0–5 come from tagged views.
        SPARSE_VIEW_IDS.put(R.id.change_size_icon, 6);
    }

    /**
     * A single listener with id 1 that routes clicks to onItemClick. It is attached only to the
     * secondary button, on full invalidation.
     */
    public final View.OnClickListener clickListener;

    /**
     * Created on first need and then reused across rebinds, so a holder change only retargets it
     * instead of allocating a new listener.
     */
    public CameraActionClickListener clickHandler;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x80.
     */
    public long pendingFlags = -1L;

    public CameraMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six tagged views plus the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_VIEW_IDS));
    }

    public CameraMenuBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // One observable local field, the view holder at id 0. The casts follow slot order: slot 0
        // is the root layout, slot 1 the primary button and slot 6 the icon.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (MultiLayerImageButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (MultiLayerImageButton) bindings[4]
                , (ToggleMultiLayerImageButton) bindings[3]
                , (MultiLayerImageButton) bindings[5]
                , (MultiLayerImageButton) bindings[2]
        );
        // Clears the binding tags left on the views by the layout. This also frees the tag slot
        // that executeBindings later fills with each button's CameraCommand.
        this.primaryControlButton.setTag(null);
        this.controlLayout.setTag(null);
        this.secondaryControlButton.setTag(null);
        this.toggleControlButton.setTag(null);
        this.tertiaryControlButton.setTag(null);
        this.quaternaryControlButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // The listener must exist before this call, because the first pass attaches it to the
        // secondary button.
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
            // Sets only 0x80, which every mask in executeBindings includes, so this one bit makes
            // the next pass refresh every button, listener and tag.
            pendingFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the holder, is registered. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewHolder((CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewHolder(CameraWithMenuViewHolder ViewHolder, int fieldId) {
        // Each property sets its own bit, and each mask in executeBindings combines that bit with
        // 0x1 and 0x80. For example, a change with fieldId 1 sets 0x2, which matches only mask
        // 0x83, so the pass re-reads isListening and re-selects the primary button and nothing
        // else. Field ids not listed return false.
        if (fieldId == 0) {
            // whole view holder
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1) {
            // microphoneActive
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 5) {
            // progressShown
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            // speaking
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 9) {
            // sirenActive
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 7) {
            // recording
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 19) {
            // menuOpen
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewHolder(CameraWithMenuViewHolder ViewHolder) {
        // Observes the new holder at local field 0, and null drops the old registration. Bit 0x1
        // falls inside every holder-dependent mask, so all holder reads and the listener set-up
        // run again on the next pass.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads the holder when the click happens, so the secondary button follows the current
        // holder without any rebind. A click with no holder does nothing. viewId is not checked
        // because only listener id 1 exists.
        final CameraWithMenuViewHolder viewHolder = this.mViewHolder;
        if ((viewHolder != null)) {
            // When motion detection is required, the action is not started and the holder is
            // passed to the terms dialog instead.
            if (viewHolder.isMotionDetectionRequired()) {
                DialogFactory.showTermsAcceptDialog(viewHolder);
            } else {
                viewHolder.startCameraAction(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so a change arriving mid-pass is kept for the next
            // pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Every value below keeps its default unless its mask matches and a holder is present. The
        // apply steps at the end use the same masks, so a null holder yields false: buttons
        // deselected, the snapshot button enabled and the buttons hidden.
        CameraActionClickListener viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener = null;
        int tertiaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = 0;
        int secondaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = 0;
        boolean quaternaryControlButtonSpeaking = false;
        int quaternaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = 0;
        int toggleControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = 0;
        CameraWithMenuViewHolder viewHolder = this.mViewHolder;
        int primaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = 0;
        boolean viewHolderRecording = false;
        boolean primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN = false;
        boolean tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT = false;
        boolean viewHolderProgressHidden = false;
        boolean viewHolderMenuOpen = false;
        boolean viewHolderSirenActive = false;
        boolean quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK = false;
        boolean viewHolderMicrophoneActive = false;
        boolean toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN = false;
        boolean secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD = false;

        // 0xff covers all eight change bits. Inside, each read needs its own mask, and every read
        // except the progress check also needs a non-null holder.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0xa1L) != 0) && viewHolder != null) {
                // read viewHolder.recording
                viewHolderRecording = viewHolder.isRecordingActive();
            }


            // Progress counts as hidden when there is no holder. The command-support branch is
            // then chosen, but each support read below still needs a holder, so the values stay
            // false and the buttons end up GONE.
            if (((dirtyFlags & 0x85L) != 0)) {

                    // read !viewHolder.isProgressShown()
                    viewHolderProgressHidden = viewHolder == null || !viewHolder.isProgressShown();

                // The bits added here live only for this pass. The group 0x800, 0x20000, 0x80000,
                // 0x200000 and 0x800000 enables the five isCommandSupported reads below. The other
                // group marks the progress-shown case, in which those reads are skipped.
                if ((dirtyFlags & 0x85L) != 0) {
                    // the command support checks below only run while the progress is hidden
                    if (viewHolderProgressHidden) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
            }


            // The siren, menu, speaking and microphone reads below follow the same pattern as the
            // recording read: their own bit, 0x1 or 0x80 triggers them, and a null holder leaves
            // the value false.
            if (((dirtyFlags & 0x91L) != 0) && viewHolder != null) {
                // read viewHolder.sirenActive
                viewHolderSirenActive = viewHolder.isSirenOn();
            }


            if (((dirtyFlags & 0xc1L) != 0) && viewHolder != null) {
                // read viewHolder.menuOpen
                viewHolderMenuOpen = viewHolder.isMenuOpen();
            }


            if (((dirtyFlags & 0x89L) != 0) && viewHolder != null) {
                // read viewHolder.speaking
                quaternaryControlButtonSpeaking = viewHolder.isTalkingToCamera();
            }


            if (((dirtyFlags & 0x83L) != 0) && viewHolder != null) {
                // read viewHolder.microphoneActive
                viewHolderMicrophoneActive = viewHolder.isListening();
            }


            // The listener is prepared only when a holder exists. Without a holder it stays null,
            // and the four action buttons have their listener cleared by the apply step.
            if (((dirtyFlags & 0x81L) != 0)) {

                    if (viewHolder != null) {
                        // read viewHolder::startCameraAction
                        viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener = (clickHandler == null) ? (clickHandler = new CameraActionClickListener()) : clickHandler;
                        // setViewHolder returns the cached listener itself for a non-null holder,
                        // so the buttons only ever receive a listener that has a target.
                        viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener = viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener.setViewHolder(viewHolder);
                    }
            }
        }

        // Each command read runs only if the progress-hidden branch set its bit. For example, with
        // progress hidden, 0x20000 is set; if SNAPSHOT is supported, the tertiary flag becomes
        // true, and the visibility step then turns that into View.VISIBLE.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(CameraCommand.SNAPSHOT)
                    tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT = viewHolder.isCommandSupported(CameraCommand.SNAPSHOT);
                }
        }

        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(CameraCommand.SIREN)
                    toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN = viewHolder.isCommandSupported(CameraCommand.SIREN);
                }
        }

        if ((dirtyFlags & 0x800L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(CameraCommand.LISTEN)
                    primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN = viewHolder.isCommandSupported(CameraCommand.LISTEN);
                }
        }

        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(CameraCommand.TALK)
                    quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK = viewHolder.isCommandSupported(CameraCommand.TALK);
                }
        }

        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(CameraCommand.RECORD)
                    secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD = viewHolder.isCommandSupported(CameraCommand.RECORD);
                }
        }


        // Forces every command flag to false while progress is shown, so the support results read
        // above matter only in the hidden case. For example, if progress is shown and LISTEN is
        // supported, no support read runs, the flag stays false and the primary button becomes
        // GONE.
        if ((dirtyFlags & 0x85L) != 0) {


                // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.LISTEN)
                primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN = viewHolderProgressHidden ? primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN : false;
                // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.SNAPSHOT)
                tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT = viewHolderProgressHidden ? tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT : false;
                // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.TALK)
                quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK = viewHolderProgressHidden ? quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK : false;
                // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.SIREN)
                toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN = viewHolderProgressHidden ? toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN : false;
                // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.RECORD)
                secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD = viewHolderProgressHidden ? secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD : false;


            if ((dirtyFlags & 0x85L) != 0) {
                dirtyFlags |= primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                dirtyFlags |= tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                dirtyFlags |= quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                dirtyFlags |= toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                dirtyFlags |= secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD ? 0x200L : 0x100L;
            }


            // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.LISTEN) ? View.VISIBLE : View.GONE
            primaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = primaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandLISTEN ? View.VISIBLE : View.GONE;
            // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.SNAPSHOT) ? View.VISIBLE : View.GONE
            tertiaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = tertiaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSNAPSHOT ? View.VISIBLE : View.GONE;
            // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.TALK) ? View.VISIBLE : View.GONE
            quaternaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = quaternaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandTALK ? View.VISIBLE : View.GONE;
            // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.SIREN) ? View.VISIBLE : View.GONE
            toggleControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = toggleControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandSIREN ? View.VISIBLE : View.GONE;
            // read viewHolder.isProgressShown() ? false : viewHolder.isCommandSupported(CameraCommand.RECORD) ? View.VISIBLE : View.GONE
            secondaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE = secondaryControlButtonBooleanEnabledViewHolderIsCommandSupportedCameraCommandRECORD ? View.VISIBLE : View.GONE;
        }

        // On a holder change or a full refresh, the four action buttons get the cached listener,
        // or null when there is no holder. The secondary button is left out because it keeps
        // clickListener.
        if ((dirtyFlags & 0x81L) != 0) {

            this.primaryControlButton.setOnClickListener(viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener);
            this.toggleControlButton.setOnClickListener(viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener);
            this.tertiaryControlButton.setOnClickListener(viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener);
            this.quaternaryControlButton.setOnClickListener(viewHolderStartCameraActionAndroidViewViewAndroidClickAndroidViewViewOnClickListener);
        }
        // Mask 0x83 re-selects the primary button from isListening when the microphone bit, the
        // holder bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x83L) != 0) {

            this.primaryControlButton.setSelected(viewHolderMicrophoneActive);
        }
        // Runs only on full invalidation. The command tags and the secondary button's listener do
        // not depend on the holder, so a holder change leaves them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.primaryControlButton.setTag(CameraCommand.LISTEN);
            this.secondaryControlButton.setOnClickListener(this.clickListener);
            this.secondaryControlButton.setTag(CameraCommand.RECORD);
            this.toggleControlButton.setTag(CameraCommand.SIREN);
            this.tertiaryControlButton.setTag(CameraCommand.SNAPSHOT);
            this.quaternaryControlButton.setTag(CameraCommand.TALK);
        }
        // Visibility is written under mask 0x85, the same mask the values were computed under, so
        // the default values are never written to the views.
        if ((dirtyFlags & 0x85L) != 0) {

            this.primaryControlButton.setVisibility(primaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE);
            this.secondaryControlButton.setVisibility(secondaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE);
            this.toggleControlButton.setVisibility(toggleControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE);
            this.tertiaryControlButton.setVisibility(tertiaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE);
            this.quaternaryControlButton.setVisibility(quaternaryControlButtonBooleanIsProgressShownViewGoneViewVisibleViewGONE);
        }
        // The secondary button's selected state follows isRecordingActive and falls back to false
        // when there is no holder.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.secondaryControlButton.setSelected(viewHolderRecording);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.toggleControlButton.setSelected(viewHolderSirenActive);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The tertiary button is disabled while the menu is open, and enabled when there is no
            // holder.
            this.tertiaryControlButton.setEnabled(!viewHolderMenuOpen);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.quaternaryControlButton.setSelected(quaternaryControlButtonSpeaking);
        }
    }

    /**
     * Holds a single target holder. The binding keeps one instance and retargets it, rather than
     * creating a listener on every rebind.
     */
    public static class CameraActionClickListener implements android.view.View.OnClickListener{
        public CameraWithMenuViewHolder value;

        public CameraActionClickListener setViewHolder(CameraWithMenuViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets a caller clear a view's listener with the same
            // call it uses to set one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Expects value to be set. Instances reach the views only after setViewHolder was
            // called with a non-null holder in executeBindings.
            this.value.startCameraAction(arg0);
        }
    }
}
