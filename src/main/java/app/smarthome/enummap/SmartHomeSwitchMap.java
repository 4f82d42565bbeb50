/*
 * Builds, once at class initialization, a table from each ItemKey constant's ordinal to a fixed
 * int label from 1 to 160, so other code can branch on a stable small number instead of on the
 * ordinal itself. The static block fills the public ITEM_KEY array with one assignment per
 * constant, each guarded on its own. A constant absent from the ItemKey class loaded at runtime is
 * skipped without stopping the rest. Any slot left unassigned keeps the int default of 0, and no
 * assignment uses 0, so a 0 reading means that ordinal has no label.
 */
package app.smarthome.enummap;

import app.home.sections.ItemKey;
// Maps each ListItemType ordinal to the case label used by switch statements over that enum;
// constants missing at runtime are skipped.
public class SmartHomeSwitchMap {
    /**
     * The array is sized from ItemKey.values().length, so every ordinal present at runtime, 0
     * through length minus 1, is a valid index, and none of the assignments below can go out of
     * bounds. This initializer runs before the static block because it appears first in the
     * source; the block writes into this array, so reversing their order would make the block
     * dereference a null field. ItemKey.values() sits outside any try, so an error loading or
     * initializing ItemKey escapes and fails this class's initialization. Only the reference is
     * final; because the field is public, any code can still overwrite its elements.
     */
    public static final int[] ITEM_KEY = new int[ItemKey.values().length];

