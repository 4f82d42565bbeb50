/*
 * Holds the view state of the internet box: its topology node, a display name and an LED status,
 * and maps the network-level LED status onto a view-level enum. update replaces all three values
 * and setLedStatus replaces only the LED status, so one item can be refreshed in place.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

import java.io.Serializable;

public class InternetBoxViewItem implements Serializable {
	private NHTopologyNode node;
	private String name;
	private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus;

	public InternetBoxViewItem(final NHTopologyNode node,
							   final String name,
							   GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
		this.node = node;
		this.name = name;
		this.ledStatus = ledStatus;
	}

	public void update(final NHTopologyNode node,
					   final String name,
					   GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
		this.node = node;
		this.name = name;
		this.ledStatus = ledStatus;
	}

	public void setLedStatus(GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
		this.ledStatus = ledStatus;
	}

	public String getNodeName() {
		// Returns the node's IPv4 address, or an empty string while no node is set.
		if (node != null) {
			return node.getIpv4Address();
		}

		return "";
	}

	public String getName() {
		return name;
	}

	public enum InternetBoxViewItemLEDStatus {
		INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON,
		INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF,
		INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR,
		INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED,
	}

	public InternetBoxViewItemLEDStatus getLedStatusItem() {
		// ledStatus must be non-null here, because a switch on a null enum throws
		// NullPointerException. Any status not listed falls back to UNSUPPORTED.
		switch (ledStatus) {
			case LED_STATUS_ON: {
				return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON;
			}
			case LED_STATUS_OFF: {
				return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF;
			}
			case LED_STATUS_ERROR: {
				return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR;
			}
			case LED_STATUS_UNSUPPORTED: {
				return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
			}
			default: {
				return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
			}
		}
	}
}
