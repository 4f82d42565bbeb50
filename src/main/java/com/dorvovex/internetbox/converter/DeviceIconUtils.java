/*
 * Resolves drawable resource ids for devices, widgets, device types and scenes from string keys
 * held in static maps or switch statements. Devices and widgets follow one pattern. A stored icon
 * name is used if present, otherwise an Icon is derived from the device type. The "disabled" flag
 * then swaps a few names to off variants before a map lookup. Type drawables are looked up
 * case-insensitively by type name, and findTypeNameByDrawable reverses that lookup. Scene
 * drawables come from a key switch. An unknown key gets a fixed fallback (0 or a default drawable)
 * instead of an exception.
 */
package com.dorvovex.internetbox.converter;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.tiles.Icon;
import app.widget.grid.DeviceWidgetItem;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for handling device icons.
 */
public class DeviceIconUtils extends BaseUtils {

    /**
     * Device icon list.
     */
    private static Map<String, Integer> typeDrawableIds = new HashMap<>();

    static {
        // Keys are lower-case type names, some with spaces ("wlan box") or hyphens;
        // getTypeDrawableId lower-cases its input, so keys must stay lower case to be reachable.
        // No two keys share a drawable, so findTypeNameByDrawable can reverse a lookup
        // unambiguously.
        typeDrawableIds.put("generic", R.drawable.ic_type_generic);
        typeDrawableIds.put("computer", R.drawable.ic_type_computer);
        typeDrawableIds.put("laptop", R.drawable.ic_type_laptop);
        typeDrawableIds.put("tv", R.drawable.ic_type_tv);
        typeDrawableIds.put("storage", R.drawable.ic_type_storage);
        typeDrawableIds.put("dect", R.drawable.ic_type_dect);
        typeDrawableIds.put("smartphone", R.drawable.ic_type_smartphone);
        typeDrawableIds.put("tablette", R.drawable.ic_type_tablette);
        typeDrawableIds.put("ipad", R.drawable.ic_type_ipad);
        typeDrawableIds.put("gameconsole", R.drawable.ic_type_gameconsole);
        typeDrawableIds.put("printer", R.drawable.ic_type_printer);
        typeDrawableIds.put("avplayer", R.drawable.ic_type_avplayer);
        typeDrawableIds.put("chromecast", R.drawable.ic_type_chromecast);
        typeDrawableIds.put("wlan box", R.drawable.ic_type_wlan_box);
        typeDrawableIds.put("imaging", R.drawable.ic_type_imaging);
        typeDrawableIds.put("liveradio", R.drawable.ic_type_liveradio);
        typeDrawableIds.put("speaker", R.drawable.ic_type_speaker);
        typeDrawableIds.put("syladex-speaker", R.drawable.ic_type_syladex_speaker);
        typeDrawableIds.put("generic-speaker", R.drawable.ic_type_generic_speaker);
        typeDrawableIds.put("wireless repeater", R.drawable.ic_type_wireless_repeater);
        typeDrawableIds.put("miscellaneous", R.drawable.ic_type_miscellaneous);
        typeDrawableIds.put("tv box", R.drawable.ic_type_tv_box);
        typeDrawableIds.put("dect repeater", R.drawable.ic_type_dect_repeater);
        typeDrawableIds.put("ethernet switch", R.drawable.ic_type_ethernet_switch);
        typeDrawableIds.put("circle-camera", R.drawable.ic_type_circle_camera);
        typeDrawableIds.put("camera", R.drawable.ic_type_camera);
        typeDrawableIds.put("video-camera", R.drawable.ic_type_video_camera);
        typeDrawableIds.put("homeplug", R.drawable.ic_type_homeplug);
        typeDrawableIds.put("ha-switch", R.drawable.ic_type_ha_switch);
        typeDrawableIds.put("bulb", R.drawable.ic_type_bulb);
        typeDrawableIds.put("lamp-1", R.drawable.ic_type_lamp_one);
        typeDrawableIds.put("lamp-2", R.drawable.ic_type_lamp_two);
        typeDrawableIds.put("lamp-3", R.drawable.ic_type_lamp_three);
        typeDrawableIds.put("lamp-4", R.drawable.ic_type_lamp_four);
        typeDrawableIds.put("lamp-5", R.drawable.ic_type_lamp_five);
        typeDrawableIds.put("led-strip", R.drawable.ic_type_led_strip);
        typeDrawableIds.put("xmas-tree", R.drawable.ic_type_xmas_tree);
        typeDrawableIds.put("ule", R.drawable.ic_type_ule);
        typeDrawableIds.put("small-button", R.drawable.ic_type_small_button);
        typeDrawableIds.put("dordatix-outdoor", R.drawable.ic_type_dordatix_outdoor);
        typeDrawableIds.put("dordatix-additional", R.drawable.ic_type_dordatix_additional);
        typeDrawableIds.put("dordatix-indoor", R.drawable.ic_type_dordatix_indoor);
        typeDrawableIds.put("coffee-maker", R.drawable.ic_type_coffee_maker);

        // The shape and "netwwan" entries sit in the same table as the device types, so
        // findTypeNameByDrawable can return them too.
        typeDrawableIds.put("circle", R.drawable.ic_type_circle);
        typeDrawableIds.put("triangle", R.drawable.ic_type_triangle);
        typeDrawableIds.put("square", R.drawable.ic_type_square);
        typeDrawableIds.put("netwwan", R.drawable.ic_type_netwwan);
    }

