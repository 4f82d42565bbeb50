/*
 * Pairs a RedisDeviceSync event type with the id of the device it concerns, as a mutable value
 * object. equals and hashCode both use exactly these two fields, null-safe, so two events for the
 * same type and device compare equal and hash alike. Changing either field through a setter while
 * the event sits in a hash-based collection leaves it filed under its old hash.
 */
package com.dorvovex.internetbox.model;

import app.sync.redis.RedisDeviceSync;

public class DeviceUpdateEvent {

    public RedisDeviceSync.EventType eventType;
    public String deviceId;

    public DeviceUpdateEvent(RedisDeviceSync.EventType eventType, String deviceId) {
        this.eventType = eventType;
        this.deviceId = deviceId;
    }

    public boolean canEqual(Object other) {
        return other instanceof DeviceUpdateEvent;
    }

    /**
     * canEqual is checked on the other object, so a subclass can opt out and equality stays
     * symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceUpdateEvent)) return false;
        DeviceUpdateEvent other = (DeviceUpdateEvent) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$eventType = this.getEventType();
        final Object other$eventType = other.getEventType();
        if (this$eventType == null ? other$eventType != null : !this$eventType.equals(other$eventType))
            return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        return true;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public RedisDeviceSync.EventType getEventType() {
        return eventType;
    }

    /**
     * Uses multiplier 59 with 43 standing for a null field, over the same two fields equals
     * compares.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $eventType = this.getEventType();
        result = result * PRIME + ($eventType == null ? 43 : $eventType.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        return result;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventType(RedisDeviceSync.EventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return "DeviceUpdateEvent(eventType=" + this.getEventType() + ", deviceId=" + this.getDeviceId() + ")";
    }
}
