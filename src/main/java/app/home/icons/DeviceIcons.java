/*
 * Maps devices, widget items, icon names and device UIDs to Android drawable resource ids for the
 * home screen. Three static lookup tables are filled once when the class loads. typeIcons is keyed
 * by hyphenated or spaced device type names, while tileIcons and widgetIcons are keyed by
 * underscored tile names. Device-based lookups first choose a name, either the device's own icon
 * string or the API name of a DeviceIconType picked from its resolved type. They then look that
 * name up in tileIcons or widgetIcons and return 0 when it is absent. The typeIcons helpers and
 * the UID switch for mystrom icons stand apart from that path and return fixed fallbacks instead
 * of 0.
 */
package app.home.icons;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.device.util.DeviceUtils;
import app.ui.palette.DeviceIconType;
import app.widget.grid.DeviceWidgetItem;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the three tables are shared by every caller in the process and every
 * lookup is a plain HashMap read.
 */
public class DeviceIcons extends BaseUtils {

    /**
     * Device type name to home icon, with every key stored in lowercase; iconResourceByName
     * lowercases before reading, while isExtendedDeviceType and iconNameForResource use keys
     * exactly as given. Each drawable appears under one name only, which lets iconNameForResource
     * invert the map without ambiguity.
     */
    public static Map<String, Integer> typeIcons;
    /**
     * Tile name to tile drawable, read by tileResourceByName; it also holds the christmas_tree_off
     * and coffee_off names that iconNameFor produces when on is true.
     */
    public static Map<String, Integer> tileIcons;
    /**
     * Holds the same names as tileIcons minus the two _off variants, each mapped to a widget
     * drawable; entryWidgetResource always asks with on set to false, so it never needs those
     * variants.
     */
    public static Map<String, Integer> widgetIcons;

