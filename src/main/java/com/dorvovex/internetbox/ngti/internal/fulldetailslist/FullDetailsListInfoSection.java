/*
 * Builds the information part of a details list. bindDetails always adds a header, then adds rows
 * for the first item set on the details, checking a topology node, a VPN node, a USB device, a
 * handset and the gateway in that order. Each row is one of several models: a title-and-text row,
 * its truncated variant, a device type header with icon, a storage row or a switch. Each is added
 * to the shared controller with an id from a counter reset on every bind. Strings come from
 * Resources, the gateway's icon and title follow the gateway type the client reports, and the LED
 * switch hands changes to the listener given at construction.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListUSBStorageEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.HandsetViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.InternetBoxViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.USBDeviceViewItem;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;

public class FullDetailsListInfoSection {

    /**
     * Next index for sectionId; the header always takes 0, then each added model takes the next
     * one in order.
     */
    private int sectionIndex = 0;

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final NHClient client;
    /**
     * Passed straight to the LED switch; this class does not react to the change itself.
     */
    private final CompoundButton.OnCheckedChangeListener ledListener;

    FullDetailsListInfoSection(FullDetailsListEpoxyController controller, Resources resources, NHClient client, CompoundButton.OnCheckedChangeListener ledListener) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.ledListener = ledListener;
    }

    void bindDetails(FullDetailsItem details) {

        // Reset so that the same details give the same ids on every rebuild.
        sectionIndex = 0;

        // Added before any branch, so a details item with none of the checked items still shows
        // this header on its own.
        addHeader(2131888956);

        if (details.getTopologyNodeItem() != null) {

            // Reachable nodes get the full set of rows; unreachable ones get the type header, the
            // last seen text and the node key only.
            if (details.getTopologyNodeItem().isReachable()) {
                addNodeDetails(details);

            } else {
                addNodeSummary(details);
            }

        } else if (details.getVpnNodeItem() != null) {

            // A VPN node gets only a version row and a vendor row, with no type header.
            addVersionRow(details.getVpnNodeItem().getVersion());
            addValueRow(details.getVpnNodeItem().getVendor());

        } else if (details.getUsbDeviceItem() != null) {

            addUsbDetails(details);

        } else if (details.getHandsetItem() != null) {

            addHandsetDetails(details);

        } else if (details.getInternetBoxItem() != null) {

            addGatewayHeader();
            addValueRow(details.getInternetBoxItem().getNodeName());
            addInternetBoxRow(details.getInternetBoxItem());

            // The switch is left out only for UNSUPPORTED; any other status shows it.
            if (details.getInternetBoxItem().getLedStatusItem() != InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED) {
                addLedSwitch(details.getInternetBoxItem().getLedStatusItem());
            }
        }
    }

    /**
     * Example for a reachable WLAN box: header infoSection0, type header 1, vendor 2, model 3,
     * node key 4, serial 5 and link row 6.
     */
    private void addNodeDetails(FullDetailsItem details) {

        // Only these three types get a type header; other node types start straight at the vendor
        // row.
        if (details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
                details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceTypeHeader(details.getTopologyNodeItem());
        }

        addValueRow(details.getTopologyNodeItem().getVendor());
        addAddressRow(details.getTopologyNodeItem());
        addNameRow(details.getTopologyNodeItem());
        // The serial goes into the truncated model, so a long value stays on one line.
        addTruncatedRow(details.getTopologyNodeItem());
        addLinkRow(details.getTopologyNodeItem());
    }

    private void addNodeSummary(FullDetailsItem details) {

        if (details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
                details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceTypeHeader(details.getTopologyNodeItem());
        }

        addQualifierRow(details.getTopologyNodeItem());
        addNameRow(details.getTopologyNodeItem());
    }

    private void addHandsetDetails(FullDetailsItem details) {

        HandsetViewItem handsetItem = details.getHandsetItem();

        // FXS handsets get one fixed label and DECT handsets a model row from the display name
        // plus a different fixed label. Any other endpoint type gets neither and goes straight to
        // the label and description rows.
        if (handsetItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            addLabelRow(resources.getString(2131889231));
        } else if (handsetItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
            addModelRow(handsetItem.getDisplayName(resources));
            addLabelRow(resources.getString(2131888828));
        }

        addInfoRow(resources.getString(2131888961), handsetItem.getLabel());
        addInfoRow(resources.getString(2131888963), handsetItem.getDescription());
    }

    /**
     * Uses the same title resource as the type row in addUsbDetails.
     */
    private void addLabelRow(String label) {
        addInfoRow(resources.getString(2131888958), label);
    }

    private void addUsbDetails(FullDetailsItem details) {

        USBDeviceViewItem itemDetails = details.getUsbDeviceItem();

        addModelRow(itemDetails.getName());
        addInfoRow(resources.getString(2131888958), itemDetails.getTypeLabel(resources));

        // The storage row is added only for an available device; otherwise the USB section ends
        // after the name and type rows.
        if (itemDetails.isAvailable()) {

            // The item formats the sizes using Resources. The fill ratio is cast to int, so a
            // fractional ratio such as 42.9 would be passed as 42.
            new FullDeviceListUSBStorageEpoxyModel_()
                    .setIdText(sectionId(sectionIndex++))
                    .setTotalSize(itemDetails.getTotalSize(resources))
                    .setFreeSize(itemDetails.getFreeSize(resources))
                    .setUsedSize(itemDetails.getUsedSize(resources))
                    .setFillRatio((int) itemDetails.getFillRatio())
                    .addTo(controller);
        }
    }

    /**
     * Common path for plain rows; each call uses up one id index.
     */
    private void addInfoRow(String label, String value) {
        new FullDetailsListInfoEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setDetailsTitle(label)
                .setDetailsText(value)
                .addTo(controller);
    }

    private String sectionId(int sectionIndex) {
        // The infoSection prefix keeps these ids distinct from the helpSection ids added to the
        // same controller.
        return "infoSection" + sectionIndex;
    }

    private void addHeader(int title) {

        new FullDeviceListHeaderEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(title))
                .addTo(controller);
    }

    private void addDeviceTypeHeader(TopologyNodeViewItem itemDetails) {

        int icon = deviceIconResId(itemDetails);

        // A type with no icon, such as a TV box, falls back to a plain row whose text is the type
        // title under the shared label title.
        if (icon != 0) {

            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                    .setIdText(sectionId(sectionIndex++))
                    .setIconResId(icon)
                    .setTitle(resources.getString(deviceTitleResId(itemDetails)))
                    .addTo(controller);
        } else {

            addLabelRow(resources.getString(deviceTitleResId(itemDetails)));
        }
    }

    /**
     * Used for the vendor of topology and VPN nodes and for the gateway's node name.
     */
    private void addValueRow(String value) {
        addInfoRow(resources.getString(2131888964), value);
    }

    private void addTruncatedRow(TopologyNodeViewItem itemDetails) {
        new FullDetailsListInfoTruncEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setDetailsTitle(resources.getString(2131888957))
                .setDetailsText(itemDetails.getSerial())
                .addTo(controller);
    }

    private void addNameRow(TopologyNodeViewItem itemDetails) {
        addInfoRow(resources.getString(2131888967), itemDetails.getNodeKey());
    }

    private void addAddressRow(TopologyNodeViewItem itemDetails) {
        addInfoRow(resources.getString(2131888965), itemDetails.getModel());
    }

    private void addLinkRow(TopologyNodeViewItem itemDetails) {
        // Ethernet links and all other links get different row titles, but in both cases the text
        // is the item's Wi-Fi band string.
        addInfoRow(itemDetails.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? resources.getString(2131888959) : resources.getString(2131888971), itemDetails.getWifiBand(resources));
    }

    private void addVersionRow(String version) {
        addInfoRow(resources.getString(2131888970), version);
    }

    private void addModelRow(String model) {
        addInfoRow(resources.getString(2131888968), model);
    }

    private void addGatewayHeader() {

        int icon = gatewayIconResId();

        // Light and unlisted gateway types have no icon here, so they get a plain row with the
        // gateway title instead.
        if (icon != 0) {

            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                    .setIdText(sectionId(sectionIndex++))
                    .setIconResId(icon)
                    .setTitle(resources.getString(gatewayTitleResId()))
                    .addTo(controller);
        } else {

            addLabelRow(resources.getString(gatewayTitleResId()));
        }
    }

    private void addInternetBoxRow(InternetBoxViewItem itemDetails) {
        addInfoRow(resources.getString(2131888960), itemDetails.getName());
    }

    private void addQualifierRow(TopologyNodeViewItem itemDetails) {
        addInfoRow(resources.getString(2131888966), itemDetails.getLastSeenText());
    }

    private void addLedSwitch(InternetBoxViewItem.InternetBoxViewItemLEDStatus status) {
        // The switch is checked only for ON; any other status that reaches here shows it off.
        new FullDetailsListSwitchEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(2131888969))
                .setChecked(status == InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON)
                .setOnCheckedChangeListener(ledListener)
                .addTo(controller);
    }

    /**
     * Types other than the three listed return the same resource as the InternetBox2 gateway
     * title.
     */
    private int deviceTitleResId(TopologyNodeViewItem itemDetails) {

        if (itemDetails.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return 2131889335;
        } else if (itemDetails.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return 2131889059;
        } else if (itemDetails.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            return 2131889241;
        }

        return 2131889060;
    }

    /**
     * 0 means no icon, which addDeviceTypeHeader tests for; TV boxes and every unlisted type get
     * 0.
     */
    private int deviceIconResId(TopologyNodeViewItem itemDetails) {

        if (itemDetails.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return 2131231545;
        } else if (itemDetails.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return 2131231541;
        }

        return 0;
    }

    /**
     * Uses the same 0-means-no-icon rule as deviceIconResId; Light has a title in
     * gatewayTitleResId but no icon here.
     */
    private int gatewayIconResId() {

        switch (client.getGatewayType()) {

            case NHGatewayTypeInternetBox2: {
                return 2131231542;
            }

            case NHGatewayTypeInternetBoxPlus: {
                return 2131231543;
            }

            case NHGatewayTypeInternetBoxStandard: {
                return 2131231544;
            }

            default:
                return 0;
        }
    }

    /**
     * Unlisted gateway types fall back to the InternetBox2 title.
     */
    private int gatewayTitleResId() {

        switch (client.getGatewayType()) {

            case NHGatewayTypeInternetBox2: {
                return 2131889060;
            }

            case NHGatewayTypeInternetBoxPlus: {
                return 2131889062;
            }

            case NHGatewayTypeInternetBoxStandard: {
                return 2131889063;
            }

            case NHGatewayTypeInternetBoxLight: {
                return 2131889061;
            }

            default:
                return 2131889060;
        }
    }
}
