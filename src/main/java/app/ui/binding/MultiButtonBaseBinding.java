/*
 * Declares the four call-panel buttons and two variables, a VoipCallPanel view model and its
 * CallPanelListener, that a concrete binding uses to show the buttons and route their clicks. It
 * has no inflate methods; the subclass passes in buttons it has already found through this
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.content.VoipCallPanel;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public abstract class MultiButtonBaseBinding extends ViewDataBinding {

    public final MultiLayerImageButton acceptButton;

    public final MultiLayerImageButton declineButton;

    public final MultiLayerImageButton secondButton;

    public final MultiLayerImageButton thirdButton;

    /**
     * Receives button clicks. MultiButtonBinding reads it at click time, so it may be set or
     * replaced after binding.
     */
    public VoipCallPanel.CallPanelListener mConfirmListener;

    public VoipCallPanel mViewModel;

    public MultiButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MultiLayerImageButton acceptButton, MultiLayerImageButton declineButton,
        MultiLayerImageButton secondButton, MultiLayerImageButton thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setConfirmListener(VoipCallPanel.CallPanelListener confirmListener);

    public abstract void setViewModel(VoipCallPanel viewModel);
}
