package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import java.io.Serializable;

import app.api.model.VpnNode;

/**
 * A VPN client connected to the box, as the device list and its details page show it: listed
 * and filtered by its user name, titled by its key, detailed with its public IP and user name.
 */
public class VPNNodeViewItem implements Serializable {
	private final VpnNode node;

	public VPNNodeViewItem(final VpnNode node) {
		this.node = node;
	}

	public String getId() {
		return node.key;
	}

	public String getName() {
		return node.getVpnUsername();
	}

	/**
	 * The first detail row: the public IP the client connects from.
	 */
	public String getVersion() {
		return node.getVpnPublicIp();
	}

	/**
	 * The second detail row: the client's user name.
	 */
	public String getVendor() {
		return node.getVpnUsername();
	}
}
