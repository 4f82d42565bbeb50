/*
 * Concrete binding for view_voip_call. It hides the status text while the VoipCallPanel reports a
 * muted state and shows it otherwise. invalidateAll, hasPendingBindings and executeBindings each
 * also pass through to the three included bindings. The view model and the three nested bindings
 * are observed as local fields 0 to 3. onFieldChange turns their notifications into bits of
 * mDirtyFlags, which executeBindings swaps out under a lock and tests to decide whether the status
 * view needs an update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.components.ScalingRelativeLayout;
import com.weldenor.commonutilityandroid.components.ScalingTextView;

import app.ui.content.VoipCallPanel;
import de.hdodenhof.circleimageview.CircleImageView;

public class ViewVoipCallBindingImpl extends ViewVoipCallBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 container, 1 status, 2 to 4 the included bindings, 5 to 7 the id-mapped views
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The includes belong to the view in slot 0; the three layouts become nested bindings in slots
    // 2, 3 and 4, in that order.
    sIncludes.setIncludes(0, new String[] {"voip_ongoing_call_toolbar", "voip_incoming_call_toolbar", "voip_ongoing_call_number_pad"}, new int[] {2, 3, 4}, new int[] {R.layout.voip_ongoing_call_toolbar, R.layout.voip_incoming_call_toolbar, R.layout.voip_ongoing_call_number_pad});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.caller, 6);
    sViewsWithIds.put(R.id.callDetails, 7);
  }

  // views
  public final ScalingRelativeLayout container;

  public long mDirtyFlags = -1L;

  public ViewVoipCallBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
        sIncludes, sViewsWithIds));
  }

  public ViewVoipCallBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Four local fields, numbered as in onFieldChange: 0 ongoing toolbar, 1 incoming toolbar, 2
    // view model, 3 number pad.
    super(bindingComponent, root, 4, (CircleImageView) bindings[5],
        (ScalingTextView) bindings[7], (TextView) bindings[6],
        (TextView) bindings[1], (VoipIncomingCallToolbarBinding) bindings[3],
        (VoipOngoingCallNumberPadBinding) bindings[4], (MultiButtonBaseBinding) bindings[2]);
    this.status.setTag(null);
    this.container = (ScalingRelativeLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // A nested binding with pending work also counts, so the answer covers the whole tree.
    if (ongoingToolbar.hasPendingBindings()) {
      return true;
    }
    if (incomingToolbar.hasPendingBindings()) {
      return true;
    }
    if (numberPad.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 5 (value 32) is inside mask 0x34, so a full invalidate recomputes the status
      // visibility even when the view model has not changed.
      mDirtyFlags = 32L;
    }
    ongoingToolbar.invalidateAll();
    incomingToolbar.invalidateAll();
    numberPad.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // For nested bindings only fieldId 0 (all properties changed) sets a bit; any other id
        // returns false.
        return onChangeOngoingToolbar((MultiButtonBaseBinding) object, fieldId);
      case 1 :
        return onChangeIncomingToolbar((VoipIncomingCallToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((VoipCallPanel) object, fieldId);
      case 3 :
        return onChangeNumberPad((VoipOngoingCallNumberPadBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeOngoingToolbar(MultiButtonBaseBinding ongoingToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncomingToolbar(VoipIncomingCallToolbarBinding incomingToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(VoipCallPanel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 29) {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeNumberPad(VoipOngoingCallNumberPadBinding numberPad, int fieldId) {
    if (fieldId == 0) {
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
    boolean mutedState = false;
    int statusVisibility = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VoipCallPanel viewModel = this.viewModel;

    // Mask 0x34 covers bits 2, 4 and 5: new view model, mutedState change or full invalidate. For
    // example, after setViewModel the flags are 0x4, 0x4 & 0x34 is non-zero, isMutedState is read,
    // and true gives GONE while false gives VISIBLE. Bits 0, 1 and 3 from the nested bindings skip
    // this block.
    if ((dirtyFlags & 0x34L) != 0) {

        // With no view model mutedState stays false, so the status is shown.
        if (viewModel != null) {
            // read viewModel.mutedState
            mutedState = viewModel.isMutedState();
        }
      if((dirtyFlags & 0x34L) != 0) {
        if(mutedState) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }

      statusVisibility = mutedState ? View.GONE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {
      this.status.setVisibility(statusVisibility);
    }
    // The nested bindings run in the same pass, after this binding's own status update.
    ViewDataBinding.executeBindingsOn(ongoingToolbar);
    ViewDataBinding.executeBindingsOn(incomingToolbar);
    ViewDataBinding.executeBindingsOn(numberPad);
  }

  @Override
  public void setViewModel(VoipCallPanel variable) {
    // Registers the new model as local field 2, so its notifications reach onFieldChange as case
    // 2; the previous model's registration is replaced.
    updateRegistration(2, variable);
    this.viewModel = variable;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers under field id 26, then requests a rebind.
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  // flag mapping
  // bit 0 for ongoingToolbar
  // bit 1 for incomingToolbar
  // bit 2 for viewModel
  // bit 3 for numberPad
  // bit 4 for viewModel mutedState
  // bit 5 for invalidateAll
}
