package com.dorvovex.internetbox.ngti.internal.network

/**
 * Response with the name of the Wwan device.
 */
interface WwanDeviceNameResponse {

    /**
     * Extract name of Wwan device.
     * @return name or null.
     */
    val deviceName: String?
}
