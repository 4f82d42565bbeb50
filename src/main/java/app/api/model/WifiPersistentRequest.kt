/*
 * Request model whose "parameters" field holds a fixed JSON map, parsed once per instance, that
 * turns on persistence for one wireless radio.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class WifiPersistentRequest : JsonMapParser() {
    private val payload = " {\"mibs\":{\"wlanradio\":{\"wifi1_bcm\":{\"PersistentEnable\":true}}}} "

    @SerializedName("parameters")
    val parameters = parseMap(payload)
}
