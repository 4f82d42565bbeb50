/*
 * Builds the rows shown in the app's recycler lists from ListItemID constants. createItem first
 * calls buildContent to fill a ListItemContent for that id: label, icon, colours, margins,
 * analytics text, test id and visibility. It then attaches the caller's container and picks the
 * row class or view type that renders the row. Separator and header rows take a separate path,
 * createItemWithOptionalContent, which builds content only when a title is given, and
 * createRoomItem builds room rows from a free-form id and name. Some content reads current state
 * once at build time (network, WLAN and guest WLAN on/off, ringer setting, tile size mode, app
 * version), so a row reflects that state only as of its creation.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAppRating;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGigasetLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGuestWlanToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemAdobeTarget;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemExternalAppLink;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemMyCloud;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemQrCode;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemRoomState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSecretClick;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSizeOfTiles;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemWebLink;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVModelQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVDordatixLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendations;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * Holds only static factory methods and no fields, so it keeps no state between calls, and each
 * call returns newly built objects.
 */
public class RVModelAndContent {

  /**
   * Unlike createItem, the item id is the caller's string rather than an enum name. The row always
   * shows a divider with a left margin read from a dimension resource; the cast to int drops any
   * fractional pixels.
   */
  public static RVRoomItem createRoomItem(String itemId, String name, ListItemContent.ListContainerInterface listContainer) {
    ListItemContent content =
        new ListItemContent(itemId)
            .setLabel(name)
            .setContainer(listContainer)
            .setShowDivider(true)
            .setCustomLeftMargin((int) AppHolder.getDimension(2131165594));
    return new RVRoomItem(content);
  }

  public static BaseRecyclerViewItem createItem(@NonNull ListItemID typeId, ListItemContent.ListContainerInterface listContainer) {
    ListItemContent content = buildContent(typeId);
    // The container is attached before the row object is chosen, so every wrapper below receives
    // content that already knows its container.
    if (content != null) {
      content.setContainer(listContainer);
    } else {
      throw new Error("Container can't be null");
    }

    // The chosen class decides how the row renders. Several ids share a class and differ only in
    // the content buildContent gave them, or in the view type set on a navigation row.
    switch (typeId) {
      case RECOMMENDATIONS:
        return new RVRecommendations(content);

      case APP_RATING:
        return new RVAppRating(content);

      // Each of these ids gets a URL in buildContent, either from a string resource id or as a
      // help URL built by NavigationUtils.getHelpUrl.
      case HOME_NETWORK_SUPPORT:
      case HOME_APP_SUPPORT:
      case HOME_APP_FEEDBACK:
      case VOIP_MORE_SETTINGS:
      case GTC_IKEA:
      case GTC_GIGASET:
      case GTC_QBEE:
      case GTC_LOGITECH_CIRCLE:
      case GTC_SYLADEX:
      case GTC_MYSTROM:
      case GTC_DORDATIX:
      case GTC_PHILIPS_HUE:
        return new RVListItemWebLink(content);

      // The three live status rows use a dedicated on/off view type. Their content got on and off
      // label, icon and colour from applyStyle, plus the on/off flag read at build time.
      case LIVE_INTERNET_STATUS:
      case LIVE_WLAN_STATUS:
      case LIVE_GUEST_WLAN_STATUS:
        return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.TYPE_ON_OFF_NAVIGATION);

      // Rows with a description view type. The first three ids here start hidden in buildContent,
      // and the two connection ids also get an off label there.
      case LIVE_WLAN_BOX_INTERNET_BOOSTER:
      case WLAN_BOX_GOOD_CONNECTION:
      case WLAN_BOX_POOR_CONNECTION:
      case GIGASET_SENSOR_ALARM_SETTING:
        return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.LIST_ITEM_NAVIGATION_DESCRIPTION);

