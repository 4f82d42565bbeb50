/*
 * Chooses which encryption types are offered and their display names, depending on whether the
 * paired device is a StargateV3. Positions in availableTypes match positions in the name arrays,
 * so an index from indexOf or typeAt can be used directly to select a displayed name. The names
 * are resolved once, when the object is initialised, and are not refreshed afterwards.
 */
package app.ui

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.model.EncryptionType
import com.weldenor.commonutilityandroid.app.AppHolder

object WlanEncryption {

    val defaultEncryption = EncryptionType.WPA2WPA3

    private val stargateV3Types = listOf(
        EncryptionType.WPA3,
        EncryptionType.WPA2WPA3,
        EncryptionType.WPA2,
        EncryptionType.WPAWPA2,
        EncryptionType.NONE
    )

    private val legacyTypes = listOf(
        EncryptionType.WPA2,
        EncryptionType.WPAWPA2,
        EncryptionType.NONE
    )

    val availableTypes: List<EncryptionType>
        get() = if (DeviceInfo.isPairedWithStargateV3()) {
            stargateV3Types
        } else {
            legacyTypes
        }

    /**
     * Returns -1 if the type is not offered, for example WPA3 on a legacy device.
     */
    @JvmStatic
    fun indexOf(encryptionType: EncryptionType): Int {
        return availableTypes.indexOf(encryptionType)
    }

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun typeAt(position: Int): EncryptionType? {
        return availableTypes[position]
    }

    /**
     * Legacy devices ignore defaultSelected because their list has no WPA2WPA3 entry.
     */
    @JvmStatic
    fun getLocalisedNames(defaultSelected: Boolean): Array<String> {
        return if (DeviceInfo.isPairedWithStargateV3()) {
            if (defaultSelected) {
                stargateV3LocaleDefaultNames
            } else {
                stargateV3LocaleNames
            }
        } else {
            legacyLocaleNames
        }
    }

    /**
     * Types are compared by their toString values, and only the entry matching defaultEncryption
     * gets the "Default" label.
     */
    private fun getLocalisedNames(
        encryptionTypes: List<EncryptionType>,
        defaultSelected: Boolean = false
    ): Array<String> {
        val defaultMode = defaultEncryption.toString()
        return encryptionTypes
            .mapIndexed { i, type ->
                if (defaultSelected && defaultMode == type.toString()) {
                    AppHolder.getString(R.string.WlanEncryptionWPA2WPA3Default)
                } else {
                    type.localisedString
                }
            }.toTypedArray()
    }

    /**
     * These arrays depend on the type lists above, which are declared earlier and so are
     * initialised first.
     */
    private var stargateV3LocaleNames = getLocalisedNames(stargateV3Types)

    private var stargateV3LocaleDefaultNames = getLocalisedNames(stargateV3Types, true)

    private var legacyLocaleNames = getLocalisedNames(legacyTypes)


}
