/*
 * Mutable holder pairing an active and an inactive icon resource ID with a name, so a caller can
 * pick the icon by state.
 */
package com.dorvovex.internetbox.model;

public class GridIcon {

    public int activeIconID;
    public int inactiveIconID;
    public String iconName;

    /**
     * The first argument becomes activeIconID despite its name, so the argument order is active,
     * inactive, name.
     */
    public GridIcon(int iconID, int inactiveIconID, String iconName) {
        this.activeIconID = iconID;
        this.inactiveIconID = inactiveIconID;
        this.iconName = iconName;
    }

    public int getActiveIconID() {
        return activeIconID;
    }

    public int getInactiveIconID() {
        return inactiveIconID;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setActiveIconID(int activeIconID) {
        this.activeIconID = activeIconID;
    }

    public void setInactiveIconID(int inactiveIconID) {
        this.inactiveIconID = inactiveIconID;
    }
}
