/*
 * Turns a DeviceListData snapshot into a flat sequence of Epoxy rows for the full device list. The
 * rows are grouped either by connection type or by network type and narrowed by an optional text
 * filter. Callers pass grouping, filter and data together to reloadData, whose setData call
 * requests a build that runs buildModels, which picks one of two group builders. Each builder
 * calls its section helpers in a fixed order, and every header and row draws its id from the
 * shared counter, which is reset at the start of each build. Row taps reach the listener as a
 * DeviceSelection that wraps the tapped item.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.Context;
import android.content.res.Resources;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;

import app.devicedetails.TopologyNodeItem;
import app.details.ui.DeviceSelection;
import app.devicelist2.DeviceListData;
import app.devicelist2.DeviceListGroupBy;
import app.devicelist2.DeviceListItem2;
import app.devicelist2.DeviceOfflineEpoxyModel;
import app.devicelist2.DeviceRowEpoxyModel;
import app.devicelist2.DeviceSpacerEpoxyModel;
import app.devicelist2.FullDeviceListEmptyModel;
import app.devicelist2.FullDeviceListEmptySearchModel;
import app.devicelist2.FullDeviceListHeaderModel;
import app.devicelist2.FullDeviceListPresenter;
import app.devicelist2.UsbEmptyDeviceEpoxyModel;
import app.devicelist2.UsbStorageItem;
import app.devicelist2.WifiDetailsItem;
import app.api.model.HandsetSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on DeviceListData, so each setData call supplies the value that buildModels receives.
 */
public class FullDeviceListEpoxyController extends TypedEpoxyController<DeviceListData> {
    public final Context context;
    public final Resources resources;
    /**
     * Supplies device icons for topology rows, together with context, in both node row builders.
     */
    public final FullDeviceListPresenter fullDeviceListPresenter;
    /**
     * Only read for its gateway type, which picks the USB section title.
     */
    public final NHClient nhClient;

    /**
     * The click lambdas read this field when a row is tapped, not when the row is built.
     */
    public OnDeviceClickListener onDeviceClickListener;

    /**
     * Fixed id for the no-results model, kept apart from the running counter. When that model is
     * added the counter is still 0, so the closing spacer takes id 0 and the two never clash.
     */
    public static final int NO_RESULT_ID = 10000;

    /**
     * Running model id, reset to 0 at the start of each build and post-incremented by every header
     * and row, so a row at the same position gets the same id across rebuilds. Before the spacer
     * is added it equals the number of models added so far, which noResultsFound relies on.
     */
    public int id;
    /**
     * Search text, where null or empty means no filtering. An item matches when its lowercased
     * name contains this string exactly as stored.
     */
    public String filter;
    /**
     * Connection-type grouping stays in effect until reloadData replaces it.
     */
    public DeviceListGroupBy grouping = DeviceListGroupBy.GroupByConnectionType;


    public FullDeviceListEpoxyController(FullDeviceListPresenter fullDeviceListPresenter, Context context, Resources resources, OnDeviceClickListener onDeviceClickListener, NHClient nhClient) {
        this.fullDeviceListPresenter = fullDeviceListPresenter;
        this.onDeviceClickListener = onDeviceClickListener;
        this.resources = resources;
        this.context = context;
        this.nhClient = nhClient;
    }


    // region Device list groups

    private void groupByNetworkType(DeviceListData data) {
        // Reset before the null check, so a null snapshot builds no models at all, not even the
        // spacer.
        this.id = 0; // Reset the view ID

        if (data == null) {
            return;
        }

        // Call order is the on-screen order: the selected node with the host models, then items
        // under the selected node, then one section per host model, then offline devices.
        addNetworkDevicesSection(data);
        addDevicesConnectedToInternetBoxSection(data);
        addDevicesConnectedToWlanboxSection(data);
        addOfflineDevicesSection(data);
        // Must run after every section and before addEndRow, because it checks whether any section
        // moved the counter.
        addNoResultsFoundIfNeeded();
        addEndRow();
    }

    private void groupByConnectionType(DeviceListData data) {
        this.id = 0; // Reset the view ID

        if (data == null) {
            return;
        }

        // Cable rows come from node models and WLAN rows from extender models. Handset, cable and
        // WLAN sections fall back to a placeholder when nothing matches and no filter is active.
        // The Internet-Box and VPN sections simply add nothing, and USB shows its placeholder only
        // in the data's empty state.
        addInternetBoxSection(data);
        addHandsetsSection(data);
        addUsbSection(data);
        addDevicesSection(R.string.deviceListCableConnectionCategory, data.getNodeModels());
        addDevicesSection(R.string.deviceListWLANConnectionCategory, data.getExtenderModels());
        addVpnSection(data);

        addOfflineDevicesSection(data);
        addNoResultsFoundIfNeeded();
        addEndRow();
    }