    static {
        // Built in the static initializer, so the maps are populated before any static method of
        // this class can run; nothing in this class writes to them afterwards.
        typeIcons = new HashMap<>();
        // generic and computer point to different drawables; the workstation drawable under
        // computer is also the fallback of iconResourceByName and matches the name
        // iconNameForResource returns when nothing matches.
        typeIcons.put("generic", R.drawable.icon_home_computer);
        typeIcons.put("computer", R.drawable.icon_home_workstation);
        typeIcons.put("laptop", R.drawable.icon_home_laptop);
        typeIcons.put("tv", R.drawable.icon_home_tv);
        typeIcons.put("storage", R.drawable.icon_home_server);
        typeIcons.put("dect", R.drawable.icon_home_phone_pro);
        typeIcons.put("smartphone", R.drawable.icon_home_smartphone);
        typeIcons.put("tablette", R.drawable.icon_home_tablet);
        typeIcons.put("ipad", R.drawable.icon_home_ipad);
        typeIcons.put("gameconsole", R.drawable.icon_home_gaming);
        typeIcons.put("printer", R.drawable.icon_home_printer);
        typeIcons.put("avplayer", R.drawable.icon_home_video_tape);
        typeIcons.put("chromecast", R.drawable.icon_home_media_player);
        typeIcons.put("wlan box", R.drawable.icon_home_wlanbox);
        typeIcons.put("imaging", R.drawable.icon_home_photo_camera);
        typeIcons.put("liveradio", R.drawable.icon_home_radio);
        typeIcons.put("speaker", R.drawable.icon_home_speaker);
        typeIcons.put("syladex-speaker", R.drawable.icon_home_syladex_speaker);
        typeIcons.put("generic-speaker", R.drawable.icon_home_generic_speaker);
        typeIcons.put("wireless repeater", R.drawable.icon_home_modem_wlan);
        typeIcons.put("miscellaneous", R.drawable.icon_home_generic_device);
        typeIcons.put("tv box", R.drawable.icon_home_modem);
        typeIcons.put("dect repeater", R.drawable.icon_home_dect_repeater);
        typeIcons.put("ethernet switch", R.drawable.icon_home_ethernet_switch);
        typeIcons.put("circle-camera", R.drawable.icon_home_circle_camera);
        typeIcons.put("camera", R.drawable.icon_home_film_camera);
        typeIcons.put("video-camera", R.drawable.icon_home_video_camera);
        typeIcons.put("homeplug", R.drawable.icon_home_powerline);
        typeIcons.put("ha-switch", R.drawable.icon_home_switch);
        typeIcons.put("bulb", R.drawable.icon_home_bulb);
        typeIcons.put("lamp-1", R.drawable.icon_home_lamp_1);
        typeIcons.put("lamp-2", R.drawable.icon_home_lamp_2);
        typeIcons.put("lamp-3", R.drawable.icon_home_lamp_3);
        typeIcons.put("lamp-4", R.drawable.icon_home_lamp_4);
        typeIcons.put("lamp-5", R.drawable.icon_home_lamp_5);
        typeIcons.put("led-strip", R.drawable.icon_home_led_strip);
        typeIcons.put("xmas-tree", R.drawable.icon_home_xmas_tree);
        typeIcons.put("ule", R.drawable.icon_home_wlan_button);
        typeIcons.put("small-button", R.drawable.icon_home_small_button);
        typeIcons.put("dordatix-outdoor", R.drawable.icon_home_dordatix_outdoor);
        typeIcons.put("dordatix-additional", R.drawable.icon_home_dordatix_additional);
        typeIcons.put("dordatix-indoor", R.drawable.icon_home_dordatix_indoor);
        typeIcons.put("coffee-maker", R.drawable.icon_home_coffee_maker);
        typeIcons.put("circle", R.drawable.icon_home_circle);
        typeIcons.put("triangle", R.drawable.icon_home_triangle);
        typeIcons.put("square", R.drawable.icon_home_square);
        typeIcons.put("netwwan", R.drawable.icon_home_internet_booster);

        // Keys here use underscores (lamp_01, circle_cam), unlike the hyphenated typeIcons keys,
        // so a typeIcons name such as lamp-1 finds nothing in this map and tileResourceByName
        // gives 0 for it.
        tileIcons = new HashMap<>();
        tileIcons.put("bulb", R.drawable.icon_home_tile_bulb);
        tileIcons.put("button", R.drawable.icon_home_tile_button);
        tileIcons.put("button_plus", R.drawable.icon_home_tile_button_plus);
        tileIcons.put("camera", R.drawable.icon_home_tile_camera);
        tileIcons.put("christmas_tree", R.drawable.icon_home_tile_christmas_tree);
        // Off variant reached only through iconNameFor with on set to true; coffee_off below works
        // the same way.
        tileIcons.put("christmas_tree_off", R.drawable.icon_home_tile_christmas_tree_off);
        tileIcons.put("circle", R.drawable.icon_home_tile_circle);
        tileIcons.put("coffee", R.drawable.icon_home_tile_coffee);
        tileIcons.put("coffee_off", R.drawable.icon_home_tile_coffee_off);
        tileIcons.put("lamp_01", R.drawable.icon_home_tile_lamp);
        tileIcons.put("lamp_ceiling", R.drawable.icon_home_tile_lamp_ceiling);
        tileIcons.put("lamp_ceiling_small", R.drawable.icon_home_tile_lamp_ceiling_small);
        tileIcons.put("lamp_floor", R.drawable.icon_home_tile_lamp_floor);
        tileIcons.put("lamp_small", R.drawable.icon_home_tile_lamp_small);
        tileIcons.put("music", R.drawable.icon_home_tile_music);
        tileIcons.put("pc", R.drawable.icon_home_tile_pc);
        tileIcons.put("qbee", R.drawable.icon_home_tile_qbee);
        tileIcons.put("circle_cam", R.drawable.icon_home_tile_logitech_circle);
        tileIcons.put("screen", R.drawable.icon_home_tile_screen);
        tileIcons.put("syladex", R.drawable.icon_home_tile_syladex);
        tileIcons.put("square", R.drawable.icon_home_tile_square);
        tileIcons.put("stripe", R.drawable.icon_home_tile_stripe);
        tileIcons.put("switch", R.drawable.icon_home_tile_switch);
        tileIcons.put("triangle", R.drawable.icon_home_tile_triangle);
        tileIcons.put("fan", R.drawable.icon_home_tile_fan);
        tileIcons.put("tv", R.drawable.icon_home_tile_tv);
        tileIcons.put("dordatix_indoor", R.drawable.icon_home_tile_dordatix_indoor);
        tileIcons.put("dordatix_additional_indoor", R.drawable.icon_home_tile_dordatix_additional_indoor);
        tileIcons.put("dordatix_outdoor", R.drawable.icon_home_tile_dordatix_outdoor);
        tileIcons.put("gigaset", R.drawable.icon_home_tile_gigaset);
        tileIcons.put("voice_assistant", R.drawable.icon_home_tile_voice_assistant);
        tileIcons.put("motion_sensor", R.drawable.icon_home_tile_motion_sensor);
        tileIcons.put("heating", R.drawable.icon_home_tile_heating);

        widgetIcons = new HashMap<>();
        widgetIcons.put("bulb", R.drawable.icon_home_tile_widget_bulb);
        widgetIcons.put("button", R.drawable.icon_home_tile_widget_button);
        widgetIcons.put("button_plus", R.drawable.icon_home_tile_widget_button_plus);
        widgetIcons.put("camera", R.drawable.icon_home_tile_widget_camera);
        widgetIcons.put("christmas_tree", R.drawable.icon_home_tile_widget_christmas_tree);
        widgetIcons.put("circle", R.drawable.icon_home_tile_widget_circle);
        widgetIcons.put("coffee", R.drawable.icon_home_tile_widget_coffee);
        widgetIcons.put("lamp_01", R.drawable.icon_home_tile_widget_lamp);
        widgetIcons.put("lamp_ceiling", R.drawable.icon_home_tile_widget_lamp_ceiling);
        widgetIcons.put("lamp_ceiling_small", R.drawable.icon_home_tile_widget_lamp_ceiling_small);
        widgetIcons.put("lamp_floor", R.drawable.icon_home_tile_widget_lamp_floor);
        widgetIcons.put("lamp_small", R.drawable.icon_home_tile_widget_lamp_small);
        widgetIcons.put("music", R.drawable.icon_home_tile_widget_music);
        widgetIcons.put("pc", R.drawable.icon_home_tile_widget_pc);
        widgetIcons.put("qbee", R.drawable.icon_home_tile_widget_qbee);
        widgetIcons.put("circle_cam", R.drawable.icon_home_tile_widget_logitech_circle);
        widgetIcons.put("screen", R.drawable.icon_home_tile_widget_screen);
        widgetIcons.put("syladex", R.drawable.icon_home_tile_widget_syladex);
        widgetIcons.put("square", R.drawable.icon_home_tile_widget_square);
        widgetIcons.put("stripe", R.drawable.icon_home_tile_widget_stripe);
        widgetIcons.put("switch", R.drawable.icon_home_tile_widget_switch);
        widgetIcons.put("triangle", R.drawable.icon_home_tile_widget_triangle);
        widgetIcons.put("fan", R.drawable.icon_home_tile_widget_fan);
        widgetIcons.put("tv", R.drawable.icon_home_tile_widget_tv);
        widgetIcons.put("dordatix_indoor", R.drawable.icon_home_tile_widget_dordatix_indoor);
        widgetIcons.put("dordatix_additional_indoor", R.drawable.icon_home_tile_widget_dordatix_additional_indoor);
        widgetIcons.put("dordatix_outdoor", R.drawable.icon_home_tile_widget_dordatix_outdoor);
        widgetIcons.put("gigaset", R.drawable.icon_home_tile_widget_gigaset);
        widgetIcons.put("voice_assistant", R.drawable.icon_home_tile_widget_voice_assistant);
        widgetIcons.put("motion_sensor", R.drawable.icon_home_tile_widget_motion_sensor);
        widgetIcons.put("heating", R.drawable.icon_home_tile_widget_heating);
    }