    /**
     * Maps drawables to icon names
     */
    private static Map<String, Integer> drawableIdsByIconName = new HashMap<>();

    static {
        // Keys use underscores (lamp_ceiling), unlike the hyphenated type keys.
        // getDrawableIdByIconName reads them with either a device's stored icon name or an Icon
        // label.
        drawableIdsByIconName.put("bulb", R.drawable.ic_icon_bulb);
        drawableIdsByIconName.put("button", R.drawable.ic_icon_button);
        drawableIdsByIconName.put("button_plus", R.drawable.ic_icon_button_plus);
        drawableIdsByIconName.put("camera", R.drawable.ic_icon_camera);
        drawableIdsByIconName.put("christmas_tree", R.drawable.ic_icon_christmas_tree);
        // The _off keys exist only in this map; getDeviceIconName produces them when a disabled
        // christmas_tree or coffee icon is requested.
        drawableIdsByIconName.put("christmas_tree_off", R.drawable.ic_icon_christmas_tree_off);
        drawableIdsByIconName.put("circle", R.drawable.ic_icon_circle);
        drawableIdsByIconName.put("coffee", R.drawable.ic_icon_coffee);
        drawableIdsByIconName.put("coffee_off", R.drawable.ic_icon_coffee_off);
        drawableIdsByIconName.put("lamp_01", R.drawable.ic_icon_lamp_first);
        drawableIdsByIconName.put("lamp_ceiling", R.drawable.ic_icon_lamp_ceiling);
        drawableIdsByIconName.put("lamp_ceiling_small", R.drawable.ic_icon_lamp_ceiling_small);
        drawableIdsByIconName.put("lamp_floor", R.drawable.ic_icon_lamp_floor);
        drawableIdsByIconName.put("lamp_small", R.drawable.ic_icon_lamp_small);
        drawableIdsByIconName.put("music", R.drawable.ic_icon_music);
        drawableIdsByIconName.put("pc", R.drawable.ic_icon_pc);
        drawableIdsByIconName.put("qbee", R.drawable.ic_icon_qbee);
        drawableIdsByIconName.put("circle_cam", R.drawable.ic_icon_circle_cam);
        drawableIdsByIconName.put("screen", R.drawable.ic_icon_screen);
        drawableIdsByIconName.put("syladex", R.drawable.ic_icon_syladex);
        drawableIdsByIconName.put("square", R.drawable.ic_icon_square);
        drawableIdsByIconName.put("stripe", R.drawable.ic_icon_stripe);
        drawableIdsByIconName.put("switch", R.drawable.ic_icon_switch);
        drawableIdsByIconName.put("triangle", R.drawable.ic_icon_triangle);
        drawableIdsByIconName.put("fan", R.drawable.ic_icon_fan);
        drawableIdsByIconName.put("tv", R.drawable.ic_icon_tv);
        drawableIdsByIconName.put("dordatix_indoor", R.drawable.ic_icon_dordatix_indoor);
        drawableIdsByIconName.put("dordatix_additional_indoor", R.drawable.ic_icon_dordatix_additional_indoor);
        drawableIdsByIconName.put("dordatix_outdoor", R.drawable.ic_icon_dordatix_outdoor);
        drawableIdsByIconName.put("gigaset", R.drawable.ic_icon_gigaset);
    }

