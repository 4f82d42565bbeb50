/*
 * Builds list rows from ItemKey values. createListItemContent fills a ListItemContent with the
 * label, URL, analytics text, state and line flags for each content key. createListItem then wraps
 * that content in the row class for the key, such as a toggle, a web link, a state row or a
 * button. createSeparator handles a different set of keys and builds header, line or empty
 * separators. The two sets do not overlap, and any key outside the set a method handles throws
 * InvalidParameterException.
 */
package app.home.sections;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemButton;
import com.dorvovex.internetbox.model.listitems.ListItemNavigation;
import com.dorvovex.internetbox.model.listitems.ListItemState;
import com.dorvovex.internetbox.model.listitems.ListItemToggle;
import com.dorvovex.internetbox.model.listitems.ListItemWebLink;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDescription;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDevice;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorEmpty;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorHeader;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorItem;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorLine;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ListItemContent.ListItemListener;
import app.ui.AppAccessor;
import app.ui.AudioController;

import java.security.InvalidParameterException;

public class ListItemFactory {

    /**
     * createListItemContent runs first and throws for any key it does not know, such as a
     * separator key. For a content key, the listener is stored on the content, and VoipNumbers
     * also receives it directly.
     */
    public static ListItem createListItem(ItemKey itemKey, ListItemListener container) {
        ListItemContent itemContent = createListItemContent(itemKey);

        if (itemContent != null) {
            itemContent.setContainer(container);
        }

        // Each key maps to one row class. Keys that share a class, such as VOIP_TOGGLE and
        // VOIP_DONT_DISTURB, differ only in the content built for them.
        switch (itemKey) {
            case VOIP_MORE_SETTINGS: {
                return new ListItemWebLink(itemContent);
            }
            case VOIP_NUMBERS: {
                return new VoipNumbers(itemContent, container);
            }
            case VOIP_IMPORT_CONTACTS:
                return new ListItemNavigation(itemContent);
            case VOIP_TOGGLE:
            case VOIP_DONT_DISTURB:
                return new ListItemToggle(itemContent);
            case VOIP_RINGTONE:
            case VOIP_EXTERNAL_NUMBER:
            case VOIP_INTERNAL_NUMBER: {
                return new ListItemState(itemContent);
            }
            case BUTTON: {
                return new ListItemButton(itemContent);
            }
            default:
                throw new InvalidParameterException("Unknown ListItemID id: " + itemKey.name());
        }
    }

    /**
     * The Integer is unboxed, so a null labelId throws NullPointerException. createSeparator calls
     * this only with a non-null ID.
     */
    public static ListItemContent createLabeledListItemContent(ItemKey itemKey, Integer labelId) {
        return new ListItemContent(itemKey.name()).setLabel(labelId.intValue());
    }

    public static ListItemContent createListItemContent(ItemKey itemKey) {
        // The enum name becomes the row id, so listener callbacks receive the same string as
        // itemKey.name().
        ListItemContent result = new ListItemContent(itemKey.name());

        switch (itemKey) {
            case VOIP_MORE_SETTINGS:
                return result
                        .setLabel(R.string.MoreSettingsVoip)
                        .setUrl(R.string.CustomerCenterLink)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_MoreTelephonySettings))
                        .setShowTopLine(true);
            case VOIP_IMPORT_CONTACTS:
                return result
                        .setLabel(R.string.ImportToInternetBox)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ImportContacts))
                        .setShowTopLine(true);
            case VOIP_TOGGLE:
                return result.setLabel(R.string.VoIPInSettingsTitle)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Telephony))
                        .setShowTopLine(true);
            case VOIP_RINGTONE: {
                // The ringer volume is used directly as an index into AudioController.ringtones. A
                // value outside the array throws ArrayIndexOutOfBoundsException.
                int ringtone = AppAccessor.getApp().getRingerVolume();
                String ringtoneName = AppHolder.getString(AudioController.ringtones[ringtone].getNameId());
                return result.setLabel(R.string.Ringtone).setState(ringtoneName).setShowDivider(true).setShowTopLine(true);
            }
            case VOIP_EXTERNAL_NUMBER:
                return result.setLabel(R.string.ExternalNumber).setState("+41000000000").setShowDivider(true);
            case VOIP_DONT_DISTURB:
                // The "no incoming calls" toggle reads as on when remote access is not allowed,
                // and off when it is.
                return result.setLabel(R.string.NoIncomingCalls).setOn(!AppAccessor.getApp().isRemoteAccessAllowed())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DoNotDisturb))
                        .setShowTopLine(true);
            case VOIP_INTERNAL_NUMBER:
                return result.setLabel(R.string.InternalNumber);
            // These keys get content that carries only the id: no label, URL or flags.
            case VOIP_NUMBERS:
            case BUTTON:
                return result;
            default:
                throw new InvalidParameterException("Unknown ListItemID id: " + itemKey.name());
        }
    }

    /**
     * A null labelId gives null content to the separator constructors. SEPARATOR_EMPTY and
     * SEPARATOR_LINE drop the content even when a label is given.
     */
    public static ListItem createSeparator(ItemKey itemKey, Integer labelId) {
        ListItemContent itemContent = (labelId != null) ? createLabeledListItemContent(itemKey, labelId) : null;

        switch (itemKey) {
            case SEPARATOR_ITEM: {
                return new SeparatorItem(itemContent);
            }
            case SEPARATOR_DEVICE: {
                return new SeparatorDevice(itemContent);
            }
            case SEPARATOR_DESCRIPTION: {
                return new SeparatorDescription(itemContent);
            }
            case SEPARATOR_HEADER: {
                return new SeparatorHeader(itemContent);
            }
            case SEPARATOR_HEADER_FIRST: {
                // Differs from SEPARATOR_HEADER only by the extra true argument.
                return new SeparatorHeader(itemContent, true);
            }
            case SEPARATOR_EMPTY: {
                return new SeparatorEmpty();
            }
            case SEPARATOR_LINE: {
                return new SeparatorLine();
            }
            default:
                throw new InvalidParameterException("Unknown ListItemID id: " + itemKey.name());
        }
    }
}