    // endregion

    // region Add each group of item together with category title

    private void addNetworkDevicesSection(DeviceListData data) {
        // Null when a filter is active and the selected node's name does not contain it.
        TopologyNodeItem node = filterTopologyNode(data.getSelectedModel());

        // The section appears when at least one host model or the selected node survives the
        // filter.
        if (filterTopologyNodeList(data.getHostModels()).size() != 0 || node != null) {
            addHeader(resources.getString(R.string.deviceListNetworkDevicesCategory));

            if (node != null) {
                // This row uses a fixed title string and takes its hash code and click target from
                // the LED status item, not from the node.
                new DeviceRowEpoxyModel()
                        .id(id++)
                        .deviceIconResourceId(R.drawable.ic_internetbox_type)
                        .deviceTitle(resources.getString(R.string.deviceDetailsInfoIb))
                        .deviceChevronVisible(true)
                        .deviceHashCode(data.getLedStatusItem().hashCode())
                        .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(data.getLedStatusItem())))
                        .addTo(this);
            }

            // Host models are filtered again inside addAllNodeRows, so only matching ones get
            // rows.
            addAllNodeRows(data.getHostModels());
        }
    }

    private void addDevicesConnectedToInternetBoxSection(DeviceListData data) {
        List<DeviceListItem2> handsets = getHandsets(data);
        List<UsbStorageItem> usbDevices = getUsbDevices(data);
        List<WifiDetailsItem> vpnNodes = getVpnNodes(data);

        // The placeholder is used only when all four filtered lists are empty. Under an active
        // filter addEmptySection adds nothing, so the whole section disappears.
        if (filterTopologyNodeList(data.getSelectedModel().getChildren()).size() == 0 && usbDevices.size() == 0 && handsets.size() == 0 && vpnNodes.size() == 0) {
            // The fixed box name fills the category string's format placeholder.
            addEmptySection(String.format(resources.getString(R.string.deviceListConnectedToCategory), "Internet-Box"));
        } else {
            addHeader(String.format(resources.getString(R.string.deviceListConnectedToCategory), "Internet-Box"));

            // Rows keep a fixed order: handsets, USB storage, VPN, then the selected node's
            // children.
            for (DeviceListItem2 handset : handsets) {
                addHandsetRow(handset);
            }

            for (UsbStorageItem usbDevice : usbDevices) {
                addUsbRow(usbDevice);
            }

            for (WifiDetailsItem vpnNode : vpnNodes) {
                addVPNRow(vpnNode);
            }

            addAllNodeRows(data.getSelectedModel().getChildren());
        }
    }

    private void addDevicesConnectedToWlanboxSection(DeviceListData data) {
        // One section per host model, iterated unfiltered; only the children are filtered, so a
        // host whose own name does not match still gets a section when one of its children does.
        for (TopologyNodeItem wlanBox : data.getHostModels()) {
            String title = resources.getString(R.string.deviceListConnectedToCategory, wlanBox.getName());

            if (filterTopologyNodeList(wlanBox.getChildren()).size() != 0) {
                addHeader(title);
                addAllNodeRows(wlanBox.getChildren());
            } else {
                addEmptySection(title);
            }
        }
    }

    /**
     * Shared by the cable and WLAN categories; the string resource id titles both the header and
     * the placeholder.
     */
    private void addDevicesSection(int category, List<TopologyNodeItem> topologyNodeItemList) {
        if (filterTopologyNodeList(topologyNodeItemList).size() != 0) {
            addHeader(resources.getString(category));
            addAllNodeRows(topologyNodeItemList);
        } else {
            addEmptySection(resources.getString(category));
        }
    }

    private void addUsbSection(DeviceListData data) {
        // The gateway type only changes the header text, not which items are listed.
        boolean isIbPlus = nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus;
        final String category = resources.getString(isIbPlus ? R.string.deviceListUSBCategoryIbPlus : R.string.deviceListUSBCategory);

        List<UsbStorageItem> usbDevices = getUsbDevices(data);

        if (usbDevices.size() != 0) {
            addHeader(category);

            for (UsbStorageItem usbDevice : usbDevices) {
                addUsbRow(usbDevice);
            }
        } else if (!isFilterActive() && data.isEmptyState()) {
            addHeader(category);

            UsbEmptyDeviceEpoxyModel emptyDeviceEpoxyModel = new UsbEmptyDeviceEpoxyModel()
                    .id(id++);

            // DEVICES_EMPTY leaves the text unset, APPLICATION_SWITCH_OFF gets the switch-off
            // message, and every other state gets the switch-on message.
            switch (data.getState()) {
                case DEVICES_EMPTY:
                    break;
                case APPLICATION_SWITCH_OFF:
                    emptyDeviceEpoxyModel.text(resources.getString(R.string.deviceListUSBMessageAppSwitchOff));
                    break;
                default:
                    emptyDeviceEpoxyModel.text(resources.getString(R.string.deviceListUSBMessageAppSwitchOn));
                    break;
            }

            emptyDeviceEpoxyModel.addTo(this);
        }
    }

    private void addHandsetsSection(DeviceListData data) {
        List<DeviceListItem2> handsets = getHandsets(data);

        if (handsets.size() != 0) {
            addHeader(resources.getString(R.string.deviceListTelephonesDECTCategory));

            for (DeviceListItem2 handset : handsets) {
                addHandsetRow(handset);
            }
        } else {
            addEmptySection(resources.getString(R.string.deviceListTelephonesDECTCategory));
        }
    }

    private void addVpnSection(DeviceListData data) {
        List<WifiDetailsItem> vpnNodeList = getVpnNodes(data);

        // VPN has no placeholder, so the section is absent when no VPN node survives the filter.
        if (vpnNodeList.size() != 0) {
            addHeader(resources.getString(R.string.deviceListVPNCategory));

            for (WifiDetailsItem vpnNode : vpnNodeList) {
                addVPNRow(vpnNode);
            }
        }
    }

    private void addOfflineDevicesSection(DeviceListData data) {
        String category = resources.getString(R.string.deviceListNotConnectedCategory);
        List<TopologyNodeItem> topologyNodeItemList = filterTopologyNodeList(data.getStorageNodeItems());
        // The header is added lazily before the first row, so it appears only if at least one row
        // does. Under network-type grouping WLAN-box nodes are skipped, so a list made up only of
        // those nodes yields no header.
        boolean isCategoryAdded = false;

        if (topologyNodeItemList.size() > 0) {
            for (TopologyNodeItem topologyNodeItem : topologyNodeItemList) {
                if (this.grouping == DeviceListGroupBy.GroupByNetworkType) {
                    if (topologyNodeItem.getDeviceType() != TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
                        if (!isCategoryAdded) {
                            addHeader(category);
                            isCategoryAdded = true;
                        }
                        addOfflineNodeRow(topologyNodeItem);
                    }
                } else {
                    if (!isCategoryAdded) {
                        addHeader(category);
                        isCategoryAdded = true;
                    }
                    addOfflineNodeRow(topologyNodeItem);
                }
            }
        }
    }

    // endregion

    // region Add each row details according to their type

    private void addInternetBoxSection(DeviceListData data) {
        // When a filter is active and the selected node's name does not contain it, the whole
        // section is skipped with no placeholder.
        TopologyNodeItem node = filterTopologyNode(data.getSelectedModel());

        if (node != null) {
            addHeader(resources.getString(R.string.deviceListInternetBoxCategory));
            // Unlike the network-type variant, this row is titled with the selected node's own
            // name. The hash code and click target still come from the LED status item.
            new DeviceRowEpoxyModel()
                    .id(id++)
                    .deviceIconResourceId(R.drawable.ic_internetbox_type)
                    .deviceTitle(data.getSelectedModel().getName())
                    .deviceChevronVisible(true)
                    .deviceHashCode(data.getLedStatusItem().hashCode())
                    .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(data.getLedStatusItem())))
                    .addTo(this);
        }
    }

    private void addHandsetRow(DeviceListItem2 handsetItem) {
        // FXS endpoints get the horn icon and every other handset type gets the phone icon. The
        // connection indicator stays hidden.
        new DeviceRowEpoxyModel()
                .id(id++)
                .deviceTitle(handsetItem.getDisplayName(resources))
                .deviceIconResourceId(handsetItem.getDeviceType() == HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeFXS ? R.drawable.ic_phone_horn : R.drawable.ic_phone)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(handsetItem)))
                .deviceHashCode(handsetItem.hashCode())
                .addTo(this);
    }

    private void addUsbRow(UsbStorageItem usbDevice) {
        // The title is the USB label, which is the same text the USB filter matches.
        new DeviceRowEpoxyModel()
                .id(id++)
                .deviceTitle(usbDevice.getLabel())
                .deviceIconResourceId(getUSBDeviceIconResourceId(usbDevice))
                .deviceConnectionVisible(false)
                .deviceHashCode(usbDevice.hashCode())
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(usbDevice)))
                .addTo(this);
    }

    /**
     * Filters the list first. Under network-type grouping, active nodes get normal rows in order
     * and inactive ones are deferred as offline rows after them; for example [A active, B
     * inactive, C active] gives rows A, C, then offline B. Under connection-type grouping every
     * matching node gets a normal row, whatever its activity.
     */
    private void addAllNodeRows(List<TopologyNodeItem> topologyNodeItems) {
        List<TopologyNodeItem> unpairedTopologyNodeItems = new ArrayList<>();

        for (TopologyNodeItem topologyNodeItem : filterTopologyNodeList(topologyNodeItems)) {
            if (this.grouping == DeviceListGroupBy.GroupByNetworkType) {
                if (topologyNodeItem.isActive()) {
                    addNodeRow(topologyNodeItem);
                } else {
                    unpairedTopologyNodeItems.add(topologyNodeItem);
                }
            } else {
                addNodeRow(topologyNodeItem);
            }
        }

        for (TopologyNodeItem topologyNodeItem : unpairedTopologyNodeItems) {
            addOfflineNodeRow(topologyNodeItem);
        }
    }

    private void addNodeRow(TopologyNodeItem item) {
        // The connection icon is shown only for nodes that are active and on a WLAN link.
        new DeviceRowEpoxyModel()
                .id(id++)
                .deviceTitle(item.getName())
                .deviceIconResourceId(fullDeviceListPresenter.getDeviceIconResId(context, item))
                .deviceConnectionVisible(item.isActive() && (item.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN))
                .deviceConnectionResourceId(getConnectionIconResourceId(item))
                .deviceChevronVisible(true)
                .deviceHashCode(item.hashCode())
                .unpaired(item.isUnpairedWlanBox())
                .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(item)))
                .addTo(this);
    }

    private void addOfflineNodeRow(TopologyNodeItem item) {
        // The offline model is given no connection or chevron settings, but it stays clickable.
        new DeviceOfflineEpoxyModel()
                .id(id++)
                .deviceTitle(item.getName())
                .unpaired(item.isUnpairedWlanBox())
                .deviceIconResourceId(fullDeviceListPresenter.getDeviceIconResId(context, item))
                .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(item)))
                .addTo(this);
    }

    private void addVPNRow(WifiDetailsItem vpnNode) {
        new DeviceRowEpoxyModel()
                .id(id++)
                .deviceTitle(vpnNode.getName())
                .deviceIconResourceId(R.drawable.ic_vpn)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .deviceHashCode(vpnNode.hashCode())
                .clickListener(v -> onDeviceClickListener.onClick(new DeviceSelection(vpnNode)))
                .addTo(this);
    }

    /**
     * Under an active filter nothing is added, not even the header, so empty categories vanish
     * from search results and the counter does not move.
     */
    private void addEmptySection(String title) {
        if (!isFilterActive()) {
            addHeader(title);

            new FullDeviceListEmptyModel()
                    .id(id++)
                    .addTo(this);
        }
    }

    private void addHeader(String title) {
        new FullDeviceListHeaderModel()
                .id(id++)
                .setHeaderTitle(title)
                .addTo(this);
    }

    /**
     * Under a filter, every section that finds nothing adds no model, so the counter is still 0
     * only when no header or row was added.
     */
    private void addNoResultsFoundIfNeeded() {
        if (noResultsFound()) {
            new FullDeviceListEmptySearchModel()
                    .id(NO_RESULT_ID)
                    .addTo(this);
        }
    }

    private void addEndRow() {
        // Uses the counter without incrementing it; that is the first id not taken in this build,
        // so the spacer never shares an id with a row.
        new DeviceSpacerEpoxyModel()
                .id(id)
                .addTo(this);
    }

    // endregion

    // region Filtering utils

    private TopologyNodeItem filterTopologyNode(TopologyNodeItem topologyNodeItem) {
        // With no filter the node passes through unchanged; otherwise a substring test on the
        // lowercased name decides between the node and null.
        if (!isFilterActive()) {
            return topologyNodeItem;
        }

        if (topologyNodeItem.getName().toLowerCase().contains(this.filter)) {
            return topologyNodeItem;
        }

        return null;
    }

    private List<TopologyNodeItem> filterTopologyNodeList(List<TopologyNodeItem> topologyNodeItemList) {
        if (!isFilterActive()) {
            // Returns the given list itself when no filter is set, or otherwise a new list of
            // matches in their original order.
            return topologyNodeItemList;
        }

        List<TopologyNodeItem> filteredList = new ArrayList<>();

        for (TopologyNodeItem topologyNodeItem : topologyNodeItemList) {
            if (topologyNodeItem.getName().toLowerCase().contains(this.filter)) {
                filteredList.add(topologyNodeItem);
            }
        }

        return filteredList;
    }

    /**
     * Same pattern as the topology filter, matching on the VPN node's name.
     */
    private List<WifiDetailsItem> filterVPNNodeList(List<WifiDetailsItem> vpnNodes) {
        if (!isFilterActive()) {
            return vpnNodes;
        }

        List<WifiDetailsItem> filteredList = new ArrayList<>();

        for (WifiDetailsItem vpnNode : vpnNodes) {
            if (vpnNode.getName().toLowerCase().contains(this.filter)) {
                filteredList.add(vpnNode);
            }
        }

        return filteredList;
    }

    /**
     * Same pattern, matching on the USB label.
     */
    private List<UsbStorageItem> filterUsbNodeList(List<UsbStorageItem> usbStorageItems) {
        if (!isFilterActive()) {
            return usbStorageItems;
        }

        List<UsbStorageItem> filteredList = new ArrayList<>();

        for (UsbStorageItem usbDevice : usbStorageItems) {
            if (usbDevice.getLabel().toLowerCase().contains(this.filter)) {
                filteredList.add(usbDevice);
            }
        }

        return filteredList;
    }

    /**
     * Same pattern, matching on the display name resolved through resources.
     */
    private List<DeviceListItem2> filterHandsetList(List<DeviceListItem2> handsetItems) {
        if (!isFilterActive()) {
            return handsetItems;
        }

        List<DeviceListItem2> filteredList = new ArrayList<>();

        for (DeviceListItem2 handsetItem : handsetItems) {
            if (handsetItem.getDisplayName(resources).toLowerCase().contains(this.filter)) {
                filteredList.add(handsetItem);
            }
        }

        return filteredList;
    }

    // endregion

    // region Public methods

    public void reloadData(DeviceListGroupBy grouping, String filter, DeviceListData model) {
        // Both fields must be set before setData, because the model build that setData requests
        // reads them.
        this.grouping = grouping;
        this.filter = filter;

        setData(model);
    }

    // endregion

    // region Private utils

    private List<DeviceListItem2> getHandsets(DeviceListData data) {
        return filterHandsetList(data.getUsbDeviceItems());
    }

    private List<UsbStorageItem> getUsbDevices(DeviceListData data) {
        return filterUsbNodeList(data.getUsbStorageItems());
    }

    private List<WifiDetailsItem> getVpnNodes(DeviceListData data) {
        return filterVPNNodeList(data.getVpnNodeItems());
    }

    private boolean isFilterActive() {
        // Null and the empty string both count as no filter.
        return this.filter != null && !this.filter.isEmpty();
    }

    private int getConnectionIconResourceId(TopologyNodeItem topologyNodeItem) {
        TopologyNodeItem.SignalQuality signal = topologyNodeItem.getSignalQuality();

        // Unknown and poor share the lowest icon, and any value not listed falls to it too.
        switch (signal) {
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                return R.drawable.ic_strenght_0;
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                return R.drawable.ic_strenght_1;
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                return R.drawable.ic_strenght_2;
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.drawable.ic_strenght_3;
            default:
                return R.drawable.ic_strenght_0;
        }
    }

    private int getUSBDeviceIconResourceId(UsbStorageItem usbDevice) {
        // SD cards and all other USB devices each have a usable icon and an unsupported icon,
        // chosen by isUsable.
        if (usbDevice.getDeviceType() == UsbStorageItem.UsbDeviceType.USB_DEVICE_TYPE_SD_CARD) {
            return usbDevice.isUsable() ? R.drawable.ic_sd_card : R.drawable.ic_sd_card_unsupported;
        }

        return usbDevice.isUsable() ? R.drawable.ic_usb_stick : R.drawable.ic_usb_stick_unsupported;
    }

    private boolean noResultsFound() {
        // Example: filter "xyz" matching nothing leaves id at 0, so this is true; with no filter
        // it is always false.
        return isFilterActive() && this.id == 0;
    }
    //endregion

    @Override
    public void buildModels(DeviceListData model) {
        // Grouping values other than the two handled build no models, not even the spacer.
        switch (grouping) {
            case GroupByConnectionType:
                groupByConnectionType(model);
                break;
            case GroupByNetworkType:
                groupByNetworkType(model);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the tapped row's item wrapped in a DeviceSelection.
     */
    public interface OnDeviceClickListener {
        void onClick(DeviceSelection deviceSelection);
    }
}
