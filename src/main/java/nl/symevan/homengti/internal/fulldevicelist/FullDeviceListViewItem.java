/*
 * Holds one snapshot of the full device list, taken from DalroRexInteractor.FullDeviceList, and
 * turns its raw network objects into row view items on demand. Each getter builds its wrapper list
 * on the first call and caches it in a field. Later calls return that same object, so new data
 * needs a new instance. The class is Serializable, so default serialization writes the raw fields
 * and any wrappers built so far.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dalrorex.DalroRexInteractor;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.NHVPNNode;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.USBDevicesResponse;

public class FullDeviceListViewItem implements Serializable {

    private final List<NHTopologyNode> primaryNodes;
    private final List<NHTopologyNode> secondaryNodes;
    private final List<NHTopologyNode> tertiaryNodes;
    private final NHTopologyNode internetBoxNode;
    private final NHTopologyNode gatewayNode;
    private final List<NHUSBDevice> usbDevices;
    private final List<NHHandset> handsets;
    private final TrunksResponse trunks;
    private final List<NHVPNNode> vpnNodes;
    private final List<NHTopologyNode> extraNodes;
    private final String internetBoxLabel;
    private final USBDevicesResponse.USBState usbState;
    private List<NHTopologyNode> topologyNodes;
    private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus;

    private List<TopologyNodeViewItem> primaryViewItems;
    private List<TopologyNodeViewItem> secondaryViewItems;
    private List<TopologyNodeViewItem> tertiaryViewItems;
    private TopologyNodeViewItem gatewayItem;
    private InternetBoxViewItem internetBoxItem;
    private List<USBDeviceViewItem> usbDeviceItems;
    private List<HandsetViewItem> handsetItems;
    private List<VPNNodeViewItem> vpnNodeItems;
    private List<TopologyNodeViewItem> sortedNodeItems;

    /**
     * Every field comes from the given list's getters in one pass, so the list must be non-null.
     */
    public FullDeviceListViewItem(DalroRexInteractor.FullDeviceList list) {
        primaryNodes = list.getPrimaryNodes();
        secondaryNodes = list.getSecondaryNodes();
        tertiaryNodes = list.getTertiaryNodes();
        internetBoxNode = list.getInternetBoxNode();
        gatewayNode = list.getGatewayNode();
        usbDevices = list.getUsbDevices();
        handsets = list.getHandsets();
        trunks = list.getTrunks();
        vpnNodes = list.getVpnNodes();
        extraNodes = list.getExtraNodes();
        internetBoxLabel = list.getInternetBoxLabel();
        usbState = list.getUsbState();
        topologyNodes = list.getTopologyNodes();
        ledStatus = list.getLedStatus();
    }

    // WLAN boxes are listed first, followed by all other nodes
    public List<TopologyNodeViewItem> getSortedNodeItems() {
        // Cached after the first build. A second call returns the same list object, so changes a
        // caller makes to it persist.
        if (sortedNodeItems != null) {
            return sortedNodeItems;
        }

        sortedNodeItems = new ArrayList<>();
        // The two passes keep each group in source order. For example, nodes [A pc, B wlan, C pc,
        // D wlan] become B, D, A, C.
        for (NHTopologyNode node : topologyNodes) {
            if (node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                // Every topology wrapper in this class gets an empty string as its second
                // argument.
                TopologyNodeViewItem item = new TopologyNodeViewItem(node, "");
                sortedNodeItems.add(item);
            }
        }
        for (NHTopologyNode node : topologyNodes) {
            if (node.getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                TopologyNodeViewItem item = new TopologyNodeViewItem(node, "");
                sortedNodeItems.add(item);
            }
        }
        return sortedNodeItems;
    }


    TopologyNodeViewItem getGatewayItem() {
        if (gatewayItem != null) {
            return gatewayItem;
        }
        // Built once even when gatewayNode is null, so callers get a wrapper around null rather
        // than null.
        gatewayItem = new TopologyNodeViewItem(gatewayNode, "");
        return gatewayItem;
    }

    InternetBoxViewItem getInternetBoxItem() {
        if (internetBoxItem != null) {
            return internetBoxItem;
        }
        // Label and LED status are fixed at the first call; a later LED change needs setLedStatus
        // on the returned item.
        internetBoxItem = new InternetBoxViewItem(internetBoxNode, internetBoxLabel, ledStatus);
        return internetBoxItem;
    }

    List<TopologyNodeViewItem> getPrimaryItems() {
        if (primaryViewItems != null) {
            return primaryViewItems;
        }
        // The primary, secondary and tertiary lists are built the same way, one wrapper per node
        // in order. Each source list must be non-null, because iterating a null list throws.
        primaryViewItems = new ArrayList<>();
        for (NHTopologyNode node : primaryNodes) {
            TopologyNodeViewItem item = new TopologyNodeViewItem(node, "");
            primaryViewItems.add(item);
        }

        return primaryViewItems;
    }

    List<TopologyNodeViewItem> getSecondaryItems() {
        if (secondaryViewItems != null) {
            return secondaryViewItems;
        }
        secondaryViewItems = new ArrayList<>();
        for (NHTopologyNode node : secondaryNodes) {
            TopologyNodeViewItem item = new TopologyNodeViewItem(node, "");
            secondaryViewItems.add(item);
        }
        return secondaryViewItems;
    }

    List<TopologyNodeViewItem> getTertiaryItems() {
        if (tertiaryViewItems != null) {
            return tertiaryViewItems;
        }
        tertiaryViewItems = new ArrayList<>();
        for (NHTopologyNode node : tertiaryNodes) {
            TopologyNodeViewItem item = new TopologyNodeViewItem(node, "");
            tertiaryViewItems.add(item);
        }

        return tertiaryViewItems;
    }

    List<USBDeviceViewItem> getUsbItems() {
        if (usbDeviceItems != null) {
            return usbDeviceItems;
        }
        usbDeviceItems = new ArrayList<>();
        // One wrapper per USB device, in source order.
        for (NHUSBDevice device : usbDevices) {
            USBDeviceViewItem item = new USBDeviceViewItem(device);
            usbDeviceItems.add(item);
        }

        return usbDeviceItems;
    }

    List<HandsetViewItem> getHandsetItems() {
        if (handsetItems != null) {
            return handsetItems;
        }
        handsetItems = new ArrayList<>();
        for (NHHandset handset : handsets) {
            // Each handset is paired with the name of its trunk, looked up by the handset's trunk
            // id, so trunks must be non-null.
            HandsetViewItem item = new HandsetViewItem(handset, trunks.getTrunkName(handset.getTrunkId()));
            handsetItems.add(item);
        }

        return handsetItems;
    }

    List<VPNNodeViewItem> getVpnItems() {
        if (vpnNodeItems != null) {
            return vpnNodeItems;
        }
        vpnNodeItems = new ArrayList<>();
        // One wrapper per VPN node, in source order.
        for (NHVPNNode node : vpnNodes) {
            VPNNodeViewItem item = new VPNNodeViewItem(node);
            vpnNodeItems.add(item);
        }

        return vpnNodeItems;
    }

    USBDevicesResponse.USBState getUsbState() {
        return usbState;
    }

    boolean isUsbUnavailable() {
        // True for every state other than DEVICES_PRESENT and USB_ERROR, including a null
        // usbState. For example, USB_ERROR gives false and null gives true.
        return usbState != USBDevicesResponse.USBState.DEVICES_PRESENT && usbState != USBDevicesResponse.USBState.USB_ERROR;
    }
}
