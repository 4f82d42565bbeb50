/*
 * Kinds of smart-home items: switch, PLC adapter, bulb or scene.
 */
package com.dorvovex.internetbox.model;

public enum ConnectedHomeDeviceType {
    SWITCH, PLC_ADAPTER, BULB, SCENE
}
