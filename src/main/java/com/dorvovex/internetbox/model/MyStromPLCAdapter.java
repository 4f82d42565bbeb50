/*
 * A switch variant for powerline adapters that records whether this adapter is the master one.
 */
package com.dorvovex.internetbox.model;

import org.json.JSONObject;

public class MyStromPLCAdapter extends MyStromSwitch {
    public boolean isMaster;

    public MyStromPLCAdapter(final JSONObject jsonObject, final boolean masterDevice) {
        super(ConnectedHomeDeviceType.PLC_ADAPTER, jsonObject);
        isMaster = masterDevice;
    }

    public boolean isMaster() {
        return isMaster;
    }

    @Override
    public boolean isBlockSwitchOff() {
        // A master adapter always reports switch-off as blocked, whatever the inherited flag
        // holds.
        return blockSwitchOff || isMaster;
    }
}
