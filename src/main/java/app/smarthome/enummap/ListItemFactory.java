/*
 * Builds the rows of the home screen's recycler lists from ItemKey values. buildItemContent turns
 * a key into a ListItemContent whose id is the key's name. It fills in labels, icons, colors,
 * margins, analytics text and test ids, and for some keys live state read from WlanStateNotifier,
 * the network or app settings. createListItem then attaches the caller's listener as container and
 * wraps that content in the item class or view type that matches the key. Separator rows go
 * through createSeparatorItem and buildTitledContent instead, and createDescribedItem builds an
 * editable room row from a free-form id. The class holds no state: every method is static, and
 * only applyStatusIndicator fills in a content the caller already owns.
 */
package app.smarthome.enummap;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.listitem.IconListItem;
import app.home.listitem.MyCloudBannerItem;
import app.home.listitem.NavigationItem;
import app.home.listitem.QrCodeItem;
import app.home.listitem.RoomSelectionItem;
import app.home.listitem.StateItem;
import app.home.listitem.SimpleTextItem;
import app.home.listitem.SimpleTextWithoutBackgroundItem;
import app.home.listitem.CheckableItem;
import app.home.listitem.ToggleItem;
import app.home.listitem.WebLinkItem;
import app.home.listitem.EditableRoomItem;
import app.home.listitem.ListItem;
import app.camera.events.ListItemViewHolder;
import app.home.listitem.AdditionalOptionsItem;
import app.home.listitem.BatteryLevelItem;
import app.home.listitem.CameraSettingsItem;
import app.home.listitem.GuestWLANToggleItem;
import app.home.listitem.HomeWizardTimePickerItem2;
import app.home.listitem.ButtonItem;
import app.home.listitem.ColorListItem;
import app.home.listitem.DeviceTileIconItem;
import app.home.listitem.EnterTextItem;
import app.home.listitem.ExternalAppLinkItem;
import app.home.listitem.CameraLiveFeedItem;
import app.home.listitem.HomeWizardCheckItem2;
import app.home.sections.ListItemContent;
import app.home.sections.ItemKey;
import app.home.recycler.adapters.HomeListItemType;
import app.ui.palette.ThemeColor;
import app.data.AppDataManager;
import app.wlan.control.WlanStateNotifier;
import app.home.icons.OnboardingAnimations;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import app.ui.AudioController;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class ListItemFactory {

    // region For ListItemFactory::createDescribedItem(String id, String label, ListItemContent.ListItemListener listener)

    public static EditableRoomItem createDescribedItem(String id, String label, ListItemContent.ListItemListener listener) {

        // Built directly rather than through buildItemContent, so the id is the caller's string
        // and need not be an ItemKey name. None of the per-key defaults apply; only label,
        // listener, divider and left margin are set. The (int) cast drops any fraction of the
        // dimension, so 16.5 px becomes 16.
        ListItemContent content = new ListItemContent(id)
                .setLabel(label)
                .setContainer(listener)
                .setShowDivider(true)
                .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.room_item_padding));

        return new EditableRoomItem(content);
    }
    // endregion

    // region For ListItemFactory::createListItem(@NonNull ItemKey typeId, ListItemContent.ListItemListener listener)

    /**
     * Creates new ListItem with default properties
     * @param typeId - One of the available ItemKey enum values
     * @param listener - Set as container of the item's content
     * @return A new ListItem for the given key
     */
    public static ListItem createListItem(@NonNull ItemKey typeId, ListItemContent.ListItemListener listener) {
        // Runs first and throws InvalidParameterException for a key with no defaults case, so such
        // a key never reaches the switch below. The switch's own default is therefore reached only
        // by keys that have defaults but no item class.
        ListItemContent content = buildItemContent(typeId);
        if (content == null) {
            // Thrown as an Error rather than an Exception, so a caller's catch (Exception e) does
            // not catch it.
            throw new Error("Container can't be null");
        }
        // The container is set before any item wraps the content, so every item built below holds
        // the listener. The timer row's tap reads it back through getContainer, so that row needs
        // a non-null listener or its tap ends in NullPointerException.
        content.setContainer(listener);

        // A key needs a case both here and in buildItemContent. Keys with content defaults but no
        // item class here throw below, for example APP_RATING, LIVE_DEVICES_GROUP, VOIP_TOGGLE,
        // VOIP_DONT_DISTURB, LIVE_DORDATIX, RECOMMENDATIONS and all SEPARATOR_* keys. Separators
        // are built by createSeparatorItem instead.
        switch (typeId) {
            case LIVE_CAMERA:
                return new CameraLiveFeedItem(content);
            case ED_CAMERA_SETTINGS:
                return new CameraSettingsItem(content);
            case GUEST_WLAN_TOGGLE:
                return new GuestWLANToggleItem(content);
            case GUEST_WLAN_TIMER:
                // The timer row's tap goes to the container under its key, which routes it to the
                // timer dialog.
                return new ListItem(content) {
                    @Override
                    public void updateHolder(ListItemViewHolder vh) {
                        // The id handed to handleClick is the content's id, which buildItemContent
                        // set to the key name, so the handler receives "GUEST_WLAN_TIMER" together
                        // with the tapped view.
                        vh.setOnClickListener(v -> content.getContainer().handleClick(content.getId(), v));
                    }
                }.setViewType(HomeListItemType.LIST_ITEM_STATE);
            case VOIP_RINGTONE:
            case VOIP_EXTERNAL_NUMBER:
            case VOIP_INTERNAL_NUMBER:
                // The three telephony rows share the plain state layout. Their text comes from the
                // label and state set in their defaults, such as the ringtone name or the external
                // number.
                return new ListItem(content).setViewType(HomeListItemType.LIST_ITEM_STATE);
            case LIVE_CONNECTION_INFO:
                // Connection info and the loading row are plain items with dedicated view types.
                // Their defaults set no label or icon, only the base visibility and divider.
                return new ListItem(content).setViewType(HomeListItemType.TYPE_LIVE_CONNECTION_INFO);
            case LIVE_DEVICES_LOADING:
                return new ListItem(content).setViewType(HomeListItemType.TYPE_DEVICES_LOADING);
            case LIVE_INTERNET_STATUS:
                // The internet and both WLAN status rows use the on/off navigation layout. This
                // matches the paired on and off labels, icons and colors that applyStatusIndicator
                // gives their content.
                return new NavigationItem(content).setViewType(HomeListItemType.TYPE_ON_OFF_NAVIGATION);
            case LIVE_DEVICES_TURNED_ON:
                // Both device-count rows share one view type. They differ only in the tick or
                // exclamation icon and the color their defaults set, and both start hidden.
                return new NavigationItem(content).setViewType(HomeListItemType.TYPE_LIVE_DEVICES_NAVIGATION);
            case LIVE_DEVICES_NOT_CONNECTED:
                return new NavigationItem(content).setViewType(HomeListItemType.TYPE_LIVE_DEVICES_NAVIGATION);
            case LIVE_WLAN_STATUS:
            case LIVE_GUEST_WLAN_STATUS:
                return new NavigationItem(content).setViewType(HomeListItemType.TYPE_ON_OFF_NAVIGATION);
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
            case WLAN_BOX_GOOD_CONNECTION:
            case WLAN_BOX_POOR_CONNECTION:
            case GIGASET_SENSOR_ALARM_SETTING:
                // These keys use the layout with a description line. Only the two
                // connection-quality rows fill the description in their defaults; the booster and
                // alarm-setting rows set none.
                return new NavigationItem(content).setViewType(HomeListItemType.LIST_ITEM_NAVIGATION_DESCRIPTION);
            case ALL_FILES:
            case MOVIES:
            case PARENTAL_CONTROL:
            case PHOTOS:
            case MUSIC:
            case WLAN_BOX:
            case WLAN_BOX_INTERNET_BOOSTER:
            case INTERNET_TESTS:
            case WLAN_SETTINGS:
            case DEVICE_LIST:
            case CONDITIONS_OF_USE:
            case OPEN_SOURCE:
            case WLAN_SCHEDULER:
            case GTC_DORVOVEX:
            case CODE_BLOCK:
            case QBEE:
            case IMPROVEMENT_SUGGESTION_1:
            case IMPROVEMENT_SUGGESTION_2:
            case IMPROVEMENT_SUGGESTION_3:
            case IMPROVEMENT_SUGGESTION_4:
            case SENSOR_DETECTION_EVENT_AIRPRESSURE:
            case SENSOR_DETECTION_EVENT_BRIGHTNESS:
            case SENSOR_DETECTION_EVENT_CO2:
            case SENSOR_DETECTION_EVENT_HUMIDITY:
            case SENSOR_DETECTION_EVENT_MOVEMENT:
            case SENSOR_DETECTION_EVENT_TEMPERATURE:
            case LIVE_MISSED_CALLS:
            case DIAGNOSTIC_INFORMATION:
            case IB_INSTALLATION:
            case WLAN_2GHZ_NAME:
            case WLAN_2GHZ_PASSWORD:
            case WLAN_2GHZ_ENCRYPTION:
            case WLAN_5GHZ_NAME:
            case WLAN_5GHZ_PASSWORD:
            case WLAN_5GHZ_ENCRYPTION:
            case ED_HARDWARE_INFO:
            case WLAN_OPTIMISE:
            case VOIP_IMPORT_CONTACTS:
            case HOME_APP_INTRODUCTION:
            case MAXIMUM_STORAGE_LIMIT:
            case GUEST_WLAN_SETTINGS:
            case GUEST_WLAN_SETTINGS_TIMER:
                // The widest group: a plain NavigationItem with whatever label, icon, description
                // and analytics text each key's defaults set. Keys such as CODE_BLOCK or QBEE
                // carry only a label.
                return new NavigationItem(content);
            case BATTERY_LEVEL:
                return new BatteryLevelItem(content);
            case MY_DORVOVEX_APP:
            case MY_CLOUD_APP:
            case TV_AIR_APP:
            case BLUEWIN_APP:
                // The four app rows hold a package-style identifier in url instead of a web
                // address, and ExternalAppLinkItem receives it with the rest of the content.
                return new ExternalAppLinkItem(content);
            case GUEST_WLAN_SHOW_PASSWORD:
            case BUTTON:
            case ED_LOCATE_DEVICE:
            case SUPPORT_LOGOUT_BUTTON:
                // BUTTON, ED_LOCATE_DEVICE and the logout button have their divider turned off in
                // the defaults. GUEST_WLAN_SHOW_PASSWORD keeps its divider and starts hidden
                // unless guest WLAN reads ON.
                return new ButtonItem(content);
            case MY_CLOUD:
                // The banner's content has no label or icon, only the identifier in url and the
                // analytics text.
                return new MyCloudBannerItem(content);
            case ED_ROOM:
                return new RoomSelectionItem(content);
            case ED_NAME:
                // Set here rather than in buildItemContent, so content built by buildItemContent
                // alone for ED_NAME has no analytics text. It is applied before EnterTextItem
                // wraps the content.
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ChangeName));
                return new EnterTextItem(content);
            case VERSION:
                // VERSION's defaults put the app version string into the state field, the value a
                // StateItem row holds.
                return new StateItem(content);
            case GUEST_WLAN_NAME:
            case GUEST_WLAN_PASSWORD:
            case GUEST_WLAN_ENCRYPTION:
                // Same item class as the large navigation group above. GUEST_WLAN_PASSWORD's
                // defaults put only the fixed mask "***" in the description, never the password
                // itself.
                return new NavigationItem(content);
            case GUEST_WLAN_QRCODE:
                return new QrCodeItem(content);
            case GUEST_WLAN_QRCODE_NAME:
            case GUEST_WLAN_QRCODE_PASSWORD:
                // The name and password lines under the QR code are plain text rows whose labels
                // come from their defaults; any value has to be set on the content later.
                return new SimpleTextItem(content);
            case ED_MAIN_ICON:
                return new DeviceTileIconItem(content);
            // The icon and color pickers get their choices through the content's parameter: all
            // icons from OnboardingAnimations, or the six ThemeColor values in the order they are
            // added.
            case ED_ICON_LIST:
                return new IconListItem(content);
            case ED_COLOR_LIST:
                return new ColorListItem(content);
            case HOME_NETWORK_SUPPORT:
            case HOME_APP_SUPPORT:
            case HOME_APP_FEEDBACK:
            case HOME_APP_VOICE_ASSISTANT:
            case VOIP_MORE_SETTINGS:
            case GTC_GIGASET:
            case GTC_IKEA:
            case GTC_QBEE:
            case GTC_LOGITECH_CIRCLE:
            case GTC_SYLADEX:
            case GTC_MYSTROM:
            case GTC_DORDATIX:
            case GTC_PHILIPS_HUE:
                // In the defaults, url is filled in one of three ways. It is a string resource id
                // for the terms rows and VOIP_MORE_SETTINGS, a string with app version parameters
                // appended for the support and feedback rows, and a resolved string for the voice
                // assistant row.
                return new WebLinkItem(content);
            case LOGITECH_ADDITIONAL_OPTIONS:
            case GIGASET_ADDITIONAL_OPTIONS:
                // These rows carry a label formatted around another app's name, a link text with
                // that name, and that app's package-style identifier in url.
                return new AdditionalOptionsItem(content);
            case ED_MOTION_DETECTION_NOTIFICATIONS:
            case ED_MOTION_SENSOR_NOTIFICATIONS:
            case ED_DORDATIX_NOTIFICATIONS:
            case ED_GIGASET_NOTIFICATIONS:
            case ED_LOCK:
            case WLAN_TOGGLE:
            case QBEE_SURVEILLANCE_TOGGLE:
            case PASSWORD_RECOVERY_TOGGLE:
                // Toggle rows. ED_LOCK and the notification keys add a description in their
                // defaults, and WLAN_TOGGLE starts hidden.
                return new ToggleItem(content);
            case ED_DORDATIX_SENSOR_CO2:
            case ED_DORDATIX_SENSOR_AIR_PRESSURE:
            case ED_DORDATIX_SENSOR_HUMIDITY:
            case ED_DORDATIX_SENSOR_TEMPERATURE:
            case ED_DORDATIX_SENSOR_NOISE_POLLUTION:
            case ED_GIGASET_HOME_MODE:
            case ED_GIGASET_AWAY_MODE:
            case ED_GIGASET_NIGHT_MODE:
            case ED_GIGASET_CUSTOM_MODE:
                // Sensor parameter and mode rows are plain navigation rows; among them, only the
                // four mode rows set an icon.
                return new NavigationItem(content);
            case TIME_FRAME_ALWAYS:
                return new HomeWizardCheckItem2(content);
            case TIME_FRAME_CUSTOM:
                return new HomeWizardTimePickerItem2(content);
            case HELP_SIZE_OF_SMART_HOME_TILE:
                return new NavigationItem(content);
            case SIZE_OF_SMART_HOME_TILE_NORMAL:
            case SIZE_OF_SMART_HOME_TILE_SMALL:
                // The two tile-size choices are checkable rows. Their labels spell out the tiles
                // per row, 2 for normal and 3 for small.
                return new CheckableItem(content);
            case DIAGNOSTIC_INFO_DEVICE_NAME:
            case DIAGNOSTIC_INFO_SERIAL_NUMBER:
            case DIAGNOSTIC_INFO_FIRWARE:
            case DIAGNOSTIC_INFO_DECT_VERSION:
            case DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM:
            case DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM:
            case DIAGNOSTIC_INFO_VECTORING:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM:
            case DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER:
            case DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER:
            case HARDWARE_INFO_MANUFACTURER:
            case HARDWARE_INFO_DEVICE_TYPE:
            case HARDWARE_INFO_MAC:
            case HARDWARE_INFO_VERSION:
            case ED_ROOM_ADD:
                {
                    NavigationItem item = new NavigationItem(content);
                    // 0 is Android's null resource id, so these info rows and the add-room row are
                    // built without an icon resource. The braces give item a scope of its own
                    // inside the switch.
                    item.setIconRes(0);
                    return item;
                }
            case DIAGNOSTIC_INFO_GO_TO_SITE:
            case TILES_SIZE_DESCRIPTION:
                // Both text rows have their divider turned off in their defaults.
                return new SimpleTextWithoutBackgroundItem(content);

            default: {
                // The message ends with the key name, for example "Unknown ListItemID id in
                // getItemRV: APP_RATING". The same holds for LIVE_CAMERA_PREVIEW,
                // LIVE_CAMERA_NAVIGATION, VOIP_NUMBERS, ED_ROOM_NONE and IMP_SUGESTIONS, which
                // have defaults below but no case above.
                throw new InvalidParameterException("Unknown ListItemID id in getItemRV: " + typeId.name());
            }
        }
    }
    // endregion For ListItemFactory::createListItem(@NonNull ItemKey typeId, ListItemContent.ListItemListener listener)

    // region For ListItemFactory::buildItemContent(@NonNull ItemKey id)

    /**
     * Possibility to create default property set (ListItemContent) if needed.
     * @param id - One of the available ItemKey enum values
     * @return A new ListItemContent with default properties
     */
    public static ListItemContent buildItemContent(@NonNull ItemKey id) {
        // The key's name becomes the content id, so every content built from the same key carries
        // the same id, for example "WLAN_TOGGLE".
        ListItemContent content = new ListItemContent(id.name());
        // Base for every key: visible, with divider. Cases that return content untouched keep
        // exactly these values. Cases that call setVisible(true) or setShowDivider(true) only
        // repeat them.
        content.setVisible(true).setShowDivider(true);
        switch (id) {

            case BUTTON:
                // BUTTON and BATTERY_LEVEL differ from the base only by dropping the divider.
                return content.setShowDivider(false);
            case BATTERY_LEVEL:
                return content.setShowDivider(false);
            case LIVE_CAMERA:
                return content;
            case LIVE_CONNECTION_INFO:
            // These keys keep only the base defaults. Of them, APP_RATING, LIVE_CAMERA_PREVIEW and
            // LIVE_CAMERA_NAVIGATION have no case in createListItem and so fail there.
            case APP_RATING:
            case LIVE_CAMERA_PREVIEW:
            case LIVE_CAMERA_NAVIGATION:
            case LIVE_ADOBE:
                return content;
            case ED_CAMERA_SETTINGS:
                return content;
            case GUEST_WLAN_TOGGLE:
                // The guest WLAN state is read from WlanStateNotifier once, when the content is
                // built, and the toggle starts from that snapshot. Top line and divider frame it
                // as the head of the guest rows.
                return content.setLabel(R.string.wlan_main_menu_guest_wlan)
                        .setOnOffState(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST))
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_group)
                        .setIconColorId(R.color.main_gray_color)
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageGuestWlan);
            case GUEST_WLAN_TIMER:
                // Visible only while the guest state equals ON; OFF or any other state hides the
                // row. Its left margin and extra divider margin use the same guest-group
                // dimensions as GUEST_WLAN_SETTINGS.
                return content.setLabel(R.string.IsActive)
                        .setVisible(OnOffState.ON.equals(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST)))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_padding))
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setLabelColorId(R.color.water_blue)
                        .setAutomatedTestId(R.id.internetPageActiveUntil);

            case BLUEWIN_APP:
                // The app rows put a package-style identifier in url. Label, icon, analytics text
                // and test id make up the rest, and the divider is indented by
                // guest_group_item_divider_padding.
                return content
                        .setLabel(R.string.BluewinAppName)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeBluewinApp))
                        .setUrl("ch.dorvovex.bluewin")
                        .setIconId(R.drawable.bluewin)
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageBluewin);
            case TV_AIR_APP:
                return content
                        .setLabel(R.string.TvAirAppName)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeTvAirApp))
                        .setUrl("com.dorvovex.tv2")
                        .setIconId(R.drawable.tv_air)
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageTvAir);
            case MY_CLOUD_APP:
                return content.setLabel(R.string.MyCloudAppName)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeMyCloudApp))
                        .setUrl("com.dorvovex.mycloud")
                        .setIconId(R.drawable.my_cloud)
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageMyCloud);

            case MY_CLOUD:
                // Uses the same identifier as MY_CLOUD_APP but sets no label or icon, since
                // MyCloudBannerItem wraps it.
                return content
                        .setUrl("com.dorvovex.mycloud")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_MyCloudBanner));
            case MY_DORVOVEX_APP:
                // Unlike the other three app rows, it sets no extra divider margin, so its divider
                // keeps the base setting alone.
                return content
                        .setLabel(R.string.MyDorvovexAppName)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeMyDorvovexApp))
                        .setUrl("com.dorvovex.myswisscom")
                        .setIconId(R.drawable.my_dorvovex)
                        .setAutomatedTestId(R.id.helpPageMyDorvovex);

            case LIVE_INTERNET_STATUS:
                // Connectivity is read once, at build time. On and off share the
                // InternetConnection label, so only the icon and its color tell the two states
                // apart.
                boolean connected = MobileUtils.isNetworkConnected();
                return applyStatusIndicator(content, R.string.InternetConnection, R.string.InternetConnection).setOn(connected);
            case LIVE_WLAN_STATUS: {
                // Calling equals on the ON constant means a null state counts as off instead of
                // throwing NullPointerException.
                boolean on = OnOffState.ON.equals(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.WLAN));
                return applyStatusIndicator(content, R.string.WLANOn, R.string.WLANOff).setOn(on);
            }
            case LIVE_GUEST_WLAN_STATUS: {
                boolean on = OnOffState.ON.equals(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST));
                // Visibility follows the on flag, so while guest WLAN is off the row is hidden
                // rather than showing its off label.
                return applyStatusIndicator(content, R.string.GuestWifiOn, R.string.GuestWifiOff).setOn(on).setVisible(on);
            }

            case LIVE_DEVICES_GROUP:
                return content;
            case LIVE_DEVICES_LOADING:
                // Repeats the base visibility; the loading row otherwise keeps only the defaults.
                return content.setVisible(true);
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
                // Starts hidden. It uses the same green tick as a positive status indicator.
                return content.setLabel(R.string.InternetBoosterTitle)
                        .setVisible(false)
                        .setIconColorId(R.color.jade_green)
                        .setIconId(R.drawable.icon_home_tick_padded);
            case WLAN_BOX_GOOD_CONNECTION:
                // The good and poor rows share a title and differ in description, icon and color:
                // a jade green tick here, a mango exclamation mark below. Both start hidden.
                return content.setLabel(R.string.WlanBoxTitle)
                        .setDescription(AppHolder.getString(R.string.WlanBoxGoodConnectionStatus))
                        .setVisible(false)
                        .setIconColorId(R.color.jade_green)
                        .setIconId(R.drawable.icon_home_tick_padded);
            case WLAN_BOX_POOR_CONNECTION:
                return content.setLabel(R.string.WlanBoxTitle)
                        .setDescription(AppHolder.getString(R.string.WlanBoxPoorConnectionStatus))
                        .setVisible(false)
                        .setIconColorId(R.color.mango)
                        .setIconId(R.drawable.icon_home_exclamation_mark_padded);
            case GIGASET_SENSOR_ALARM_SETTING:
                // The left margin is zeroed and allowed to affect the divider, and the divider is
                // then indented by list_item_padding.
                return content.setShowDivider(true)
                        .setCustomLeftMargin(0)
                        .setMarginAffectsDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.list_item_padding));
            case LIVE_DEVICES_TURNED_ON:
                // Same tick and green pairing that applyStatusIndicator uses for the on state. The
                // row starts hidden, and its label is not set here.
                return content.setIconId(R.drawable.icon_home_tick_padded)
                        .setIconColorId(R.color.jade_green)
                        .setVisible(false);
            case LIVE_DEVICES_NOT_CONNECTED:
                // Same exclamation and mango pairing as the off state of a status indicator. The
                // row starts hidden, with no label set here.
                return content.setIconId(R.drawable.icon_home_exclamation_mark_padded)
                        .setIconColorId(R.color.mango)
                        .setVisible(false);
            // The four media rows share the gray icon color and differ only in label, icon and
            // analytics text.
            case ALL_FILES:
                return content
                        .setLabel(R.string.Files)
                        .setIconId(R.drawable.icon_home_files)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_AllFiles));
            case MOVIES:
                return content
                        .setLabel(R.string.Movies)
                        .setIconId(R.drawable.icon_home_video)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Videos));
            case PHOTOS:
                return content
                        .setLabel(R.string.Pictures)
                        .setIconId(R.drawable.icon_home_photos)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Photos));
            case MUSIC:
                return content
                        .setLabel(R.string.Music)
                        .setIconId(R.drawable.icon_home_music)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Music));
            case WLAN_BOX:
                // Big-icon rows. WLAN_BOX, DEVICE_LIST, INTERNET_TESTS and IB_INSTALLATION add
                // both a top line and a divider, while WLAN_BOX_INTERNET_BOOSTER, WLAN_SETTINGS
                // and DIAGNOSTIC_INFORMATION add only the divider.
                return content
                        .setLabel(R.string.wlanBoxSetupVCTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_box)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WlanBox))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageWlanBox);
            case WLAN_BOX_INTERNET_BOOSTER:
                return content.setLabel(R.string.InternetBoosterTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.ic_internet_booster)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_InternetBooster))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetBooster);
            case DEVICE_LIST:
                return content
                        .setLabel(R.string.title_activity_device_list)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_list)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DeviceList))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageDeviceList);
            case WLAN_SCHEDULER:
                // WLAN_SCHEDULER and PARENTAL_CONTROL set an icon but no icon color or big icon,
                // unlike the rows around them.
                return content
                        .setLabel(R.string.title_activity_wlan_scheduler)
                        .setIconId(R.drawable.icon_home_watch)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WLANSheduler))
                        .setAutomatedTestId(R.id.internetPageWlanScheduler);
            case WLAN_SETTINGS:
                return content
                        .setLabel(R.string.title_activity_wlan_settings)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_internet_settings)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WLANSettings))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageWlanSettings);
            case GUEST_WLAN_SETTINGS:
                // Shown only while guest WLAN reads ON, with the same indent as the guest timer
                // row. The state is read once, when the content is built.
                return content
                        .setLabel(R.string.GuestWlanSettings)
                        .setVisible(OnOffState.ON.equals(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST)))
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_GuestWLANSettings))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_padding))
                        .setAutomatedTestId(R.id.internetPageGuestWlanSettings);
            case INTERNET_TESTS:
                return content
                        .setLabel(R.string.InternetTestsTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_speedtest)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_InternetTest))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetTests);
            case IB_INSTALLATION:
                return content
                        .setLabel(R.string.IBInstallationHeader)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_internet_box)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_IBInstallation))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetBoxInstallation);
            case LIVE_MISSED_CALLS:
                // Hidden, with icon and color but no label; its text has to be set on the content
                // later.
                return content
                        .setIconId(R.drawable.icon_home_phone_padded)
                        .setIconColorId(R.color.main_gray_color)
                        .setVisible(false);
            case PARENTAL_CONTROL:
                return content
                        .setLabel( R.string.main_menu_parental)
                        .setIconId(R.drawable.icon_home_childprotection)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ParentalControl))
                        .setAutomatedTestId(R.id.internetPageParentallControl);
            case CONDITIONS_OF_USE:
                return content
                        .setLabel(R.string.TermsAndConditions)
                        .setId(id.name())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ConditionOfUse))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageConditionsOfUse);
            case OPEN_SOURCE:
                return content
                        .setLabel(R.string.OpenSourceLicenses)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_OpenSource))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageOpenSource);
            case HOME_NETWORK_SUPPORT:
                // Here url is a string resource id. The three rows after it instead resolve a
                // string and pass it through NavigationUtils.appendAppVersionParams before storing
                // it.
                return content
                        .setLabel(R.string.HomeNetworkSupport)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeNetworkSupport))
                        .setUrl(R.string.HomenetworkSupportLink)
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageHomeNetworkingAdvice);
            case HOME_APP_INTRODUCTION:
                return content
                        .setLabel(R.string.HomeAppIntroduction)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppIntroduction))
                        .setUrl(NavigationUtils.appendAppVersionParams(AppHolder.getString(R.string.HomeAppIntroduction)))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageHomeAppIntroduction);
            case HOME_APP_SUPPORT:
                return content
                        .setLabel(R.string.HomeAppSupport)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppSupport))
                        .setUrl(NavigationUtils.appendAppVersionParams(AppHolder.getString(R.string.HomeAppSupportLink)))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageHomeAppSupport);
            case HOME_APP_FEEDBACK:
                return content
                        .setLabel(R.string.HomeAppFeedback)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppFeedback))
                        .setUrl(NavigationUtils.appendAppVersionParams(AppHolder.getString(R.string.HomeAppFeedbackLink)))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageHomeAppFeedback);
            case HOME_APP_VOICE_ASSISTANT:
                // The voice assistant link is stored as resolved, without version parameters. It
                // also sets no divider change, so the base divider stays.
                return content
                        .setLabel(R.string.VoiceAssistantSupport)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppVoiceAssistant))
                        .setUrl(AppHolder.getString(R.string.VoiceAssistantSupportLink))
                        .setAutomatedTestId(R.id.helpPageHomeAppVoiceAssistant);
            case SUPPORT_LOGOUT_BUTTON:
                // Labelled button with its divider turned off.
                return content.setShowDivider(false)
                        .setLabel(R.string.Disconnect)
                        .setAutomatedTestId(R.id.helpPageLogoutButton);
            case CODE_BLOCK:
                return content.setLabel(R.string.LoginPinProtection);
            case QBEE:
                return content.setLabel(R.string.QBee);
            case GUEST_WLAN_NAME:
                return content.setLabel(R.string.guest_wlan_name_label);
            case GUEST_WLAN_PASSWORD:
                return content.setLabel(R.string.guest_wlan_password_label)
                        .setDescription("***");
            case GUEST_WLAN_ENCRYPTION:
                return content.setLabel(R.string.guest_wlan_encryption_label);
            case GUEST_WLAN_SETTINGS_TIMER:
                return content.setLabel(R.string.IsActive);
            case WLAN_2GHZ_NAME:
            case WLAN_5GHZ_NAME:
                // One case serves both bands, so the 2.4 GHz and 5 GHz name rows get the same
                // label. They, and the password and encryption rows below, start hidden.
                return content.setLabel(R.string.wlan_name_title)
                        .setVisible(false);
            case WLAN_2GHZ_PASSWORD:
            case WLAN_5GHZ_PASSWORD:
                return content.setLabel(R.string.wlan_password_title)
                        .setDescription("***")
                        .setVisible(false);
            case WLAN_2GHZ_ENCRYPTION:
            case WLAN_5GHZ_ENCRYPTION:
                return content.setLabel(R.string.wlan_encryption_title)
                        .setVisible(false);
            case GUEST_WLAN_QRCODE:
                return content.setLabel(R.string.WlanPasswordQrCodeHeader);
            case GUEST_WLAN_QRCODE_NAME:
                return content.setLabel(R.string.GuestWlanShowPasswordName);
            case GUEST_WLAN_QRCODE_PASSWORD:
                return content.setLabel(R.string.guest_wlan_password_label);
            case ED_MAIN_ICON:
                // Uses the String overload of setLabel with a literal instead of a resource id.
                return content.setLabel("Edit device");
            case ED_ICON_LIST:
                return content.setLabel(R.string.IconName)
                        .setParameter(OnboardingAnimations.allIcons());
            case ED_COLOR_LIST:
                // A raw List, filled in a fixed order; that order is the order of the colors given
                // to ColorListItem as its parameter.
                List colors = new ArrayList<>();
                colors.add(ThemeColor.PETROL);
                colors.add(ThemeColor.APPLE);
                colors.add(ThemeColor.TURQOISE);
                colors.add(ThemeColor.PINK);
                colors.add(ThemeColor.IRIS);
                colors.add(ThemeColor.ORCHID);
                return content.setLabel(R.string.Color)
                        .setParameter(colors);
            case VERSION: {
                // The app version is read once, at build time, and stored as the state that the
                // StateItem row holds.
                String appVersion = AppAccessor.getApp().getAppVersion();
                return content.setLabel(R.string.Version)
                        .setState(appVersion)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DebugMode))
                        .setAutomatedTestId(R.id.helpPageAppVersion);
            }
            case ED_NAME:
                return content.setLabel(R.string.Name);
            case ED_ROOM:
                return content.setLabel(R.string.Room);
            case GTC_DORVOVEX:
                // The only terms row with no url, which matches its NavigationItem class; the
                // other terms rows are WebLinkItems and each set a url.
                return content.setLabel(R.string.GTCDorvovexHomeAppCellText)
                        .setShowDivider(true);
            case GTC_GIGASET:
                // Each terms row sets its url from a string resource id and adds its own analytics
                // text.
                return content.setLabel(R.string.GTCGigasetCellText)
                        .setUrl(R.string.GigasetGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetGTC));
            case GTC_IKEA:
                return content.setLabel(R.string.GTCIkeaTradfriCellText)
                        .setUrl(R.string.IkeaTradfriGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ikeaTradfriGTC));
            case GTC_QBEE:
                return content.setLabel(R.string.GTCQBeeCellText)
                        .setUrl(R.string.QBeeGTC_URL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_QBeeGTC));
            case GTC_LOGITECH_CIRCLE:
                return content.setLabel(R.string.GTCLogiCircleCellText)
                        .setUrl(R.string.LogiCircleGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_LogiCircleGTC));
            case GTC_SYLADEX:
                return content.setLabel(R.string.GTCSyladexCellText)
                        .setUrl(R.string.SyladexGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SyladexGTC));
            case GTC_MYSTROM:
                return content.setLabel(R.string.GTCmyStromCellText)
                        .setUrl(R.string.MyStromGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_myStromGTC));
            case GTC_DORDATIX:
                return content.setLabel(R.string.GTCDordatixCellText)
                        .setUrl(R.string.DordatixGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DordatixGTC));
            case GTC_PHILIPS_HUE:
                return content.setLabel(R.string.GTCPhilipsHueCellText)
                        .setUrl(R.string.PhilipsHueGTCURL)
                        .setShowDivider(true)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_PhilipsHueGTC));
            case ED_LOCATE_DEVICE:
                return content.setShowDivider(false);
            case GUEST_WLAN_SHOW_PASSWORD:
                // Shown only while guest WLAN reads ON, like the guest timer and settings rows.
                return content.setLabel(R.string.ShowActivationCode)
                        .setVisible(OnOffState.ON.equals(WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST)))
                        .setBackgroundColorId(AppHolder.getColor(R.color.white))
                        .setAutomatedTestId(R.id.internetPageShowPasswordButton);
            case LOGITECH_ADDITIONAL_OPTIONS:
                // The template is formatted with the other app's name, and that same name string
                // becomes the link text. The identifier in url names the app to open.
                return content.setLabel(String.format(AppHolder.getString(R.string.MoreSettingsInExternalApp), AppHolder.getString(R.string.LogiCircleApp)))
                        .setLabelColorId(R.color.warm_grey)
                        .setLinkText(R.string.LogiCircleApp)
                        .setUrl("com.logitech.circle");
            case GIGASET_ADDITIONAL_OPTIONS:
                return content.setLabel(String.format(AppHolder.getString(R.string.MoreSettingsInExternalApp), AppHolder.getString(R.string.GigasetElementsApp)))
                        .setLabelColorId(R.color.warm_grey)
                        .setLinkText(R.string.GigasetElementsApp)
                        .setUrl("com.gigaset.elements");
            case ED_MOTION_DETECTION_NOTIFICATIONS:
                // The notification and lock toggles pair a label with a description resource.
                return content.setLabel(R.string.DeviceSettingsSurveillanceNotificationsHeader)
                        .setDescription(R.string.DeviceSettingsSurveillanceNotificationsMsg);
            case ED_MOTION_SENSOR_NOTIFICATIONS:
                return content.setLabel(R.string.NotificationsTitle)
                        .setDescription(R.string.MotionSensorNotificationsDescription);
            case ED_DORDATIX_NOTIFICATIONS:
                return content.setLabel(R.string.NotificationsTitle)
                        .setDescription(R.string.WeatherStationTurnOnNotifications);
            case ED_LOCK:
                return content.setLabel(R.string.TileLock)
                        .setDescription(R.string.TileLockExplanation);
            case WLAN_TOGGLE:
                return content.setLabel(R.string.WLANToggle)
                        .setVisible(false);
            case QBEE_SURVEILLANCE_TOGGLE:
                return content.setLabel(R.string.Surveillance);
            case ED_DORDATIX_SENSOR_CO2:
                // Each weather sensor parameter row carries only its label.
                return content.setLabel(R.string.WeatherSensorParameterCo2);
            case ED_DORDATIX_SENSOR_AIR_PRESSURE:
                return content.setLabel(R.string.WeatherSensorParameterAirPressure);
            case ED_DORDATIX_SENSOR_HUMIDITY:
                return content.setLabel(R.string.WeatherSensorParameterHumidity);
            case ED_DORDATIX_SENSOR_TEMPERATURE:
                return content.setLabel(R.string.WeatherSensorParameterTemperature);
            case ED_DORDATIX_SENSOR_NOISE_POLLUTION:
                return content.setLabel(R.string.WeatherSensorParameterNoise);
            case PASSWORD_RECOVERY_TOGGLE:
                return content.setLabel(R.string.PasswordRecovery);
            case ED_GIGASET_NOTIFICATIONS:
                return content.setLabel(R.string.AlarmNotificationsTitle)
                        .setDescription(R.string.AlarmNotificationsSubtitle)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
            case ED_GIGASET_HOME_MODE:
                return content.setLabel(R.string.GigasetHomeMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_home_mode);
            case ED_GIGASET_AWAY_MODE:
                return content.setLabel(R.string.GigasetAwayMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_away_mode);
            case ED_GIGASET_NIGHT_MODE:
                return content.setLabel(R.string.GigasetNightMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_night_mode);
            case ED_GIGASET_CUSTOM_MODE:
                return content.setLabel(R.string.GigasetCustomMode)
                        .setIconId(R.drawable.icon_home_custom_mode);
            case ED_HARDWARE_INFO:
                // Has a top line and divider like the big-icon rows, but no icon.
                return content.setLabel(R.string.DeviceInformation)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DeviceInformation))
                        .setShowTopLine(true)
                        .setShowDivider(true);
            case DIAGNOSTIC_INFORMATION:
                return content
                        .setLabel(R.string.DiagnosticInformation)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_diagnostic_information)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DiagnosticInformation))
                        .setShowDivider(true);
            case DIAGNOSTIC_INFO_DEVICE_NAME:
                // The upstream and downstream labels are reused for max speed, signal-to-noise and
                // cyclic redundancy. For example, DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM and
                // DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM both show DiagnosticUpstream, so only
                // the content id, the key name, tells them apart.
                return content.setLabel(R.string.DeviceName);
            case DIAGNOSTIC_INFO_SERIAL_NUMBER:
                return content.setLabel(R.string.DiagnosticSerialNumber);
            case DIAGNOSTIC_INFO_FIRWARE:
                return content.setLabel(R.string.DiagnosticFirmware);
            case DIAGNOSTIC_INFO_DECT_VERSION:
                return content.setLabel(R.string.DiagnosticDectVersion);
            case DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM:
                return content.setLabel(R.string.DiagnosticUpstream);
            case DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM:
                return content.setLabel(R.string.DiagnosticDownstream);
            case DIAGNOSTIC_INFO_VECTORING:
                return content.setLabel(R.string.DiagnosticVectoring);
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM:
                return content.setLabel(R.string.DiagnosticUpstream);
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM:
                return content.setLabel(R.string.DiagnosticDownstream);
            case DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM:
                return content.setLabel(R.string.DiagnosticUpstream);
            case DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM:
                return content.setLabel(R.string.DiagnosticDownstream);
            case DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER:
                return content.setLabel(R.string.DiagnosticRXPower);
            case DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER:
                return content.setLabel(R.string.DiagnosticTXPower);
            case HARDWARE_INFO_MANUFACTURER:
                return content.setLabel(R.string.HardwareInfoManufacturer)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
            case HARDWARE_INFO_DEVICE_TYPE:
                return content.setLabel(R.string.HardwareInfoDevice)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
            case HARDWARE_INFO_MAC:
                return content.setLabel(R.string.HardwareInfoMacAddress)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
            case HARDWARE_INFO_VERSION:
                return content.setLabel(R.string.HardwareInfoVersion);
            case DIAGNOSTIC_INFO_GO_TO_SITE:
                // Rendered as text without background, so the divider is turned off.
                return content.setLabel(R.string.DiagnosticMoreInformation)
                        .setShowDivider(false);
            case WLAN_OPTIMISE:
                // Hidden, with a mango icon color but no icon id or description.
                return content.setLabel(R.string.OptimiseWLAN)
                        .setIconColorId(R.color.mango)
                        .setVisible(false);
            case VOIP_TOGGLE:
                // Label and analytics text are set on content before it falls through to the
                // shared return, so the returned content carries them. createListItem has no case
                // for VOIP_TOGGLE.
                content.setLabel(R.string.VoIPInSettingsTitle)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Telephony));
                // falls through: returned like the separators below
            case SEPARATOR_EMPTY:
            case SEPARATOR_HEADER:
            case SEPARATOR_HEADER_FIRST:
            case SEPARATOR_FOOTER:
            case SEPARATOR_DESCRIPTION:
            case SEPARATOR_ITEM:
            case SEPARATOR_DEVICE:
            case SEPARATOR_LINE:
                return content;
            case VOIP_DONT_DISTURB:
                return content.setLabel(R.string.NoIncomingCalls)
                        .setOn(!AppAccessor.getApp().isRemoteAccessAllowed())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DoNotDisturb));
            case VOIP_IMPORT_CONTACTS:
                return content.setLabel(R.string.ImportToInternetBox)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ImportContacts));
            case VOIP_MORE_SETTINGS:
                return content.setLabel(R.string.MoreSettingsVoip)
                        .setUrl(R.string.CustomerCenterLink)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_MoreTelephonySettings));
            case VOIP_RINGTONE:
                // The value is used as an index into AudioController.ringtones. It must lie within
                // that array's bounds, or the next statement throws
                // ArrayIndexOutOfBoundsException.
                int ringtoneIndex = AppAccessor.getApp().getRingerVolume();
                return content.setLabel(R.string.Ringtone)
                        .setState(AppHolder.getString(AudioController.ringtones[ringtoneIndex].getNameId()))
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_RingTone));
            case VOIP_EXTERNAL_NUMBER:
                return content.setLabel(R.string.ExternalNumber)
                        .setState("+41310000000");
            case VOIP_INTERNAL_NUMBER:
                // Label only; the internal number row gets no state here, unlike the external one.
                return content.setLabel(R.string.InternalNumber);
            case VOIP_NUMBERS:
                // Base defaults only. createListItem has no case for VOIP_NUMBERS.
                return content;
            case TILES_SIZE_DESCRIPTION:
                // The explanation text below the tile-size choices, with no divider.
                return content.setLabel(R.string.DeviceTileSizeExplanation)
                        .setShowDivider(false);
            case HELP_SIZE_OF_SMART_HOME_TILE:
                return content.setLabel(R.string.DeviceTileSizeTitle)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SizeOfSmartHomeTiles))
                        .setDescription(AppDataManager.getInstance().isSmartHomeTilesSmallMode()
                                ? R.string.DeviceTileSizeSmall
                                : R.string.DeviceTileSizeNormal)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.helpPageSizeOfSmartHomeTiles);
            case MAXIMUM_STORAGE_LIMIT:
                return content.setLabel(R.string.Cache_limit)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ChangeMaxStorageLimit))
                        .setOn(AppAccessor.getRepository().getCacheBytesLimit() > 0)
                        .setAutomatedTestId(R.id.helpPageMaximumStorageLimit);
            case SIZE_OF_SMART_HOME_TILE_NORMAL:
                // The label is joined from two strings around a fixed count, for example "<normal>
                // (2 <tiles per row>)". The small option below uses 3.
                return content.setLabel(AppHolder.getString(R.string.DeviceTileSizeNormal) + " (2 " + AppHolder.getString(R.string.DeviceTileSizeTilesPerRow) + ")")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SizeOfSmartHomeTiles_Normal))
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
            case SIZE_OF_SMART_HOME_TILE_SMALL:
                // The small option sets its divider margin to 0, while the normal option uses
                // standard_view_margin.
                return content.setLabel(AppHolder.getString(R.string.DeviceTileSizeSmall) + " (3 " + AppHolder.getString(R.string.DeviceTileSizeTilesPerRow) + ")")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SizeOfSmartHomeTiles_Small))
                        .setDividerExtraLeftMargin(0);
            case LIVE_DORDATIX:
                // Base defaults only; createListItem has no case for this key or for the next one.
                return content;
            case LIVE_GIGASET:
                return content;
            case ED_ROOM_ADD:
                // Uses the String overload of setLabel with a resolved string. It sets a water
                // blue label and a zero left margin that does not affect the divider;
                // createListItem then strips its icon.
                return content.setLabel(AppHolder.getString(R.string.DeviceSettingsAddNewRoom))
                .setId(ItemKey.ED_ROOM_ADD.name())
                .setLabelColorId(R.color.water_blue)
                .setCustomLeftMargin(0)
                .setMarginAffectsDivider(false);
            case ED_ROOM_NONE:
            case IMP_SUGESTIONS:
                // Base defaults only; createListItem rejects both keys.
                return content;
            case IMPROVEMENT_SUGGESTION_1:
                return content.setLabel(R.string.RecommendationWlanBoxSolutionCellCableConnection)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case IMPROVEMENT_SUGGESTION_2:
                return content.setLabel(R.string.RecommendationSolutionCellInstallWlanBox)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case IMPROVEMENT_SUGGESTION_3:
                return content.setLabel(R.string.RecommendationWlanBoxSolutionCellWlanBoxPositioning)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case IMPROVEMENT_SUGGESTION_4:
                return content.setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
            case SENSOR_DETECTION_EVENT_AIRPRESSURE:
                // Each sensor event row has its own label and event icon. The first five indent
                // the divider, and the temperature row leaves it as it is.
                return content.setLabel(R.string.Airpressure)
                .setIconId(R.drawable.icon_event_airpressure)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case SENSOR_DETECTION_EVENT_BRIGHTNESS:
                return content.setLabel(R.string.Brightness)
                .setIconId(R.drawable.icon_event_brightness)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case SENSOR_DETECTION_EVENT_CO2:
                return content.setLabel(R.string.CO2)
                .setIconId(R.drawable.icon_event_co2)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case SENSOR_DETECTION_EVENT_HUMIDITY:
                return content.setLabel(R.string.Humidity)
                .setIconId(R.drawable.icon_event_humidity)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case SENSOR_DETECTION_EVENT_MOVEMENT:
                return content.setLabel(R.string.Movement)
                .setIconId(R.drawable.icon_event_movement)
                .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
            case SENSOR_DETECTION_EVENT_TEMPERATURE:
                return content.setLabel(R.string.Temperature)
                .setIconId(R.drawable.icon_event_temperature);
            case TIME_FRAME_ALWAYS:
                // Only the "always" option indents its divider, by list_item_padding; the custom
                // time frame option sets a label alone.
                return content.setLabel(R.string.Always).setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.list_item_padding));
            case TIME_FRAME_CUSTOM:
                return content.setLabel(R.string.CustomTimeFrame);
            case RECOMMENDATIONS:
                // Base defaults only; the existing note in createListItem lists it among the keys
                // it rejects.
                return content;
            default: {
                // Any key without a case here ends up in this branch, for example a newly added
                // enum value. The message names the key and getItemContent.
                throw new InvalidParameterException("Unknown ListItemID id in getItemContent: " + id.name());
            }
        }
    }
    // endregion For ListItemFactory::buildItemContent(@NonNull ItemKey id)

    public static ListItemContent applyStatusIndicator(ListItemContent content, int label, int labelOff) {
        // Writes paired on and off values into the content the caller passed and returns that same
        // object. These are label and off label, a tick and an exclamation icon, and jade green
        // and mango colors. The caller then sets the on flag, as the three status cases above do.
        return content.setLabel(label)
                .setLabelOff(labelOff)
                .setIconId(R.drawable.icon_home_tick_padded)
                .setIconOffId(R.drawable.icon_home_exclamation_mark_padded)
                .setIconColorId(R.color.jade_green)
                .setIconOffColorId(R.color.mango);
    }

    // region For ListItemFactory::createSeparatorItem(ItemKey type, Integer title, ListItemContent.ListItemListener listener)

    public static ListItem createSeparatorItem(ItemKey type, Integer title, ListItemContent.ListItemListener listener) {

        // Stays null unless a title resource is given. Untitled separators, other than headers,
        // are therefore built with no content at all.
        ListItemContent content = null;
        if(title != null) {
            content = buildTitledContent(type, title);
        }
        // Headers always end up with content, so the setThin call further down never meets null.
        if (ItemKey.SEPARATOR_HEADER_FIRST.equals(type) || ItemKey.SEPARATOR_HEADER.equals(type)) {
            if (content == null)                                // If header, and content is null, create new
                content = new ListItemContent();
            // The divider is set whether or not a title was given.
            content.setShowDivider(true);                       // If header, always show divider
        }
        if (content != null) {
            // The listener is attached only when content exists; for untitled separators other
            // than headers it is dropped.
            content.setContainer(listener);
        }

        switch (type) {
            case SEPARATOR_EMPTY:
                // Empty and line separators ignore any content and listener built above and wrap
                // null.
                return new ListItem(null).setViewType(HomeListItemType.SEPARATOR_EMPTY);
            case SEPARATOR_HEADER_FIRST:
                // Only the first header is marked thin before it falls through to the shared
                // header return.
                content.setThin(true);
                // No break here - the first header is built like the other headers
            case SEPARATOR_HEADER:
                return new ListItem(content).setViewType(HomeListItemType.SEPARATOR_HEADER);
            case SEPARATOR_ITEM:
                // With no title, the item, device and description separators wrap null content.
                return new ListItem(content).setViewType(HomeListItemType.SEPARATOR_ITEM);
            case SEPARATOR_DEVICE:
                return new ListItem(content).setViewType(HomeListItemType.SEPARATOR_DEVICE);
            case SEPARATOR_DESCRIPTION:
                return new ListItem(content).setViewType(HomeListItemType.SEPARATOR_DESCRIPTION);
            case SEPARATOR_FOOTER:
                // A titled footer has its divider turned off; an untitled footer passes null
                // through unchanged.
                return new ListItem(content != null ? content.setShowDivider(false) : content).setViewType(HomeListItemType.SEPARATOR_FOOTER);
            case SEPARATOR_LINE:
                return new ListItem(null).setViewType(HomeListItemType.SEPARATOR_LINE);
            default:  {
                // Reached for every non-separator key, after any titled content has already been
                // built and discarded.
                throw new InvalidParameterException("Unknown ListItemID id: " + type.name());
            }
        }
    }
    // endregion For ListItemFactory::createSeparatorItem(ItemKey type, Integer title, ListItemContent.ListItemListener listener)

    // region Used in ListItemFactory::createSeparatorItem(ItemKey type, Integer title, ListItemContent.ListItemListener listener)

    /**
     * Only used if needed by ListItemFactory#createSeparatorItem
     * @param title - Id of the to be set title
     * @return A new ListItemContent with default values and a title to be displayed
     */
    public static ListItemContent buildTitledContent(ItemKey itemKey, Integer title) {
        // Sets only id and label. Unlike buildItemContent, it sets no visibility or divider here;
        // headers get their divider from createSeparatorItem.
        return new ListItemContent(itemKey.name()).setLabel(title);
    }

}
// endregion Used in ListItemFactory::createSeparatorItem(ItemKey type, Integer title, ListItemContent.ListItemListener listener)
