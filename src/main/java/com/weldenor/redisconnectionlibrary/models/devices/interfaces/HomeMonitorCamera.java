package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

/**
 * Marks a camera that the home monitor streams and records.
 */
public interface HomeMonitorCamera {
}
