package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A layered button whose click handler sets it selected or not; the selected state shows the
 * layers' pressed colours.
 */
public class ToggleMultiLayerImageButton extends MultiLayerImageButton {

    public ToggleMultiLayerImageButton(Context context) {
        super(context);
    }

    public ToggleMultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the toggled (pressed) look, or the normal one, without a click. */
    public void setButtonIsPressedState(boolean pressed) {
        setSelected(pressed);
    }
}
