/*
 * Abstract binding for the ongoing call number pad. It keeps the action button, timer text and
 * NumberPadView as final fields and declares setters for a VoipCallPanel view model and a
 * CallPanelListener, which a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.weldenor.commonutilityandroid.components.ScalingTextView;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

import app.ui.content.VoipCallPanel;

/**
 * Number pad for ongoing call control
 */
public abstract class VoipOngoingCallNumberPadBinding extends ViewDataBinding {
  // views
  public final MultiLayerImageButton actionButton;
  public final ScalingTextView timerText;
  public final NumberPadView numberPad;
  // variables
  public VoipCallPanel.CallPanelListener handlers;
  public VoipCallPanel viewModel;

  /**
   * Views are assigned once; _localFieldCount comes from the subclass and sizes the base class's
   * observed-field tracking.
   */
  public VoipOngoingCallNumberPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton actionButton, ScalingTextView timerText,
      NumberPadView numberPad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.timerText = timerText;
    this.numberPad = numberPad;
  }

  public abstract void setHandlers(VoipCallPanel.CallPanelListener handlers);

  public abstract void setViewModel(VoipCallPanel viewModel);
}
