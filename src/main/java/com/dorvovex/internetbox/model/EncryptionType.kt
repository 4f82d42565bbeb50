/*
 * Lists Wi-Fi encryption modes, each pairing a text name, a localised label and a QR code token.
 * getEncryptionTypeByName does a linear, case-sensitive search over the type names and returns
 * null when none matches. Because toString returns the same name, toString output fed back into
 * the lookup returns the same constant.
 */
package com.dorvovex.internetbox.model

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

enum class EncryptionType(private val typeName: String, private val localisedStringId: Int, val qrCode: String) {

    WPA3("WPA3-Personal", R.string.WlanEncryptionWPA3, "WPA3"),
    WPA2WPA3("WPA2-WPA3-Personal", R.string.WlanEncryptionWPA2WPA3, "WPA2WPA3"),
    WPA2("WPA2-Personal", R.string.wlan_encryption_wpa2, "WPA2"),
    WPAWPA2("WPA-WPA2-Personal", R.string.wlan_encryption_wpa_wpa2, "WPA"),
    NONE("None", R.string.wlan_encryption_none, "nopass");

    /**
     * Looked up through AppHolder on every read, not cached.
     */
    val localisedString: String
        get() = AppHolder.getString(localisedStringId)

    override fun toString() = typeName

    companion object {
        @JvmStatic
        fun getEncryptionTypeByName(typeName: String): EncryptionType? {
            for (encryptionType in values()) {
                if (encryptionType.typeName == typeName) {
                    return encryptionType
                }
            }
            return null
        }
    }
}
