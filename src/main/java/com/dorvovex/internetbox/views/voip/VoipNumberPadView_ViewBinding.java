/*
 * Binds the dial pad's views onto VoipNumberPadView's public fields from the inflated layout, and
 * clears them again on unbind.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;

public class VoipNumberPadView_ViewBinding implements Unbinder {
    public VoipNumberPadView target;

    public VoipNumberPadView_ViewBinding(VoipNumberPadView target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails at bind time instead
        // of leaving a null field.
        target.numberInput = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_input, "field 'numberInput'", TextView.class);
        target.addStargateNumber = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_add_contact, "field 'addStargateNumber'", ImageView.class);
        target.clearNumber = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_clear, "field 'clearNumber'", ImageView.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_call, "field 'callButton'", AbstractMultiLayerImageButton.class);
        target.numberPadView = Utils.findRequiredViewAsType(source, R.id.voip_numpad, "field 'numberPadView'", NumberPadView.class);
    }

    @Override
    public void unbind() {
        VoipNumberPadView target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberInput = null;
        target.addStargateNumber = null;
        target.clearNumber = null;
        target.callButton = null;
        target.numberPadView = null;
    }
}
