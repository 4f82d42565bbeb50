/*
 * Concrete layered image button with no behaviour of its own, usable directly in layouts and code.
 */
package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.util.AttributeSet;

public class MultiLayerImageButton extends AbstractMultiLayerImageButton {

    public MultiLayerImageButton(Context context) {
        super(context);
    }

    public MultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