    /**
     * True for the device types that have an icon of their own in typeIcons.
     */
    public static boolean isExtendedDeviceType(String deviceType) {
        // Exact, case-sensitive key test, so Laptop gives false while laptop gives true; a null
        // type gives false because HashMap accepts null in containsKey and this map holds no null
        // key.
        return typeIcons.containsKey(deviceType);
    }

    /**
     * Reverse lookup over typeIcons that scans entries until one maps to the given id, so its cost
     * grows with the table size. Because each drawable is stored under one name, the result does
     * not depend on HashMap iteration order. For example icon_home_tv gives tv, while an id
     * missing from the table, such as a tile drawable, gives computer.
     */
    public static String iconNameForResource(int resourceId) {
        for (String iconName : typeIcons.keySet()) {
            // get returns an Integer that is unboxed for the comparison with the int id; the key
            // comes from keySet, so get never returns null here.
            if (typeIcons.get(iconName) == resourceId) {
                return iconName;
            }
        }
        // Fallback name; passing it to iconResourceByName yields icon_home_workstation, the same
        // drawable that method uses for unknown names.
        return "computer";
    }

    /**
     * A null resolved type and any type without its own case both give Square. For DORDATIX the
     * outdoor check runs first, so a device reported as both outdoor and additional gets
     * DordatixOutdoor.
     */
    public static DeviceIconType deviceIconType(Device device) {
        // Only the DeviceType returned here, possibly null, drives the switch; the device itself
        // is read again only for BUTTON and DORDATIX.
        DeviceType type = DeviceUtils.resolveType(device);
        if (type != null) {
            switch (type) {
                case SWITCH:
                    return DeviceIconType.Switch;
                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    return DeviceIconType.Bulb;
                case BUTTON:
                    // BUTTON reads the device through DeviceUtils.isPlusButton to choose between
                    // ButtonPlus and Button.
                    return DeviceUtils.isPlusButton(device)
                            ? DeviceIconType.ButtonPlus
                            : DeviceIconType.Button;
                case MEDIA:
                    return DeviceIconType.Tv;
                case QBEE_CAMERA:
                    return DeviceIconType.Qbee;
                case LOGITECH_CAMERA:
                    return DeviceIconType.LogitechCircle;
                case SYLADEX:
                    return DeviceIconType.Syladex;
                case DORDATIX:
                    return DeviceUtils.isOutdoorStation(device)
                            ? DeviceIconType.DordatixOutdoor
                            : DeviceUtils.isAdditionalStation(device)
                                    ? DeviceIconType.DordatixAdditional
                                    : DeviceIconType.Dordatix;
                case GIGASET:
                    return DeviceIconType.Gigaset;
                case VOICE_ASSISTANT:
                    return DeviceIconType.VoiceAssistant;
                case MOTION_SENSOR:
                    return DeviceIconType.MotionSensor;
                default:
                    return DeviceIconType.Square;
            }
        }

        // Same Square as the default branch; the null check above keeps a null type out of the
        // switch, which would throw on a null enum.
        return DeviceIconType.Square;
    }

