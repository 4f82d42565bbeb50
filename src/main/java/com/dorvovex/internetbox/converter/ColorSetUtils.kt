/*
 * Turns group names and name initials into small color indices and turns those indices into
 * Android color resources. A shared lookup from each TileColor's colorName to its entry serves the
 * name-based methods. The resource lookups accept any index and fall back to a mixed color.
 */
package com.dorvovex.internetbox.converter

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.tiles.TileColor

object ColorSetUtils {
    /**
     * If two entries share a colorName, associateBy keeps the last one.
     */
    private val colorsByName = TileColor.values().associateBy { it.colorName }


    /**
     * theming color index stored in group
     */
    @JvmStatic
    fun getColorValue(groupName: String?): Int {
        // Blank names, like names missing from the lookup, give index 0.
        if (groupName.isNullOrBlank()) {
            return 0
        }
        return colorsByName[groupName]?.index ?: 0
    }


    /**
     * Return the associated theming color index from the starting letter
     */
    fun getInitialLetterGroup(name: String?): Int =
        if (name.isNullOrBlank()) {
            3
        } else {
            // Only the first character counts, so "delta" becomes 'D' and gives 2; digits and
            // other symbols give 3.
            when (name.first().uppercaseChar()) {
                in "ABC" -> 4
                in "DGM" -> 2
                in "HSTP" -> 5
                in "JNO" -> 1
                in "X" -> 2
                in "YZ" -> 1
                in "W" -> 4
                in "VH" -> 5
                in "EKFQ" -> 0
                else -> 3
            }
        }

    /**
     * The lookup is an exact, case-sensitive match, so null or unmatched names give PETROL.
     */
    @JvmStatic
    fun fromName(name: String?): TileColor =
            colorsByName[name] ?: TileColor.PETROL

    @JvmStatic
    fun getColorResource(colorIndex: Int): Int =
        when (colorIndex) {
            // Indices outside 0 to 5, such as -1 or 6, fall through to the mixed color.
            0 -> R.color.color_set_petrol
            1 -> R.color.color_set_rhubarb
            2 -> R.color.color_set_orchidee
            3 -> R.color.color_set_aqua
            4 -> R.color.color_set_ipomee
            5 -> R.color.color_set_aubergine
            else -> R.color.color_set_mixed
        }

    @JvmStatic
    fun getAltColorResource(colorIndex: Int): Int =
        when (colorIndex) {
            // This uses the same index order as getColorResource with an alternate palette and the
            // same fallback.
            0 -> R.color.color_set_online
            1 -> R.color.color_set_muted_rhubarb
            2 -> R.color.color_set_muted_orchidee
            3 -> R.color.color_set_offline
            4 -> R.color.color_Ipomee_variant
            5 -> R.color.ei_color_glacier
            else -> R.color.color_set_mixed
        }
}
