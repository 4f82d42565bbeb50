/*
 * Holds one snapshot of the full device list response and turns its raw nodes, USB devices,
 * handsets and VPN nodes into view items on demand. The constructor only stores each part of the
 * response in a field. Each item getter builds its result on the first call, keeps it in a field
 * and returns that same instance afterwards, so later changes to the source lists are not picked
 * up. The internet box item combines the root node, the WAN status string and the LED status.
 * Handset items take their label from the trunks response.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import app.api.model.VpnNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FullDeviceListViewItem implements Serializable {
	private final List<NHTopologyNode> primaryNodes;
	private final List<NHTopologyNode> secondaryNodes;
	private final List<NHTopologyNode> tertiaryNodes;
	private final NHTopologyNode internetBoxNode;
	private final NHTopologyNode gatewayNode;
	private final List<NHUSBDevice> usbDevices;
	private final List<NHHandset> handsets;
	private final TrunksResponse trunksResponse;
	private final List<VpnNode> vpnNodes;
	private final List<NHTopologyNode> extraNodes;
	private final String internetBoxName;
	private final USBDevicesResponse.USBState usbState;
	private List<NHTopologyNode> allNodes;
	private List<TopologyNodeViewItem> primaryNodeItems;
	private List<TopologyNodeViewItem> secondaryNodeItems;
	private List<TopologyNodeViewItem> tertiaryNodeItems;
	private List<TopologyNodeViewItem> wlanFirstItems;
	private TopologyNodeViewItem gatewayItem;
	private InternetBoxViewItem internetBoxItem;
	private List<USBDeviceViewItem> usbDeviceItems;
	private List<HandsetViewItem> handsetItems;
	private List<VPNNodeViewItem> vpnNodeItems;
	private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus;

	/**
	 * Each list stored here must be non-null before its matching getter runs, because those
	 * getters iterate it without a null check.
	 */
	public FullDeviceListViewItem(final DalroRexInteractor.FullDeviceList response) {
		primaryNodes = response.getDeviceNodes();
		secondaryNodes = response.getNodesList();
		tertiaryNodes = response.getChildNodes();
		internetBoxNode = response.getRootNode();
		gatewayNode = response.getSelectedNode();
		usbDevices = response.getUsbDevices();
		handsets = response.getNonDectHandsets();
		trunksResponse = response.getTrunks();
		vpnNodes = response.getVpnNodes();
		extraNodes = response.getMeshNodes();
		// The name that the internet box item displays is the response's WAN status value.
		internetBoxName = response.getWanStatus();
		usbState = response.getUsbState();
		allNodes = response.getTopologyNodes();
		ledStatus = response.getLedStatus();
	}

	/**
	 * Two passes over all topology nodes put WLAN box nodes first, each group in its original
	 * order: nodes [A pc, B wlan, C pc] give items [B, A, C].
	 */
	public List<TopologyNodeViewItem> getNodeItemsWlanFirst() {
		if (wlanFirstItems != null) {
			return wlanFirstItems;
		}

		wlanFirstItems = new ArrayList<>();

		for (NHTopologyNode node : allNodes) {
			if (node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
				TopologyNodeViewItem nodeViewItem = new TopologyNodeViewItem(node, "");
				wlanFirstItems.add(nodeViewItem);
			}
		}

		// This test is the exact opposite of the first pass's test, so every node appears in the
		// result exactly once.
		for (NHTopologyNode node : allNodes) {
			if (node.getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
				TopologyNodeViewItem nodeViewItem = new TopologyNodeViewItem(node, "");
				wlanFirstItems.add(nodeViewItem);
			}
		}

		return wlanFirstItems;
	}

	TopologyNodeViewItem getGatewayItem() {
		if (gatewayItem != null) {
			return gatewayItem;
		}

		// Built from the response's selected node; a null node is handed to the view item
		// unchanged.
		gatewayItem = new TopologyNodeViewItem(gatewayNode, "");
		return gatewayItem;
	}

	InternetBoxViewItem getInternetBoxItem() {
		if (internetBoxItem != null) {
			return internetBoxItem;
		}

		// Uses the LED status read at construction; callers can change it later through the
		// returned item's setLedStatus.
		internetBoxItem = new InternetBoxViewItem(internetBoxNode, internetBoxName, ledStatus);
		return internetBoxItem;
	}

	/**
	 * Returns one cached, mutable ArrayList on every call, so a caller that modifies it changes
	 * what later callers see. The secondary, tertiary, USB, handset and VPN getters cache their
	 * lists the same way.
	 */
	@NonNull List<TopologyNodeViewItem> getPrimaryItems() {
		if (primaryNodeItems != null) {
			return primaryNodeItems;
		}

		primaryNodeItems = new ArrayList<>();

		for (NHTopologyNode node : primaryNodes) {
			TopologyNodeViewItem nodeViewItem = new TopologyNodeViewItem(node, "");
			primaryNodeItems.add(nodeViewItem);
		}

		return primaryNodeItems;
	}

	@NonNull List<TopologyNodeViewItem> getSecondaryItems() {
		if (secondaryNodeItems != null) {
			return secondaryNodeItems;
		}

		secondaryNodeItems = new ArrayList<>();

		for (NHTopologyNode node : secondaryNodes) {
			TopologyNodeViewItem nodeViewItem = new TopologyNodeViewItem(node, "");
			secondaryNodeItems.add(nodeViewItem);
		}

		return secondaryNodeItems;
	}

	@NonNull List<TopologyNodeViewItem> getTertiaryItems() {
		if (tertiaryNodeItems != null) {
			return tertiaryNodeItems;
		}

		tertiaryNodeItems = new ArrayList<>();

		for (NHTopologyNode node : tertiaryNodes) {
			TopologyNodeViewItem nodeViewItem = new TopologyNodeViewItem(node, "");
			tertiaryNodeItems.add(nodeViewItem);
		}

		return tertiaryNodeItems;
	}

	@NonNull List<USBDeviceViewItem> getUsbDeviceItems() {
		if (usbDeviceItems != null) {
			return usbDeviceItems;
		}

		usbDeviceItems = new ArrayList<>();

		for (NHUSBDevice device : usbDevices) {
			USBDeviceViewItem viewItem = new USBDeviceViewItem(device);
			usbDeviceItems.add(viewItem);
		}

		return usbDeviceItems;
	}

	@NonNull List<HandsetViewItem> getHandsetItems() {
		if (handsetItems != null) {
			return handsetItems;
		}

		handsetItems = new ArrayList<>();

		for (NHHandset handset : handsets) {
			// The label is the directory number that the trunks response holds for the handset's
			// outgoing trunk line name.
			HandsetViewItem item = new HandsetViewItem(
					handset,
					trunksResponse.getDirectoryNumberByName(handset.getOutgoingTrunkLine())
			);
			handsetItems.add(item);
		}

		return handsetItems;
	}

	@NonNull List<VPNNodeViewItem> getVpnNodeItems() {
		if (vpnNodeItems != null) {
			return vpnNodeItems;
		}

		vpnNodeItems = new ArrayList<>();

		for (VpnNode node : vpnNodes) {
			VPNNodeViewItem viewItem = new VPNNodeViewItem(node);
			vpnNodeItems.add(viewItem);
		}

		return vpnNodeItems;
	}

	USBDevicesResponse.USBState getUsbState() {
		return usbState;
	}

	/**
	 * True for every state other than DEVICES_PRESENT and USB_ERROR, including a null state, so
	 * USB_ERROR is grouped with a present device here.
	 */
	boolean isUsbUnavailable() {
		return usbState != USBDevicesResponse.USBState.DEVICES_PRESENT &&
				usbState != USBDevicesResponse.USBState.USB_ERROR;
	}
}
