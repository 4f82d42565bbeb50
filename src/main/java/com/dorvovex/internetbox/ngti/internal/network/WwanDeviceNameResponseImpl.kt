/*
 * Extracts the Wwan device name from the response map. It prefers the status.wwan_xt.Name.Value
 * string, and otherwise takes the first key of a status map or the last element of a status list.
 */
package com.dorvovex.internetbox.ngti.internal.network

internal class WwanDeviceNameResponseImpl : HashMapResponse(), WwanDeviceNameResponse {

    override val deviceName: String?
        get() {
            val deviceName = getString("status", "wwan_xt", "Name", "Value")
            if (deviceName != null) {
                return deviceName
            }
            // Fallback when status.wwan_xt.Name.Value is absent. An empty map or list here yields
            // null.
            return when (val status = this["status"]) {
                is Map<*, *> -> status.keys.firstOrNull() as String?
                is List<*> -> status.lastOrNull() as String?
                else -> null
            }
        }

    companion object
}
