/*
 * Static helpers that build one comma-separated display string from a device list. Each name is
 * appended with ", " after it, and the final separator is then trimmed.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.contentprovider;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.utils.BaseTextUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;

public class ContentProviderForRVItems {

    /**
     * An empty list yields "" unchanged. With names A and B the string is "A, B, " before
     * trimming.
     */
    public static String joinDeviceNames(ArrayList<Device> deviceList) {
        String result = "";
        for (Device device : deviceList) {
            result += device.getName() + ", ";
        }
        return removeTrailingSeparator(result);
    }

    /**
     * The count 2 equals the length of the ", " separator. TextUtils.isEmpty treats both null and
     * "" as empty, so those inputs come back as they are.
     */
    public static String removeTrailingSeparator(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = BaseTextUtils.removeLastChar(str, 2);
        }
        return str;
    }

}
