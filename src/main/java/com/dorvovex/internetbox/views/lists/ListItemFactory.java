/*
 * Builds list rows from ListItemID constants in two steps. createContent fills a ListItemContent
 * with the fixed label, state, URL, analytics text and line flags for that id, and createItem
 * wraps it in the matching row class after attaching the container. Separators go through
 * createSeparator, which labels the content only when a text resource id is given. Ids outside a
 * method's cases raise InvalidParameterException, so separator ids fail in createItem and item ids
 * fail in createSeparator.
 */
package com.dorvovex.internetbox.views.lists;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemButton;
import com.dorvovex.internetbox.model.listitems.ListItemDevicesLoading;
import com.dorvovex.internetbox.model.listitems.ListItemNavigation;
import com.dorvovex.internetbox.model.listitems.ListItemState;
import com.dorvovex.internetbox.model.listitems.ListItemToggle;
import com.dorvovex.internetbox.model.listitems.ListItemWebLink;
import com.dorvovex.internetbox.model.listitems.group.ConnectionInfo;
import com.dorvovex.internetbox.model.listitems.group.LiveDevicesGroup;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDescription;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDevice;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorEmpty;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorHeader;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorItem;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorLine;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.security.InvalidParameterException;

public class ListItemFactory {

    public static BaseListItem createItem(ListItemID itemConst, ListItemContent.ListContainerInterface container) {
        // Content is built before the switch, so an id that createContent rejects throws here
        // before any row exists.
        ListItemContent listItemContent = createContent(itemConst);
        // The two live group ids get null content; their rows are built from the container alone.
        if (listItemContent != null) {
            listItemContent.setContainer(container);
        }
        switch (itemConst) {
            case BUTTON:
                return new ListItemButton(listItemContent);
            case VOIP_TOGGLE:
                return new ListItemToggle(listItemContent);
            case VOIP_DONT_DISTURB:
                return new ListItemToggle(listItemContent);
            case VOIP_NUMBERS:
                // VoipNumbers also receives the container directly, in addition to the content
                // that already holds it.
                return new VoipNumbers(listItemContent, container);
            case VOIP_INTERNAL_NUMBER:
                return new ListItemState(listItemContent);
            case VOIP_EXTERNAL_NUMBER:
                return new ListItemState(listItemContent);
            case VOIP_MORE_SETTINGS:
                return new ListItemWebLink(listItemContent);
            case VOIP_IMPORT_CONTACTS:
                return new ListItemNavigation(listItemContent);
            case VOIP_RINGTONE:
                return new ListItemState(listItemContent);
            case LIVE_DEVICES_LOADING:
                return new ListItemDevicesLoading(listItemContent);
            case LIVE_DEVICES_GROUP:
                return new LiveDevicesGroup(container);
            case LIVE_CONNECTION_INFO:
                return new ConnectionInfo(container);
        }
        throw new InvalidParameterException("Unknown ListItemID id: " + itemConst.name());
    }

    public static ListItemContent createContent(ListItemID itemConst) {
        // The enum constant's name becomes the content id.
        ListItemContent listItemContent = new ListItemContent(itemConst.name());
        switch (itemConst) {
            case BUTTON:
                // BUTTON and VOIP_NUMBERS get content with only the id set.
                break;
            case VOIP_TOGGLE:
                listItemContent.setLabel(R.string.list_item_voip_toggle_label)
                        .setAnalyticsInfo(AppHolder.getString(R.string.voipCallForwardTrackEvent))
                        .setShowTopLine(true);
                break;
            case VOIP_DONT_DISTURB:
                listItemContent.setLabel(R.string.network_button_dont_disturb)
                        .setOnOffState(!(IBAppHolder.getApp().isVersionAtLeast163()))
                        .setAnalyticsInfo(AppHolder.getString(R.string.dontDisturbTrackEvent))
                        .setShowTopLine(true);
                break;
            case VOIP_MORE_SETTINGS:
                listItemContent.setLabel(R.string.list_item_voip_more_settings)
                        .setUrl(R.string.voip_more_settings_url)
                        .setAnalyticsInfo(AppHolder.getString(R.string.moreSettingsTrackEvent))
                        .setShowTopLine(true);
                break;
            case VOIP_RINGTONE:
                // The int from isVersionAtLeast160() is used directly as an index into
                // AudioController.RINGTONES, so a value outside the array throws
                // ArrayIndexOutOfBoundsException; the chosen ringtone's name resource becomes the
                // row's state text.
                int ringtoneId = IBAppHolder.getApp().isVersionAtLeast160();
                listItemContent.setLabel(R.string.list_item_voip_ringtone_label)
                        .setState(AppHolder.getString(AudioController.RINGTONES[ringtoneId].getNameId()))
                        .setShowDivider(true)
                        .setShowTopLine(true);
                break;
            case VOIP_IMPORT_CONTACTS:
                listItemContent.setLabel(R.string.list_item_voip_import_contacts)
                        .setAnalyticsInfo(AppHolder.getString(R.string.importContactsTrackEvent))
                        .setShowTopLine(true);
                break;
            case VOIP_NUMBERS:
                break;
            case VOIP_INTERNAL_NUMBER:
                listItemContent.setLabel(R.string.internet_api_nav_internal_num);
                break;
            case VOIP_EXTERNAL_NUMBER:
                listItemContent.setLabel(R.string.internet_api_nav_ext_num)
                        .setState("+41000000000")
                        .setShowDivider(true);
                break;
            case LIVE_DEVICES_LOADING:
                listItemContent.setVisible(true);
                break;
            case LIVE_DEVICES_GROUP:
                // Returning null makes createItem skip attaching the container.
                return null;
            case LIVE_CONNECTION_INFO:
                return null;

            default:
                // Separator ids and any other unlisted id end here.
                throw new InvalidParameterException("Unknown ListItemID id: " + itemConst.name());
        }
        return listItemContent;
    }

    public static BaseListItem createSeparator(ListItemID itemConst, Integer textAsResourceId) {
        BaseListItem listItem;
        ListItemContent listItemContent = null;
        // A null resource id leaves the content null; SEPARATOR_EMPTY and SEPARATOR_LINE never use
        // content, and the other separators receive the null.
        if (textAsResourceId != null) {
            listItemContent = createLabeledContent(itemConst, textAsResourceId);
        }
        switch (itemConst) {
            case SEPARATOR_EMPTY:
                listItem = new SeparatorEmpty();
                break;
            case SEPARATOR_HEADER_FIRST:
                // Same class as SEPARATOR_HEADER, built with an extra true argument.
                listItem = new SeparatorHeader(listItemContent, true);
                break;
            case SEPARATOR_HEADER:
                listItem = new SeparatorHeader(listItemContent);
                break;
            case SEPARATOR_DESCRIPTION:
                listItem = new SeparatorDescription(listItemContent);
                break;
            case SEPARATOR_ITEM:
                listItem = new SeparatorItem(listItemContent);
                break;
            case SEPARATOR_DEVICE:
                listItem = new SeparatorDevice(listItemContent);
                break;
            case SEPARATOR_LINE:
                listItem = new SeparatorLine();
                break;
            default:
                // Non-separator ids throw here, after any labeled content has already been
                // created.
                throw new InvalidParameterException("Unknown ListItemID id: " + itemConst.name());

        }
        return listItem;
    }

    private static ListItemContent createLabeledContent(ListItemID itemConst, Integer textId) {
        // intValue() selects the int overload of setLabel, which resolves the resource to text;
        // createSeparator calls this only with a non-null id.
        return new ListItemContent(itemConst.name()).setLabel(textId.intValue());
    }


}
