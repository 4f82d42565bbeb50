/*
 * Groups tiles by the service or device family they belong to.
 */
package app.ui.palette;

public enum TileCategory {
    NAS,
    VOIP,
    SETTINGS,
    MYSTROM,
    QBEE
}
