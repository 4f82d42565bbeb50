/*
 * Shows or hides the four call buttons and their labels from the view model's idle state, and
 * forwards button clicks to a CallPanelListener. The view model is observed at local field 0, so a
 * property change on it reaches onFieldChange, which sets dirty bits; the setters also set bits
 * and request a rebind. executeBindings snapshots and clears the bits, recomputes visibility when
 * the model, idle-state or invalidate-all bit is set, and installs the click listeners only on
 * invalidate-all. Each IndexedClickListener carries an index that onItemClick switches on to pick
 * the listener method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.content.VoipCallPanel;
import app.ui.indexed.IndexedClickListener;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public class MultiButtonBinding extends MultiButtonBaseBinding implements IndexedClickListener.IndexedClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    // the buttons' words (keypad, mute, speaker, hang up), shown with the buttons
    public final View[] labels;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): confirmListener
        flag 2 (0x4L): viewModel.isIdle
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.isIdle ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isIdle ? View.VISIBLE : View.GONE
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public MultiButtonBinding(DataBindingComponent bindingComponent, View[] root) {
        // Eight views are mapped: the four buttons at indexes 0 to 3 and the four labels at 4 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MultiButtonBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Reserves one local field, used to observe the view model through updateRegistration(0,
        // ...).
        super(bindingComponent, root[0], 1
                , (MultiLayerImageButton) bindings[3]
                , (MultiLayerImageButton) bindings[0]
                , (MultiLayerImageButton) bindings[1]
                , (MultiLayerImageButton) bindings[2]
        );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.labels = new View[] {(View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7]};
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 4);
        mCallback7 = new IndexedClickListener(this, 2);
        mCallback8 = new IndexedClickListener(this, 3);
        mCallback9 = new IndexedClickListener(this, 1);
        // Sets only the invalidate-all bit, which both bind blocks test, so the first pass sets
        // visibility and attaches the click listeners.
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
        // Moves the observation from any previous view model to this one, so property changes on
        // the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setConfirmListener(VoipCallPanel.CallPanelListener ConfirmListener) {
        // The 0x2 bit lies outside both masks tested in executeBindings (0xd and 0x8). Setting a
        // listener therefore triggers a rebind that changes no view, and onItemClick reads the
        // field directly at click time.
        this.mConfirmListener = ConfirmListener;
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
        // Field id 0 marks the whole model as changed and sets the model bit; id 32 sets the bit
        // the flag mapping names viewModel.isIdle. Either case returns true, which makes the
        // runtime schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
        VoipCallPanel.CallPanelListener confirmListener = mConfirmListener;
        boolean viewModelIsIdleBoolean = false;
        int viewModelIsIdleVisibility = 0;
        VoipCallPanel viewModel = mViewModel;

        // Mask 0xd is model (0x1), isIdle (0x4) and invalidate-all (0x8). Example: after
        // setViewModel the flags are 0x1, and 0x1 & 0xd is 1, so visibility is recomputed. With a
        // null model isIdle reads false, and every button and label becomes GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIdle
                    viewModelIsIdleBoolean = viewModel.isIdle();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsIdleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isIdle ? View.VISIBLE : View.GONE
                viewModelIsIdleVisibility = ((viewModelIsIdleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.acceptButton.setVisibility(viewModelIsIdleVisibility);
            this.declineButton.setVisibility(viewModelIsIdleVisibility);
            this.secondButton.setVisibility(viewModelIsIdleVisibility);
            this.thirdButton.setVisibility(viewModelIsIdleVisibility);
            for (View label : labels) {
                label.setVisibility(viewModelIsIdleVisibility);
            }
        }
        // The callbacks are final and never replaced, so they are attached only when the whole
        // binding is invalidated.
        if ((dirtyFlags & 0x8L) != 0) {

            this.acceptButton.setOnClickListener(mCallback6);
            this.declineButton.setOnClickListener(mCallback9);
            this.secondButton.setOnClickListener(mCallback7);
            this.thirdButton.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the listener at click time, so the most recent setConfirmListener call wins. A
        // null listener makes every click do nothing.
        VoipCallPanel.CallPanelListener confirmListener = mConfirmListener;
        boolean handlersJavaLangObjectNull = false;



        // sourceId is the index given to the IndexedClickListener that received the click.
        switch(sourceId) {
            case 4: {
                // handlers.onDecline()
                handlersJavaLangObjectNull = (confirmListener) != (null);
                if (handlersJavaLangObjectNull) {


                    confirmListener.onDecline();
                }
                break;
            }
            case 2: {
                // handlers.onSpeakerClick()
                handlersJavaLangObjectNull = (confirmListener) != (null);
                if (handlersJavaLangObjectNull) {


                    confirmListener.onSpeakerClick();
                }
                break;
            }
            case 3: {
                // handlers.onHoldClick()
                handlersJavaLangObjectNull = (confirmListener) != (null);
                if (handlersJavaLangObjectNull) {


                    confirmListener.onHoldClick();
                }
                break;
            }
            case 1: {
                // handlers.onAcceptClick()
                handlersJavaLangObjectNull = (confirmListener) != (null);
                if (handlersJavaLangObjectNull) {


                    confirmListener.onAcceptClick();
                }
                break;
            }
        }
    }
}
