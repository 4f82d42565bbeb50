/*
 * A Device for actions with no hardware behind them, marked with DeviceType.GLOBAL_ACTION. Command
 * creates its subclasses for "globalaction" targets, and each subclass overrides
 * getGlobalActionType and fills in a command description.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public class GlobalAction extends Device {

    public String getGlobalActionType(){
        return Command.GLOBALACTION;
    }

    public GlobalAction(String id) {
        super(id);
        deviceType = DeviceType.GLOBAL_ACTION;
    }

    public GlobalAction(GlobalAction action) {
        super(action);
    }

    @Override
    public boolean handleValueChange(String s, String s1) {
        return false;
    }

    @Override
    public Device clone() {
        return new GlobalAction(this);
    }

    @Override
    public boolean isVirtual() {
        return false;
    }
}
