/*
 * Maps device-type strings to drawable resources and back, and sizes a ListView to show all its
 * rows. Three static maps back the lookups, each filled on the first call of its lookup method and
 * then reused. The two type-to-icon maps give each type an inactive and an active ("_on")
 * drawable, while the reverse map sends both drawables of a pair to one type. Unknown types fall
 * back to the desktop computer drawables and unknown drawables to "computer", so every lookup
 * returns a value.
 */
package com.dorvovex.internetboxsettingslibrary.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.utils.BaseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to place utilities
 */
public class Utils extends BaseUtils {
    /**
     * Inactive drawable for each lowercase device type; stays null until
     * populateDeviceTypeToDeviceIconMap first runs.
     */
    private static Map<String, Integer> deviceTypeToDeviceIcon;
    /**
     * Active ("_on") drawable for the same 26 lowercase types; stays null until
     * populateDeviceTypeToActiveDeviceIconMap first runs.
     */
    private static Map<String, Integer> deviceTypeToActiveDeviceIcon;
    /**
     * Drawable ID to device type, with 38 entries covering the 19 inactive drawables and their 19
     * active twins.
     */
    private static Map<Integer, String> deviceIconToDeviceType;

    /**
     * Builds the reverse map on the first call only; later calls see a non-null map and return at
     * once. Several types share one drawable in the forward maps, but each drawable maps back to a
     * single type here. A round trip can therefore change the type: "access point" becomes
     * device_wlan_box and then "wireless repeater", "ah" becomes "miscellaneous", and "smartphone"
     * becomes "mobile".
     */
    private static void populateDeviceIconToDeviceTypeMap() {
        if (deviceIconToDeviceType == null) {
            deviceIconToDeviceType = new HashMap<>();
            deviceIconToDeviceType.put(R.drawable.device_ipad, "ipad");
            deviceIconToDeviceType.put(R.drawable.device_ip_radio, "liveradio");
            deviceIconToDeviceType.put(R.drawable.device_mobile_phone, "mobile");
            deviceIconToDeviceType.put(R.drawable.device_wlan_box, "wireless repeater");
            deviceIconToDeviceType.put(R.drawable.device_tablet, "tablette");
            deviceIconToDeviceType.put(R.drawable.device_computer, "generic");
            deviceIconToDeviceType.put(R.drawable.device_ip_camera, "camera");
            deviceIconToDeviceType.put(R.drawable.device_notebook, "laptop");
            deviceIconToDeviceType.put(R.drawable.device_tv_box, "tv box");
            deviceIconToDeviceType.put(R.drawable.device_network_storage, "storage");
            deviceIconToDeviceType.put(R.drawable.device_internet_box, "miscellaneous");
            deviceIconToDeviceType.put(R.drawable.device_tv, "tv");
            deviceIconToDeviceType.put(R.drawable.device_console, "gameconsole");
            deviceIconToDeviceType.put(R.drawable.device_desktop_computer, "computer");
            deviceIconToDeviceType.put(R.drawable.device_digital_camera, "imaging");
            deviceIconToDeviceType.put(R.drawable.device_ip_phone, "dect");
            deviceIconToDeviceType.put(R.drawable.device_printer, "printer");
            deviceIconToDeviceType.put(R.drawable.device_powerline, "homeplug");
            deviceIconToDeviceType.put(R.drawable.device_smartswitch, "smartswitch");
            // Active drawables map to the same types as their inactive twins, so the reverse
            // lookup gives the same answer whichever state the icon shows.
            deviceIconToDeviceType.put(R.drawable.device_ipad_on, "ipad");
            deviceIconToDeviceType.put(R.drawable.device_ip_radio_on, "liveradio");
            deviceIconToDeviceType.put(R.drawable.device_mobile_phone_on, "mobile");
            deviceIconToDeviceType.put(R.drawable.device_wlan_box_on, "wireless repeater");
            deviceIconToDeviceType.put(R.drawable.device_tablet_on, "tablette");
            deviceIconToDeviceType.put(R.drawable.device_computer_on, "generic");
            deviceIconToDeviceType.put(R.drawable.device_ip_camera_on, "camera");
            deviceIconToDeviceType.put(R.drawable.device_notebook_on, "laptop");
            deviceIconToDeviceType.put(R.drawable.device_tv_box_on, "tv box");
            deviceIconToDeviceType.put(R.drawable.device_network_storage_on, "storage");
            deviceIconToDeviceType.put(R.drawable.device_internet_box_on, "miscellaneous");
            deviceIconToDeviceType.put(R.drawable.device_tv_on, "tv");
            deviceIconToDeviceType.put(R.drawable.device_console_on, "gameconsole");
            deviceIconToDeviceType.put(R.drawable.device_desktop_computer_on, "computer");
            deviceIconToDeviceType.put(R.drawable.device_digital_camera_on, "imaging");
            deviceIconToDeviceType.put(R.drawable.device_ip_phone_on, "dect");
            deviceIconToDeviceType.put(R.drawable.device_printer_on, "printer");
            deviceIconToDeviceType.put(R.drawable.device_powerline_on, "homeplug");
            deviceIconToDeviceType.put(R.drawable.device_smartswitch_on, "smartswitch");
        }
    }

