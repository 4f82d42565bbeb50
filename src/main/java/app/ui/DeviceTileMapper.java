/*
 * Maps a device to the Android view id of the tile that shows it. getTileForDevice switches on the
 * device type. For bulbs, buttons and cameras it narrows further by casting to the concrete class
 * and checking its capability, its plus flag or its camera model. Each TileId constant only
 * carries its R.id value, which is read through getResourceId. Device types without a case in the
 * switch yield 0.
 */
package app.ui;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;

public class DeviceTileMapper {
    enum TileId {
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

        public int resourceId;
        TileId(int resourceId){
            this.resourceId = resourceId;
        }

        /**
         * Static accessor that returns the same value as reading the public resourceId field
         * directly.
         */
        public static int getResourceId(TileId tile){
            return tile.resourceId;
        }
    }

    public static int getTileForDevice(Device device){

        switch (device.getDeviceType()){
            case HUE_BULB:
                // The cast requires HUE_BULB devices to be DeviceHueBulb instances; any other
                // class throws ClassCastException. BRI maps to the white tile, TEMP_BRI to the
                // ambience tile, and any other capability, including null, to the color tile.
                DeviceBulb deviceHueBulb=(DeviceHueBulb)device;
                if(DeviceBulb.Capability.BRI.equals(deviceHueBulb.getCapability())){
                    return TileId.getResourceId(TileId.PhilipsHueWhiteTile);
                }
                if(DeviceBulb.Capability.TEMP_BRI.equals(deviceHueBulb.getCapability())){
                    return TileId.getResourceId(TileId.PhilipsHueAmbienceTile);
                }
                return TileId.getResourceId(TileId.PhilipsHueColorTile);
            case IKEA_BULB:
                // Same capability order as the HUE_BULB case, but the cast here requires a
                // DeviceIkeaBulb.
                DeviceBulb deviceIkeaBulb=(DeviceIkeaBulb)device;
                if(DeviceBulb.Capability.BRI.equals(deviceIkeaBulb.getCapability())){
                    return TileId.getResourceId(TileId.IkeaTradfriWhiteTile);
                }
                if(DeviceBulb.Capability.TEMP_BRI.equals(deviceIkeaBulb.getCapability())){
                    return TileId.getResourceId(TileId.IkeaTradfriAmbienceTile);
                }
                return TileId.getResourceId(TileId.IkeaTradfriColorTile);
            case SYLADEX:
                return TileId.getResourceId(TileId.SyladexSpeakerTile);
            case QBEE_CAMERA:
                return TileId.getResourceId(TileId.QBeeCameraTile);
            case BUTTON:
                DeviceWifiButton btn = (DeviceWifiButton) device;
                // isPlus alone decides between the plus tile and the simple tile.
                if (btn.isPlus()){
                    return TileId.getResourceId(TileId.myStromWiFiButtonPlusTile);
                }else {
                    return TileId.getResourceId(TileId.myStromWiFiButtonSimpleTile);
                }
            case SWITCH:
                return TileId.getResourceId(TileId.myStromWiFiSwitchV1Tile);
            case MYSTROM_BULB:
                return TileId.getResourceId(TileId.myStromWiFiBulbTile);
            case LOGITECH_CAMERA:
                // Cameras for which CircleCamera.Model.isLogitechCircle returns true get
                // logiCircle1Tile; every other camera model gets logiCircle2Tile.
                if (CircleCamera.Model.isLogitechCircle(device)){
                    return TileId.getResourceId(TileId.logiCircle1Tile);
                }else {
                    return TileId.getResourceId(TileId.logiCircle2Tile);
                }
        }
        // Reached only by device types the switch does not handle.
        return 0;
    }
}
