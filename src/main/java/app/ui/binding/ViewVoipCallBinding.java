/*
 * Abstract binding for the view_voip_call layout. It holds the avatar, caller, status and
 * call-detail views plus three nested bindings for the included ongoing toolbar, incoming toolbar
 * and number pad, and declares setViewModel for the concrete class. Each nested binding is
 * registered as contained, so its rebind requests go through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.components.ScalingTextView;

import app.ui.content.VoipCallPanel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the view_voip_call layout, which includes the incoming and ongoing call toolbars
 * and the number pad
 */
public abstract class ViewVoipCallBinding extends ViewDataBinding {
  // views
  public final CircleImageView avatar;
  public final ScalingTextView callDetails;
  public final TextView caller;
  public final TextView status;
  public final VoipIncomingCallToolbarBinding incomingToolbar;
  public final VoipOngoingCallNumberPadBinding numberPad;
  public final MultiButtonBaseBinding ongoingToolbar;
  // variables
  public VoipCallPanel viewModel;

  public ViewVoipCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ScalingTextView callDetails, TextView caller,
      TextView status, VoipIncomingCallToolbarBinding incomingToolbar,
      VoipOngoingCallNumberPadBinding numberPad, MultiButtonBaseBinding ongoingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.callDetails = callDetails;
    this.caller = caller;
    this.status = status;
    this.incomingToolbar = incomingToolbar;
    // Registers the nested binding just stored in the field, so it must come after the assignment;
    // the same order is used for the other two.
    setContainedBinding(this.incomingToolbar);
    this.numberPad = numberPad;
    setContainedBinding(this.numberPad);
    this.ongoingToolbar = ongoingToolbar;
    setContainedBinding(this.ongoingToolbar);
  }

  public static ViewVoipCallBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoipCallBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_voip_call, null, false, component);
  }

  public abstract void setViewModel(VoipCallPanel viewModel);
}
