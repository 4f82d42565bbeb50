/*
 * Maps device type names to drawable resource ids, both for the icon picker and for single
 * devices. buildDeviceIcons uses the basic or the extended name list, depending on whether the
 * client reports support for the extended icon set. For each name it asks the client's delegate
 * for a resource and keeps that id only if the app's resources can resolve it; otherwise it uses
 * the generic "other" drawable. createDeviceIcon applies the same lookup and fallback to one type
 * name. Both lists are fixed when the class loads and are shared by all callers.
 */
package com.dorvovex.internetbox.ngti.internal.deviceIcon;

import android.content.Context;
import android.content.res.Resources;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceIconTable {

    /**
     * Names offered when the extended set is not supported; the icons come back in this order.
     */
    private static List<String> basicIconNames = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "ha-switch",
            "bulb",
            "ule"
    );

    /**
     * Every name in the basic list also appears here, along with speaker, lamp, shape and other
     * types, so isExtendedIconType is true for basic names as well.
     */
    private static List<String> extendedIconNames = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "syladex-speaker",
            "generic-speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "ha-switch",
            "bulb",
            "lamp-1",
            "lamp-2",
            "lamp-3",
            "lamp-4",
            "lamp-5",
            "led-strip",
            "xmas-tree",
            "ule",
            "small-button",
            "dordatix-outdoor",
            "dordatix-additional",
            "dordatix-indoor",
            "coffee-maker",
            "circle",
            "triangle",
            "square"
    );

    /**
     * Exact, case-sensitive match against the extended list only; a null name returns false.
     */
    public static boolean isExtendedIconType(String name){
        return extendedIconNames.contains(name);
    }

    /**
     * Returns one icon for each name in list order and never skips a name, so the result always
     * has 29 entries with the basic list and 46 with the extended list.
     */
    public static List<DeviceIcon>buildDeviceIcons(Context context, NHClient client){
        List<DeviceIcon>icons = new ArrayList<>();

        boolean showExtended = client.extendedSetOfIconsSupported();
        List<String> names = showExtended ? extendedIconNames : basicIconNames;

        for(String name : names){

            int resource = client.getClientDelegate().iconForDeviceType(name);
            // An id that the app's resources cannot name falls back to the generic device
            // drawable, so the returned list never holds an unresolvable id.
            if(hasResource(context, resource)){
                icons.add(new DeviceIcon(name, resource));
            }else{
                icons.add(new DeviceIcon(name, R.drawable.icon_device_other));
            }

        }

        return icons;
    }

    /**
     * Same lookup and fallback as buildDeviceIcons, but for any type string, including one in
     * neither list; the given type stays the icon's name even when the fallback drawable is used.
     */
    public static DeviceIcon createDeviceIcon(Context context, NHClient client, String type){
        int resource = client.getClientDelegate().iconForDeviceType(type);

        if(hasResource(context, resource)){
            return new DeviceIcon(type, resource);
        }else{
            return new DeviceIcon(type, R.drawable.icon_device_other);
        }
    }

    /**
     * Resolves the id through getResourceName, which throws NotFoundException for an id the
     * resources do not hold; that exception is caught and reported as false. A null context also
     * gives false, which sends every caller to the fallback drawable.
     */
    private static boolean hasResource(Context context, int resourceId){
        boolean hasResource = false;

        try {

            if(context != null){

                String name = context.getResources().getResourceName(resourceId);
                if(name != null){
                    hasResource = true;
                }

            }

        }catch (Resources.NotFoundException ignored){}

        return hasResource;
    }
}
