/*
 * Maps a device to one of the tile view ids held by the AutoTest enum. getTileId picks a constant
 * from the device type, then narrows it by camera model, by the button's plus flag, or by
 * capability for the two capability-based bulb types. A device type not listed gives 0.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;

public class AutomatedTestUtils {

    /**
     * The constants act as a named table of tile view ids; getTileId reads only their tileResId
     * fields.
     */
    enum AutoTest {
        SyladexSpeakerTile(R.id.syladexTile),
        QBeeCameraTile(R.id.qbeeCamTile),
        logiCircle1Tile(R.id.logiCircle1Tile),
        logiCircle2Tile(R.id.logiCircle2Tile),
        myStromWiFiButtonSimpleTile(R.id.wbsTile),
        myStromWiFiButtonPlusTile(R.id.wbpTile),
        myStromWiFiSwitchV1Tile(R.id.wswTile),
        myStromWiFiBulbTile(R.id.wrbTile),
        PhilipsHueWhiteTile(R.id.hueWhiteTile),
        PhilipsHueColorTile(R.id.hueColorTile),
        PhilipsHueAmbienceTile(R.id.hueAmbianceTile),
        IkeaTradfriWhiteTile(R.id.ikeaWhiteTile),
        IkeaTradfriAmbienceTile(R.id.ikeaAmbianceTile),
        IkeaTradfriColorTile(R.id.ikeaColorTile);

        private int tileResId;

        AutoTest(int tileResId) {
            this.tileResId = tileResId;
        }
    }

    /**
     * The casts in the BUTTON and bulb cases expect the device object to be of the matching class,
     * and throw ClassCastException if it is not. A null device type throws NullPointerException at
     * the switch.
     */
    public static int getTileId(Device device) {
        switch (device.getDeviceType()) {
            case SYLADEX:
                return AutoTest.SyladexSpeakerTile.tileResId;
            case QBEE_CAMERA:
                return AutoTest.QBeeCameraTile.tileResId;
            case LOGITECH_CAMERA:
                // Devices for which CircleCamera.Model.isLogitechCircle returns true get the first
                // camera tile, and every other camera of this type gets the second.
                if (CircleCamera.Model.isLogitechCircle(device)) {
                    return AutoTest.logiCircle1Tile.tileResId;
                } else {
                    return AutoTest.logiCircle2Tile.tileResId;
                }
            case BUTTON:
                if (((DeviceWifiButton) device).isPlus()) {
                    return AutoTest.myStromWiFiButtonPlusTile.tileResId;
                } else {
                    return AutoTest.myStromWiFiButtonSimpleTile.tileResId;
                }
            case SWITCH:
                return AutoTest.myStromWiFiSwitchV1Tile.tileResId;
            case MYSTROM_BULB:
                return AutoTest.myStromWiFiBulbTile.tileResId;
            case HUE_BULB:
                DeviceHueBulb hueBulb = (DeviceHueBulb) device;
                // Capability BRI maps to the white tile and TEMP_BRI to the ambience tile. Any
                // other capability, including null, gets the colour tile, and calling equals on
                // the constant keeps a null capability from throwing. The IKEA_BULB case below
                // applies the same rule.
                if (DeviceBulb.Capability.BRI.equals(hueBulb.getCapability())) {
                    return AutoTest.PhilipsHueWhiteTile.tileResId;
                } else if (DeviceBulb.Capability.TEMP_BRI.equals(hueBulb.getCapability())) {
                    return AutoTest.PhilipsHueAmbienceTile.tileResId;
                } else {
                    return AutoTest.PhilipsHueColorTile.tileResId;
                }
            case IKEA_BULB:
                DeviceIkeaBulb ikeaBulb = (DeviceIkeaBulb) device;
                if (DeviceBulb.Capability.BRI.equals(ikeaBulb.getCapability())) {
                    return AutoTest.IkeaTradfriWhiteTile.tileResId;
                } else if (DeviceBulb.Capability.TEMP_BRI.equals(ikeaBulb.getCapability())) {
                    return AutoTest.IkeaTradfriAmbienceTile.tileResId;
                } else {
                    return AutoTest.IkeaTradfriColorTile.tileResId;
                }
        }

        // Reached only by device types with no case above, which get 0, not a valid view id.
        return 0;
    }
}
