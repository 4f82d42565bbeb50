/*
 * Wraps a topology node, which may be null, and an allowed flag, and answers questions about the
 * node and its parent. For a null node most checks give false. getNodeName then falls back to the
 * device model, and isRootOrInternetBox, isMissingNode and isDisabled give true.
 */
package brivivik.improvement.model;

import app.ui.text.DeviceInfo2;
import app.devicedetails.TopologyNodeItem;

import java.io.Serializable;

public class BriviVikNodeState implements Serializable {

    public final TopologyNodeItem node;

    public final boolean allowed;

    public BriviVikNodeState(TopologyNodeItem node, boolean allowed) {
        this.node = node;
        this.allowed = allowed;
    }

    public String getNodeName() {
        return node != null ? node.getName() : DeviceInfo2.getDeviceModel();
    }

    public String getParentName() {
        // Null when there is no node or the node has no parent.
        return node != null && node.getParentNode() != null ? node.getParentNode().getName() : null;
    }

    public boolean isWlanBox() {
        return node != null && node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean hasNode() {
        return node != null;
    }

    public boolean isWlanBoxNode() {
        return node != null && node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean isRootOrInternetBox() {
        // && binds tighter than ||, so this is true for a null node or for a node whose parent is
        // an internet box; a node with no parent gives false.
        return node == null || node.getParentNode() != null && node.getParentNode().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
    }

    public boolean isMissingNode() {
        return node == null;
    }

    public boolean isParentInternetBox() {
        return node != null && node.getParentNode() != null && node.getParentNode().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
    }

    public boolean isParentWlanBox() {
        return node != null && node.getParentNode() != null && node.getParentNode().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean isWlanBoxDevice() {
        return node != null && node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }


    public boolean isDisabled() {
        // With no node this is true even if allowed is true; with a node it is !allowed.
        return node == null || !allowed;
    }

}
