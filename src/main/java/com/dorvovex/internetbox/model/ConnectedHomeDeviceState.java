/*
 * Power state of a smart-home device: on, off or unreachable.
 */
package com.dorvovex.internetbox.model;

public enum ConnectedHomeDeviceState {
    ON, OFF, OFFLINE
}
