/*
 * Wires the wizard's next and cancel buttons, if the source view has them, to listeners that hold
 * this binding and the target activity, and unbind removes them again. A missing button is skipped
 * and its field stays null.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import butterknife.Unbinder;

import com.dorvovex.internetbox.R;

import app.wizards.listeners.AddDeviceNextClickListener;
import app.wizards.listeners.AddDeviceCancelClickListener;

public class AddDeviceActivity_ViewBinding implements Unbinder {
    public AddDeviceActivity target;
    public View nextButton;
    public View cancelButton;

    public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.next_button);
        if (view != null) {
            nextButton = view;
            view.setOnClickListener(new AddDeviceNextClickListener(this, target));
        }
        view = source.findViewById(R.id.cancel_button);
        if (view != null) {
            cancelButton = view;
            view.setOnClickListener(new AddDeviceCancelClickListener(this, target));
        }
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (nextButton != null) {
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }
}
