/*
 * Base for devices of the connected home shown in the app, holding id, name, state and type.
 * Subclasses supply an icon through getIconDrawableId. getLabel builds display text from the
 * state, and the isOffline and isOn checks compare against state constants. All fields are public
 * and mutable through the setters.
 */
package com.dorvovex.internetbox.model;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class BaseConnectedHomeDevice {

    public String id;
    public String name;
    public ConnectedHomeDeviceType type;
    public ConnectedHomeDeviceState state;

    public BaseConnectedHomeDevice(String id, String name, ConnectedHomeDeviceState state, ConnectedHomeDeviceType type) {
        this.id    = id;
        this.name  = name;
        this.state = state;
        this.type  = type;
    }

    public abstract int getIconDrawableId(Context context);

    public String getId() {
        return this.id;
    }

    /**
     * OFFLINE and OFF put a localized word on its own line above the name; for example, an off
     * device named Lamp gives the OffSwitch text, a line break, then Lamp. Every other state shows
     * the bare name.
     */
    public String getLabel() {
        String label;
        switch (state) {
            case OFFLINE:
                label = AppHolder.getString(R.string.OfflineSwitch) + "\n" + getName();
                break;
            case OFF:
                label = AppHolder.getString(R.string.OffSwitch) + "\n" + getName();
                break;
            default:
                label = getName();
        }
        return label;
    }

    public String getName() {
        return this.name;
    }

    public ConnectedHomeDeviceState getState() {
        return this.state;
    }

    public ConnectedHomeDeviceType getType() {
        return this.type;
    }

    /**
     * Compares from the constant side, so a null state gives false instead of throwing.
     */
    public boolean isOffline() {
        return ConnectedHomeDeviceState.OFFLINE.equals(state);
    }

    public boolean isOn() {
        return ConnectedHomeDeviceState.ON.equals(state);
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setState(final ConnectedHomeDeviceState state) {
        this.state = state;
    }

    public void setType(final ConnectedHomeDeviceType type) {
        this.type = type;
    }
}
