/*
 * Mutable holder pairing two int icon IDs, one for the active state and one for the inactive
 * state, with a name; nothing here chooses between the two IDs.
 */
package com.dorvovex.internetboxsettingslibrary.model;

public class GridIcon{
	private int activeIconID;
	private int inactiveIconID;
	private String iconName;
	
	public GridIcon(int activeIconID, int inactiveIconID, String iconName) {
		this.activeIconID = activeIconID;
		this.inactiveIconID = inactiveIconID;
		this.iconName = iconName;
	}

	public int getActiveIconID() {
		return activeIconID;
	}

	public void setActiveIconID(int iconID) {
		this.activeIconID = iconID;
	}

	public int getInactiveIconID() {
		return inactiveIconID;
	}

	public void setInactiveIconID(int iconID) {
		this.inactiveIconID = iconID;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
