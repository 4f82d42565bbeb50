/*
 * Gson model of the orientation status reply, where the JSON key "status" holds an object whose
 * "Status" text must equal the mutable ORIENTATION_CORRECT for the check to pass.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class InternetBoxOrientationResponse {

    @SerializedName("status")
    private var data: InternetBoxData? = null

    fun isOrientationCorrect() = Companion.ORIENTATION_CORRECT == data?.status

    private class InternetBoxData {
        @SerializedName("Status")
        val status: String? = null
    }

    companion object {
        @JvmField
        var ORIENTATION_CORRECT = "Good"
    }
}
