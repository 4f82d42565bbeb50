/*
 * Builds the information block of a details list as Epoxy models added to the controller given at
 * construction. addItems writes a header and then fills in rows for the first item the
 * FullDetailsItem carries, checked in this order: topology node, user, USB device, handset,
 * internet box. If it carries none of these, only the header is added. Every row helper takes its
 * model id from the shared itemCounter, which addItems resets, so rows appear and are numbered in
 * call order. Gateway names and icons come from client.getGatewayType(), and the LED switch
 * reports toggles to checkedListener.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.widget.CompoundButton;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListUSBStorageEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.HandsetViewItem;
import nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem;
import nl.symevan.homengti.internal.fulldevicelist.USBDeviceViewItem;
import nl.symevan.homengti.internal.network.HandsetsResponse;

public class FullDetailsListInfoSection {

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final NHClient client;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Running index for model ids. Each added model takes the next value, so the header gets
     * "infoSection0", the next row "infoSection1", and so on.
     */
    private int itemCounter = 0;

    FullDetailsListInfoSection(FullDetailsListEpoxyController controller, Resources resources,
                               NHClient client,
                               CompoundButton.OnCheckedChangeListener checkedListener) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.checkedListener = checkedListener;
    }

    void addItems(FullDetailsItem itemDetails) {
        // Resetting here means a rebuild with the same input hands out the same ids in the same
        // order, so each row keeps its id between builds.
        itemCounter = 0;
        addHeaderRow(R.string.full_details_list_information_header);
        // This is an else-if chain, so if several items are present, only the first in this order
        // is shown and the rest are ignored.
        if(itemDetails.getTopologyNodeItem() != null) {
            // Online nodes get the full set of network rows. Offline nodes get only the optional
            // header, last seen and MAC address.
            if(itemDetails.getTopologyNodeItem().isOnline()) {
                addTopologyNodeSection(itemDetails);
            } else {
                addTopologyNodeStatus(itemDetails);
            }
        } else if(itemDetails.getUserItem() != null) {
            addUsernameRow(itemDetails.getUserItem().getUsername());
            addIpAddressRow(itemDetails.getUserItem().getIpAddress());
        } else if(itemDetails.getUsbDeviceItem() != null) {
            addUsbDeviceSection(itemDetails);
        } else if(itemDetails.getHandsetItem() != null) {
            addHandsetSection(itemDetails);
        } else if(itemDetails.getInternetBoxItem() != null) {
            addGatewayHeader();
            addIpAddressRow(itemDetails.getInternetBoxItem().getIpAddress());
            addExternalIpRow(itemDetails.getInternetBoxItem());
            // No switch is shown when the status is unsupported. Any other status shows a switch,
            // which is checked only for ON.
            if(itemDetails.getInternetBoxItem().getLedStatus()
                    != InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED) {
                addLedSwitch(itemDetails.getInternetBoxItem().getLedStatus());
            }
        }
    }

    /**
     * Adds the optional device header, then IP, IPv6, MAC, connected-to and link-type rows, always
     * in that order.
     */
    private void addTopologyNodeSection(FullDetailsItem itemDetails) {
        // add device header
        if(itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
            || itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER
            || itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX){
            // A TV box passes this check but has no icon in getDeviceIconRes, so addDeviceHeader
            // falls back to a plain device-type row for it.
            addDeviceHeader(itemDetails.getTopologyNodeItem());
        }

        // add ip address
        addIpAddressRow(itemDetails.getTopologyNodeItem().getIpAddress());

        // add ipv6 address
        addIpv6Row(itemDetails.getTopologyNodeItem());

        // add mac address
        addMacAddressRow(itemDetails.getTopologyNodeItem());

        // add connected to
       addConnectedToRow(itemDetails.getTopologyNodeItem());

        // add link type
        addLinkTypeRow(itemDetails.getTopologyNodeItem());
    }

    /**
     * The offline counterpart of addTopologyNodeSection, with the same header rule followed by the
     * last-seen and MAC rows.
     */
    private void addTopologyNodeStatus(FullDetailsItem itemDetails) {
        // add device header
        if(itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
                || itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER
                || itemDetails.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceHeader(itemDetails.getTopologyNodeItem());
        }

        // add last seen
        addLastSeenRow(itemDetails.getTopologyNodeItem());

        // add mac address
        addMacAddressRow(itemDetails.getTopologyNodeItem());
    }

    /**
     * FXS endpoints get only a device-type row. DECT endpoints get a name row and then a
     * device-type row. Any other endpoint type gets neither. All types end with the external and
     * internal number rows.
     */
    private void addHandsetSection(FullDetailsItem itemDetails) {
        final HandsetViewItem viewItem = itemDetails.getHandsetItem();
        if (viewItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            addDeviceTypeRow(resources.getString(R.string.telephone));
        } else if (viewItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
            addNameRow(viewItem.getName(resources));
            addDeviceTypeRow(resources.getString(R.string.dectDevice));
        }
        addInfoRow(resources.getString(R.string.full_details_list_information_label_external_number), viewItem.getExternalNumber());
        addInfoRow(resources.getString(R.string.full_details_list_information_label_internal_number), viewItem.getInternalNumber());
    }

    private void addDeviceTypeRow(String deviceTypeName) {
        addInfoRow(resources.getString(R.string.full_details_list_information_label_device_type), deviceTypeName);
    }

    private void addUsbDeviceSection(FullDetailsItem itemDetails) {
        final USBDeviceViewItem viewItem = itemDetails.getUsbDeviceItem();
        addNameRow(viewItem.getName());
        addInfoRow(resources.getString(R.string.full_details_list_information_label_device_type), viewItem.getDeviceType(resources));
        // Storage devices also get a usage model. Its progress is getUsedPercentage() cast to int,
        // so a fractional value such as 42.9 becomes 42.
        if(viewItem.isStorage()) {
            new FullDeviceListUSBStorageEpoxyModel_()
                .setIdText(createItemId(itemCounter++))
                .setTotal(viewItem.getTotalSize(resources))
                .setUsed(viewItem.getUsedSize(resources))
                .setAvailable(viewItem.getAvailableSize(resources))
                .setProgress((int) viewItem.getUsedPercentage())
                .addTo(controller);
        }
    }

    /**
     * The common title/text row. Most helpers below route through it, and each call takes one
     * counter value.
     */
    private void addInfoRow(String detailsTitle, String detailsText) {
        new FullDetailsListInfoEpoxyModel_()
            .setIdText(createItemId(itemCounter++))
            .setTitle(detailsTitle)
            .setText(detailsText)
            .addTo(controller);
    }

    /**
     * Prefixes the counter value, so 3 becomes "infoSection3".
     */
    private String createItemId(int id) {
        return "infoSection" + id;
    }

    /**
     * Called first in addItems, so after the reset the header always takes id 0.
     */
    private void addHeaderRow(int stringResId) {
        new FullDeviceListHeaderEpoxyModel_()
            .withStringId(createItemId(itemCounter++))
            .setHeaderTitle(resources.getString(stringResId))
            .addTo(controller);
    }

    /**
     * Shows an image header when the device type has an icon. Otherwise it adds a plain
     * device-type row. Either way exactly one id is taken.
     */
    private void addDeviceHeader(final TopologyNodeViewItem viewItem){
        final int photoRes = getDeviceIconRes(viewItem);
        if(photoRes != 0) {
            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                .setIdText(createItemId(itemCounter++))
                .setImageResId(photoRes)
                .setText(resources.getString(getDeviceTypeNameRes(viewItem)))
                .addTo(controller);
        } else {
            addDeviceTypeRow(resources.getString(getDeviceTypeNameRes(viewItem)));
        }
    }

    private void addIpAddressRow(String ipAdress){
        addInfoRow(resources.getString(R.string.full_details_list_information_label_ip_address), ipAdress);
    }

    /**
     * Uses the truncating model, so a long connected-to value stays on one line and ends in an
     * ellipsis.
     */
    private void addConnectedToRow(TopologyNodeViewItem viewItem){
        new FullDetailsListInfoTruncEpoxyModel_()
            .setIdText(createItemId(itemCounter++))
            .setDetailsTitle(resources.getString(R.string.full_details_list_information_label_connected_to))
            .setDetailsText(viewItem.getConnectedTo())
            .addTo(controller);
    }

    private void addMacAddressRow(TopologyNodeViewItem viewItem){
        addInfoRow(resources.getString(R.string.full_details_list_information_label_mac_address), viewItem.getMacAddress());
    }

    private void addIpv6Row(TopologyNodeViewItem viewItem){
        addInfoRow(resources.getString(R.string.full_details_list_information_label_ipv6), viewItem.getIpv6Address());
    }

    /**
     * The row title itself names the link: Ethernet for the Ethernet type and WLAN for every other
     * type. getLinkDetails supplies the text.
     */
    private void addLinkTypeRow(TopologyNodeViewItem viewItem){
        addInfoRow(
            viewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                resources.getString(R.string.full_details_list_information_label_ethernet) :
                resources.getString(R.string.full_details_list_information_label_wlan),
            viewItem.getLinkDetails(resources));
    }

    private void addUsernameRow(String username) {
        addInfoRow(resources.getString(R.string.full_details_list_information_label_username), username);
    }

    private void addNameRow(String name) {
        addInfoRow(resources.getString(R.string.full_details_list_information_label_name), name);
    }

    /**
     * Uses the same image-or-row fallback as addDeviceHeader, but keyed on the gateway type.
     * InternetBoxLight has a name but no icon, so it gets the plain row.
     */
    private void addGatewayHeader(){
        final int photoRes = getGatewayIconRes();
        if(photoRes != 0) {
            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                .setIdText(createItemId(itemCounter++))
                .setImageResId(photoRes)
                .setText(resources.getString(getGatewayNameRes()))
                .addTo(controller);
        } else {
            addDeviceTypeRow(resources.getString(getGatewayNameRes()));
        }
    }

    private void addExternalIpRow(InternetBoxViewItem viewItem){
        addInfoRow(resources.getString(R.string.full_details_list_information_label_external_ip), viewItem.getExternalIp());
    }

    private void addLastSeenRow(TopologyNodeViewItem viewItem){
        addInfoRow(resources.getString(R.string.full_details_list_information_label_last_seen), viewItem.getLastSeen());
    }

    /**
     * The switch state is true only for ON. Toggles go to the listener passed into the
     * constructor, not to this class.
     */
    private void addLedSwitch(InternetBoxViewItem.InternetBoxViewItemLEDStatus status){
        new FullDetailsListSwitchEpoxyModel_()
            .setIdCharSequence(createItemId(itemCounter++))
            .setTitle(resources.getString(R.string.full_details_list_information_label_status_led))
            .setCheckedState(status == InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON)
            .setCheckedChangeListener(checkedListener)
            .addTo(controller);
    }

    /**
     * Names the three device types that get a header. Any other type falls back to the
     * internetBox2 string.
     */
    private int getDeviceTypeNameRes(TopologyNodeViewItem viewItem){
        if(viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wlan_test_wlan_box;
        } else if(viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        } else if(viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            return R.string.tvBox;
        } else {
            return R.string.internetBox2;
        }

    }

    /**
     * Returns 0 to mean no icon. The TV box and all other types besides the WLAN box and internet
     * booster get 0.
     */
    private int getDeviceIconRes(TopologyNodeViewItem viewItem){
        if(viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.drawable.photo_wlan_box;
        } else if(viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.drawable.photo_internet_booster;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for InternetBoxLight and any unlisted gateway type, which makes addGatewayHeader
     * fall back to a plain row.
     */
    private int getGatewayIconRes() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return R.drawable.photo_internet_box_2;
            case NHGatewayTypeInternetBoxPlus:
                return R.drawable.photo_internet_box_plus;
            case NHGatewayTypeInternetBoxStandard:
                return R.drawable.photo_internet_box_standard;
            default:
                return 0;
        }
    }

    /**
     * Unlike the icon lookup, this one covers InternetBoxLight. Unknown types default to the
     * internetBox2 name.
     */
    private int getGatewayNameRes() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return R.string.internetBox2;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.internetBoxPlus;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.internetBoxStandard;
            case NHGatewayTypeInternetBoxLight:
                return R.string.internetBoxLight;
            default:
                return R.string.internetBox2;
        }
    }
}