    /**
     * Widget drawables by icon name
     */
    private static Map<String, Integer> widgetDrawableIds = new HashMap<>();

    static {
        // Uses the same icon names as drawableIdsByIconName with ic_widget_ drawables, but has no
        // _off keys; getWidgetDrawableId always asks for the enabled name.
        widgetDrawableIds.put("bulb", R.drawable.ic_widget_bulb);
        widgetDrawableIds.put("button", R.drawable.ic_widget_button);
        widgetDrawableIds.put("button_plus", R.drawable.ic_widget_button_plus);
        widgetDrawableIds.put("camera", R.drawable.ic_widget_camera);
        widgetDrawableIds.put("christmas_tree", R.drawable.ic_widget_christmas_tree);
        widgetDrawableIds.put("circle", R.drawable.ic_widget_circle);
        widgetDrawableIds.put("coffee", R.drawable.ic_widget_coffee);
        widgetDrawableIds.put("lamp_01", R.drawable.ic_widget_lamp_first);
        widgetDrawableIds.put("lamp_ceiling", R.drawable.ic_widget_lamp_ceiling);
        widgetDrawableIds.put("lamp_ceiling_small", R.drawable.ic_widget_lamp_ceiling_small);
        widgetDrawableIds.put("lamp_floor", R.drawable.ic_widget_lamp_floor);
        widgetDrawableIds.put("lamp_small", R.drawable.ic_widget_lamp_small);
        widgetDrawableIds.put("music", R.drawable.ic_widget_music);
        widgetDrawableIds.put("pc", R.drawable.ic_widget_pc);
        widgetDrawableIds.put("qbee", R.drawable.ic_widget_qbee);
        widgetDrawableIds.put("circle_cam", R.drawable.ic_widget_circle_cam);
        widgetDrawableIds.put("screen", R.drawable.ic_widget_screen);
        widgetDrawableIds.put("syladex", R.drawable.ic_widget_syladex);
        widgetDrawableIds.put("square", R.drawable.ic_widget_square);
        widgetDrawableIds.put("stripe", R.drawable.ic_widget_stripe);
        widgetDrawableIds.put("switch", R.drawable.ic_widget_switch);
        widgetDrawableIds.put("triangle", R.drawable.ic_widget_triangle);
        widgetDrawableIds.put("fan", R.drawable.ic_widget_fan);
        widgetDrawableIds.put("tv", R.drawable.ic_widget_tv);
        widgetDrawableIds.put("dordatix_indoor", R.drawable.ic_widget_dordatix_indoor);
        widgetDrawableIds.put("dordatix_additional_indoor", R.drawable.ic_widget_dordatix_additional_indoor);
        widgetDrawableIds.put("dordatix_outdoor", R.drawable.ic_widget_dordatix_outdoor);
        widgetDrawableIds.put("gigaset", R.drawable.ic_widget_gigaset);
    }

