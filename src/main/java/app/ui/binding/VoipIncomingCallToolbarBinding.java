/*
 * Abstract binding for the incoming call toolbar. It holds the answer and decline buttons and
 * declares setters for a VoipCallPanel view model and the CallPanelListener that the concrete
 * class calls on button clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

import app.ui.content.VoipCallPanel;

/**
 * Toolbar with the incoming call controls
 */
public abstract class VoipIncomingCallToolbarBinding extends ViewDataBinding {
  // views
  public final MultiLayerImageButton answerButton;
  public final MultiLayerImageButton declineButton;
  // variables
  public VoipCallPanel.CallPanelListener handlers;
  public VoipCallPanel viewModel;

  /**
   * Both buttons are stored once; the subclass chooses the local field count.
   */
  public VoipIncomingCallToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton answerButton,
      MultiLayerImageButton declineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerButton = answerButton;
    this.declineButton = declineButton;
  }

  public abstract void setHandlers(VoipCallPanel.CallPanelListener handlers);

  public abstract void setViewModel(VoipCallPanel viewModel);
}
