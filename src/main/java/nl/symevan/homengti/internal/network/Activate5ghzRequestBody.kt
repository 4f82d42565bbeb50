/*
 * Request body that sends, under "parameters", a fixed setting turning on PersistentEnable for
 * radio wifi1_bcm.
 */
package nl.symevan.homengti.internal.network

import com.google.gson.annotations.SerializedName

class Activate5ghzRequestBody: BaseRequestBody() {
    /**
     * Declared before parameters so it is already set when parseMap reads it during construction.
     */
    private val bodyJson = " {\"mibs\":{\"wlanradio\":{\"wifi1_bcm\":{\"PersistentEnable\":true}}}} "

    @SerializedName("parameters")
    private val parameters = parseMap(bodyJson)
}