    public static Icon getIconForDevice(Device device) {
        // The effective type comes from DeviceUtils. A null type, or a type with no case below,
        // falls through to Icon.Square.
        DeviceType deviceType = DeviceUtils.getEffectiveDeviceType(device);
        if (deviceType != null) {
            switch (deviceType) {
                case SWITCH:
                    return Icon.Switch;
                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    return Icon.Bulb;
                case BUTTON:
                    // This DeviceUtils is the fully qualified app.util class, not the imported
                    // one; it decides between the plus and plain button icons per device.
                    return app.util.DeviceUtils.isPlusButton(device) ? Icon.ButtonPlus : Icon.Button;
                case MEDIA:
                    return Icon.Tv;
                case QBEE_CAMERA:
                    return Icon.Qbee;
                case LOGITECH_CAMERA:
                    return Icon.LogitechCircle;
                case SYLADEX:
                    return Icon.Syladex;
                case DORDATIX:
                    // Outdoor is checked before additional, so a device matching both gets
                    // DordatixOutdoor.
                    return DeviceUtils.isDordatixOutdoor(device) ? Icon.DordatixOutdoor
                            : DeviceUtils.isDordatixAdditional(device) ? Icon.DordatixAdditional : Icon.Dordatix;
                case GIGASET:
                    return Icon.Gigaset;
            }
        }
        // Reached for a null type and for every type that has no case in the switch.
        return Icon.Square;
    }

    public static int getDeviceDrawableId(Device device) {
        // Same as getDrawableIdForDevice(device, false), so off variants are never returned here.
        return getDrawableIdForDevice(device, false);
    }

    /**
     * Example: a disabled device storing "coffee" resolves to "coffee_off" and then to
     * ic_icon_coffee_off; the same device enabled resolves to ic_icon_coffee.
     */
    public static int getDrawableIdForDevice(Device device, boolean disabled) {
        // A name with no entry in drawableIdsByIconName, such as an empty stored name, yields 0.
        String iconName = getDeviceIconName(device, disabled);
        return getDrawableIdByIconName(iconName);
    }

    public static String getDeviceIconName(Device device, boolean disabled) {
        String iconName;
        // A stored icon name overrides the type-derived one, even when the maps do not know it.
        if (device.getIcon() != null) {
            iconName = device.getIcon();
        } else {
            Icon icon = getIconForDevice(device);
            iconName = icon.getLabel();
        }
        // Only christmas_tree and coffee have off variants. Example: disabled "coffee" becomes
        // "coffee_off", while disabled "bulb" stays "bulb".
        if (disabled) {
            if ("christmas_tree".equals(iconName)) {
                iconName = "christmas_tree_off";
            } else if ("coffee".equals(iconName)) {
                iconName = "coffee_off";
            }
        }
        return iconName;
    }

    public static int getDrawableIdByIconName(String iconName) {
        // containsKey avoids unboxing a null Integer for a missing key, which would throw; 0 is
        // returned instead, and Android never assigns 0 as a resource id.
        if (drawableIdsByIconName.containsKey(iconName)) {
            return drawableIdsByIconName.get(iconName);
        } else {
            return 0;
        }
    }

    /* *************************************************
     *
     *  WIDGET //
     *
     * *************************************************/

    public static String getWidgetIconName(DeviceWidgetItem widget, boolean disabled) {
        // Same rules as getDeviceIconName, but it reads the widget's public icon and deviceType
        // fields instead of a Device.
        String iconName;
        if (widget.icon != null) {
            iconName = widget.icon;
        } else {
            Icon icon = getIconForWidget(widget);
            iconName = icon.getLabel();
        }
        // The off names produced here are keys of drawableIdsByIconName only, not of
        // widgetDrawableIds.
        if (disabled) {
            if ("christmas_tree".equals(iconName)) {
                iconName = "christmas_tree_off";
            } else if ("coffee".equals(iconName)) {
                iconName = "coffee_off";
            }
        }
        return iconName;
    }

    public static int getWidgetDrawableId(DeviceWidgetItem widget) {
        // Always resolves the enabled name and looks it up in the widget map; a name missing from
        // that map gives 0.
        String iconName = getWidgetIconName(widget, false);
        if (widgetDrawableIds.containsKey(iconName)) {
            return widgetDrawableIds.get(iconName);
        } else {
            return 0;
        }
    }

