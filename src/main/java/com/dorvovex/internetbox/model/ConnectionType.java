/*
 * Physical link of a device: wifi or ethernet, names lowercase.
 */
package com.dorvovex.internetbox.model;

public enum ConnectionType {
    wifi, ethernet
}