    /**
     * Builds the active-icon map once, with the same 26 keys as the inactive map. When adding a
     * type, add it to both maps and add its drawables to the reverse map, so that the active
     * lookup, the inactive lookup and the round trip agree.
     */
    private static void populateDeviceTypeToActiveDeviceIconMap() {
        if (deviceTypeToActiveDeviceIcon == null) {
            deviceTypeToActiveDeviceIcon = new HashMap<>();
            // "ah" and "miscellaneous" share the internet box drawable.
            deviceTypeToActiveDeviceIcon.put("ah", R.drawable.device_internet_box_on);
            deviceTypeToActiveDeviceIcon.put("ipad", R.drawable.device_ipad_on);
            deviceTypeToActiveDeviceIcon.put("liveradio", R.drawable.device_ip_radio_on);
            deviceTypeToActiveDeviceIcon.put("mobile", R.drawable.device_mobile_phone_on);
            deviceTypeToActiveDeviceIcon.put("smartphone", R.drawable.device_mobile_phone_on);
            deviceTypeToActiveDeviceIcon.put("wireless repeater", R.drawable.device_wlan_box_on);
            deviceTypeToActiveDeviceIcon.put("access point", R.drawable.device_wlan_box_on);
            deviceTypeToActiveDeviceIcon.put("switch", R.drawable.device_wlan_box_on);
            deviceTypeToActiveDeviceIcon.put("wlan_switch", R.drawable.device_wlan_box_on);
            deviceTypeToActiveDeviceIcon.put("tablette", R.drawable.device_tablet_on);
            deviceTypeToActiveDeviceIcon.put("generic", R.drawable.device_computer_on);
            deviceTypeToActiveDeviceIcon.put("camera", R.drawable.device_ip_camera_on);
            deviceTypeToActiveDeviceIcon.put("laptop", R.drawable.device_notebook_on);
            deviceTypeToActiveDeviceIcon.put("tv box", R.drawable.device_tv_box_on);
            deviceTypeToActiveDeviceIcon.put("storage", R.drawable.device_network_storage_on);
            deviceTypeToActiveDeviceIcon.put("miscellaneous", R.drawable.device_internet_box_on);
            deviceTypeToActiveDeviceIcon.put("tv", R.drawable.device_tv_on);
            deviceTypeToActiveDeviceIcon.put("gameconsole", R.drawable.device_console_on);
            deviceTypeToActiveDeviceIcon.put("computer", R.drawable.device_desktop_computer_on);
            deviceTypeToActiveDeviceIcon.put("imaging", R.drawable.device_digital_camera_on);
            deviceTypeToActiveDeviceIcon.put("dect", R.drawable.device_ip_phone_on);
            deviceTypeToActiveDeviceIcon.put("printer", R.drawable.device_printer_on);
            deviceTypeToActiveDeviceIcon.put("homeplug", R.drawable.device_powerline_on);
            deviceTypeToActiveDeviceIcon.put("smartswitch", R.drawable.device_smartswitch_on);
            deviceTypeToActiveDeviceIcon.put("video bridge", R.drawable.device_wlan_box_on);
            deviceTypeToActiveDeviceIcon.put("wireless video bridge", R.drawable.device_wlan_box_on);
        }
    }