    /**
     * Unlike getIconForDevice there are no BUTTON, DORDATIX or GIGASET cases, so those types get
     * Square here.
     */
    public static Icon getIconForWidget(DeviceWidgetItem widget) {
        // Uses the type stored on the widget directly, without the effective-type step that
        // getIconForDevice takes through DeviceUtils.
        DeviceType deviceType = widget.deviceType;
        if (deviceType != null) {
            switch (deviceType) {
                case SWITCH:
                    return Icon.Switch;
                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    return Icon.Bulb;
                case MEDIA:
                    return Icon.Tv;
                case QBEE_CAMERA:
                    return Icon.Qbee;
                case LOGITECH_CAMERA:
                    return Icon.LogitechCircle;
                case SYLADEX:
                    return Icon.Syladex;
            }
        }
        return Icon.Square;
    }

    public static String findTypeNameByDrawable(int drawableId) {
        // Linear scan in HashMap iteration order, which cannot change the result because the
        // values are distinct. Example: R.drawable.ic_type_tv gives "tv", and an unknown id gives
        // "computer".
        for (String typeName : typeDrawableIds.keySet()) {
            // The Integer from the map is unboxed before ==, so values are compared by number, not
            // by object identity.
            if (typeDrawableIds.get(typeName) == drawableId) {
                return typeName;
            }
        }
        return "computer";
    }

    public static int getTypeDrawableId(String deviceType) {
        Integer ret = null;
        if (deviceType != null) {
            // Lower-casing makes "TV" and "tv" both find ic_type_tv.
            ret = typeDrawableIds.get(deviceType.toLowerCase());
        }
        if (ret == null) {
            // A null or unknown name ends here with the computer drawable, the same name
            // findTypeNameByDrawable returns when it finds no match.
            ret = R.drawable.ic_type_computer;
        }
        return ret;
    }

