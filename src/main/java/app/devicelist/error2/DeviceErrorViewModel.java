package app.devicelist.error2;

import b.r.B;

/**
 * Declares no members; the two named providers differ only in the view used.
 */
public class DeviceErrorViewModel extends B {
}
