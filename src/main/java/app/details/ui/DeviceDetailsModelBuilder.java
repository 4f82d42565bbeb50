/*
 * Turns a DeviceSelection into rows on an Epoxy controller. buildModels resets the id counter and
 * then takes one of two paths. For a topology device it adds a status warning card and, unless the
 * device is an internet booster, a configuration header, a name row and an icon row. With no
 * device and an unusable USB storage item, it adds one warning card for the disk or SD card type.
 * Every add method takes its id from getSectionId(sectionCount++), so ids follow the order in
 * which rows are added.
 */
package app.details.ui;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails.rows.MessageRow;
import app.devicelist2.FullDeviceListHeaderModel;
import app.details.icon.DetailsIconInfoModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListEpoxyController;

import java.util.List;

public class DeviceDetailsModelBuilder {

    public final FullDetailsListEpoxyController controller;
    public final Resources resources;
    public final List<DeviceIcon> cardTypes;
    public final View.OnClickListener clickListener;
    public final View.OnClickListener actionListener;
    /**
     * Index for the next row id. Each add method post-increments it, so the first row is
     * configSection0, the next configSection1, and so on.
     */
    public int sectionCount = 0;

    public DeviceDetailsModelBuilder(
            FullDetailsListEpoxyController controller,
            Resources resources,
            List<DeviceIcon> cardTypes,
            View.OnClickListener clickListener,
            View.OnClickListener actionListener) {
        this.controller = controller;
        this.resources = resources;
        this.cardTypes = cardTypes;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    public void buildModels(DeviceSelection data) {
        // Resetting here gives the same rows the same ids on every rebuild, which lets Epoxy match
        // old and new models.
        sectionCount = 0;
        if (data.getDevice() != null) {
            addStatusCard(data.getDevice());
            // A booster gets only its status card and no configuration rows.
            if (data.getDevice().getDeviceType() != TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                addStringRow(R.string.deviceDetailsConfigurationHeader);
                addNameRow(data.getDevice().getName());
                addDeviceTypeModel(data.getDevice());
            }
        } else if (data.getCardDetails() != null && !data.getCardDetails().isUsable()) {
            // Reached only when there is no device and the storage item is not usable. Types other
            // than disk and SD card add nothing.
            switch (data.getCardDetails().getDeviceType()) {

                case USB_DEVICE_TYPE_DISK:
                    addWarningCard(R.string.deviceDetailsCardUnsupportedUSBTitle, R.string.deviceDetailsCardUnsupportedUSBText, R.color.colorMango);
                    break;
                case USB_DEVICE_TYPE_SD_CARD:
                    addWarningCard(R.string.deviceDetailsCardUnsupportedSDTitle, R.string.deviceDetailsCardUnsupportedSDText, R.color.colorMango);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For example, position 3 gives "configSection3".
     */
    public final String getSectionId(int position) {
        return "configSection" + position;
    }

    /**
     * Compares the device's last-seen text with each icon name and keeps the first match. If
     * cardTypes is null or nothing matches, no row is added and no id is used up, because the
     * counter only advances inside the builder chain.
     */
    public final void addDeviceTypeModel(TopologyNodeItem device) {
        if (cardTypes != null) {
            DeviceIcon name = null;
            for (DeviceIcon cp : cardTypes) {
                if (device.getLastSeenText().equals(cp.getName())) {
                    name = cp;
                    break;
                }
            }
            if (name != null) {
                new DetailsIconInfoModel()
                        .id(getSectionId(sectionCount++))
                        .iconResourceId(name.getIconResId())
                        .clickListener(actionListener)
                        .addTo(controller);
            }
        }
    }

    /**
     * Checks in priority order and adds at most one card: offline first, then unpaired, then poor
     * signal. An active, paired device with a better signal gets no card.
     */
    public final void addStatusCard(TopologyNodeItem device) {
        if (!device.isActive()) {
            addWarningCard(R.string.deviceDetailsCardOfflineTitle, R.string.deviceDetailsCardOfflineText, R.color.colorSubText);
        } else if (device.isUnpairedWlanBox()) {
            addWarningCard(R.string.deviceDetailsCardUnpairedTitle, R.string.deviceDetailsCardUnpairedText, R.color.colorMango);
        } else if (device.getSignalQuality() == TopologyNodeItem.SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR) {
            addWarningCard(R.string.deviceDetailsCardWeakTitle, R.string.deviceDetailsCardWeakText, R.color.colorMango);
        }
    }

    /**
     * title and detail are string resources, and style is the colour resource for the card's top
     * bar.
     */
    public final void addWarningCard(int title, int detail, int style) {
        new MessageRow()
                .withIdText(getSectionId(sectionCount++))
                .setTitleRes(title)
                .setMessageRes(detail)
                .setColorTopBarRes(style)
                .addTo(controller);
    }

    /**
     * The section id goes in through setTitle, while the visible text is resolved from the string
     * resource and set with setHeaderTitle.
     */
    public final void addStringRow(int string) {
        new FullDeviceListHeaderModel()
                .setTitle(getSectionId(sectionCount++))
                .setHeaderTitle(resources.getString(string))
                .addTo(controller);
    }

    /**
     * The name row uses clickListener. The icon row in addDeviceTypeModel uses actionListener
     * instead.
     */
    public final void addNameRow(String name) {
        new ClickableMoreEpoxyModel()
                .setStringId(getSectionId(sectionCount++))
                .setDetailsTitle(resources.getString(R.string.Name))
                .setDetailsText(name)
                .setClickListener(clickListener)
                .addTo(controller);
    }
}
