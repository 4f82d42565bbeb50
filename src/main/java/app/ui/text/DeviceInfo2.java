/*
 * Returns the device model string reported by android.os.Build.MODEL.
 */
package app.ui.text;

public class DeviceInfo2 {

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

}