    /**
     * Picks a mystrom drawable from a UID string or a scene key. A null UID returns early because
     * a switch on a null String throws NullPointerException. Matching uses equals, so it is exact
     * and case sensitive. Null and any unlisted value both end at the smartswitch drawable.
     */
    public static int mystromIconResource(String deviceUid) {
        if (deviceUid == null) {
            return R.drawable.icon_mystrom_045_smartswitch;
        }

        switch (deviceUid) {
            case "tJF1WKsm0oPinYdj":
                return R.drawable.icon_mystrom_001_bulb;
            case "reQFEW0xP1tJeZuW":
                return R.drawable.icon_mystrom_002_desk_lamp;
            case "3fi6QUAaJV61r4zy":
                return R.drawable.icon_mystrom_003_hanging_lamp;
            case "zxebK4xsI8lozKeW":
                return R.drawable.icon_mystrom_004_stand_lamp;
            case "4AqVOTSSHgHUuB5y":
                return R.drawable.icon_mystrom_005_vase_lamp;
            case "eEVN3OXxmYdNHtXQ":
                return R.drawable.icon_mystrom_006_indirect_lamp;
            case "uiwbQnl0rAVkB7Td":
                return R.drawable.icon_mystrom_007_spot_down_lamp;
            case "fpiR01s64ca80QQq":
                return R.drawable.icon_mystrom_008_bottom_up_lamp;
            // Several UIDs can share one drawable; their case labels fall through to a single
            // return.
            case "Zf29nSFFXUFWlwBU":
            case "WjtCtxNUgVIb7UPP":
            case "mq6LmfsGtZqQlr85":
                return R.drawable.icon_mystrom_012_printer;
            case "qvjq297mYk21Mcic":
                return R.drawable.icon_mystrom_013_stereo;
            case "KyXP6OZdEVkSygVq":
                return R.drawable.icon_mystrom_001_bulb;
            case "bHx7qxyms1WAybb1":
            case "almth3ppmW1DZOdV":
            case "RmmZhKefAHvTxcFC":
                return R.drawable.icon_mystrom_044_heater_aircon;
            case "Ah0ynY3DatO9w4US":
            case "mgcSLEtmj6kDNvb2":
                return R.drawable.icon_mystrom_045_smartswitch;
            case "8IPiAjOJX8rtoWee":
            case "ykjY2LfG7Ks2Luxy":
                return R.drawable.icon_mystrom_039_tv;
            case "M7t3UEfRyH8M3PGV":
                return R.drawable.icon_mystrom_028_camera;
            case "wElVDxalcBXzbQSZ":
                return R.drawable.icon_mystrom_029_charging;
            case "fCjSO3eK3bvViUft":
                return R.drawable.icon_mystrom_030_coffee_machine;
            case "h0Mb3IgcygBl1PzN":
                return R.drawable.icon_mystrom_036_pc;
            case "a10z8IfmnXAUzlhT":
            case "krYHFPTtNTJWcTxA":
                return R.drawable.icon_mystrom_031_cooking_device;
            case "SDFbs6Ab0Ryd6mtq":
                return R.drawable.icon_mystrom_032_energy_bulb;
            case "OSUsUqPaXO96e4uS":
                return R.drawable.icon_mystrom_033_fridge;
            case "9COiuwdkbGE6FpNy":
                return R.drawable.icon_mystrom_034_game_console;
            case "DOTP26oEoY0bMRkq":
                return R.drawable.icon_mystrom_037_radio;
            case "qCghXQ1SMW0tmVyS":
                return R.drawable.icon_mystrom_038_telefone;
            case "KeCWzkm1Cmbpf7gM":
                // Only UID case whose drawable comes from the dorvovex set rather than the mystrom
                // set.
                return R.drawable.icon_dorvovex_094_settopbox;
            case "9BdpBUB7MCoGIg1S":
                return R.drawable.icon_mystrom_040_washing_machine;
            case "MqFl6Dzd8CliKyjg":
                return R.drawable.icon_mystrom_041_water_pump;
            case "oxtVohvvzy9MrjVU":
                return R.drawable.icon_mystrom_042_xmas_tree;
            // scenes
            case "scene-default":
                return R.drawable.icon_mystrom_063_scene;
            // The singular switch and bulb scenes reuse the single-device drawables, while
            // scene-switches and scene-bulbs get the double drawables.
            case "scene-switch":
                return R.drawable.icon_mystrom_045_smartswitch;
            case "scene-switches":
                return R.drawable.icon_mystrom_049_double_switch;
            case "scene-bulb":
                return R.drawable.icon_mystrom_001_bulb;
            case "scene-bulbs":
                return R.drawable.icon_mystrom_048_double_bulb;
            case "scene-good-morning":
                return R.drawable.icon_mystrom_055_sunrise;
            case "scene-good-night":
                return R.drawable.icon_mystrom_054_moon;
            case "scene-home-come":
                return R.drawable.icon_mystrom_053_entrance;
            case "scene-home-leave":
                return R.drawable.icon_mystrom_052_exit;
            case "scene-home":
                return R.drawable.icon_mystrom_050_house;
            case "scene-light":
                return R.drawable.icon_mystrom_056_lamp;
            case "scene-power":
                return R.drawable.icon_mystrom_051_power;
            case "scene-surveillance":
                return R.drawable.icon_mystrom_057_eye;
            // Only the white heart and white star get outline drawables; every other listed colour
            // of the same shape shares the filled drawable.
            case "scene-heart-white":
                return R.drawable.icon_mystrom_058_heart;
            case "scene-heart-red":
            case "scene-heart-purple":
            case "scene-heart-green":
            case "scene-heart-grey":
                return R.drawable.icon_mystrom_059_heart_filled;
            case "scene-star-white":
                return R.drawable.icon_mystrom_060_star;
            case "scene-star-red":
            case "scene-star-purple":
            case "scene-star-green":
            case "scene-star-grey":
                return R.drawable.icon_mystrom_061_star_filled;
            // Dot scenes of all four listed colours share one drawable from the phone dialer set,
            // so the colour is not reflected in the resource chosen here.
            case "scene-dot-red":
            case "scene-dot-purple":
            case "scene-dot-green":
            case "scene-dot-grey":
                return R.drawable.icon_phonedialer_001_background;

        }
        // Reached for any non-null value without a case, giving the same drawable as the null
        // branch.
        return R.drawable.icon_mystrom_045_smartswitch;
    }

