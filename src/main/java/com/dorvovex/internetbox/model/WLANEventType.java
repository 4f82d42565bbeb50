/*
 * Tags a WLAN event as WLAN, GUEST or SCHEDULER.
 */
package com.dorvovex.internetbox.model;

public enum WLANEventType{
	WLAN,
	GUEST,
	SCHEDULER
}
