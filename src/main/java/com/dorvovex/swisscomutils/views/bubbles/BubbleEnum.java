package com.dorvovex.swisscomutils.views.bubbles;

/**
 * Ids of the home bubbles, in the order of the bubbles' vector arrays (the entries of the settings
 * main menu). PHONE comes last: without a phone the four-bubble set leaves it out. Each name is also
 * the name of the string resource holding the bubble's title.
 */
public enum BubbleEnum {
	DEVICES, WLAN, PARENTAL_CONTROL, SPEED_TEST, PHONE
}