    /**
     * Every path returns a drawable, so callers never get 0 from this method.
     */
    public static int getDrawableIdByKey(String imageKey) {
        // Checked before the switch because switching on a null String throws
        // NullPointerException; null gets the same drawable as the default branch.
        if (imageKey == null) {
            return R.drawable.ic_scene_switch;
        }

        switch (imageKey) {
            case "scene-default":
                return R.drawable.ic_scene_default;
            case "scene-home":
                return R.drawable.ic_scene_home;
            case "scene-power":
                return R.drawable.ic_scene_power;
            case "scene-light":
                return R.drawable.ic_scene_light;
            case "scene-surveillance":
                return R.drawable.ic_scene_surveillance;
            case "scene-switch":
                return R.drawable.ic_scene_switch;
            case "scene-home-come":
                return R.drawable.ic_scene_home_come;
            case "scene-home-leave":
                return R.drawable.ic_scene_home_leave;
            case "scene-good-night":
                return R.drawable.ic_scene_good_night;
            case "scene-good-morning":
                return R.drawable.ic_scene_good_morning;
            case "scene-bulb":
                return R.drawable.ic_scene_bulb;
            case "scene-bulbs":
                return R.drawable.ic_scene_bulbs;
            case "scene-switches":
                return R.drawable.ic_scene_switches;

            // Only the white heart and star have their own drawables. The grey, red, green and
            // purple variants share the grey one, and every dot colour shares the grey dot.
            case "scene-heart-white":
                return R.drawable.ic_scene_heart_white;
            case "scene-heart-grey":
            case "scene-heart-red":
            case "scene-heart-green":
            case "scene-heart-purple":
                return R.drawable.ic_scene_heart_grey;

            case "scene-star-white":
                return R.drawable.ic_scene_star_white;
            case "scene-star-grey":
            case "scene-star-red":
            case "scene-star-green":
            case "scene-star-purple":
                return R.drawable.ic_scene_star_grey;

            case "scene-dot-grey":
            case "scene-dot-red":
            case "scene-dot-green":
            case "scene-dot-purple":
                return R.drawable.ic_scene_dot_grey;

            // These keys are matched exactly and case-sensitively; several share one drawable, and
            // a few reuse the generic bulb or switch scene drawables.
            case "8IPiAjOJX8rtoWee":
            case "ykjY2LfG7Ks2Luxy":
                return R.drawable.ic_scene_key_8ipiajojx8rtowee;
            case "M7t3UEfRyH8M3PGV":
                return R.drawable.ic_scene_key_m7t3uefryh8m3pgv;
            case "wElVDxalcBXzbQSZ":
                return R.drawable.ic_scene_key_welvdxalcbxzbqsz;
            case "fCjSO3eK3bvViUft":
                return R.drawable.ic_scene_key_fcjso3ek3bvviuft;
            case "h0Mb3IgcygBl1PzN":
                return R.drawable.ic_scene_key_h0mb3igcygbl1pzn;
            case "Zf29nSFFXUFWlwBU":
            case "WjtCtxNUgVIb7UPP":
            case "mq6LmfsGtZqQlr85":
                return R.drawable.ic_scene_key_zf29nsffxufwlwbu;
            case "a10z8IfmnXAUzlhT":
            case "krYHFPTtNTJWcTxA":
                return R.drawable.ic_scene_key_a10z8ifmnxauzlht;
            case "SDFbs6Ab0Ryd6mtq":
                return R.drawable.ic_scene_key_sdfbs6ab0ryd6mtq;
            case "OSUsUqPaXO96e4uS":
                return R.drawable.ic_scene_key_osusuqpaxo96e4us;
            case "9COiuwdkbGE6FpNy":
                return R.drawable.ic_scene_key_9coiuwdkbge6fpny;
            case "tJF1WKsm0oPinYdj":
                return R.drawable.ic_scene_bulb;
            case "Ah0ynY3DatO9w4US":
            case "mgcSLEtmj6kDNvb2":
                return R.drawable.ic_scene_switch;
            case "DOTP26oEoY0bMRkq":
                return R.drawable.ic_scene_key_dotp26oeoy0bmrkq;
            case "KeCWzkm1Cmbpf7gM":
                return R.drawable.ic_scene_key_kecwzkm1cmbpf7gm;
            case "qvjq297mYk21Mcic":
                return R.drawable.ic_scene_key_qvjq297myk21mcic;
            case "qCghXQ1SMW0tmVyS":
                return R.drawable.ic_scene_key_qcghxq1smw0tmvys;
            case "9BdpBUB7MCoGIg1S":
                return R.drawable.ic_scene_key_9bdpbub7mcogig1s;
            case "MqFl6Dzd8CliKyjg":
                return R.drawable.ic_scene_key_mqfl6dzd8clikyjg;
            case "oxtVohvvzy9MrjVU":
                return R.drawable.ic_scene_key_oxtvohvvzy9mrjvu;
            case "KyXP6OZdEVkSygVq":
                return R.drawable.ic_scene_bulb;
            case "RmmZhKefAHvTxcFC":
            case "bHx7qxyms1WAybb1":
            case "almth3ppmW1DZOdV":
                return R.drawable.ic_scene_key_rmmzhkefahvtxcfc;
            case "4AqVOTSSHgHUuB5y":
                return R.drawable.ic_scene_key_4aqvotsshghuub5y;
            case "zxebK4xsI8lozKeW":
                return R.drawable.ic_scene_key_zxebk4xsi8lozkew;
            case "uiwbQnl0rAVkB7Td":
                return R.drawable.ic_scene_key_uiwbqnl0ravkb7td;
            case "fpiR01s64ca80QQq":
                return R.drawable.ic_scene_key_fpir01s64ca80qqq;
            case "eEVN3OXxmYdNHtXQ":
                return R.drawable.ic_scene_key_eevn3oxxmydnhtxq;
            case "3fi6QUAaJV61r4zy":
                return R.drawable.ic_scene_key_3fi6quaajv61r4zy;
            case "reQFEW0xP1tJeZuW":
                return R.drawable.ic_scene_key_reqfew0xp1tjezuw;

            // Any unrecognised key, including an empty string, gets the switch scene drawable, the
            // same as null.
            default:
                return R.drawable.ic_scene_switch;
        }
    }
}
