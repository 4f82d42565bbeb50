/*
 * Distinguishes wifi from ethernet as the two connection kinds.
 */
package com.dorvovex.internetboxsettingslibrary.model;

public enum ConnectionType {
	wifi,
	ethernet
}
