/*
 * Request body whose parameters map persistently enables the wifi1_bcm radio.
 */
package com.dorvovex.internetbox.ngti.internal.network

import com.google.gson.annotations.SerializedName

internal class Activate5ghzRequestBody : BaseRequestBody() {
    /**
     * Must stay declared above parameters, which parses it during initialization.
     */
    private val jsonBody = " {\"mibs\":{\"wlanradio\":{\"wifi1_bcm\":{\"PersistentEnable\":true}}}} "

    @SerializedName("parameters")
    @Suppress("UNUSED")
    private val parameters: Map<*, *> = parseMap(jsonBody)
}
