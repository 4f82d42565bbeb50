/*
 * Settings screen with a master on/off switch placed in a second toolbar. onCreate sets the
 * subclass layout and the up-enabled action bar, then creates the switch and syncs it from
 * isMasterSwitchOn. The listener is attached only after that first sync, so the sync never reaches
 * onCheckedChanged. onResume syncs again, and a user toggle only updates the toolbar title here.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public abstract class BaseMasterSwitchActivity extends BaseSettingsActivity implements CompoundButton.OnCheckedChangeListener {

    public abstract int getMasterSwitchLayout();

    public abstract boolean isMasterSwitchOn();

    public Toolbar masterSwitchToolbar;
    public ExSwitch masterSwitch;

    public void refreshMasterSwitch() {
        boolean isMasterSwitchOn = isMasterSwitchOn();
        masterSwitch.setChecked(isMasterSwitchOn, false);
        updateTitle(isMasterSwitchOn);
    }

    public void updateTitle(boolean isMasterSwitchOn) {
        // The title reads the on or off string matching the switch state.
        masterSwitchToolbar.setTitle(isMasterSwitchOn ? R.string.on_cap : R.string.off_cap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getMasterSwitchLayout());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The layout from getMasterSwitchLayout must contain R.id.toolbar, otherwise the support
        // action bar is null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        masterSwitchToolbar = findViewById(R.id.master_switch_toolbar);
        masterSwitch = BaseUtils.prepareMasterExSwitchToolbar(this, masterSwitchToolbar);
        // Runs before the listener is attached, so the initial state is not handled as a user
        // change.
        refreshMasterSwitch();
        masterSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        // Synced before the base onResume, so the switch and title match the current setting
        // before the shared resume work runs.
        refreshMasterSwitch();
        super.onResume();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateTitle(isChecked);
    }
}
