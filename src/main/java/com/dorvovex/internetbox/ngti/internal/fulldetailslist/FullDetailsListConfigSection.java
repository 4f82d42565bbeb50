/*
 * Adds the configuration-section rows for one FullDetailsItem to an Epoxy controller. For a
 * topology node it adds at most one warning message chosen from the node's state and then, unless
 * the node is an internet booster, a header, a "more" row showing the node name and, if a matching
 * DeviceIcon exists, an icon row. An unavailable USB disk or SD card gets a single message row,
 * and any other item gets nothing. Each row's id is "configSection" plus a running counter that
 * bindItem resets to 0, so a rebuild reproduces the same ids while ids within one build stay
 * unique.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.MessageModel_;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconInfoEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

import java.util.List;

public class FullDetailsListConfigSection {

    private final FullDetailsListEpoxyController epoxyController;
    private final Resources resources;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener iconInfoClickListener;
    private final List<DeviceIcon> deviceIcons;

    /**
     * Only bindItem resets this counter, and each add method that actually adds a model increments
     * it. The first row added is configSection0, the next configSection1, and so on.
     */
    private int modelIndex = 0;

    FullDetailsListConfigSection(final FullDetailsListEpoxyController epoxyController, final Resources resources, List<DeviceIcon> deviceIcons, View.OnClickListener moreClickListener, View.OnClickListener iconInfoClickListener) {
        this.epoxyController = epoxyController;
        this.resources = resources;
        this.deviceIcons = deviceIcons;
        this.moreClickListener = moreClickListener;
        this.iconInfoClickListener = iconInfoClickListener;
    }

    private String buildModelId(int index) {
        return "configSection" + index;
    }

    /**
     * Example: an unreachable, non-booster node whose title matches an icon gives configSection0
     * for the message, 1 for the header, 2 for the more row and 3 for the icon row.
     */
    void bindItem(FullDetailsItem item) {
        modelIndex = 0;

        if (item.getTopologyNodeItem() != null) {
            bindTopologyNode(item.getTopologyNodeItem());
            // Boosters stop after the optional message row and get no header, more row or icon
            // row.
            if (item.getTopologyNodeItem().getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                addHeaderModel(2131888935);
                addMoreModel(item.getTopologyNodeItem().getName());
                addDeviceIconModel(item.getTopologyNodeItem());
            }
        } else if (item.getUsbDeviceItem() != null && !item.getUsbDeviceItem().isAvailable()) {

            // USB device types other than disk and SD card match no case, so no row is added.
            switch (item.getUsbDeviceItem().getDeviceType()) {
                case USB_DEVICE_TYPE_DISK:
                    addMessageModel(2131888755, 2131888754, 2131099727);
                    break;

                case USB_DEVICE_TYPE_SD_CARD:
                    addMessageModel(2131888753, 2131888752, 2131099727);
                    break;
            }
        }
    }

    /**
     * The conditions are checked in order, so at most one message is added: unreachable wins over
     * unpaired, which wins over poor signal. A reachable, paired node with any other signal
     * quality gets no message and uses no id.
     */
    private void bindTopologyNode(TopologyNodeViewItem item) {
        if (!item.isReachable()) {
            addMessageModel(2131888749, 2131888748, 2131099733);
        } else if (item.isUnpairedWlanBox()) {
            addMessageModel(2131888751, 2131888750, 2131099727);
        } else if (item.getSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR) {
            addMessageModel(2131888757, 2131888756, 2131099727);
        }
    }

    /**
     * Title and message ids go to MessageModel_ as raw ints. The header and more rows instead
     * resolve their text through resources before setting it.
     */
    private void addMessageModel(int title, int message, int colorTopBar) {
        new MessageModel_().withStringId(buildModelId(modelIndex++))
                .setTitle(title)
                .setMessage(message)
                .setColorTopBar(colorTopBar).addTo(epoxyController);
    }

    private void addHeaderModel(int headerTitle) {
        new FullDeviceListHeaderEpoxyModel_().setStringId(buildModelId(modelIndex++))
                .setHeaderTitle(resources.getString(headerTitle))
                .addTo(epoxyController);
    }

    private void addMoreModel(String connectedTo) {
        new FullDetailsListMoreEpoxyModel_().setIdString(buildModelId(modelIndex++))
                .setDetailsTitle(resources.getString(2131888968))
                .setDetailsText(connectedTo)
                .setClickListener(moreClickListener)
                .addTo(epoxyController);
    }

    /**
     * Finds the icon with a linear scan for the first DeviceIcon whose name equals the node title
     * exactly. A null list or no match adds nothing and leaves the counter unchanged.
     */
    private void addDeviceIconModel(TopologyNodeViewItem item) {
        if (deviceIcons == null) {
            return;
        }
        DeviceIcon found = null;
        for (DeviceIcon current : deviceIcons) {
            if (item.getTitle().equals(current.getName())) {
                found = current;
                break;
            }
        }
        if (found != null) {
            new FullDetailsListIconInfoEpoxyModel_().withIdString(buildModelId(modelIndex++))
                    .setIconResourceId(found.getIconResId())
                    .setClickListener(iconInfoClickListener)
                    .addTo(epoxyController);
        }
    }
}
