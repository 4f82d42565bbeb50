/*
 * Wraps one network topology node and turns its raw values into display values: a name with a
 * fallback, "-" for missing fields, localized port or band labels, and the class's own enums in
 * place of the network ones. Name and summary are copied from the node on construction and on
 * update, and the setters can override them until the next update; every other getter reads the
 * current node. Parent, children and neighbors are new wrappers built on each call with the same
 * default name, so changes made to them never reach this item. Java serialization of this object
 * also requires the wrapped node to be serializable.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.content.res.Resources;
import android.text.format.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.TextUtils;

public class TopologyNodeViewItem implements Serializable {

    /**
     * Replaced by update; all getters except getName and getSummary read from whichever node is
     * current.
     */
    private NHTopologyNode node;
    /**
     * Fixed at construction and handed to every wrapper built for a related node.
     */
    private final String defaultName;

    private String name;
    private String summary;

    public TopologyNodeViewItem(NHTopologyNode node, String defaultName) {
        this.node = node;
        this.defaultName = defaultName;

        // Summary is taken from the node once here; setSummary can override it until update copies
        // it again.
        this.summary = node.v();
        resolveName(node, defaultName);
    }

    /**
     * Updates the encapsulated node with new data. If the new node has no name, the default
     * name stated here is used.
     */
    public void update(NHTopologyNode device) {
        // Overwrites any value set through setName or setSummary. For example, after
        // setName("Kitchen"), updating with a node whose e() is empty sets the name back to the
        // default name.
        this.node = device;
        this.summary = device.v();
        resolveName(device, defaultName);
    }

    /**
     * Returns the id of the encapsulated NHTopologyNode.
     *
     * @return id
     */
    public int getId() {
        return node.a();
    }

    //region Encapsulated device data

    /**
     * Sets the displayed name. The name stored in the encapsulated NHTopologyNode is left untouched.
     *
     * @param name name
     */
    public void setName(String name) {
        // Lasts only until the next update, which resolves the name from the node again.
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAddress() {
        return node.i();
    }

    /**
     * @return the resolved NHTopologyNode name.
     */
    public String getName() {
        return name;
    }

    public String getFirmwareVersion() {
        // A null value becomes "-"; getSerialNumber below follows the same rule.
        return node.g() == null ? "-" : node.g();
    }

    public String getSerialNumber() {
        return node.h() == null ? "-" : node.h();
    }

    /**
     * Returns the product name of the encapsulated NHTopologyNode.
     *
     * @return product name
     */
    public String getProductName() {
        return node.f();
    }

    /**
     * Returns the correct port label. If the port is -1, we return the correct WLAN label.
     *
     * @param resources used to obtain translation strings
     * @return port label, or - if unknown
     */
    public String getPortLabel(final Resources resources) {
        // A w() value other than -1 picks a wired label: 4 gives the port25G string, and any other
        // value fills the port format with w() + 1, so 0 becomes 1. For -1 the label comes from
        // x(), with "-" for anything other than the two mapped bands.
        if (node.w() != -1) {
            return node.w() == 4 ? resources.getString(R.string.full_details_list_information_value_port25G) : String.format(resources.getString(R.string.full_details_list_information_value_port), node.w() + 1);
        }
        switch (node.x()) {
            case NHTopologyNodeWLANRange24ghz:
                return resources.getString(R.string.full_details_list_information_value_24ghz);
            case NHTopologyNodeWLANRange5ghz:
                return resources.getString(R.string.full_details_list_information_value_5ghz);
        }
        return "-";
    }

    public TopologyNodeDeviceType getDeviceType() {
        // Device types without a case here map to UNKNOWN, and the same fallback applies to link
        // type and signal quality below.
        switch (node.m()) {
            case NHTopologyNodeDeviceTypeWLANBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
            case NHTopologyNodeDeviceTypeInternetBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
            case NHTopologyNodeDeviceTypeInternetBooster:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER;
            case NHTopologyNodeDeviceTypeTVBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX;
        }
        return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN;
    }

    public TopologyNodeLinkType getLinkType() {
        switch (node.j()) {
            case NHTopologyNodeLinkTypeWLAN:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
        }
        return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_UNKNOWN;
    }

    public TopologyNodeSignalQualityType getSignalQuality() {
        switch (node.k()) {
            case NHWLANSignalQualityPoor:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR;
            case NHWLANSignalQualityGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANSignalQualityVeryGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD;
            case NHWLANSignalQualityExcellent:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT;
        }
        return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    public TopologyNodeBriviVikSignalQualityType getBriviVikSignalQuality() {
        // The not-available case and any unmapped value both end as UNKNOWN.
        switch (node.l()) {
            case NHWLANTestSignalQualityWeak:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK;
            case NHWLANTestSignalQualityGood:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANTestSignalQualityExcellent:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT;
            case NHWLANTestSignalQualityNotAvailable:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
        }
        return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    /**
     * Returns the online status of the encapsulated node.
     *
     * @return online status
     */
    public boolean isOnline() {
        return node.t();
    }

    public String getSummary() {
        return summary;
    }
    //endregion

    //region Connected views data

    /**
     * Returns the parent address or - if there is none.
     *
     * @return parent address
     */
    public String getParentAddress() {
        // A null value becomes "-".
        return node.n() == null ? "-" : node.n();
    }

    public TopologyNodeViewItem getParent() {
        // Returns null when p() is null and a new wrapper otherwise, so two calls never return the
        // same object.
        return node.p() == null ? null : new TopologyNodeViewItem(node.p(), defaultName);
    }

    public String getSignalStrengthText() {
        final int signalStrength = node.y();
        // 0 counts as having no reading: 0 gives "-", while -65 gives "-65 dBm".
        return signalStrength == 0 ? "-" : signalStrength + " dBm";
    }

    public String getChannelText() {
        final int channel = node.z();
        // -1 counts as having no channel: -1 gives "-", while 6 gives "6".
        return channel == -1 ? "-" : String.valueOf(channel);
    }

    public String getLastSeenText() {
        // With a resolution of one minute, the span from A() to now is rounded to minutes or
        // coarser units rather than reported in seconds; a null value gives "-".
        if (node.A() != null) {
            long time = System.currentTimeMillis();
            return DateUtils.getRelativeTimeSpanString(node.A().getTime(), time, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return "-";
    }
    //endregion

    //region Neighbor views data

    public ArrayList<TopologyNodeViewItem> getChildren() {
        // Builds a fresh list on each call from q(), and it is empty when q() has no entries.
        ArrayList<TopologyNodeViewItem> children = new ArrayList<>();
        for (NHTopologyNode topologyNode : node.q()) {
            children.add(new TopologyNodeViewItem(topologyNode, defaultName));
        }
        return children;
    }

    ArrayList<TopologyNodeViewItem> getEthernetNeighbors() {
        ArrayList<TopologyNodeViewItem> neighbors = new ArrayList<>();
        // Filters getNeighbors by link type, so a neighbor whose link type is UNKNOWN appears in
        // neither this list nor the WLAN list. With one Ethernet, one WLAN and one unknown
        // neighbor, each list holds one item.
        for (TopologyNodeViewItem topologyNode : getNeighbors()) {
            if (topologyNode.getLinkType() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                neighbors.add(topologyNode);
            }
        }
        return neighbors;
    }

    ArrayList<TopologyNodeViewItem> getWlanNeighbors() {
        ArrayList<TopologyNodeViewItem> neighbors = new ArrayList<>();
        for (TopologyNodeViewItem topologyNode : getNeighbors()) {
            if (topologyNode.getLinkType() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                neighbors.add(topologyNode);
            }
        }
        return neighbors;
    }

    //endregion

    public ArrayList<TopologyNodeViewItem> getNeighbors() {
        ArrayList<TopologyNodeViewItem> neighbors = new ArrayList<>();
        // Each call wraps the nodes from d() again, and the Ethernet and WLAN filters call this
        // once each.
        for (NHTopologyNode topologyNode : node.d()) {
            neighbors.add(new TopologyNodeViewItem(topologyNode, defaultName));
        }
        return neighbors;
    }

    //region Auxiliary methods

    private void resolveName(NHTopologyNode node, String defaultName) {
        // The default name is used whenever TextUtils.isEmpty reports e() as empty; otherwise the
        // node's own name is kept.
        if (TextUtils.isEmpty(node.e())) {
            this.name = defaultName;
        } else {
            this.name = node.e();
        }
    }

    public boolean isPairedOrSynced() {
        // Paired and synced count alike; every other pairing state returns false.
        return node.u() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired
                || node.u() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
    }

    public boolean isUnpairedWlanBox() {
        // True only for a WLAN box that is neither paired nor synced, so a paired WLAN box or any
        // other device type gives false.
        return node.m() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && !isPairedOrSynced();
    }

    //endregion

    public enum TopologyNodeLinkType {
        TOPOLOGY_NODE_LINK_TYPE_UNKNOWN,
        TOPOLOGY_NODE_LINK_TYPE_ETHERNET,
        TOPOLOGY_NODE_LINK_TYPE_WLAN,
    }

    public enum TopologyNodeDeviceType {
        TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER,
        TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX
    }

    public enum TopologyNodeSignalQualityType {
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR
    }

    /**
     * Returned by getBriviVikSignalQuality; it has no value of its own for "not available", which
     * maps to UNKNOWN.
     */
    public enum TopologyNodeBriviVikSignalQualityType {
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK
    }
}