    /**
     * Builds the inactive-icon map once. Every key is lowercase because the lookups lowercase
     * their input before calling get, so a key containing a capital letter could never be found.
     */
    private static void populateDeviceTypeToDeviceIconMap() {
        if (deviceTypeToDeviceIcon == null) {
            deviceTypeToDeviceIcon = new HashMap<>();
            deviceTypeToDeviceIcon.put("ah", R.drawable.device_internet_box);
            deviceTypeToDeviceIcon.put("ipad", R.drawable.device_ipad);
            deviceTypeToDeviceIcon.put("liveradio", R.drawable.device_ip_radio);
            deviceTypeToDeviceIcon.put("mobile", R.drawable.device_mobile_phone);
            deviceTypeToDeviceIcon.put("smartphone", R.drawable.device_mobile_phone);
            deviceTypeToDeviceIcon.put("wireless repeater", R.drawable.device_wlan_box);
            deviceTypeToDeviceIcon.put("access point", R.drawable.device_wlan_box);
            deviceTypeToDeviceIcon.put("switch", R.drawable.device_wlan_box);
            deviceTypeToDeviceIcon.put("wlan_switch", R.drawable.device_wlan_box);
            deviceTypeToDeviceIcon.put("tablette", R.drawable.device_tablet);
            deviceTypeToDeviceIcon.put("generic", R.drawable.device_computer);
            deviceTypeToDeviceIcon.put("camera", R.drawable.device_ip_camera);
            deviceTypeToDeviceIcon.put("laptop", R.drawable.device_notebook);
            deviceTypeToDeviceIcon.put("tv box", R.drawable.device_tv_box);
            deviceTypeToDeviceIcon.put("storage", R.drawable.device_network_storage);
            deviceTypeToDeviceIcon.put("miscellaneous", R.drawable.device_internet_box);
            deviceTypeToDeviceIcon.put("tv", R.drawable.device_tv);
            deviceTypeToDeviceIcon.put("gameconsole", R.drawable.device_console);
            deviceTypeToDeviceIcon.put("computer", R.drawable.device_desktop_computer);
            deviceTypeToDeviceIcon.put("imaging", R.drawable.device_digital_camera);
            deviceTypeToDeviceIcon.put("dect", R.drawable.device_ip_phone);
            deviceTypeToDeviceIcon.put("printer", R.drawable.device_printer);
            deviceTypeToDeviceIcon.put("homeplug", R.drawable.device_powerline);
            deviceTypeToDeviceIcon.put("smartswitch", R.drawable.device_smartswitch);
            deviceTypeToDeviceIcon.put("video bridge", R.drawable.device_wlan_box);
            deviceTypeToDeviceIcon.put("wireless video bridge", R.drawable.device_wlan_box);
        }
    }

    /**
     * Returns the type stored for a drawable ID, or "computer" if the ID is not in the map. For
     * example, R.drawable.device_notebook_on gives "laptop".
     */
    public static String getDeviceTypeByDeviceIcon(int iconID) {
        Utils.populateDeviceIconToDeviceTypeMap();
        String type = deviceIconToDeviceType.get(iconID);
        // The fallback "computer" maps to device_desktop_computer, which is also the fallback
        // drawable of the two icon lookups, so unknown icons and unknown types end up shown the
        // same way.
        if (type == null) {
            // default value;
            type = "computer";
        }
        return type;
    }

    /**
     * Lowercases the type before the lookup, so "TV Box" finds "tv box". Spaces and underscores
     * must match exactly, so "tv_box" misses and gets the fallback. deviceType must not be null,
     * because toLowerCase is called on it.
     */
    public static int getDeviceIconByDeviceType(String deviceType) {
        Utils.populateDeviceTypeToDeviceIconMap();
        Integer icon = (deviceTypeToDeviceIcon.get(deviceType.toLowerCase()));
        // Any type not in the map, including an empty string, gets the inactive desktop computer
        // drawable.
        if (icon == null) {
            // default value
            icon = R.drawable.device_desktop_computer;
        }
        return icon;
    }

    /**
     * Active counterpart of getDeviceIconByDeviceType: it lowercases the type the same way, has
     * the same non-null precondition, and falls back to the active desktop drawable.
     */
    public static int getActiveDeviceIconByDeviceType(String deviceType) {
        Utils.populateDeviceTypeToActiveDeviceIconMap();
        Integer icon = (deviceTypeToActiveDeviceIcon.get(deviceType.toLowerCase()));
        if (icon == null) {
            // default value
            icon = R.drawable.device_desktop_computer_on;
        }
        return icon;
    }


    /**
     * Sizes a list that sits inside a scrolling parent to the sum of its rows and dividers, so it
     * shows all rows without scrolling itself. A list without an adapter is left alone.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Width available to the rows once the horizontal padding is removed. For example, a width
        // of 1080 with 24 of padding on each side leaves 1032.
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        // Before the list has been laid out its width is 0, so the rows are measured without a
        // width limit. Rows with wrapping text may then measure shorter than they will be drawn.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        // Each row comes from getView with no view to reuse, so a fresh row is built and measured
        // for every position. The UNSPECIFIED height spec lets each row report its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows add n - 1 dividers. For example, 3 rows of 100
        // with a divider of 2 give 300 + 2 × 2 = 304. An empty adapter gives a height of 0,
        // because Math.max stops the divider count going below zero.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        // Setting the params again makes the list apply the new height; changing params.height
        // alone does not trigger a new layout.
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