    public static int iconResourceByName(String iconName) {
        // Lowercases before reading, so Laptop and LAPTOP both find the laptop entry; a null name
        // skips the lookup and goes straight to the fallback.
        Integer res = iconName != null ? typeIcons.get(iconName.toLowerCase()) : null;
        // Unknown or null names get icon_home_workstation, the drawable stored under computer.
        return res == null ? R.drawable.icon_home_workstation : res;
    }

    /**
     * The result comes from tileIcons, not typeIcons, so it is 0 when the chosen name has no tile
     * drawable.
     */
    public static int iconResource(Device device) {
        return iconResourceFor(device, false);
    }

    public static int iconResourceFor(Device device, boolean on) {
        // Two steps: iconNameFor picks the name, then tileResourceByName maps it. With on true and
        // a christmas_tree name, the name becomes christmas_tree_off and the result is
        // icon_home_tile_christmas_tree_off.
        return tileResourceByName(iconNameFor(device, on));
    }

    public static String iconNameFor(Device device, boolean on) {
        // A custom icon on the device wins over the type-derived one and is used as stored,
        // without lowercasing or any check that tileIcons knows it. The device must not be null,
        // since getIcon is called on it unconditionally.
        String iconName =
                device.getIcon() != null
                        ? device.getIcon()
                        : deviceIconType(device).getApiName();
        // Only christmas_tree and coffee are swapped when on is true; every other name, including
        // a custom one, is returned unchanged. The literal-first equals lets a null name pass
        // through without an exception.
        if (on) {
            if ("christmas_tree".equals(iconName)) {
                iconName = "christmas_tree_off";
            } else if ("coffee".equals(iconName)) {
                iconName = "coffee_off";
            }
        }
        return iconName;
    }

