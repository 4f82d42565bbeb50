package com.dorvovex.internetbox.converter;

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
        // Keys are lower-case because getTypeDrawableId lowercases its argument before lookup; a
        // mixed-case key here could never be found. Ids must stay distinct, or
        // findTypeNameByDrawable returns whichever name HashMap iteration reaches first.
        typeDrawableIds.put("generic", 2131231187);
        typeDrawableIds.put("computer", 2131231346);
        typeDrawableIds.put("laptop", 2131231220);
        typeDrawableIds.put("tv", 2131231335);
        typeDrawableIds.put("storage", 2131231258);
        typeDrawableIds.put("dect", 2131231244);
        typeDrawableIds.put("smartphone", 2131231263);
        typeDrawableIds.put("tablette", 2131231270);
        typeDrawableIds.put("ipad", 2131231214);
        typeDrawableIds.put("gameconsole", 2131231201);
        typeDrawableIds.put("printer", 2131231252);
        typeDrawableIds.put("avplayer", 2131231338);
        typeDrawableIds.put("chromecast", 2131231226);
        typeDrawableIds.put("wlan box", 2131231345);
        typeDrawableIds.put("imaging", 2131231245);
        typeDrawableIds.put("liveradio", 2131231256);
        typeDrawableIds.put("speaker", 2131231266);
        typeDrawableIds.put("syladex-speaker", 2131231265);
        typeDrawableIds.put("generic-speaker", 2131231204);
        typeDrawableIds.put("wireless repeater", 2131231229);
        typeDrawableIds.put("miscellaneous", 2131231203);
        typeDrawableIds.put("tv box", 2131231228);
        typeDrawableIds.put("dect repeater", 2131231190);
        typeDrawableIds.put("ethernet switch", 2131231194);
        typeDrawableIds.put("circle-camera", 2131231181);
        typeDrawableIds.put("camera", 2131231198);
        typeDrawableIds.put("video-camera", 2131231337);
        typeDrawableIds.put("homeplug", 2131231250);
        typeDrawableIds.put("ha-switch", 2131231269);
        typeDrawableIds.put("bulb", 2131231163);
        typeDrawableIds.put("lamp-1", 2131231215);
        typeDrawableIds.put("lamp-2", 2131231216);
        typeDrawableIds.put("lamp-3", 2131231217);
        typeDrawableIds.put("lamp-4", 2131231218);
        typeDrawableIds.put("lamp-5", 2131231219);
        typeDrawableIds.put("led-strip", 2131231221);
        typeDrawableIds.put("xmas-tree", 2131231347);
        typeDrawableIds.put("ule", 2131231344);
        typeDrawableIds.put("small-button", 2131231262);
        typeDrawableIds.put("dordatix-outdoor", 2131231233);
        typeDrawableIds.put("dordatix-additional", 2131231231);
        typeDrawableIds.put("dordatix-indoor", 2131231232);
        typeDrawableIds.put("coffee-maker", 2131231184);

        typeDrawableIds.put("circle", 2131231180);
        typeDrawableIds.put("triangle", 2131231334);
        typeDrawableIds.put("square", 2131231268);
        typeDrawableIds.put("netwwan", 2131231212);
    }

    /**
     * Maps drawables to icon names
     */
    private static Map<String, Integer> drawableIdsByIconName = new HashMap<>();

    static {
        // Only christmas_tree and coffee have "_off" entries, matching the two names
        // getDeviceIconName swaps when disabled.
        drawableIdsByIconName.put("bulb", 2131231273);
        drawableIdsByIconName.put("button", 2131231275);
        drawableIdsByIconName.put("button_plus", 2131231276);
        drawableIdsByIconName.put("camera", 2131231277);
        drawableIdsByIconName.put("christmas_tree", 2131231278);
        drawableIdsByIconName.put("christmas_tree_off", 2131231279);
        drawableIdsByIconName.put("circle", 2131231280);
        drawableIdsByIconName.put("coffee", 2131231281);
        drawableIdsByIconName.put("coffee_off", 2131231282);
        drawableIdsByIconName.put("lamp_01", 2131231285);
        drawableIdsByIconName.put("lamp_ceiling", 2131231286);
        drawableIdsByIconName.put("lamp_ceiling_small", 2131231287);
        drawableIdsByIconName.put("lamp_floor", 2131231288);
        drawableIdsByIconName.put("lamp_small", 2131231289);
        drawableIdsByIconName.put("music", 2131231291);
        drawableIdsByIconName.put("pc", 2131231295);
        drawableIdsByIconName.put("qbee", 2131231296);
        drawableIdsByIconName.put("circle_cam", 2131231290);
        drawableIdsByIconName.put("screen", 2131231297);
        drawableIdsByIconName.put("syladex", 2131231298);
        drawableIdsByIconName.put("square", 2131231299);
        drawableIdsByIconName.put("stripe", 2131231300);
        drawableIdsByIconName.put("switch", 2131231301);
        drawableIdsByIconName.put("triangle", 2131231302);
        drawableIdsByIconName.put("fan", 2131231283);
        drawableIdsByIconName.put("tv", 2131231303);
        drawableIdsByIconName.put("dordatix_indoor", 2131231293);
        drawableIdsByIconName.put("dordatix_additional_indoor", 2131231292);
        drawableIdsByIconName.put("dordatix_outdoor", 2131231294);
        drawableIdsByIconName.put("gigaset", 2131231284);
    }

    /**
     * Widget drawables by icon name
     */
    private static Map<String, Integer> widgetDrawableIds = new HashMap<>();

    static {
        // No "_off" entries here; getWidgetDrawableId always asks for the enabled name, so widgets
        // never show the disabled variants.
        widgetDrawableIds.put("bulb", 2131231304);
        widgetDrawableIds.put("button", 2131231305);
        widgetDrawableIds.put("button_plus", 2131231306);
        widgetDrawableIds.put("camera", 2131231307);
        widgetDrawableIds.put("christmas_tree", 2131231308);
        widgetDrawableIds.put("circle", 2131231309);
        widgetDrawableIds.put("coffee", 2131231310);
        widgetDrawableIds.put("lamp_01", 2131231313);
        widgetDrawableIds.put("lamp_ceiling", 2131231314);
        widgetDrawableIds.put("lamp_ceiling_small", 2131231315);
        widgetDrawableIds.put("lamp_floor", 2131231316);
        widgetDrawableIds.put("lamp_small", 2131231317);
        widgetDrawableIds.put("music", 2131231319);
        widgetDrawableIds.put("pc", 2131231323);
        widgetDrawableIds.put("qbee", 2131231324);
        widgetDrawableIds.put("circle_cam", 2131231318);
        widgetDrawableIds.put("screen", 2131231325);
        widgetDrawableIds.put("syladex", 2131231326);
        widgetDrawableIds.put("square", 2131231327);
        widgetDrawableIds.put("stripe", 2131231328);
        widgetDrawableIds.put("switch", 2131231329);
        widgetDrawableIds.put("triangle", 2131231330);
        widgetDrawableIds.put("fan", 2131231311);
        widgetDrawableIds.put("tv", 2131231331);
        widgetDrawableIds.put("dordatix_indoor", 2131231321);
        widgetDrawableIds.put("dordatix_additional_indoor", 2131231320);
        widgetDrawableIds.put("dordatix_outdoor", 2131231322);
        widgetDrawableIds.put("gigaset", 2131231312);
    }

    public static Icon getIconForDevice(Device device) {
        DeviceType deviceType = DeviceUtils.getEffectiveDeviceType(device);
        if (deviceType != null) {
            // DeviceType values with no case here fall through to Square, as does a null type.
            switch (deviceType) {
                case SWITCH:
                    return Icon.Switch;
                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    return Icon.Bulb;
                case BUTTON:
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
        return Icon.Square;
    }

    /**
     * Always the enabled variant; use getDrawableIdForDevice for the disabled one.
     */
    public static int getDeviceDrawableId(Device device) {
        return getDrawableIdForDevice(device, false);
    }

    public static int getDrawableIdForDevice(Device device, boolean disabled) {
        String iconName = getDeviceIconName(device, disabled);
        return getDrawableIdByIconName(iconName);
    }

    public static String getDeviceIconName(Device device, boolean disabled) {
        String iconName;
        // A stored icon name wins even when it has no entry in drawableIdsByIconName, in which
        // case the drawable id becomes 0.
        if (device.getIcon() != null) {
            iconName = device.getIcon();
        } else {
            Icon icon = getIconForDevice(device);
            iconName = icon.getLabel();
        }
        // Only "christmas_tree" and "coffee" change when disabled, e.g. "coffee" becomes
        // "coffee_off"; every other name is returned as is.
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
        // containsKey guards the unboxing: returning get() for a missing key would throw
        // NullPointerException on the null Integer. 0 is never a valid Android resource id, so
        // callers can test for it.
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
        // Same selection and disabled renaming as getDeviceIconName, but from the widget item's
        // own icon and type fields.
        String iconName;
        if (widget.icon != null) {
            iconName = widget.icon;
        } else {
            Icon icon = getIconForWidget(widget);
            iconName = icon.getLabel();
        }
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
        String iconName = getWidgetIconName(widget, false);
        // An icon name with no widget drawable, such as one stored on the item but absent here,
        // returns 0.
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
        for (String typeName : typeDrawableIds.keySet()) {
            // The Integer from the map is unboxed before ==, so this compares values, not
            // references.
            if (typeDrawableIds.get(typeName) == drawableId) {
                return typeName;
            }
        }
        // Any id not in typeDrawableIds, including 0, maps back to "computer".
        return "computer";
    }

    public static int getTypeDrawableId(String deviceType) {
        Integer ret = null;
        if (deviceType != null) {
            // Lowercasing lets "TV Box" match "tv box"; a null or unmatched type falls back below.
            ret = typeDrawableIds.get(deviceType.toLowerCase());
        }
        if (ret == null) {
            // Same id as the "computer" entry, so this fallback and the one in
            // findTypeNameByDrawable agree.
            ret = 2131231346;
        }
        return ret;
    }

    public static int getDrawableIdByKey(String imageKey) {
        // A switch on a null String would throw NullPointerException, so null is answered first,
        // with the same id as "scene-switch" and the default.
        if (imageKey == null) {
            return 2131231381;
        }

        switch (imageKey) {
            case "scene-default":
                return 2131231396;
            case "scene-home":
                return 2131231384;
            case "scene-power":
                return 2131231385;
            case "scene-light":
                return 2131231390;
            case "scene-surveillance":
                return 2131231391;
            case "scene-switch":
                return 2131231381;
            case "scene-home-come":
                return 2131231387;
            case "scene-home-leave":
                return 2131231386;
            case "scene-good-night":
                return 2131231388;
            case "scene-good-morning":
                return 2131231389;
            case "scene-bulb":
                return 2131231356;
            case "scene-bulbs":
                return 2131231382;
            case "scene-switches":
                return 2131231383;

            // White hearts and stars have their own ids while grey, red, green and purple share
            // one; dots have no white case, so "scene-dot-white" falls to the default.
            case "scene-heart-white":
                return 2131231392;
            case "scene-heart-grey":
            case "scene-heart-red":
            case "scene-heart-green":
            case "scene-heart-purple":
                return 2131231393;

            case "scene-star-white":
                return 2131231394;
            case "scene-star-grey":
            case "scene-star-red":
            case "scene-star-green":
            case "scene-star-purple":
                return 2131231395;

            case "scene-dot-grey":
            case "scene-dot-red":
            case "scene-dot-green":
            case "scene-dot-purple":
                return 2131231403;

            // Some of these keys return the same id as a scene-* key; tJF1WKsm0oPinYdj and
            // KyXP6OZdEVkSygVq both give the "scene-bulb" drawable.
            case "8IPiAjOJX8rtoWee":
            case "ykjY2LfG7Ks2Luxy":
                return 2131231376;
            case "M7t3UEfRyH8M3PGV":
                return 2131231366;
            case "wElVDxalcBXzbQSZ":
                return 2131231367;
            case "fCjSO3eK3bvViUft":
                return 2131231368;
            case "h0Mb3IgcygBl1PzN":
                return 2131231373;
            case "Zf29nSFFXUFWlwBU":
            case "WjtCtxNUgVIb7UPP":
            case "mq6LmfsGtZqQlr85":
                return 2131231364;
            case "a10z8IfmnXAUzlhT":
            case "krYHFPTtNTJWcTxA":
                return 2131231369;
            case "SDFbs6Ab0Ryd6mtq":
                return 2131231370;
            case "OSUsUqPaXO96e4uS":
                return 2131231371;
            case "9COiuwdkbGE6FpNy":
                return 2131231372;
            case "tJF1WKsm0oPinYdj":
                return 2131231356;
            case "Ah0ynY3DatO9w4US":
            case "mgcSLEtmj6kDNvb2":
                return 2131231381;
            case "DOTP26oEoY0bMRkq":
                return 2131231374;
            case "KeCWzkm1Cmbpf7gM":
                return 2131231450;
            case "qvjq297mYk21Mcic":
                return 2131231365;
            case "qCghXQ1SMW0tmVyS":
                return 2131231375;
            case "9BdpBUB7MCoGIg1S":
                return 2131231377;
            case "MqFl6Dzd8CliKyjg":
                return 2131231378;
            case "oxtVohvvzy9MrjVU":
                return 2131231379;
            case "KyXP6OZdEVkSygVq":
                return 2131231356;
            case "RmmZhKefAHvTxcFC":
            case "bHx7qxyms1WAybb1":
            case "almth3ppmW1DZOdV":
                return 2131231380;
            case "4AqVOTSSHgHUuB5y":
                return 2131231360;
            case "zxebK4xsI8lozKeW":
                return 2131231359;
            case "uiwbQnl0rAVkB7Td":
                return 2131231362;
            case "fpiR01s64ca80QQq":
                return 2131231363;
            case "eEVN3OXxmYdNHtXQ":
                return 2131231361;
            case "3fi6QUAaJV61r4zy":
                return 2131231358;
            case "reQFEW0xP1tJeZuW":
                return 2131231357;

            // Unknown keys get the "scene-switch" id, so an unmatched key still shows a drawable
            // instead of failing.
            default:
                return 2131231381;
        }
    }
}
