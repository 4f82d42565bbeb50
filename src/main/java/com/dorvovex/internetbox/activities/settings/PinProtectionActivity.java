/*
 * Settings screen with a master switch that turns PIN protection on or off. The hosted
 * PinSettingsFragment reads the switch position from isPinEnabled and reports changes back to this
 * activity, which is its OnCheckedChangeListener. Turning the switch on asks the application to
 * show its PIN setup. Turning it off first sends the user through LoginPinProtectionActivity, and
 * the stored PIN is cleared only when that screen returns RESULT_OK.
 */
package com.dorvovex.internetbox.activities.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;

import app.schedule.MasterSwitchFragment;

public class PinProtectionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.master_switch_settings);
        settingsFragment = new PinSettingsFragment();
        getFragmentManager().beginTransaction().replace(R.id.settings_fragment, settingsFragment).commit();
    }

    public PinSettingsFragment settingsFragment;

    public boolean isPinEnabled() {
        return application.getPinCode() != null;
    }

    public void setPinProtection(boolean enabled) {
        // Returns early when the requested state already holds, so reporting the current state
        // opens no setup or verification screen.
        if (isPinEnabled() == enabled) {
            return;
        }
        if (enabled) {
            application.showPinProtection();
        } else {
            application.setPinScreenShown(true);
            startActivityForResult(new Intent(PinProtectionActivity.this, LoginPinProtectionActivity.class), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the startActivityForResult call in setPinProtection. Any other
        // outcome, such as a cancelled verification, leaves the PIN in place.
        if (resultCode == RESULT_OK && requestCode == 0) {// pin verification success
            application.savePin(null);
        }
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settingsFragment.updateTitle(isChecked);
        setPinProtection(isChecked);
    }

    /**
     * Both the switch state and the checked listener come from the hosting activity, so this
     * fragment must be hosted by a PinProtectionActivity or the casts fail.
     */
    public static class PinSettingsFragment extends MasterSwitchFragment {
        @Override public boolean isSwitchOn() {
            return ((PinProtectionActivity) getActivity()).isPinEnabled();
        }

        @Override public CompoundButton.OnCheckedChangeListener getCheckedListener() {
            return (PinProtectionActivity) getActivity();
        }

        @Override public int getPreferencesResId() {
            return  R.xml.settings_pin;
        }
    }
}
