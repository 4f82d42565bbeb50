package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

/**
 * Marks a camera that the home monitor streams and records.
 */
public interface HomeMonitorCamera {
    /**
     * Stores the id the home monitor gave this camera's proxy stream.
     */
    void setHmId(int id);
}
