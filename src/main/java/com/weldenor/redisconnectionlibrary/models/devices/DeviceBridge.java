/*
 * Models a bridge device that the user does not control, so it carries only a pre-shared key and
 * an identity on top of the base device data. Incoming key/value changes go to the base class
 * first. Only keys the base class declines are matched against the two auth keys here, and both
 * values are stored as given.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Bridge is not controlled by user therefore:
 * - no implementation for toggle
 * - no implementation for action
 * - no implementation for isOn
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceBridge extends Device {

    public String psk;
    public String identity;

    public DeviceBridge(String id) {
        super(id);
        deviceType = DeviceType.BRIDGE;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);

        // The cast assumes the source is also a bridge; any other Device subclass makes this throw
        // ClassCastException.
        DeviceBridge copyFrom = (DeviceBridge) device;
        this.psk = copyFrom.psk;
        this.identity = copyFrom.identity;
    }

    @Override
    public boolean handleValueChange(String key, String newValue) {
        // The base class gets the first chance at every key, so a key it handles never reaches the
        // auth cases below.
        boolean handled = super.handleValueChange(key, newValue);
        if(!handled) {
            switch (key) {
                case "meta:auth:psk":
                    setPsk(newValue);
                    break;
                case "meta:auth:identity":
                    setIdentity(newValue);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public Device clone() {
        return new DeviceBridge(this);
    }

    public DeviceBridge(DeviceBridge bridge) {
        super(bridge);
    }
}