    public static int tileResourceByName(String name) {
        // Gives 0 instead of a resource id for a missing or null name, so 0 means the name has no
        // tile icon.
        return tileIcons.containsKey(name) ? tileIcons.get(name) : 0;
    }

    /**
     * Covers fewer types than deviceIconType. BUTTON, DORDATIX and GIGASET are not listed here, so
     * widget items of those types get Square. There is no per-device button or station check,
     * because only a DeviceWidgetItem is available. A null deviceType also gives Square.
     */
    public static DeviceIconType entryIconType(DeviceWidgetItem item) {
        // The item must not be null, since its deviceType field is read directly; unlike
        // deviceIconType, no DeviceUtils call is involved.
        DeviceType type = item.deviceType;
        if (type != null) {
            switch (type) {
                case SWITCH:
                    return DeviceIconType.Switch;
                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    return DeviceIconType.Bulb;
                case MEDIA:
                    return DeviceIconType.Tv;
                case QBEE_CAMERA:
                    return DeviceIconType.Qbee;
                case LOGITECH_CAMERA:
                    return DeviceIconType.LogitechCircle;
                case SYLADEX:
                    return DeviceIconType.Syladex;
                case VOICE_ASSISTANT:
                    return DeviceIconType.VoiceAssistant;
                case MOTION_SENSOR:
                    return DeviceIconType.MotionSensor;
                default:
                    return DeviceIconType.Square;
            }
        }

        // A null deviceType ends here and never reaches the switch, which would throw on a null
        // enum.
        return DeviceIconType.Square;
    }

    public static String entryIconName(DeviceWidgetItem entry, boolean on) {
        // Mirrors iconNameFor for widget items: the item's own icon field wins, otherwise the API
        // name from entryIconType is used, and the same christmas_tree and coffee swap applies
        // when on is true.
        String iconName = entry.icon != null
                ? entry.icon
                : entryIconType(entry).getApiName();
        if (on) {
            if ("christmas_tree".equals(iconName)) {
                iconName = "christmas_tree_off";
            } else if ("coffee".equals(iconName)) {
                iconName = "coffee_off";
            }
        }
        return iconName;
    }

    public static int entryWidgetResource(DeviceWidgetItem item) {
        // Always asks for the off-state name, so the two _off names, which widgetIcons lacks,
        // never reach this lookup. A custom icon missing from widgetIcons, or a null name, yields
        // 0.
        String iconName = entryIconName(item, false);
        return widgetIcons.containsKey(iconName) ? widgetIcons.get(iconName) : 0;
    }
}