      case LIVE_DEVICES_TURNED_ON:
      case LIVE_DEVICES_NOT_CONNECTED:
        return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.TYPE_LIVE_DEVICES_NAVIGATION);

      case LIVE_MISSED_CALLS:
      case ALL_FILES:
      case PHOTOS:
      case MOVIES:
      case MUSIC:
      case DEVICE_LIST:
      case PARENTAL_CONTROL:
      case INTERNET_TESTS:
      case IB_INSTALLATION:
      case DIAGNOSTIC_INFORMATION:
      case WLAN_BOX:
      case WLAN_BOX_INTERNET_BOOSTER:
      case WLAN_SCHEDULER:
      case WLAN_SETTINGS:
      case GUEST_WLAN_SETTINGS:
      case CONDITIONS_OF_USE:
      case OPEN_SOURCE:
      case CODE_BLOCK:
      case QBEE:
      case GUEST_WLAN_NAME:
      case GUEST_WLAN_PASSWORD:
      case GUEST_WLAN_ENCRYPTION:
      case GUEST_WLAN_SETTINGS_TIMER:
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
      // This last GTC_ id goes to a plain navigation row, not to the web link group, and
      // buildContent gives it no URL.
      case GTC_DORVOVEX:
        return new RVListItemNavigation(content);

      // These ids carry an Android package-name string in the url field rather than a web address,
      // set in buildContent.
      case TV_AIR_APP:
      case MY_CLOUD_APP:
      case BLUEWIN_APP:
      case MY_DORVOVEX_APP:
        return new RVListItemExternalAppLink(content);

      // GUEST_WLAN_QRCODE_PASSWORD uses the same label resource as GUEST_WLAN_PASSWORD but gets no
      // masked description.
      case GUEST_WLAN_QRCODE_NAME:
      case GUEST_WLAN_QRCODE_PASSWORD:
        return new RVListItemSimpleText(content);

      case GUEST_WLAN_QRCODE:
        return new RVListItemQrCode(content);

      case ED_MAIN_ICON:
        return new RVListItemDeviceTileIcon(content);

      case ED_ICON_LIST:
        return new RVListItemIconList(content);

      case ED_COLOR_LIST:
        return new RVListItemColorList(content);

      // buildContent sets no on/off value for these ids. GUEST_WLAN_TOGGLE is different: it gets
      // its own class and the current guest WLAN state.
      case ED_MOTION_DETECTION_NOTIFICATIONS:
      case ED_DORDATIX_NOTIFICATIONS:
      case ED_GIGASET_NOTIFICATIONS:
      case ED_LOCK:
      case WLAN_TOGGLE:
      case QBEE_SURVEILLANCE_TOGGLE:
      case PASSWORD_RECOVERY_TOGGLE:
        return new RVListItemToggle(content);

      case GUEST_WLAN_TOGGLE:
        return new RVGuestWlanToggle(content);

      // Sensor and mode rows reuse the plain navigation class; of these, only the four mode ids
      // get an icon in buildContent.
      case ED_DORDATIX_SENSOR_CO2:
      case ED_DORDATIX_SENSOR_AIR_PRESSURE:
      case ED_DORDATIX_SENSOR_HUMIDITY:
      case ED_DORDATIX_SENSOR_TEMPERATURE:
      case ED_DORDATIX_SENSOR_NOISE_POLLUTION:
      case ED_GIGASET_HOME_MODE:
      case ED_GIGASET_AWAY_MODE:
      case ED_GIGASET_NIGHT_MODE:
      case ED_GIGASET_CUSTOM_MODE:
        return new RVListItemNavigation(content);

      case CAMERA_LIVE_FEED:
        return new RVModelQbeeLiveFeed(content);

      case DORDATIX_LIVE:
        return new RVDordatixLive(content);

      case LIVE_GIGASET:
        return new RVGigasetLive(content);

      // Rows without a dedicated class use the base item and are told apart only by view type.
      case LIVE_CONNECTION_INFO:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.TYPE_LIVE_CONNECTION_INFO);

      case LIVE_DEVICES_LOADING:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.TYPE_DEVICES_LOADING);

      // State rows show a label with a state text. In buildContent, VOIP_RINGTONE's state is the
      // current ringtone name and VOIP_EXTERNAL_NUMBER's is a fixed literal, while
      // GUEST_WLAN_TIMER and VOIP_INTERNAL_NUMBER get no state.
      case GUEST_WLAN_TIMER:
      case VOIP_RINGTONE:
      case VOIP_EXTERNAL_NUMBER:
      case VOIP_INTERNAL_NUMBER:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.LIST_ITEM_STATE);

      // VERSION content carries the app version as its state text.
      case VERSION:
        return new RVListItemSecretClick(content);

      case ED_NAME:
        // ED_NAME is the only id whose analytics text is added here rather than in buildContent.
        content.setAnalyticsInfo(AppHolder.getString(2131888078));
        return new RVListItemEnterText(content);

      case ED_ROOM:
        return new RVListItemRoomState(content);

      // GUEST_WLAN_SHOW_PASSWORD is visible only while guest WLAN is on. BUTTON and
      // ED_LOCATE_DEVICE get no label from buildContent, only a disabled divider.
      case GUEST_WLAN_SHOW_PASSWORD:
      case BUTTON:
      case ED_LOCATE_DEVICE:
      case SUPPORT_LOGOUT_BUTTON:
        return new RVListItemButton(content);

      case LIVE_ADOBE:
        return new RVListItemAdobeTarget(content);

      case ED_CAMERA_SETTINGS:
        return new RVCameraSettings(content);

      // The first of these ids gets only a coloured label. The second also gets link text and a
      // package-name url.
      case LOGITECH_ADDITIONAL_OPTIONS:
      case GIGASET_ADDITIONAL_OPTIONS:
        return new RVAdditionalOptions(content);

      case BATTERY_LEVEL:
        return new RVBatteryLevel(content);

      case HARDWARE_INFO_MANUFACTURER:
      case HARDWARE_INFO_DEVICE_TYPE:
      case HARDWARE_INFO_MAC:
      case HARDWARE_INFO_VERSION:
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
      case ED_ROOM_ADD:
        RVListItemNavigation item1 = new RVListItemNavigation(content);
        // Android never assigns resource id 0, so setting it leaves these info rows without an
        // icon while they keep the navigation layout.
        item1.setIconResId(0);
        return item1;

      // Both ids have their divider turned off in buildContent.
      case DIAGNOSTIC_INFO_GO_TO_SITE:
      case TILES_SIZE_DESCRIPTION:
        return new RVListItemSimpleTextWithoutBackground(content);

      case MY_CLOUD:
        return new RVListItemMyCloud(content);

      // The two time frame ids form a pair of check rows; only the custom one uses the time picker
      // class.
      case TIME_FRAME_ALWAYS:
        return new RVHomeWizardCheck(content);
      case TIME_FRAME_CUSTOM:
        return new RVHomeWizardTimePickerCheck(content);

      // This row's state text is the current tile size, taken from the same strings that begin the
      // two SIZE_OF_SMART_HOME_TILE labels.
      case HELP_SIZE_OF_SMART_HOME_TILE:
        return new RVListItemNavigation(content);

      // Normal and small size choices share one class; their labels embed the literal digits 2 and
      // 3.
      case SIZE_OF_SMART_HOME_TILE_NORMAL:
      case SIZE_OF_SMART_HOME_TILE_SMALL:
        return new RVListItemSizeOfTiles(content);

      default:
        throw new InvalidParameterException("Unknown ListItemID id in getItemRV: " + typeId.name());
    }
  }

  /**
   * Every content starts with the enum name as item id, visible and with a divider; cases then
   * override only what differs. The switch has no default, so an id without a case falls out and
   * the throw at the end fires. Cases that call WLANStateUpdater, MobileUtils, IBAppHolder or
   * AppDataManager read live state once, so the row holds a snapshot.
   */
  private static ListItemContent buildContent(@NonNull ListItemID id) {
    ListItemContent model = new ListItemContent(id.name());
    model.setVisible(true);
    model.setShowDivider(true);

    switch (id) {
      // These ids keep only the defaults set above.
      case RECOMMENDATIONS:
      case APP_RATING:
      case CAMERA_LIVE_FEED:
      case DORDATIX_LIVE:
      case LIVE_GIGASET:
      case LIVE_CONNECTION_INFO:
      case LIVE_ADOBE:
      case ED_CAMERA_SETTINGS:
      case LIVE_DEVICES_GROUP:
      case VOIP_NUMBERS:
      case LIVE_CAMERA_PREVIEW:
      case LIVE_CAMERA_NAVIGATION:
        return model;

      case LIVE_INTERNET_STATUS:
        // The network check runs once. The same label resource is passed for on and off, so only
        // the icon and colour change with the state.
        boolean isInternetConnected = MobileUtils.isNetworkConnected();
        return applyStyle(model, 2131886872, 2131886872)
            .setOnOffState(isInternetConnected);
      case LIVE_WLAN_STATUS:
        // OnOffState.ON.equals(...) is false for OFF, for any other value and for null, so an
        // unknown WLAN state shows as off.
        boolean isWLAN2Ghz5GhzTurnedOn =
            OnOffState.ON.equals(WLANStateUpdater.getInstance().getOnOffState(WLANEventType.WLAN));
        return applyStyle(model, 2131887871, 2131887870)
            .setOnOffState(isWLAN2Ghz5GhzTurnedOn);
      case LIVE_GUEST_WLAN_STATUS:
        // The guest status row is visible only while guest WLAN is on, so when guest WLAN is off
        // the row is hidden even though its off style is set.
        boolean isWLANGuestTurnedOn =
            OnOffState.ON.equals(WLANStateUpdater.getInstance().getOnOffState(WLANEventType.GUEST));
        return applyStyle(model, 2131886718, 2131886717)
            .setOnOffState(isWLANGuestTurnedOn).setVisible(isWLANGuestTurnedOn);

      // These three start hidden. GOOD_CONNECTION and POOR_CONNECTION share a label and differ in
      // off text and in icon and colour, which match applyStyle's on pair and off pair
      // respectively.
      case LIVE_WLAN_BOX_INTERNET_BOOSTER:
        return model.setLabel(2131886862).setVisible(false)
            .setIconColorId(2131099800).setIconId(2131231272);
      case WLAN_BOX_GOOD_CONNECTION:
        return model.setLabel(2131887948)
            .setLabelOff(AppHolder.getString(2131887946)).setVisible(false)
            .setIconColorId(2131099800).setIconId(2131231272);
      case WLAN_BOX_POOR_CONNECTION:
        return model.setLabel(2131887948)
            .setLabelOff(AppHolder.getString(2131887947)).setVisible(false)
            .setIconColorId(2131099820).setIconId(2131231196);
      // Both this row and ED_ROOM_ADD use margin 0. Only this one lets the margin affect the
      // divider, and it adds an extra divider margin.
      case GIGASET_SENSOR_ALARM_SETTING:
        return model.setShowDivider(true)
            .setCustomLeftMargin(0)
            .setMarginAffectsDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165471));

      // These live rows start hidden and reuse the status icon and colour pairs.
      case LIVE_DEVICES_TURNED_ON:
        return model.setIconId(2131231272).setIconColorId(2131099800).setVisible(false);
      case LIVE_DEVICES_NOT_CONNECTED:
        return model.setIconId(2131231196).setIconColorId(2131099820).setVisible(false);
      case LIVE_MISSED_CALLS:
        return model.setIconId(2131231243).setIconColorId(2131099815).setVisible(false);
      // Media rows pair a label with an icon, the shared icon colour and analytics text.
      case ALL_FILES:
        return model.setLabel(2131886615).setIconId(2131231197)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888038));
      case PHOTOS:
        return model.setLabel(2131887283).setIconId(2131231246)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888372));
      case MOVIES:
        return model.setLabel(2131886988).setIconId(2131231336)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888524));
      case MUSIC:
        return model.setLabel(2131886991).setIconId(2131231230)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888306));
      // The big-icon page rows carry a top line and an automated test id so UI tests can find
      // them; setShowDivider(true) repeats the default.
      case DEVICE_LIST:
        return model.setLabel(2131889234).setBigIcon(true).setIconId(2131231222)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888131)).setShowTopLine(true).setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageDeviceList);
      case INTERNET_TESTS:
        return model.setLabel(2131886880).setBigIcon(true).setIconId(2131231267)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888282)).setShowTopLine(true).setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageInternetTests);
      case IB_INSTALLATION:
        return model.setLabel(2131886794).setBigIcon(true).setIconId(2131231355)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888228)).setShowTopLine(true)
            .setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageInternetBoxInstallation);
      case DIAGNOSTIC_INFORMATION:
        return model.setLabel(2131886465).setBigIcon(true).setIconId(2131231147)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888139)).setShowDivider(true);
      case WLAN_BOX:
        return model.setLabel(2131889258).setBigIcon(true).setIconId(2131231161)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888541)).setShowTopLine(true).setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageWlanBox);
      case WLAN_BOX_INTERNET_BOOSTER:
        return model.setLabel(2131886862).setBigIcon(true).setIconId(2131231046)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888279)).setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageInternetBooster);
      // PARENTAL_CONTROL and WLAN_SCHEDULER set no icon colour, unlike the page rows around them.
      case PARENTAL_CONTROL:
        return model.setLabel(2131889125).setIconId(2131231179).setAnalyticsInfo(AppHolder.getString(2131888361))
            .setAutomatedTestId(R.id.internetPageParentallControl);
      case WLAN_SCHEDULER:
        return model.setLabel(2131889238).setIconId(2131231342)
            .setAnalyticsInfo(AppHolder.getString(2131888534)).setAutomatedTestId(R.id.internetPageWlanScheduler);
      case WLAN_SETTINGS:
        return model.setLabel(2131889239).setBigIcon(true).setIconId(2131231213)
            .setIconColorId(2131099815).setAnalyticsInfo(AppHolder.getString(2131888533)).setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageWlanSettings);
      case GUEST_WLAN_SETTINGS:
        // Guest settings appear only while guest WLAN is on, read once here. The custom left
        // margin and extra divider margin come from two dimension resources that GUEST_WLAN_TIMER
        // also uses.
        boolean isGuestEnabled = OnOffState.ON.equals(
            WLANStateUpdater.getInstance().getOnOffState(WLANEventType.GUEST));
        return model.setLabel(2131886719).setVisible(isGuestEnabled)
            .setAnalyticsInfo(AppHolder.getString(2131888212))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setCustomLeftMargin((int) AppHolder.getDimension(2131165433))
            .setAutomatedTestId(R.id.internetPageGuestWlanSettings);

      case CONDITIONS_OF_USE:
        // setItemId(id.name()) writes the same value the constructor already set.
        return model.setLabel(2131887740).setItemId(id.name())
            .setAnalyticsInfo(AppHolder.getString(2131888091))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageConditionsOfUse);
      case OPEN_SOURCE:
        return model.setLabel(2131887209).setAnalyticsInfo(AppHolder.getString(2131888358))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageOpenSource);
      case CODE_BLOCK:
        return model.setLabel(2131886925);
      case QBEE:
        return model.setLabel(2131887340);

      case GUEST_WLAN_NAME:
        return model.setLabel(2131889027);
      case GUEST_WLAN_PASSWORD:
        // The description is a fixed three-asterisk mask rather than the password itself.
        return model.setLabel(2131889029).setDescription("***");
      case GUEST_WLAN_ENCRYPTION:
        return model.setLabel(2131889025);
      case GUEST_WLAN_QRCODE:
        return model.setLabel(2131887959);
      case GUEST_WLAN_QRCODE_NAME:
        return model.setLabel(2131886721);
      case GUEST_WLAN_QRCODE_PASSWORD:
        return model.setLabel(2131889029);
      case GUEST_WLAN_SETTINGS_TIMER:
        return model.setLabel(2131886885);
      // Both bands share label resources and start hidden, so the 2 GHz and 5 GHz ids differ only
      // by item id.
      case WLAN_2GHZ_NAME:
      case WLAN_5GHZ_NAME:
        return model.setLabel(2131889270).setVisible(false);
      case WLAN_2GHZ_PASSWORD:
      case WLAN_5GHZ_PASSWORD:
        return model.setLabel(2131889274).setDescription("***").setVisible(false);
      case WLAN_2GHZ_ENCRYPTION:
      case WLAN_5GHZ_ENCRYPTION:
        return model.setLabel(2131889264).setVisible(false);

      case ED_HARDWARE_INFO:
        return model.setLabel(2131886421).setAnalyticsInfo(AppHolder.getString(2131888130)).setShowTopLine(true).setShowDivider(true);
      case WLAN_OPTIMISE:
        return model.setLabel(2131887211).setIconColorId(2131099820).setVisible(false);
      case VOIP_IMPORT_CONTACTS:
        return model.setLabel(2131886841)
            .setAnalyticsInfo(AppHolder.getString(2131888273));
      case HOME_APP_INTRODUCTION:
        // The help URL is built by NavigationUtils.getHelpUrl from a string resource. For this row
        // that string is the label itself, while HOME_APP_SUPPORT and HOME_APP_FEEDBACK pass a
        // string other than their label.
        return model.setLabel(2131886748)
            .setAnalyticsInfo(AppHolder.getString(2131888220))
            .setUrl(NavigationUtils.getHelpUrl(AppHolder.getString(2131886748)))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageHomeAppIntroduction);
      case HOME_APP_SUPPORT:
        return model.setLabel(2131886749)
            .setAnalyticsInfo(AppHolder.getString(2131888221))
            .setUrl(NavigationUtils.getHelpUrl(AppHolder.getString(2131886750)))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageHomeAppSupport);
      case HOME_NETWORK_SUPPORT:
        // Here setUrl takes a string resource id directly instead of a built help URL.
        return model.setLabel(2131886751)
            .setAnalyticsInfo(AppHolder.getString(2131888225))
            .setUrl(2131886754)
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageHomeNetworkingAdvice);
      case HOME_APP_FEEDBACK:
        return model.setLabel(2131886745)
            .setAnalyticsInfo(AppHolder.getString(2131888219))
            .setUrl(NavigationUtils.getHelpUrl(AppHolder.getString(2131886746)))
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageHomeAppFeedback);
      case MY_CLOUD_APP:
        // The url field holds an Android package name for the external app link row, not a web
        // address.
        return model.setLabel(2131886993)
            .setAnalyticsInfo(AppHolder.getString(2131888223))
            .setUrl("com.dorvovex.mycloud")
            .setIconId(2131231514)
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageMyCloud);
      case TV_AIR_APP:
        return model.setLabel(2131887803)
            .setAnalyticsInfo(AppHolder.getString(2131888226))
            .setUrl("com.dorvovex.tv2")
            .setIconId(2131231616)
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageTvAir);
      case BLUEWIN_APP:
        return model.setLabel(2131886238)
            .setAnalyticsInfo(AppHolder.getString(2131888222))
            .setUrl("ch.dorvovex.bluewin")
            .setIconId(2131230825)
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageBluewin);
      case MY_DORVOVEX_APP:
        return model.setLabel(2131887014)
            .setAnalyticsInfo(AppHolder.getString(2131888224))
            .setUrl("com.dorvovex.myswisscom")
            .setIconId(2131231515)
            .setAutomatedTestId(R.id.helpPageMyDorvovex);
      case MAXIMUM_STORAGE_LIMIT:
        // The divider depends on an app-wide flag in IBAppHolder, read at build time.
        return model.setLabel(2131886270)
            .setAnalyticsInfo(AppHolder.getString(2131888076))
            .setShowDivider(IBAppHolder.getInstance().isStorageLimitDividerShown())
            .setAutomatedTestId(R.id.helpPageMaximumStorageLimit);
      // Suggestions 1 to 3 get an extra divider margin and 4 does not. Likewise, every sensor
      // event row below gets one except the temperature row.
      case IMPROVEMENT_SUGGESTION_1:
        return model.setLabel(2131887417)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case IMPROVEMENT_SUGGESTION_2:
        return model.setLabel(2131887401)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case IMPROVEMENT_SUGGESTION_3:
        return model.setLabel(2131887418)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case IMPROVEMENT_SUGGESTION_4:
        return model.setLabel(2131887402);
      case SENSOR_DETECTION_EVENT_AIRPRESSURE:
        return model.setLabel(2131886175).setIconId(2131231149)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case SENSOR_DETECTION_EVENT_BRIGHTNESS:
        return model.setLabel(2131886249).setIconId(2131231150)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case SENSOR_DETECTION_EVENT_CO2:
        return model.setLabel(2131886266).setIconId(2131231151)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case SENSOR_DETECTION_EVENT_HUMIDITY:
        return model.setLabel(2131886767).setIconId(2131231152)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case SENSOR_DETECTION_EVENT_MOVEMENT:
        return model.setLabel(2131886987).setIconId(2131231153)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432));
      case SENSOR_DETECTION_EVENT_TEMPERATURE:
        return model.setLabel(2131887738).setIconId(2131231154);
      case GTC_DORVOVEX:
        // This terms row has a label only, with no URL or analytics text, in line with its routing
        // to a navigation row in createItem.
        return model.setLabel(2131886644).setShowDivider(true);
      case GTC_IKEA:
        // Each of these terms rows gets its URL from a string resource id, plus analytics text.
        return model.setLabel(2131886638)
            .setUrl(2131886833)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888551));
      case GTC_GIGASET:
        return model.setLabel(2131886637)
            .setUrl(2131886667)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888197));
      case GTC_QBEE:
        return model.setLabel(2131886642)
            .setUrl(2131887342)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888379));
      case GTC_LOGITECH_CIRCLE:
        return model.setLabel(2131886639)
            .setUrl(2131886910)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888291));
      case GTC_SYLADEX:
        return model.setLabel(2131886643)
            .setUrl(2131887622)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888479));
      case GTC_MYSTROM:
        return model.setLabel(2131886647)
            .setUrl(2131887009)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888556));
      case GTC_DORDATIX:
        return model.setLabel(2131886640)
            .setUrl(2131887051)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888317));
      case GTC_PHILIPS_HUE:
        return model.setLabel(2131886641)
            .setUrl(2131887265)
            .setShowDivider(true)
            .setAnalyticsInfo(AppHolder.getString(2131888364));
      case VERSION:
        // The state text is the version string returned by the app object at build time.
        return model.setLabel(2131887845).setState(IBAppHolder.getApp().getAppVersion())
            .setAnalyticsInfo(AppHolder.getString(2131888101))
            .setAutomatedTestId(R.id.helpPageAppVersion);
      case ED_NAME:
        return model.setLabel(2131887020);
      case ED_ROOM:
        return model.setLabel(2131887494);

      case BUTTON:
      case ED_LOCATE_DEVICE:
        return model.setShowDivider(false);

      case ED_MAIN_ICON:
        // This label is a literal string rather than a string resource.
        return model.setLabel("Edit device");
      case ED_ICON_LIST:
        // The icon list comes from AnimatedIconUtils and is passed as the row's parameter.
        return model.setLabel(2131886829).setParameter(AnimatedIconUtils.getIconList());
      case ED_COLOR_LIST:
        // A new list is built on each call with six tile colours in a fixed order, and that order
        // is what the row receives.
        List<TileColor> colors = new ArrayList<>();
        colors.add(TileColor.PETROL);
        colors.add(TileColor.APPLE);
        colors.add(TileColor.TURQOISE);
        colors.add(TileColor.PINK);
        colors.add(TileColor.IRIS);
        colors.add(TileColor.ORCHID);
        return model.setLabel(2131886313).setParameter(colors);
      case GUEST_WLAN_TOGGLE:
        // Here setOnOffState takes the OnOffState value itself rather than the boolean the status
        // rows compute.
        return model.setLabel(2131889267)
            .setOnOffState(WLANStateUpdater.getInstance().getOnOffState(WLANEventType.GUEST))
            .setBigIcon(true)
            .setIconId(2131231206)
            .setIconColorId(2131099815)
            .setShowTopLine(true)
            .setShowDivider(true)
            .setAutomatedTestId(R.id.internetPageGuestWlan);

      case ED_MOTION_DETECTION_NOTIFICATIONS:
        // Notification and lock rows set a state text resource next to the label.
        return model.setLabel(2131886441)
            .setState(2131886442);
      case ED_DORDATIX_NOTIFICATIONS:
        return model.setLabel(2131887185)
            .setState(2131887920);
      case ED_GIGASET_NOTIFICATIONS:
        return model.setLabel(2131886178)
            .setState(2131886177).setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618));
      case ED_GIGASET_CUSTOM_MODE:
        return model.setLabel(2131886662).setIconId(2131231188);
      case ED_GIGASET_HOME_MODE:
        return model.setLabel(2131886668)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618)).setIconId(2131231208);
      case ED_GIGASET_AWAY_MODE:
        return model.setLabel(2131886661).setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618))
            .setIconId(2131231159);
      case ED_GIGASET_NIGHT_MODE:
        return model.setLabel(2131886690).setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618))
            .setIconId(2131231236);
      case ED_LOCK:
        return model.setLabel(2131887747).setState(2131887748);
      case WLAN_TOGGLE:
        // The WLAN toggle starts hidden; the other two toggles below keep the visible default.
        return model.setLabel(2131887876).setVisible(false);
      case QBEE_SURVEILLANCE_TOGGLE:
        return model.setLabel(2131887705);
      case PASSWORD_RECOVERY_TOGGLE:
        return model.setLabel(2131887246);
      case ED_DORDATIX_SENSOR_CO2:
        return model.setLabel(2131887892);
      case ED_DORDATIX_SENSOR_AIR_PRESSURE:
        return model.setLabel(2131887891);
      case ED_DORDATIX_SENSOR_HUMIDITY:
        return model.setLabel(2131887893);
      case ED_DORDATIX_SENSOR_TEMPERATURE:
        return model.setLabel(2131887895);
      case ED_DORDATIX_SENSOR_NOISE_POLLUTION:
        return model.setLabel(2131887894);
      case LIVE_DEVICES_LOADING:
        // setVisible(true) repeats the default set at the top.
        return model.setVisible(true);
      case GUEST_WLAN_TIMER:
        // Like GUEST_WLAN_SETTINGS and GUEST_WLAN_SHOW_PASSWORD, this row stays hidden unless
        // guest WLAN is ON at build time. It shares its label resource with
        // GUEST_WLAN_SETTINGS_TIMER.
        return model.setLabel(2131886885)
            .setVisible(OnOffState.ON.equals(WLANStateUpdater.getInstance().getOnOffState(WLANEventType.GUEST)))
            .setShowTopLine(true)
            .setShowDivider(true)
            .setCustomLeftMargin((int) AppHolder.getDimension(2131165433))
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setLabelColorId(2131099940)
            .setAutomatedTestId(R.id.internetPageActiveUntil);
      case VOIP_RINGTONE:
        // getRingerVolume is used as an index into AudioController.RINGTONES, so it must lie
        // between 0 and the array length minus one. For example, 2 shows the name of the third
        // entry, and a value outside the range throws ArrayIndexOutOfBoundsException.
        int ringtoneResId = IBAppHolder.getApp().getRingerVolume();
        return model.setLabel(2131887492)
            .setState(AppHolder.getString(AudioController.RINGTONES[ringtoneResId].getNameId()))
            .setAnalyticsInfo(AppHolder.getString(2131888401));
      case VOIP_EXTERNAL_NUMBER:
        // The state is a fixed literal number string, not read from the app.
        return model.setLabel(2131886577).setState("+41315550100");
      case VOIP_INTERNAL_NUMBER:
        return model.setLabel(2131886857);
      case VOIP_DONT_DISTURB:
        // The on/off value is the negation of isRemoteAccessAllowed: allowed remote access gives
        // off, disallowed gives on.
        return model.setLabel(2131887134).setOnOffState(!IBAppHolder.getApp().isRemoteAccessAllowed())
            .setAnalyticsInfo(AppHolder.getString(2131888146));
      case VOIP_TOGGLE:
        return model.setLabel(2131887852).setAnalyticsInfo(AppHolder.getString(2131888505));
      case VOIP_MORE_SETTINGS:
        return model.setLabel(2131886975).setUrl(2131886369)
            .setAnalyticsInfo(AppHolder.getString(2131888302));
      case SUPPORT_LOGOUT_BUTTON:
        return model.setShowDivider(false)
            .setLabel(2131886488)
            .setAutomatedTestId(R.id.helpPageLogoutButton);
      case GUEST_WLAN_SHOW_PASSWORD:
        return model.setLabel(2131887601)
            .setVisible(OnOffState.ON.equals(WLANStateUpdater.getInstance().getOnOffState(WLANEventType.GUEST)))
            .setBackgroundColorId(AppHolder.getColor(2131099941))
            .setAutomatedTestId(R.id.internetPageShowPasswordButton);
      case LOGITECH_ADDITIONAL_OPTIONS:
        return model.setLabel(2131886973).setLabelColorId(2131099934);
      case GIGASET_ADDITIONAL_OPTIONS:
        // The same string resource is inserted into the formatted label and used as link text, so
        // the link matches the inserted word. String.format ignores the argument if the format
        // string has no placeholder.
        String brand = AppHolder.getString(2131886663);
        return model.setLabel(String.format(AppHolder.getString(2131886974), brand))
            .setLabelColorId(2131099934)
            .setLinkText(2131886663)
            .setUrl("com.gigaset.elements");
      case BATTERY_LEVEL:
        return model.setShowDivider(false);
      case MY_CLOUD:
        // MY_CLOUD gets no label, only the package-name url and analytics text.
        return model
            .setUrl("com.dorvovex.mycloud")
            .setAnalyticsInfo(AppHolder.getString(2131888309));

      case DIAGNOSTIC_INFO_DEVICE_NAME:
        return model.setLabel(2131886429);
      case DIAGNOSTIC_INFO_SERIAL_NUMBER:
        return model.setLabel(2131886474);
      case DIAGNOSTIC_INFO_FIRWARE:
        return model.setLabel(2131886464);
      case DIAGNOSTIC_INFO_DECT_VERSION:
        return model.setLabel(2131886462);
      // The three upstream ids share one label resource and the three downstream ids below share
      // another, so those rows cannot be told apart by label alone.
      case DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM:
        return model.setLabel(2131886482);
      case DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM:
        return model.setLabel(2131886482);
      case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM:
        return model.setLabel(2131886482);
      case DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER:
        return model.setLabel(2131886481);
      case DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER:
        return model.setLabel(2131886473);
      case DIAGNOSTIC_INFO_VECTORING:
        return model.setLabel(2131886483);
      case DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM:
        return model.setLabel(2131886463);
      case DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM:
        return model.setLabel(2131886463);
      case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM:
        return model.setLabel(2131886463);
      case DIAGNOSTIC_INFO_GO_TO_SITE:
        return model.setLabel(2131886470)
            .setShowDivider(false);
      case HARDWARE_INFO_MANUFACTURER:
        // Every hardware info row except the version gets an extra divider margin.
        return model.setLabel(2131886738)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618));
      case HARDWARE_INFO_DEVICE_TYPE:
        return model.setLabel(2131886736)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618));
      case HARDWARE_INFO_MAC:
        return model.setLabel(2131886737)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618));
      case HARDWARE_INFO_VERSION:
        return model.setLabel(2131886739);
      case ED_ROOM_ADD:
        // The label is resolved to a string here, and setItemId writes the enum name the
        // constructor already used. Margin 0 with setMarginAffectsDivider(false) is the opposite
        // pairing to GIGASET_SENSOR_ALARM_SETTING.
        return model
            .setLabel(AppHolder.getString(2131886438))
            .setItemId(ListItemID.ED_ROOM_ADD.name())
            .setLabelColorId(2131099940)
            .setCustomLeftMargin(0)
            .setMarginAffectsDivider(false);
      case TIME_FRAME_ALWAYS:
        return model.setLabel(2131886186)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165471));
      case TIME_FRAME_CUSTOM:
        return model.setLabel(2131886368);
      case HELP_SIZE_OF_SMART_HOME_TILE:
        // The state picks one of two size names from AppDataManager's small-mode flag, read at
        // build time. These are the same strings that begin the SIZE_OF_SMART_HOME_TILE_SMALL and
        // NORMAL labels.
        return model.setLabel(2131886452)
            .setAnalyticsInfo(AppHolder.getString(2131888466))
            .setState(AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode() ? 2131886450 : 2131886449)
            .setShowDivider(true)
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165432))
            .setAutomatedTestId(R.id.helpPageSizeOfSmartHomeTiles);
      case SIZE_OF_SMART_HOME_TILE_NORMAL:
        // The label is built by concatenation: size name, " (2 ", a unit string, then ")". For a
        // name N and a unit U this gives "N (2 U)"; the small variant uses 3.
        return model.setLabel(AppHolder.getString(2131886449) + " (2 " + AppHolder.getString(2131886451) + ")")
            .setAnalyticsInfo(AppHolder.getString(2131888467))
            .setDividerExtraLeftMargin((int) AppHolder.getDimension(2131165618));
      case SIZE_OF_SMART_HOME_TILE_SMALL:
        // The small row sets the extra divider margin to 0 explicitly instead of reading a
        // dimension.
        return model.setLabel(AppHolder.getString(2131886450) + " (3 " + AppHolder.getString(2131886451) + ")")
            .setAnalyticsInfo(AppHolder.getString(2131888468))
            .setDividerExtraLeftMargin(0);
      case TILES_SIZE_DESCRIPTION:
        return model.setLabel(2131886448)
            .setShowDivider(false);
      // Separator ids and the last two ids only get the defaults here. createItem rejects them,
      // and separators are built through createItemWithOptionalContent, which does not call this
      // method.
      case SEPARATOR_EMPTY:
      case SEPARATOR_HEADER:
      case SEPARATOR_HEADER_FIRST:
      case SEPARATOR_FOOTER:
      case SEPARATOR_DESCRIPTION:
      case SEPARATOR_ITEM:
      case SEPARATOR_DEVICE:
      case SEPARATOR_LINE:
      case ED_ROOM_NONE:
      case IMP_SUGESTIONS:
        return model;
    }

    // Reached only when no case matched, because the switch has no default; an id added to
    // ListItemID without a case here fails at runtime with this message.
    throw new InvalidParameterException("Unknown ListItemID id in getItemContent: " + id.name());
  }

  // Shared on/off look: check icon in green when on, info icon in orange when off.
  private static ListItemContent applyStyle(ListItemContent model, int label,
      int labelOff) {
    // Returns the same model it was given, so callers can keep chaining. Label and labelOff may be
    // the same resource, as for the internet status row.
    return model.setLabel(label)
        .setLabelOff(labelOff)
        .setIconId(2131231272)
        .setIconOffId(2131231196)
        .setIconColorId(2131099800)
        .setIconOffColorId(2131099820);
  }

  /**
   * Builds separator and header rows. Content exists only when titleID is non-null, except for the
   * two header ids, which always get content with a divider. SEPARATOR_EMPTY and SEPARATOR_LINE
   * drop any content and pass null, while the other separators pass content that is null when no
   * title was given. Any non-separator id falls out of the switch and throws, even after its
   * content was built.
   */
  public static BaseRecyclerViewItem createItemWithOptionalContent(ListItemID typeId, Integer titleID, ListItemContent.ListContainerInterface listContainer) {

    ListItemContent content =
        null != titleID ? createContentWithTitle(typeId, titleID) : null;

    // Headers must have content because the SEPARATOR_HEADER_FIRST case calls setThin on it;
    // creating it here avoids a NullPointerException when no title is passed.
    if (ListItemID.SEPARATOR_HEADER_FIRST.equals(typeId) || ListItemID.SEPARATOR_HEADER.equals(typeId)) {
      if (content == null) {
        content = new ListItemContent();
      }
      content.setShowDivider(true);
    }
    // The container is attached only to content that exists; null content stays null.
    if (null != content) {
      content.setContainer(listContainer);
    }

    switch (typeId) {
      case SEPARATOR_EMPTY:
        return new BaseRecyclerViewItem(null).setViewType(RecyclerViewListItemType.SEPARATOR_EMPTY);
      case SEPARATOR_HEADER_FIRST:
        // The first header uses the same view type as a normal header and is only marked thin.
        content.setThin(true);
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_HEADER);
      case SEPARATOR_HEADER:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_HEADER);
      case SEPARATOR_FOOTER:
        // Footers turn the divider off when content exists; with no title the item gets null
        // content.
        return new BaseRecyclerViewItem(null == content ? null : content.setShowDivider(false)).setViewType(RecyclerViewListItemType.SEPARATOR_FOOTER);
      case SEPARATOR_DESCRIPTION:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_DESCRIPTION);
      case SEPARATOR_ITEM:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_ITEM);
      case SEPARATOR_DEVICE:
        return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_DEVICE);
      case SEPARATOR_LINE:
        return new BaseRecyclerViewItem(null).setViewType(RecyclerViewListItemType.SEPARATOR_LINE);
    }

    throw new InvalidParameterException("Unknown ListItemID id: " + typeId.name());
  }

  /**
   * The item id is the enum name and the label is the given resource id. Nothing else is set, so
   * visibility and divider keep ListItemContent's own defaults, unlike buildContent, which sets
   * both to true.
   */
  public static ListItemContent createContentWithTitle(ListItemID typeId, Integer titleId) {
    return new ListItemContent(typeId.name())
        .setLabel(titleId);
  }

}
