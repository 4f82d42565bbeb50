/*
 * Theme colors, each pairing a lowercase name with an index from 0 to 5.
 */
package app.ui.palette

enum class ThemeColor(val colorName: String, val index: Int) {


    PETROL("petrol", 0),

    APPLE("apple", 1),

    TURQOISE("turqoise", 2),

    PINK("pink", 3),

    IRIS("iris", 4),

    ORCHID("orchid", 5)

}
