package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

/**
 * Marks a device that reports the power it draws and the energy it has used.
 */
public interface PowerMonitor {
}
