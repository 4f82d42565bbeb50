/*
 * Returns the device's model name as given by Build.MODEL.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.os.Build;

public class DeviceUtils {
    public static String getModel() {
        return Build.MODEL;
    }
}
