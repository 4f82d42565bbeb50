/*
 * A connected switch built from JSON. The second constructor lets subtypes such as the PLC adapter
 * reuse the switch parsing under their own device type.
 */
package com.dorvovex.internetbox.model;

import org.json.JSONObject;

public class MyStromSwitch extends ConnectedDevice {

    public MyStromSwitch(final JSONObject jsonObject) {
        super(ConnectedHomeDeviceType.SWITCH, jsonObject);
    }

    public MyStromSwitch(final ConnectedHomeDeviceType type, final JSONObject jsonObject) {
        super(type, jsonObject);
    }
}
