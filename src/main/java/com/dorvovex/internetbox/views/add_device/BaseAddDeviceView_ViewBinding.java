/*
 * Wires the next and cancel buttons of an add-device step view to click listeners and detaches
 * them on unbind. Neither button is required, so a layout that lacks next_button or cancel_button
 * simply gets no listener for it.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.Unbinder;

import com.dorvovex.internetbox.R;

import app.device.mapping.CancelButtonClickListener;
import app.device.mapping.NextButtonClickListener;

public class BaseAddDeviceView_ViewBinding implements Unbinder {

    public BaseAddDeviceView target;

    public View nextButton;

    public View cancelButton;

    public BaseAddDeviceView_ViewBinding(BaseAddDeviceView target, View source) {
        this.target = target;

        // next button
        final View nextButton = source.findViewById(R.id.next_button);
        if (nextButton != null) {
            this.nextButton = nextButton;
            nextButton.setOnClickListener(new NextButtonClickListener(this, target));
        }

        // cancel button
        final View cancelButton = source.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            this.cancelButton = cancelButton;
            cancelButton.setOnClickListener(new CancelButtonClickListener(this, target));
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first one nulls target; subclasses clear their own
        // target before calling here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        if (nextButton != null) {
            // Removing the listener stops the button from calling into the released target.
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }
}
