package com.weldenor.commonutilityandroid.tiles;

/**
 * Indicates where will be located tile after dropping
 */
public enum TileDropDirection {
    /**
     * The only value that names no placement, unlike HIGHER and LOWER.
     */
    UNDEFINDED,
    HIGHER,
    LOWER
}
