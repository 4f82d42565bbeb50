/*
 * Turns a FullDeviceListViewItem into the rows of the full device list. reloadData stores the
 * grouping and the search filter and hands the data to Epoxy, whose buildModels call picks one of
 * two section layouts: by connection type or by network type. Each section helper filters its
 * source list through the shared filter, adds a header and row models, and advances the shared id
 * counter, which restarts at 0 on every build. Row clicks reach OnDeviceClickListener wrapped in a
 * FullDetailsItem. Whenever the data is not null, a no-results row may follow the sections and a
 * spacer row ends the list.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.Context;
import android.content.res.Resources;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHGatewayType;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;
import nl.symevan.homengti.internal.network.HandsetsResponse;

public class FullDeviceListEpoxyController extends TypedEpoxyController<FullDeviceListViewItem> {

    /**
     * Fixed id rather than one from the counter, because this row is added only while the counter
     * is still 0.
     */
    private static final int NO_RESULT_ID = 10000;

    private final FullDeviceListPresenter fullDeviceListPresenter;
    private final Resources resources;
    private final Context context;
    private final NHClient nhClient;

    private OnDeviceClickListener onDeviceClickListener;
    /**
     * Read by buildModels and by the row helpers; reloadData replaces it, and connection-type
     * grouping applies until then.
     */
    private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;

    /**
     * Id for the next model. Every header, row and empty model takes id++, so ids follow the order
     * in which models are added, and noResultsFound reads the value as the number of those models
     * added in this build.
     */
    private int id;
    /**
     * Search text that lowercased item names are tested against with contains; null or empty turns
     * filtering off.
     */
    private String filter;


    FullDeviceListEpoxyController(FullDeviceListPresenter fullDeviceListPresenter,
                                  Context context,
                                  Resources resources,
                                  OnDeviceClickListener onDeviceClickListener,
                                  NHClient nhClient) {
        this.fullDeviceListPresenter = fullDeviceListPresenter;
        this.onDeviceClickListener = onDeviceClickListener;
        this.resources = resources;
        this.context = context;
        this.nhClient = nhClient;
    }

    @Override
    protected void buildModels(FullDeviceListViewItem viewItem) {
        switch (grouping) {
            case GroupByConnectionType:
                groupByConnectionType(viewItem);
                break;

            case GroupByNetworkType:
                groupByNetworkType(viewItem);
                break;
        }
    }

    /**
     * Sections come in this order: Internet-Box, DECT phones, USB, LAN, WLAN, VPN, then offline
     * devices.
     */
    private void groupByConnectionType(FullDeviceListViewItem viewItem) {
        id = 0; // used to keep track of the position of the row

        if (viewItem == null) {
            return;
        }

        addInternetBoxSection(viewItem);
        addHandsetsSection(viewItem);

        // USB section
        addUsbSection(viewItem);

        // LAN Section
        addDevicesSection(R.string.full_device_list_cable_connection_category, viewItem.getPrimaryItems());

        // WLAN Section
        addDevicesSection(R.string.full_device_list_wlan_connection_category, viewItem.getSecondaryItems());

        // VPN section
        addVpnSection(viewItem);

        // Offline Section
        addOfflineDevicesSection(viewItem);

        // Must run after every section, because it checks whether the counter is still 0. With a
        // filter active, empty sections add nothing, so a filter that matches no name leaves id at
        // 0 and this adds the no-results row.
        addNoResultsFoundIfNeeded();

        // Spacer closes the list; it takes the current id without incrementing because nothing
        // follows it.
        addEndRow();
    }

    /**
     * Sections come in this order: network devices (the Internet-Box and the tertiary items),
     * devices attached to the Internet-Box, one section per tertiary item for its neighbors, then
     * offline devices.
     */
    private void groupByNetworkType(FullDeviceListViewItem viewItem) {
        id = 0; // used to keep track of the position of the row

        if (viewItem == null) {
            return;
        }

        // Networkdevices section
        addNetworkDevicesSection(viewItem);

        // Devices connected to internetbox section
        addDevicesConnectedToInternetBoxSection(viewItem);

        // Devices connected to wlanbox section
        addDevicesConnectedToWlanboxSection(viewItem);

        // Offline section
        addOfflineDevicesSection(viewItem);

        addNoResultsFoundIfNeeded();

        addEndRow();
    }

    /**
     * Adds one section per tertiary item, titled with that item's name through the connected-to
     * string and listing its neighbors. An item whose neighbors all fail the filter gets an empty
     * section, which shows only when no filter is active.
     */
    private void addDevicesConnectedToWlanboxSection(FullDeviceListViewItem viewItem) {
        for (TopologyNodeViewItem wlanboxItem : viewItem.getTertiaryItems()) {
            String title = resources.getString(R.string.full_device_list_connected_to_category, wlanboxItem.getName());

            // The filtered size decides only between a header and an empty section; addAllNodeRows
            // applies the filter again to choose the rows.
            if (filterTopologyNodeList(wlanboxItem.getNeighbors()).size() != 0) {
                addHeader(title);
                addAllNodeRows(wlanboxItem.getNeighbors());
            } else {
                addEmptySection(title);
            }
        }
    }

    /**
     * Gathers handsets, USB devices and VPN nodes from their own lists, then the gateway's
     * neighbors, and lists them in that order under one Internet-Box header. The section counts as
     * empty only when all four filtered lists are empty.
     */
    private void addDevicesConnectedToInternetBoxSection(FullDeviceListViewItem viewItem) {
        List<HandsetViewItem> handsets = getHandsets(viewItem);
        List<USBDeviceViewItem> usbDevices = getUsbDevices(viewItem);
        List<VPNNodeViewItem> vpnNodes = getVpnNodes(viewItem);

        if (filterTopologyNodeList(viewItem.getGatewayItem().getNeighbors()).size() == 0
                && usbDevices.size() == 0
                && handsets.size() == 0
                && vpnNodes.size() == 0) {
            // Empty section
            addEmptySection(String.format(resources.getString(R.string.full_device_list_connected_to_category), "Internet-Box"));
        } else {
            // Section with content
            addHeader(String.format(resources.getString(R.string.full_device_list_connected_to_category), "Internet-Box"));

            for (HandsetViewItem handset : handsets) {
                addHandsetRow(handset);
            }

            for (USBDeviceViewItem usbDevice : usbDevices) {
                addUsbRow(usbDevice);
            }

            for (VPNNodeViewItem vpnItem : vpnNodes) {
                addVPNRow(vpnItem);
            }

            addAllNodeRows(viewItem.getGatewayItem().getNeighbors());
        }
    }

    private List<VPNNodeViewItem> getVpnNodes(FullDeviceListViewItem viewItem) {
        return filterVPNNodeList(viewItem.getVpnItems());
    }

    private List<USBDeviceViewItem> getUsbDevices(FullDeviceListViewItem viewItem) {
        return filterUsbNodeList(viewItem.getUsbItems());
    }

    /**
     * The header shows when the gateway name passes the filter or any tertiary item does. The
     * Internet-Box row uses a fixed title string rather than the gateway name, but its hash code
     * and click target come from getInternetBoxItem.
     */
    private void addNetworkDevicesSection(FullDeviceListViewItem viewItem) {
        // Get internetbox from filter
        TopologyNodeViewItem internetBox = filterTopologyNode(viewItem.getGatewayItem());

        if (filterTopologyNodeList(viewItem.getTertiaryItems()).size() != 0 || internetBox != null) {
            addHeader(resources.getString(R.string.full_device_list_network_device_category));

            // InternetBox row, unless excluded by the filter
            if (internetBox != null) {
                new FullDeviceListRowEpoxyModel_()
                        .setId(id++)
                        .setDeviceIconResourceId(R.drawable.ic_internetbox_type)
                        .setDeviceTitle(resources.getString(R.string.device_details_info_ib))
                        .setDeviceChevronVisible(true)
                        .setDeviceHashCode(viewItem.getInternetBoxItem().hashCode())
                        .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(viewItem.getInternetBoxItem())))
                        .addTo(this);
            }

            // Tertiary items follow the Internet-Box row; in this grouping addAllNodeRows puts the
            // online ones first and the offline ones after them.
            addAllNodeRows(viewItem.getTertiaryItems());
        }
    }

    /**
     * The VPN section is dropped entirely, with no empty placeholder, when no VPN node passes the
     * filter.
     */
    private void addVpnSection(FullDeviceListViewItem viewItem) {
        List<VPNNodeViewItem> vpnNodes = getVpnNodes(viewItem);
        if (vpnNodes.size() != 0) {
            addHeader(resources.getString(R.string.full_device_list_vpn_category));

            for (VPNNodeViewItem vpnItem : vpnNodes) {
                addVPNRow(vpnItem);
            }
        }
    }

    /**
     * Shared by the LAN and WLAN sections: a header plus rows when at least one item passes the
     * filter, otherwise an empty section.
     */
    private void addDevicesSection(int headerTextId, List<TopologyNodeViewItem> topologyNodeViewItems) {
        if (filterTopologyNodeList(topologyNodeViewItems).size() != 0) {
            addHeader(resources.getString(headerTextId));
            addAllNodeRows(topologyNodeViewItems);
        } else {
            addEmptySection(resources.getString(headerTextId));
        }
    }

    private void addUsbSection(FullDeviceListViewItem viewItem) {
        // The header text depends on whether the gateway type is NHGatewayTypeInternetBoxPlus.
        String usbSubtitle = resources.getString(nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus ? R.string.full_device_list_usb_category_ibplus : R.string.full_device_list_usb_category);
        List<USBDeviceViewItem> usbDeviceViewItems = getUsbDevices(viewItem);
        // This has three outcomes. Matching devices get a header and rows. With no filter and USB
        // marked unavailable, the section gets a header and an empty-state row. Otherwise nothing
        // is added, so an active filter also hides that placeholder.
        if (usbDeviceViewItems.size() != 0) {
            addHeader(usbSubtitle);
            for (USBDeviceViewItem usbDeviceViewItem : usbDeviceViewItems) {
                addUsbRow(usbDeviceViewItem);
            }
        } else if (!isFilterActive() && viewItem.isUsbUnavailable()) {
            addHeader(usbSubtitle);
            FullDeviceListUSBEmptyEpoxyModel_ model = new FullDeviceListUSBEmptyEpoxyModel_()
                    .setId(id++);
            // APPLICATION_SWITCH_OFF gets its own message, DEVICES_EMPTY sets no text, and any
            // other state gets the appswitch_on message.
            switch (viewItem.getUsbState()) {
                case APPLICATION_SWITCH_OFF:
                    model.setText(resources.getString(R.string.full_device_list_usb_message_appswitch_off));
                    break;
                case DEVICES_EMPTY:
                    break;
                default:
                    model.setText(resources.getString(R.string.full_device_list_usb_message_appswitch_on));
                    break;
            }
            model.addTo(this);
        }
    }

    /**
     * Unlike the VPN section, handsets fall back to an empty section when none match.
     */
    private void addHandsetsSection(FullDeviceListViewItem viewItem) {
        List<HandsetViewItem> handsetItems = getHandsets(viewItem);
        if (handsetItems.size() != 0) {
            addHeader(resources.getString(R.string.full_device_list_telephones_dect_category));
            for (HandsetViewItem handsetViewItem : handsetItems) {
                addHandsetRow(handsetViewItem);
            }
        } else {
            addEmptySection(resources.getString(R.string.full_device_list_telephones_dect_category));
        }
    }

    private List<HandsetViewItem> getHandsets(FullDeviceListViewItem viewItem) {
        return filterHandsetList(viewItem.getHandsetItems());
    }

    /**
     * The row title is the gateway name, while the hash code and click use getInternetBoxItem. The
     * whole section, header included, is left out when the gateway name does not match the filter.
     */
    private void addInternetBoxSection(FullDeviceListViewItem viewItem) {
        if (filterTopologyNode(viewItem.getGatewayItem()) != null) {
            addHeader(resources.getString(R.string.full_device_list_internetbox_category));
            new FullDeviceListRowEpoxyModel_()
                    .setId(id++)
                    .setDeviceIconResourceId(R.drawable.ic_internetbox_type)
                    .setDeviceTitle(viewItem.getGatewayItem().getName())
                    .setDeviceChevronVisible(true)
                    .setDeviceHashCode(viewItem.getInternetBoxItem().hashCode())
                    .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(viewItem.getInternetBoxItem())))
                    .addTo(this);
        }
    }

    /**
     * Every filter helper, and the USB, empty-section and no-results checks, rely on this: null
     * and empty both mean show everything.
     */
    private boolean isFilterActive() {
        return filter != null && !filter.isEmpty();
    }

    /**
     * Grouping and filter must be assigned before setData, because setData asks Epoxy to rebuild
     * and buildModels reads both fields.
     */
    void reloadData(FullDeviceListGrouping grouping, String filterText, FullDeviceListViewItem viewItem) {
        this.grouping = grouping;
        this.filter = filterText;
        setData(viewItem);
    }

    /**
     * The four list filters share one rule. With no filter they return the same list instance;
     * otherwise they build a new list of the items whose lowercased name contains the filter. For
     * example, filter "tv" keeps "Living TV", which lowercases to "living tv".
     */
    private List<TopologyNodeViewItem> filterTopologyNodeList(List<TopologyNodeViewItem> topologyNodeViewItemList) {
        // When no filter is active just return the list of devices
        if (!isFilterActive()) return topologyNodeViewItemList;

        List<TopologyNodeViewItem> results = new ArrayList<>();

        for (TopologyNodeViewItem item : topologyNodeViewItemList) {
            if (item.getName().toLowerCase().contains(filter)) results.add(item);
        }

        return results;
    }

    /**
     * Handsets are matched on getPortName(resources), the same text used as their row title.
     */
    private List<HandsetViewItem> filterHandsetList(List<HandsetViewItem> handsetViewItemList) {
        // When no filter is active just return the list of devices
        if (!isFilterActive()) return handsetViewItemList;

        List<HandsetViewItem> results = new ArrayList<>();

        for (HandsetViewItem item : handsetViewItemList) {
            if (item.getPortName(resources).toLowerCase().contains(filter)) results.add(item);
        }

        return results;
    }

    private List<VPNNodeViewItem> filterVPNNodeList(List<VPNNodeViewItem> vpnNodeViewItemList) {
        // When no filter is active just return the list of devices
        if (!isFilterActive()) return vpnNodeViewItemList;

        List<VPNNodeViewItem> results = new ArrayList<>();

        for (VPNNodeViewItem item : vpnNodeViewItemList) {
            if (item.getName().toLowerCase().contains(filter)) results.add(item);
        }

        return results;
    }

    private List<USBDeviceViewItem> filterUsbNodeList(List<USBDeviceViewItem> usbDeviceViewItemList) {
        // When no filter is active just return the list of devices
        if (!isFilterActive()) return usbDeviceViewItemList;

        List<USBDeviceViewItem> results = new ArrayList<>();

        for (USBDeviceViewItem item : usbDeviceViewItemList) {
            if (item.getName().toLowerCase().contains(filter)) results.add(item);
        }

        return results;
    }

    /**
     * Returns the item when there is no filter or its name matches, and null otherwise; callers
     * use the null to drop the Internet-Box row and header.
     */
    private TopologyNodeViewItem filterTopologyNode(TopologyNodeViewItem viewItem) {
        if (!isFilterActive()) return viewItem;

        if (viewItem.getName().toLowerCase().contains(filter)) return viewItem;

        return null;
    }

    /**
     * The connection icon is visible only for online nodes linked over WLAN, and its drawable
     * follows the signal quality. The presenter picks the device icon from the context and the
     * node.
     */
    private void addNodeRow(TopologyNodeViewItem viewItem) {
        new FullDeviceListRowEpoxyModel_()
                .setId(id++)
                .setDeviceTitle(viewItem.getName())
                .setDeviceIconResourceId(fullDeviceListPresenter.getDeviceIcon(context, viewItem))
                .setDeviceConnectionVisible(viewItem.isOnline()
                        && viewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN)
                .setDeviceConnectionResourceId(getConnectionIconResourceId(viewItem))
                .setDeviceChevronVisible(true)
                .setDeviceHashCode(viewItem.hashCode())
                .setUnpaired(viewItem.isUnpairedWlanBox())
                .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(viewItem)))
                .addTo(this);
    }

    /**
     * Offline rows set their id through setIdLong and set no connection, chevron or hash-code
     * fields.
     */
    private void addOfflineNodeRow(TopologyNodeViewItem viewItem) {
        new FullDeviceListOfflineEpoxyModel_()
                .setIdLong(id++)
                .setDeviceTitle(viewItem.getName())
                .setUnpaired(viewItem.isUnpairedWlanBox())
                .setDeviceIconResourceId(fullDeviceListPresenter.getDeviceIcon(context, viewItem))
                .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(viewItem)))
                .addTo(this);
    }

    /**
     * USB rows never show a connection icon; getUSBDeviceIconResourceId picks the icon from the
     * device type and its availability.
     */
    private void addUsbRow(USBDeviceViewItem viewItem) {
        new FullDeviceListRowEpoxyModel_()
                .setId(id++)
                .setDeviceTitle(viewItem.getName())
                .setDeviceIconResourceId(getUSBDeviceIconResourceId(viewItem))
                .setDeviceConnectionVisible(false)
                .setDeviceHashCode(viewItem.hashCode())
                .setDeviceChevronVisible(true)
                .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(viewItem)))
                .addTo(this);
    }

    /**
     * FXS endpoints get the horn icon; every other endpoint type gets the plain phone icon.
     */
    private void addHandsetRow(HandsetViewItem handsetViewItem) {
        new FullDeviceListRowEpoxyModel_()
                .setId(id++)
                .setDeviceTitle(handsetViewItem.getPortName(resources))
                .setDeviceIconResourceId(handsetViewItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS
                        ? R.drawable.ic_phone_horn
                        : R.drawable.ic_phone)
                .setDeviceConnectionVisible(false)
                .setDeviceChevronVisible(true)
                .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(handsetViewItem)))
                .setDeviceHashCode(handsetViewItem.hashCode())
                .addTo(this);
    }

    private void addVPNRow(VPNNodeViewItem vpnViewNode) {
        new FullDeviceListRowEpoxyModel_()
                .setId(id++)
                .setDeviceTitle(vpnViewNode.getName())
                .setDeviceIconResourceId(R.drawable.ic_vpn)
                .setDeviceConnectionVisible(false)
                .setDeviceChevronVisible(true)
                .setDeviceHashCode(vpnViewNode.hashCode())
                .setClickListener(view -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(vpnViewNode)))
                .addTo(this);
    }

    /**
     * True only when a filter is active and no header or row has taken an id in this build.
     */
    private boolean noResultsFound() {
        return isFilterActive() && id == 0;
    }

    private void addNoResultsFoundIfNeeded() {
        if (noResultsFound()) {
            new FullDeviceListEmptySearchEpoxyModel_()
                    .withId(NO_RESULT_ID)
                    .addTo(this);
        }
    }

    /**
     * Lists getSortedNodeItems after filtering, adding the header just before the first row it
     * adds. That way no header appears when every item is skipped, as happens in network-type
     * grouping, where WLAN-box nodes are skipped here.
     */
    private void addOfflineDevicesSection(FullDeviceListViewItem viewItem) {
        String header = resources.getString(R.string.full_device_list_not_connected_category);
        List<TopologyNodeViewItem> offlineDevices = filterTopologyNodeList(viewItem.getSortedNodeItems());
        if (offlineDevices.size() > 0) {
            boolean headerShown = false;
            for (TopologyNodeViewItem nodeViewItem : offlineDevices) {
                if (grouping == FullDeviceListGrouping.GroupByNetworkType) {
                    if (nodeViewItem.getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
                        if (!headerShown) {
                            addHeader(header);
                            headerShown = true;
                        }
                        addOfflineNodeRow(nodeViewItem);
                    }
                    continue;
                }

                if (!headerShown) {
                    addHeader(header);
                    headerShown = true;
                }
                addOfflineNodeRow(nodeViewItem);
            }
        }
    }

    /**
     * In network-type grouping, online nodes get normal rows and offline ones are collected and
     * appended after them as offline rows. For example, [A offline, B online] becomes B, then A.
     * In connection-type grouping every node gets a normal row in list order, and the offline list
     * stays empty.
     */
    private void addAllNodeRows(List<TopologyNodeViewItem> viewItems) {
        List<TopologyNodeViewItem> offlineDevices = new ArrayList<>();
        for (TopologyNodeViewItem nodeViewItem : filterTopologyNodeList(viewItems)) {
            if (grouping == FullDeviceListGrouping.GroupByNetworkType) {
                if (nodeViewItem.isOnline()) {
                    addNodeRow(nodeViewItem);
                } else {
                    offlineDevices.add(nodeViewItem);
                }
                continue;
            }

            addNodeRow(nodeViewItem);
        }

        for (TopologyNodeViewItem node : offlineDevices) {
            addOfflineNodeRow(node);
        }
    }

    /**
     * Shown only without a filter, so while searching an empty section adds nothing and leaves the
     * counter unchanged.
     */
    private void addEmptySection(String text) {
        if (!isFilterActive()) {
            addHeader(text);
            new FullDeviceListEmptyEpoxyModel_()
                    .setId(id++)
                    .addTo(this);
        }
    }

    private void addEndRow() {
        new FullDeviceListSpacerEpoxyModel_()
                .setId(id)
                .addTo(this);
    }

    /**
     * Headers also take an id from the counter, which lets noResultsFound use the counter to tell
     * whether anything was added.
     */
    private void addHeader(String sectionName) {
        new FullDeviceListHeaderEpoxyModel_()
                .withId((long) id++)
                .setHeaderTitle(sectionName)
                .addTo(this);
    }

    /**
     * Maps signal quality to one of four drawables; for example, VERY_GOOD gives ic_strenght_2.
     * POOR, UNKNOWN and any other value share ic_strenght_0.
     */
    private int getConnectionIconResourceId(TopologyNodeViewItem viewItem) {
        switch (viewItem.getSignalQuality()) {
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.drawable.ic_strenght_3;

            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                return R.drawable.ic_strenght_2;

            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                return R.drawable.ic_strenght_1;

            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
            default:
                return R.drawable.ic_strenght_0;
        }
    }

    /**
     * Chooses among four icons: SD card or USB stick, each in a normal form or an unsupported form
     * depending on isAvailable.
     */
    private int getUSBDeviceIconResourceId(USBDeviceViewItem viewItem) {
        if (viewItem.getDeviceType() == USBDeviceViewItem.USBDeviceType.USB_DEVICE_TYPE_SD_CARD) {
            return viewItem.isAvailable() ? R.drawable.ic_sd_card : R.drawable.ic_sd_card_unsupported;
        }
        return viewItem.isAvailable() ? R.drawable.ic_usb_stick : R.drawable.ic_usb_stick_unsupported;
    }

    /**
     * Receives a FullDetailsItem built from the clicked gateway, node, USB device, handset or VPN
     * node.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(FullDetailsItem fullDetailsItem);
    }
}
