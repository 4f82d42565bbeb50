/*
 * Keeps a ConstraintLayout and five buttons (listen, talk, record, siren, snapshot) in step with a
 * CameraWithMenuViewHolder. setHolder subscribes to the holder, and onChangeHolder turns each
 * reported field id into one bit of mDirtyFlags. executeBindings later takes and clears those bits
 * and writes just the views whose masks match. A mask such as 0x121 is the holder bit 0x01, plus
 * the full-refresh bit 0x100 from invalidateAll, plus one field's bit. Record clicks pass through
 * onItemClick, which can show a terms dialog first, while listen, talk, siren and snapshot share a
 * MenuClickListener that starts the camera action directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

import camera.model.CameraCommand;
import app.ui.indexed.IndexedClickListener;
import app.ui.DialogFactory;
import app.ui.BindingAdapters;

public class CameraStaticMenuBindingImpl extends CameraWithMenuBinding2 implements IndexedClickListener.IndexedClickHandler {
    
    /**
     * Both are null, so mapBindings finds the six views by their binding tags alone, with no
     * included layouts and no id lookups.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * Used by the record button only; it is built in the constructor with index 1, so its clicks
     * arrive at onItemClick.
     */
    public final View.OnClickListener mCallback;
    /**
     * Created on the first pass that has a holder and reused afterwards; a new holder retargets
     * this same object through setValue instead of allocating another.
     */
    public MenuClickListener menuClickListener;
    /**
     * Bit 0x01 marks a new holder, bits 0x02 to 0x80 mark single holder fields from
     * onChangeHolder, and 0x100 marks a full refresh. The starting -1 is replaced by invalidateAll
     * in the constructor. Every access after construction is inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    
    
    public CameraStaticMenuBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a six-slot array, and the next constructor casts it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CameraStaticMenuBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields: the holder, registered as id 0 in
        // setHolder.
        super(bindingComponent, root, 1
            , (MultiLayerImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MultiLayerImageButton) bindings[4]
            , (ToggleMultiLayerImageButton) bindings[3]
            , (MultiLayerImageButton) bindings[5]
            , (MultiLayerImageButton) bindings[2]
        );
        // Clears the tags used for mapping; on a full refresh executeBindings stores a
        // CameraCommand in each button's tag.
        listenButton.setTag(null);
        menuLayout.setTag(null);
        recordButton.setTag(null);
        sirenButton.setTag(null);
        snapshotButton.setTag(null);
        talkButton.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first pass, so every view is written once
        // even before any holder is set.
        invalidateAll();
    }
    
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setHolder, onChangeHolder or invalidateAll counts as pending until
            // executeBindings zeroes the field.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x100 alone satisfies every mask tested in
            // executeBindings, so earlier bits would add nothing.
            mDirtyFlags = 256;
        }
        requestRebind();
    }
    
    @Override
    public void setHolder(final CameraWithMenuViewHolder holder) {
        // Registers the holder as local field 0 in place of any previous one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, holder);
        this.mHolder = holder;
        synchronized(this) {
            mDirtyFlags |= 0x01;
        }
        // Reports the variable change to this binding's own listeners before the rebind is queued.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only one; any other id returns false, meaning nothing was marked
        // dirty.
        switch(localFieldId) {
            case 0:
                return onChangeHolder((CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each holder field id to one bit. Example: field id 9 sets 0x20, so the next
     * executeBindings matches mask 0x121 and updates only the siren button's selected state. Id 0
     * marks the whole holder as changed, like setHolder; unknown ids return false and leave the
     * flags alone.
     */
    public final boolean onChangeHolder(final CameraWithMenuViewHolder object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x01;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x02;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x04;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x08;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a change reported during the pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single holder even if setHolder runs
        // meanwhile.
        final CameraWithMenuViewHolder holder = this.mHolder;
        float listenMargin = 0.0F;
        float snapshotMargin;
        int listenVisibility;
        int talkVisibility;
        boolean controlsEnabled;
        boolean recordSelected;
        boolean sirenSelected;
        boolean talkSelected;
        int menuVisibility;
        boolean listenSelected;
        MenuClickListener clickListener;
        int chainStyle;
        int sirenVisibility;
        int recordVisibility;
        int snapshotVisibility;
        // 0x1ff covers every bit that setHolder, onChangeHolder and invalidateAll can set; with
        // none set, all values take defaults in the outer else branch.
        if((dirtyFlags & 0x1ffL) != 0) {
            // Availability, margins, chain style and listeners depend on which commands the holder
            // supports, so they are recomputed only for a new holder (0x01) or a full refresh
            // (0x100), never for a single field change.
            long holderFlags = dirtyFlags & 0x101L;
            if(holderFlags != 0) {
                boolean snapshotAvailable;
                boolean sirenAvailable;
                boolean spreadInside;
                boolean listenAvailable;
                boolean talkAvailable;
                boolean recordAvailable;
                // With a null holder every button becomes GONE and no click listener is attached.
                if(holder != null) {
                    snapshotAvailable = holder.isCommandSupported(CameraCommand.SNAPSHOT);
                    sirenAvailable = holder.isCommandSupported(CameraCommand.SIREN);
                    spreadInside = holder.hasEnoughCommands();
                    listenAvailable = holder.isCommandSupported(CameraCommand.LISTEN);
                    talkAvailable = holder.isCommandSupported(CameraCommand.TALK);
                    recordAvailable = holder.isCommandSupported(CameraCommand.RECORD);
                    MenuClickListener listener = menuClickListener;
                    if(listener == null) {
                        listener = new MenuClickListener();
                        menuClickListener = listener;
                    }
                    // The holder is non-null here, so setValue returns the listener itself.
                    clickListener = listener.setValue(holder);
                } else {
                    clickListener = null;
                    snapshotAvailable = false;
                    sirenAvailable = false;
                    spreadInside = false;
                    recordAvailable = false;
                    listenAvailable = false;
                    talkAvailable = false;
                }
                // the higher bits record which branch each value took
                if(holderFlags != 0) {
                    dirtyFlags |= snapshotAvailable ? 0x10000L : 0x8000L;
                }
                if((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= sirenAvailable ? 0x400000L : 0x200000L;
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(spreadInside) {
                        dirtyFlags |= 0x4000L | 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x800000L | 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= listenAvailable ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= talkAvailable ? 0x1000L : 0x800L;
                }
                if((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= recordAvailable ? 0x40000L : 0x20000L;
                }
                // GONE rather than INVISIBLE, so an unsupported button takes no room in the chain.
                snapshotVisibility = snapshotAvailable ? View.VISIBLE : View.GONE;
                sirenVisibility = sirenAvailable ? View.VISIBLE : View.GONE;
                // Example: when hasEnoughCommands is true, chainStyle becomes 1 and both the
                // listen start margin and the snapshot end margin use
                // camera_static_menu_spread_inside_margin; otherwise chainStyle is 0 and both use
                // camera_static_menu_spread_margin.
                listenMargin = spreadInside ? listenButton.getResources().getDimension(R.dimen.camera_static_menu_spread_inside_margin)
                        : listenButton.getResources().getDimension(R.dimen.camera_static_menu_spread_margin);
                snapshotMargin = spreadInside ? snapshotButton.getResources().getDimension(R.dimen.camera_static_menu_spread_inside_margin)
                        : snapshotButton.getResources().getDimension(R.dimen.camera_static_menu_spread_margin);
                listenVisibility = listenAvailable ? View.VISIBLE : View.GONE;
                talkVisibility = talkAvailable ? View.VISIBLE : View.GONE;
                chainStyle = spreadInside ? 1 : 0;
                recordVisibility = recordAvailable ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because every view write that uses them sits
                // behind the same 0x101 mask.
                clickListener = null;
                snapshotVisibility = 0;
                recordVisibility = 0;
                sirenVisibility = 0;
                chainStyle = 0;
                snapshotMargin = 0.0F;
                listenVisibility = 0;
                talkVisibility = 0;
            }
            // Each selected state is read only when its own field bit, the holder bit or the
            // full-refresh bit is set; with a null holder it is false.
            if((dirtyFlags & 0x141L) != 0 && holder != null) {
                recordSelected = holder.isRecordingActive();
            } else {
                recordSelected = false;
            }
            long enabledFlags = dirtyFlags & 0x185L;
            if(enabledFlags != 0) {
                // Buttons stay enabled while no holder is set; with a holder they are disabled
                // while isPrivacyShown is true. Example: privacy shown gives false, which sets
                // 0x80000 instead of 0x100000 and so also keeps snapshot disabled below.
                controlsEnabled = holder == null || !holder.isPrivacyShown();
                if(enabledFlags != 0) {
                    dirtyFlags |= controlsEnabled ? 0x100000L : 0x80000L;
                }
            } else {
                controlsEnabled = false;
            }
            if((dirtyFlags & 0x121L) != 0 && holder != null) {
                sirenSelected = holder.isSirenOn();
            } else {
                sirenSelected = false;
            }
            if((dirtyFlags & 0x111L) != 0 && holder != null) {
                talkSelected = holder.isTalkingToCamera();
            } else {
                talkSelected = false;
            }
            long menuFlags = dirtyFlags & 0x103L;
            if(menuFlags != 0) {
                boolean menuShown;
                if(holder != null) {
                    menuShown = holder.menuExpanded;
                } else {
                    menuShown = false;
                }
                if(menuFlags != 0) {
                    dirtyFlags |= menuShown ? 0x10000000L : 0x8000000L;
                }
                // INVISIBLE keeps the menu's space reserved while hidden, unlike the GONE used for
                // unsupported buttons.
                menuVisibility = menuShown ? View.VISIBLE : View.INVISIBLE;
            } else {
                menuVisibility = 0;
            }
            if((dirtyFlags & 0x109L) != 0 && holder != null) {
                listenSelected = holder.isListening();
            } else {
                listenSelected = false;
            }
        } else {
            // Reached when no flag is set; every view write below is then skipped, since each is
            // guarded by a mask that comes out zero.
            clickListener = null;
            listenMargin = 0.0F;
            snapshotVisibility = 0;
            recordVisibility = 0;
            sirenVisibility = 0;
            chainStyle = 0;
            snapshotMargin = 0.0F;
            listenVisibility = 0;
            talkVisibility = 0;
            controlsEnabled = false;
            listenSelected = false;
            menuVisibility = 0;
            recordSelected = false;
            sirenSelected = false;
            talkSelected = false;
        }
        // Snapshot needs both the 0x100000 bit, which is set above only when controls are enabled
        // in this pass, and isMenuOpen returning false; a null holder counts as allowed.
        final boolean snapshotAllowed = (dirtyFlags & 0x100000L) != 0
                && (holder == null || !holder.isMenuOpen());
        final long snapshotEnabledFlags = dirtyFlags & 0x185L;
        // Unlike the other four buttons, snapshot's enabled state also reacts to field id 19 (bit
        // 0x80), because 0x185 includes that bit and 0x105 does not.
        final boolean snapshotEnabled = snapshotEnabledFlags != 0 ? (controlsEnabled ? snapshotAllowed : false) : false;
        
        if((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.setStartMargin(listenButton, listenMargin);
            // The record button is not given clickListener here; it gets mCallback under the
            // full-refresh mask instead.
            listenButton.setOnClickListener(clickListener);
            listenButton.setVisibility(listenVisibility);
            BindingAdapters.setChainStyle(listenButton, chainStyle);
            recordButton.setVisibility(recordVisibility);
            sirenButton.setOnClickListener(clickListener);
            sirenButton.setVisibility(sirenVisibility);
            BindingAdapters.setEndMargin(snapshotButton, snapshotMargin);
            snapshotButton.setOnClickListener(clickListener);
            snapshotButton.setVisibility(snapshotVisibility);
            talkButton.setOnClickListener(clickListener);
            talkButton.setVisibility(talkVisibility);
        }
        if((dirtyFlags & 0x105L) != 0) {
            listenButton.setEnabled(controlsEnabled);
            recordButton.setEnabled(controlsEnabled);
            sirenButton.setEnabled(controlsEnabled);
            talkButton.setEnabled(controlsEnabled);
        }
        if((dirtyFlags & 0x109L) != 0) {
            listenButton.setSelected(listenSelected);
        }
        // Tags and the record listener do not depend on the holder, so they are written only on a
        // full refresh; each tag is set to the matching CameraCommand.
        if((dirtyFlags & 0x100L) != 0) {
            listenButton.setTag(CameraCommand.LISTEN);
            recordButton.setOnClickListener(mCallback);
            recordButton.setTag(CameraCommand.RECORD);
            sirenButton.setTag(CameraCommand.SIREN);
            snapshotButton.setTag(CameraCommand.SNAPSHOT);
            talkButton.setTag(CameraCommand.TALK);
        }
        if((dirtyFlags & 0x103L) != 0) {
            menuLayout.setVisibility(menuVisibility);
        }
        if((dirtyFlags & 0x141L) != 0) {
            recordButton.setSelected(recordSelected);
        }
        if((dirtyFlags & 0x121L) != 0) {
            sirenButton.setSelected(sirenSelected);
        }
        if(snapshotEnabledFlags != 0) {
            snapshotButton.setEnabled(snapshotEnabled);
        }
        if((dirtyFlags & 0x111L) != 0) {
            talkButton.setSelected(talkSelected);
        }
    }
    @Override
    public final void onItemClick(int variable, View view) {
        // localize variables for thread safety
        final CameraWithMenuViewHolder holder = this.mHolder;
        if(holder != null) {
            // When the holder requires motion detection, a terms dialog is shown for it and no
            // action starts; with a null holder the click is ignored.
            if(holder.isMotionDetectionRequired()) {
                DialogFactory.showTermsAcceptDialog(holder);
            } else {
                holder.startCameraAction(view);
            }
        }
    }
    /**
     * Holds one holder at a time; executeBindings keeps a single instance and retargets it through
     * setValue.
     */
    public static class MenuClickListener implements View.OnClickListener {
        
        public CameraWithMenuViewHolder value;
        
        public MenuClickListener setValue(CameraWithMenuViewHolder value) {
            this.value = value;
            // Returning null for a null holder makes the caller remove the buttons' listener,
            // since onClick dereferences value without a check.
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            // The clicked view is passed on, and each button's tag holds its CameraCommand.
            this.value.startCameraAction(view);
        }
    }
}
