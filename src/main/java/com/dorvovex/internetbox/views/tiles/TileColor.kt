/*
 * Named tile colors, each with a lowercase name and an index matching its declaration order, 0 to
 * 5.
 */
package com.dorvovex.internetbox.views.tiles

enum class TileColor(val colorName: String, val index: Int) {
    PETROL("petrol", 0),
    APPLE("apple", 1),
    TURQOISE("turqoise", 2),
    PINK("pink", 3),
    IRIS("iris", 4),
    ORCHID("orchid", 5)
}
