/*
 * Concrete binding for the incoming call toolbar. The answer button and its label show only while
 * the view model reports isActiveNotMuted, and the decline button and label only while it reports
 * isActive. Each button gets an IndexedClickListener that calls onItemClick with its index, and
 * onItemClick passes the click to the current CallPanelListener. setViewModel, setHandlers and the
 * observed model's notifications each set a bit in mDirtyFlags. executeBindings tests masks over
 * those bits, so one property change updates only the views that depend on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

import app.ui.content.VoipCallPanel;
import app.ui.indexed.IndexedClickListener;

public class VoipIncomingCallToolbarBindingImpl extends VoipIncomingCallToolbarBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by id; all four slots are filled from binding tags.
    sViewsWithIds = null;
  }

  // listeners
  public final View.OnClickListener declineListener;
  public final View.OnClickListener answerListener;
  // the buttons' words, shown with their buttons
  public final View declineLabel;
  public final View answerLabel;

  /**
   * All bits set, so the binding is pending until the first pass.
   */
  public long mDirtyFlags = -1L;

  public VoipIncomingCallToolbarBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    // The layout has several root views, so mapping walks the whole roots array into four slots.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4,
        sIncludes, sViewsWithIds));
  }

  public VoipIncomingCallToolbarBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Slot 1 is the answer button and slot 0 the decline button; local field count 1 is the
    // observed view model.
    super(bindingComponent, roots[0], 1, (MultiLayerImageButton) bindings[1],
        (MultiLayerImageButton) bindings[0]);
    this.answerButton.setTag(null);
    this.declineButton.setTag(null);
    this.declineLabel = (View) bindings[2];
    this.answerLabel = (View) bindings[3];
    setRootTag(roots);
    // listeners
    declineListener = new IndexedClickListener(this, 1);
    answerListener = new IndexedClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 (value 16) is the only bit that installs the click listeners, and it is in both
      // visibility masks, so a full invalidate refreshes every view.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((VoipCallPanel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModel(VoipCallPanel viewModel, int fieldId) {
    // fieldId 0 means all properties changed and sets the same bit as a new view model.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 35) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    } else if (fieldId == 21) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    boolean activeNotMuted = false;
    int answerVisibility = 0;
    boolean active = false;
    int declineVisibility = 0;
    VoipCallPanel.CallPanelListener handlers = null;
    VoipCallPanel viewModel = null;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    viewModel = this.viewModel;
    handlers = this.handlers;

    // 0x1d covers bits 0, 2, 3 and 4; the handlers bit 1 alone skips every view update.
    if ((dirtyFlags & 0x1dL) != 0) {
      // 0x19 covers bits 0, 3 and 4. For example, a notification with id 21 leaves the flags at
      // 0x8: 0x8 & 0x19 is non-zero and 0x8 & 0x15 is zero, so only the answer views change.
      if ((dirtyFlags & 0x19L) != 0) {

        // With no view model both booleans stay false, which hides both button pairs.
        if (viewModel != null) {
            // read viewModel.activeNotMuted
            activeNotMuted = viewModel.isActiveNotMuted();
        }
        if((dirtyFlags & 0x19L) != 0) {
          if(activeNotMuted) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }

        answerVisibility = activeNotMuted ? View.VISIBLE : View.GONE;
      }
      // 0x15 covers bits 0, 2 and 4, the inputs of the decline visibility.
      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
            // read viewModel.active
            active = viewModel.isActive();
        }
        if((dirtyFlags & 0x15L) != 0) {
          if(active) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }

        declineVisibility = active ? View.VISIBLE : View.GONE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      this.answerButton.setVisibility(answerVisibility);
      this.answerLabel.setVisibility(answerVisibility);
    }
    // The listeners are final and attached only on a full invalidate, as the constructor does.
    if ((dirtyFlags & 0x10L) != 0) {
      this.answerButton.setOnClickListener(answerListener);
      this.declineButton.setOnClickListener(declineListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.declineButton.setVisibility(declineVisibility);
      this.declineLabel.setVisibility(declineVisibility);
    }
  }

  @Override
  public final void onItemClick(int sourceId,
      View view) {
    // localize variables for thread safety
    boolean handlersNotNull = false;
    VoipCallPanel.CallPanelListener handlers = null;

    // handlers is read once into a local, so a concurrent setHandlers cannot change it between the
    // null check and the call; with no handlers a click does nothing.
    switch (sourceId) {
      case 2: {
        handlers = this.handlers;
        handlersNotNull = (handlers) != (null);
        if (handlersNotNull) {
          handlers.onMuteClick();
        }
        break;
      }
      // Source 1 is the decline button's listener.
      case 1: {
        handlers = this.handlers;
        handlersNotNull = (handlers) != (null);
        if (handlersNotNull) {
          handlers.onDecline();
        }
        break;
      }
    }
  }

  @Override
  public void setHandlers(VoipCallPanel.CallPanelListener variable) {
    this.handlers = variable;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers under field id 27 before the rebind.
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setViewModel(VoipCallPanel variable) {
    // Registers the model as local field 0, so its notifications reach onFieldChange; any earlier
    // model's registration is dropped.
    updateRegistration(0, variable);
    this.viewModel = variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  // flag mapping
  // bit 0 for viewModel
  // bit 1 for handlers
  // bit 2 for the viewModel property read by isActive()
  // bit 3 for the viewModel property read by isActiveNotMuted()
  // bit 4 for invalidateAll
}