    static {
        // Each constant gets its own try. A NoSuchFieldError, raised when the named constant does
        // not exist in the ItemKey class actually loaded, then skips just that one assignment. If
        // a single try wrapped the whole block, the first missing constant would abandon every
        // later assignment, leaving all those slots at 0.
        try {
            // Labels follow the order of these lines, not the order of the enum, so LIVE_CAMERA
            // gets 1 wherever it is declared. For example, if LIVE_CAMERA were ordinal 7, this
            // stores 1 at index 7, and reading ITEM_KEY[7] afterwards yields 1.
            ITEM_KEY[ItemKey.LIVE_CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The empty catch leaves the slot at its default of 0 instead of letting the error fail
        // this class's initialization. A failed initialization would make ITEM_KEY unusable for
        // every constant, not just the missing one.
        try {
            ITEM_KEY[ItemKey.LIVE_CONNECTION_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HOME_NETWORK_SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HOME_APP_SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HOME_APP_FEEDBACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HOME_APP_VOICE_ASSISTANT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_MORE_SETTINGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_IKEA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Every label from 1 to 160 is used exactly once in this block, so two distinct constants
        // never share a label. A constant added to ItemKey needs its own guarded line with an
        // unused number. Without one, its slot stays 0 and it cannot be told apart from any other
        // unlabeled constant.
        try {
            ITEM_KEY[ItemKey.GTC_GIGASET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_QBEE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_LOGITECH_CIRCLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_SYLADEX.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_MYSTROM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_DORDATIX.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_PHILIPS_HUE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.TV_AIR_APP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MY_CLOUD_APP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.BLUEWIN_APP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MY_DORVOVEX_APP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Reordering or inserting constants in ItemKey shifts their ordinals. That moves where
        // each label lands in the array but leaves every label value unchanged, because each index
        // is computed from ordinal() when this block runs rather than fixed here.
        try {
            ITEM_KEY[ItemKey.LIVE_INTERNET_STATUS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_WLAN_STATUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_GUEST_WLAN_STATUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_WLAN_BOX_INTERNET_BOOSTER.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_BOX_GOOD_CONNECTION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_BOX_POOR_CONNECTION.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GIGASET_SENSOR_ALARM_SETTING.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_DEVICES_TURNED_ON.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_DEVICES_NOT_CONNECTED.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_MISSED_CALLS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked case: suppose the loaded ItemKey had 40 constants, with ALL_FILES at ordinal
            // 12. The array would then have length 40, this line would set index 12 to 30, and
            // every slot whose constant has no line in this block would still read 0.
            ITEM_KEY[ItemKey.ALL_FILES.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.PHOTOS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MOVIES.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MUSIC.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DEVICE_LIST.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.PARENTAL_CONTROL.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.INTERNET_TESTS.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.IB_INSTALLATION.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFORMATION.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_BOX.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_BOX_INTERNET_BOOSTER.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_SCHEDULER.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_SETTINGS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_SETTINGS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.CONDITIONS_OF_USE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.OPEN_SOURCE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.CODE_BLOCK.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        // Only NoSuchFieldError is caught. Any other Throwable from a line here would propagate
        // out of the static block and fail initialization of this class. Within these lines the
        // only work is an enum constant read, ordinal() and an in-bounds array store.
        try {
            ITEM_KEY[ItemKey.QBEE.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_NAME.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_PASSWORD.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_ENCRYPTION.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_SETTINGS_TIMER.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_2GHZ_NAME.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_2GHZ_PASSWORD.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_2GHZ_ENCRYPTION.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_5GHZ_NAME.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_5GHZ_PASSWORD.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_5GHZ_ENCRYPTION.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_HARDWARE_INFO.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_OPTIMISE.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_IMPORT_CONTACTS.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HOME_APP_INTRODUCTION.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MAXIMUM_STORAGE_LIMIT.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.IMPROVEMENT_SUGGESTION_1.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        // Constants with numbered suffixes each get their own label, in the same order as their
        // suffixes here: 63, 64, 65, 66. Nothing in this block derives a label from a constant's
        // name, so each number must be set explicitly.
        try {
            ITEM_KEY[ItemKey.IMPROVEMENT_SUGGESTION_2.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.IMPROVEMENT_SUGGESTION_3.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.IMPROVEMENT_SUGGESTION_4.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_AIRPRESSURE.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_BRIGHTNESS.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_CO2.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_HUMIDITY.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_MOVEMENT.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SENSOR_DETECTION_EVENT_TEMPERATURE.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GTC_DORVOVEX.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_QRCODE.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_QRCODE_NAME.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_QRCODE_PASSWORD.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_MAIN_ICON.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_ICON_LIST.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_COLOR_LIST.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_TOGGLE.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_MOTION_DETECTION_NOTIFICATIONS.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_MOTION_SENSOR_NOTIFICATIONS.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_NOTIFICATIONS.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_GIGASET_NOTIFICATIONS.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_LOCK.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.WLAN_TOGGLE.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.QBEE_SURVEILLANCE_TOGGLE.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.PASSWORD_RECOVERY_TOGGLE.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_SENSOR_CO2.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_SENSOR_AIR_PRESSURE.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_SENSOR_HUMIDITY.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_SENSOR_TEMPERATURE.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_DORDATIX_SENSOR_NOISE_POLLUTION.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        // The assignments need no particular order among themselves. Each one touches a distinct
        // index, since different enum constants have different ordinals, so no later line
        // overwrites an earlier one.
        try {
            ITEM_KEY[ItemKey.ED_GIGASET_HOME_MODE.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_GIGASET_AWAY_MODE.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_GIGASET_NIGHT_MODE.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_GIGASET_CUSTOM_MODE.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_DEVICES_LOADING.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_TIMER.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_RINGTONE.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_EXTERNAL_NUMBER.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_INTERNAL_NUMBER.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VERSION.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_NAME.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_ROOM.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GUEST_WLAN_SHOW_PASSWORD.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.BUTTON.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_LOCATE_DEVICE.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SUPPORT_LOGOUT_BUTTON.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_CAMERA_SETTINGS.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LOGITECH_ADDITIONAL_OPTIONS.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.GIGASET_ADDITIONAL_OPTIONS.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        // Several constants appear here in the same run of guarded lines whatever they describe.
        // The label is just the next unused number in sequence, so a maintainer should not read
        // grouping or priority into a label's size.
        try {
            ITEM_KEY[ItemKey.BATTERY_LEVEL.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_DEVICE_NAME.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_SERIAL_NUMBER.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_FIRWARE.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_DECT_VERSION.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_VECTORING.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HARDWARE_INFO_MANUFACTURER.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HARDWARE_INFO_DEVICE_TYPE.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HARDWARE_INFO_MAC.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HARDWARE_INFO_VERSION.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_ROOM_ADD.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.DIAGNOSTIC_INFO_GO_TO_SITE.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.TILES_SIZE_DESCRIPTION.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.MY_CLOUD.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.TIME_FRAME_ALWAYS.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.TIME_FRAME_CUSTOM.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.HELP_SIZE_OF_SMART_HOME_TILE.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SIZE_OF_SMART_HOME_TILE_NORMAL.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SIZE_OF_SMART_HOME_TILE_SMALL.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        // The block assigns 160 labels in total. If the loaded ItemKey has more constants than are
        // named here, the extra ordinals stay 0. If it lacks some of them, those lines are skipped
        // and the array is simply sized to the constants that exist.
        try {
            ITEM_KEY[ItemKey.SEPARATOR_EMPTY.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_HEADER.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_HEADER_FIRST.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_FOOTER.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_DESCRIPTION.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_ITEM.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_DEVICE.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.SEPARATOR_LINE.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_DEVICES_GROUP.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.APP_RATING.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_DORDATIX.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_GIGASET.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_NUMBERS.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_CAMERA_PREVIEW.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_CAMERA_NAVIGATION.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.LIVE_ADOBE.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.RECOMMENDATIONS.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.ED_ROOM_NONE.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_TOGGLE.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            ITEM_KEY[ItemKey.VOIP_DONT_DISTURB.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        // This is the last assignment, so the next free label for a new constant is 161. Once the
        // static initializer finishes, the JVM's class initialization lock makes these writes
        // visible to any thread that later accesses SmartHomeSwitchMap, with no further
        // synchronization needed.
        try {
            ITEM_KEY[ItemKey.IMP_SUGESTIONS.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
    }
}
