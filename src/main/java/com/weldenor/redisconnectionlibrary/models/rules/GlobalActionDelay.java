/*
 * A global action whose command description offers one "delay" slider from 1 to 300 seconds in
 * steps of 1, with a default of 1. Command builds it for any globalaction name that is neither a
 * push name nor "email".
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class GlobalActionDelay extends GlobalAction {

    public GlobalActionDelay(String id) {
        super(id);

        command = "{\"params\":[{\"type\":\"slider\",\"label\":\"Delay in seconds\",\"max\":\"300\",\"sublabel3\":\"5 min\",\"step\":\"1\",\"min\":\"1\",\"name\":\"delay\",\"suffix\":\"\",\"default\":\"1\",\"sublabel2\":\"2.5 min\",\"sublabel1\":\"1 sec\"}],\"name\":\"delay\",\"label\":\"Delay\"}";
        name = "Delay";
    }

    public GlobalActionDelay(GlobalActionDelay action) {
        super(action);
    }

    /**
     * Goes through the copy constructor, so the copy keeps this subtype.
     */
    @Override
    public Device clone() {
        return new GlobalActionDelay(this);
    }

    public String getGlobalActionType() {
        return "DELAY";
    }
}
