package com.dorvovex.internetbox.activities.settings;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A switch preference whose toggles go to a listener set in code; without one they go to the
 * settings screen hosting it (PIN protection on or off).
 */
public class CustomSwitchPreference extends SwitchPreference {

    private CompoundButton.OnCheckedChangeListener switchListener;

    public CustomSwitchPreference(Context context) {
        super(context);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchListner(CompoundButton.OnCheckedChangeListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Sets the state; a silent change only shows it, a non-silent one is reported like a toggle
     * by the user when the state actually changes.
     */
    public void setChecked(boolean checked, boolean silent) {
        boolean changed = isChecked() != checked;
        setChecked(checked);
        if (!silent && changed) {
            notifySwitchChange(checked);
        }
    }

    @Override
    protected void onClick() {
        boolean newValue = !isChecked();
        if (callChangeListener(newValue)) {
            setChecked(newValue);
            notifySwitchChange(newValue);
        }
    }

    private void notifySwitchChange(boolean checked) {
        if (switchListener != null) {
            switchListener.onCheckedChanged(null, checked);
        } else if (getContext() instanceof SettingsActivity) {
            ((SettingsActivity) getContext()).handleCustomSwitchChange(checked);
        }
    }
}
