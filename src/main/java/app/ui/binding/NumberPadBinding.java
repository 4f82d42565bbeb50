/*
 * Binds a number pad, an action button and a timer text to a VoipCallPanel. All three are shown
 * only while the model reports an incoming ring, and clicks on the button and timer go to a
 * CallPanelListener. The view fields and the viewModel and handlers variables belong to the
 * superclass, while this class keeps its own mDirtyFlags. Setters and the observed model set bits;
 * executeBindings takes and clears them, recomputes visibility on the model, ring-state or
 * invalidate-all bits, and attaches the two click listeners only on invalidate-all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.content.VoipCallPanel;
import app.ui.indexed.IndexedClickListener;
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.weldenor.commonutilityandroid.components.ScalingTextView;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public class NumberPadBinding extends VoipOngoingCallNumberPadBinding implements IndexedClickListener.IndexedClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handlers
        flag 2 (0x4L): viewModel.isIncomingRinging
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.isIncomingRinging ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isIncomingRinging ? View.VISIBLE : View.GONE
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public NumberPadBinding(DataBindingComponent bindingComponent, View[] root) {
        // Three views are mapped: the number pad at index 0, the timer text at 1 and the action
        // button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NumberPadBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 1
                , (MultiLayerImageButton) bindings[2]
                , (ScalingTextView) bindings[1]
                , (NumberPadView) bindings[0]
        );
        this.actionButton.setTag(null);
        this.timerText.setTag(null);
        this.numberPad.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 2);
        mCallback2 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(VoipCallPanel ViewModel) {
        // Observes the new model at local field 0, dropping any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHandlers(VoipCallPanel.CallPanelListener Handlers) {
        this.handlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((VoipCallPanel) object, fieldId);
        }
        return false;
    }

    public final boolean onFieldChange(VoipCallPanel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed; id 41 sets the bit the flag mapping names
        // viewModel.isIncomingRinging. Returning true tells the runtime to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int viewModelIsIncomingRingingVisibility = 0;
        VoipCallPanel viewModel = this.viewModel;
        VoipCallPanel.CallPanelListener handlers = this.handlers;
        boolean viewModelIsIncomingRingingBoolean = false;

        // Example: the model's ring state changes, onFieldChange sets 0x4, and 0x4 & 0xd is
        // nonzero, so the flag is read again. A false value, or a null model, gives GONE for all
        // three views.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIncomingRinging
                    viewModelIsIncomingRingingBoolean = viewModel.isIncomingRinging();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsIncomingRingingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isIncomingRinging ? View.VISIBLE : View.GONE
                viewModelIsIncomingRingingVisibility = ((viewModelIsIncomingRingingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the invalidate-all bit installs the final callbacks, so they are set once per full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.timerText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.actionButton.setVisibility(viewModelIsIncomingRingingVisibility);
            this.timerText.setVisibility(viewModelIsIncomingRingingVisibility);
            this.numberPad.setVisibility(viewModelIsIncomingRingingVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read on each click, so the latest setHandlers value is used. With no handlers, a click
        // does nothing.
        VoipCallPanel.CallPanelListener handlers = this.handlers;
        boolean handlersJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // handlers.onDecline()
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onDecline();
                }
                break;
            }
            case 1: {
                // handlers.onDeclineClick()
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onDeclineClick();
                }
                break;
            }
        }
    }
}
