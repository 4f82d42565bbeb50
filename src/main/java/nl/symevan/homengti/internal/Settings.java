/*
 * Mutable holder of the chosen connection type, expansion type and topology node, with plain
 * getters and setters and no validation. A fresh instance reports a cable connection, WLAN
 * expansion and a null topology node until the setters change them.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.internal.network.NHTopologyNode;

public class Settings {
    private ConnectionType connectionType = ConnectionType.CABLE_CONNECTION;
    private ExpandType expandType = ExpandType.WLAN_EXPAND;

    private NHTopologyNode topologyNode;

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType type){
        connectionType = type;
    }

    public ExpandType getExpandType() {
        return expandType;
    }

    public void setExpandType(ExpandType type) {
        this.expandType = type;
    }

    public NHTopologyNode getTopologyNode() {
        return topologyNode;
    }

    public void setTopologyNode(NHTopologyNode node) {
        this.topologyNode = node;
    }

    public enum ConnectionType {
        CABLE_CONNECTION,
        WLAN_CONNECTION
    }

    public enum ExpandType {
        TVBOX_EXPAND,
        WLAN_EXPAND
    }
}
