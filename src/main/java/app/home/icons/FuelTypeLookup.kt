/*
 * Maps string keys to ThemeColor entries or integer codes, and maps codes 0 to 5 onto paired
 * primary and secondary color resources.
 */
package app.home.icons

import app.ui.palette.ThemeColor
import com.dorvovex.internetbox.R

object FuelTypeLookup {
    /**
     * Built once. If two entries share a colorName, associateBy keeps the later one.
     */
    private val byKey = ThemeColor.values().associateBy { it.colorName }

    @JvmStatic
    fun fuelCode(key: String?): Int {
        // Blank and unknown keys both give 0, which cannot be told apart from a matching entry
        // whose index is 0.
        if (key.isNullOrBlank()) return 0
        return byKey[key]?.index ?: 0
    }

    @JvmStatic
    fun fromKey(key: String?): ThemeColor {
        // Any key that matches no colorName, including null, falls back to PETROL.
        return byKey[key] ?: ThemeColor.PETROL
    }

    /**
     * Buckets by the first letter, case-insensitive. For example, "diesel" gives 'D' and returns
     * 2. I, L, R, U, digits and symbols fall to 3, so the result always lies within 0 to 5.
     */
    fun getCodeValue(str: String?): Int {
        if (str == null || str.isBlank()) {
            return 3
        }

        when (str.first().uppercaseChar()) {
            'A','B','C','W'-> return 4
            'D','G','M','X'-> return 2
            'E','F','K','Q'-> return 0
            'H','P','S','T','V'-> return 5
            'J','N','O','Y','Z'-> return 1
            else -> return 3
        }
    }

    @JvmStatic
    fun getPrimaryColor(i: Int): Int {
        // The same code indexes this and getSecondaryColor, giving a matched shade pair. Codes
        // outside 0 to 5 get white.
        return when (i) {
            0 -> R.color.dusty_blue
            1 -> R.color.pale_olive_green
            2 -> R.color.greeny_blue
            3 -> R.color.rose_pink
            4 -> R.color.perrywinkle
            5 -> R.color.orchid
            else -> R.color.white
        }
    }

    @JvmStatic
    fun getSecondaryColor(i: Int): Int {
        when (i) {
            0 -> return R.color.light_navy
            1 -> return R.color.sick_green
            2 -> return R.color.topaz
            3 -> return R.color.lipstick
            4 -> return R.color.bluey_purple
            5 -> return R.color.warm_purple
            else -> return R.color.white
        }
    }
}
