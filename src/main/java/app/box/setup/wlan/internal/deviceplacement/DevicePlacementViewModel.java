package app.box.setup.wlan.internal.deviceplacement;

import b.r.B;

/**
 * Holds no state or behaviour of its own. It only extends B.
 */
public class DevicePlacementViewModel extends B {
}
