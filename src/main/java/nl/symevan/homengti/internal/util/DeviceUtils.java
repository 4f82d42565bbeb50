/*
 * Device queries: tablet status comes from a boolean resource, so it follows the active resource
 * qualifiers, and the model comes from Build.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.os.Build;

import nl.symevan.homengti.R;

public class DeviceUtils {

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
