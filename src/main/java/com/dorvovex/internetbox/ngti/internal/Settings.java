/*
 * Mutable holder for a connection type, an expand type and a topology node, starting at
 * CABLE_CONNECTION, WLAN_EXPAND and null; the setters accept any value, null included, without
 * checks.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

public class Settings {
    private ConnectionType connectionType = ConnectionType.CABLE_CONNECTION;

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ExpandType getExpandType() {
        return expandType;
    }

    public void setExpandType(ExpandType expandType) {
        this.expandType = expandType;
    }

    public NHTopologyNode getTopologyNode() {
        return topologyNode;
    }

    public void setTopologyNode(NHTopologyNode node) {
        this.topologyNode = node;
    }

    /**
     * Declared below the accessors but still initialised with the object, so getExpandType returns
     * WLAN_EXPAND before any setter call.
     */
    private ExpandType expandType = ExpandType.WLAN_EXPAND;
    private NHTopologyNode topologyNode;

    public enum ConnectionType {
        CABLE_CONNECTION,
        WLAN_CONNECTION
    }

    public enum ExpandType {
        TVBOX_EXPAND,
        WLAN_EXPAND
    }
}
