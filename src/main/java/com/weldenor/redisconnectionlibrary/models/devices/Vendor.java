/*
 * Maps each supported device vendor to a key used in Redis and to the vendor name a device
 * reports, with a linear lookup by either value. toString returns the Redis key, so getByRedisKey
 * depends on that override.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public enum Vendor {
    MYSTROM("gtc:mystrom", "mystrom"),
    QBEE("gtc:qbee", "askey"),
    LOGITECH("gtc:logitech", "logitech"),
    SYLADEX("gtc:syladex", "syladex"),
    PHILIPS("gtc:philipshue", "philips"),
    IKEA("gtc:ikea", "ikea"),
    DORDATIX("gtc:dordatix", "Dordatix"),
    GIGASET("gtc:gigaset", "Gigaset"),
    ARCADYAN("", "Arcadyan");

    public String redisKey;
    public String deviceVendorName;

    Vendor(String redisKey, String deviceVendorName) {
        this.redisKey = redisKey;
        this.deviceVendorName = deviceVendorName;
    }

    /**
     * Ignores case and scans the constants in declaration order, returning the first match. A null
     * argument never matches, so it yields null, as does an unknown name such as "acme".
     */
    public static Vendor getByDeviceVendor(String deviceVendorName) {
        for (Vendor vendor : Vendor.values()) {
            if (vendor.deviceVendorName.equalsIgnoreCase(deviceVendorName)) {
                return vendor;
            }
        }
        return null;
    }

    /**
     * Matches toString(), which is redisKey (e.g. "gtc:syladex"), not the constant name, and is
     * case-sensitive. Returns null when nothing matches.
     */
    public static Vendor getByRedisKey(String redisKey) {
        for (Vendor vendor : Vendor.values()) {
            if (vendor.toString().equals(redisKey)) {
                return vendor;
            }
        }
        return null;
    }

    public String getDeviceVendorName() {
        return deviceVendorName;
    }

    public String getRedisKey() {
        return redisKey;
    }

    /**
     * Keep in step with getByRedisKey, which compares against this string.
     */
    @Override public String toString() {
        return redisKey;
    }
}
