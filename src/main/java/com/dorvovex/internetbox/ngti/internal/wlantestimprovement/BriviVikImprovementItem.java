/*
 * Wraps an optional topology node and a suggested flag for the improvement screens, and answers
 * questions about the node and its parent. A null node is the case with no topology entry. Every
 * query checks for null before reading the node or its parent. getName falls back to
 * DeviceUtils.getModel() when the node is missing.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.util.DeviceUtils;

import java.io.Serializable;

/**
 * Serializing succeeds only if topologyNode is null or its runtime class is Serializable, because
 * the field is written along with the item.
 */
public class BriviVikImprovementItem implements Serializable {

    private final TopologyNodeViewItem topologyNode;
    private final boolean suggested;

    public BriviVikImprovementItem(TopologyNodeViewItem topologyNode, boolean suggested) {
        this.topologyNode = topologyNode;
        this.suggested = suggested;
    }

    public String getName() {
        return topologyNode != null ? topologyNode.getName() : DeviceUtils.getModel();
    }

    public boolean isWlanBox() {
        return topologyNode != null && topologyNode.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean hasNode() {
        return topologyNode != null;
    }

    /**
     * False when the node or its parent is missing; only the parent's device type is checked, not
     * the node's own.
     */
    public boolean isParentWlanBox() {
        return topologyNode != null
                && topologyNode.getParent() != null
                && topologyNode.getParent().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean isParentInternetBox() {
        return topologyNode != null
                && topologyNode.getParent() != null
                && topologyNode.getParent().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
    }

    /**
     * Returns null, not a fallback name, when there is no node or no parent.
     */
    public String getParentName() {
        if (topologyNode != null && topologyNode.getParent() != null) {
            return this.topologyNode.getParent().getName();
        }
        return null;
    }

    boolean isNodeMissing() {
        return topologyNode == null;
    }

    /**
     * Example: a present node with suggested false is disabled, and so is any item without a node,
     * whatever suggested is.
     */
    boolean isDisabled() {
        return topologyNode == null || !suggested;
    }

    /**
     * True for a missing node or for a node whose parent is an internet box; a present node with
     * no parent yields false.
     */
    boolean isInternetBoxOrMissing() {
        return topologyNode == null || (topologyNode.getParent() != null &&
                topologyNode.getParent().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX);
    }

    boolean isNodeWlanBox() {
        return topologyNode != null && topologyNode.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    /**
     * Same test as isWlanBox and isNodeWlanBox.
     */
    boolean isWlanBoxNode() {
        return topologyNode != null && topologyNode.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }
}
