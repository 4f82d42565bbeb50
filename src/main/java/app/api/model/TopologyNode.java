/*
 * Builds a serializable snapshot of one device in a network topology from a TreeNode. The
 * constructor hands the node to a TopologyNode2 helper and copies each value it reports into
 * fields, several of which are derived from earlier ones: the parent feeds the parent name, box
 * chain, ancestors and grandparent, and the box chain feeds the link type that most radio values
 * depend on. Getters expose the fields. Connected devices are found lazily by searching the same
 * tree with MapTreeSearch, filtering out entries named "internetbox-nas" and caching the list; for
 * the internet box that list is the HGW device list instead.
 */
package app.api.model;

import app.ui.text.CollectionFilters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.weldenor.commonutilityandroid.log.Log;
import lombok.val;

public class TopologyNode implements Serializable {
    public final String name;
    public final String macAddress;
    public final String ipv4Address;
    public final String ipv6Address;
    public final String key;
    public final TopologyInfo.LinkType linkType;
    public final TopologyInfo.WlanSignalQuality signalQuality;
    public final TopologyInfo.NodeDeviceType deviceType;
    public final TopologyNode parent;
    public final String parentName;
    public final NodeList parentsList;
    public final NodeList ancestors;
    public final TopologyNode grandparent;
    public final String parentKey;
    public final TopologyInfo.LinkQuality linkQuality;
    public final TreeNode mapNode;
    /**
     * Both device lists stay null until their getter is first called; after that the same cached
     * list is returned, so later changes to the tree are not picked up.
     */
    public ArrayList<TopologyNode> connectedDevices;
    public ArrayList<TopologyNode> hgwDevices;
    public boolean active;
    public String iconDeviceType;
    public String internalName;
    public String alias;
    public int signalLevel;
    public int channel;
    public Date lastSeen;
    public String hostName;
    public String displayName;
    public int priority;
    public final TopologyInfo.BriviVikSignalQuality wifiBand;
    public TopologyInfo.PairingState nodeState;
    public int throughput;
    public TopologyInfo.WlanRange connectionDetails;
    /**
     * Filled from finder.getWlanInterfaces() and passed as the last argument of every
     * MapTreeSearch.findAll call in the device getters.
     */
    public List<WlanInterface> clientList;

    /**
     * The order of assignments matters: parent must be set before parentName, parentsList,
     * ancestors and grandparent; ancestors before parentKey; and parentsList before linkType,
     * because each later call takes the earlier final field as its argument and Java rejects
     * reading a blank final before it is assigned.
     */
    public TopologyNode(TreeNode mapNode) {
        this.mapNode = mapNode;
        TopologyNode2 finder = new TopologyNode2(mapNode);
        this.deviceType = finder.getDeviceType();
        this.name = finder.getDisplayName();
        this.macAddress = finder.getPhysAddress();
        this.ipv4Address = finder.getIPv4Address();
        this.ipv6Address = finder.getIPv6Address();
        this.key = finder.getKey();
        this.parent = finder.getParentNode();
        this.parentName = finder.findBoxName(parent);
        this.parentsList = finder.getBoxChain(this.parent);
        this.ancestors = finder.buildChain(this.parent);
        this.grandparent = finder.findBox(this.parent);
        this.parentKey = finder.describePath(this.ancestors);
        // linkType is the input to signalQuality, wifiBand, linkQuality, signalLevel,
        // connectionDetails, throughput and channel, so it must be computed before all of them.
        this.linkType = finder.getLinkType(this.parentsList);
        this.signalQuality = finder.getSignalQuality(this.linkType);
        this.wifiBand = finder.getTestSignalQuality(this.linkType);
        this.linkQuality = finder.getLinkQuality(this.linkType);
        this.active = finder.isActive();

        this.iconDeviceType = finder.getDeviceTypeName();
        this.signalLevel = finder.getEthernetChannel(this.linkType);
        this.connectionDetails = finder.getWlanRange(this.linkType);
        this.clientList = finder.getWlanInterfaces();
        this.throughput = finder.getSignalLevel(this.linkType);
        this.channel = finder.getWlanChannel(this.linkType);
        this.lastSeen = finder.getLastConnection();
        this.hostName = finder.getVpnUsername();
        this.displayName = finder.getVpnPublicIpAddress();
        this.priority = finder.getLedBrightness();
        this.nodeState = finder.getPairingState();
        this.alias = finder.getDhcpMinAddress();
        this.internalName = finder.getDhcpMaxAddress();
    }

    public String getHostName() {
        return hostName;
    }

    public int getPriority() {
        return priority;
    }

    public int getChannel() {
        return channel;
    }

    public TopologyInfo.WlanRange getConnectionDetails() {
        return connectionDetails;
    }

    public TopologyInfo.WlanSignalQuality getSignalQuality() {
        return signalQuality;
    }

    public int getThroughput() {
        return throughput;
    }

    public TopologyInfo.BriviVikSignalQuality getWifiBand() {
        return wifiBand;
    }

    public TopologyInfo.NodeDeviceType getDeviceType() {
        return deviceType;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getAlias() {
        return alias;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public String getIconDeviceType() {
        return iconDeviceType;
    }

    public String getIpv4Address() {
        return ipv4Address;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getKey() {
        return key;
    }

    public Date getLastSeen() { return lastSeen; }

    public TopologyInfo.LinkQuality getLinkQuality() {
        return linkQuality;
    }

    public TopologyInfo.LinkType getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public TopologyInfo.PairingState getNodeState() { return nodeState; }

    public TopologyNode getParent() {
        return parent;
    }

    public TopologyNode getGrandparent() {
        return grandparent;
    }

    public String getParentName() { return parentName; }

    public NodeList getParentsList() { return parentsList; }

    public String getParentKey() { return parentKey; }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // The parent field is printed with its own toString, which prints its parent in turn, so
        // the output nests the whole parent chain; connectedDevices is read from the field, so it
        // prints null until getConnectedDevices has run.
        return "NHTopologyNode{" +
                "name='" + name + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", ipv4Address='" + ipv4Address + '\'' +
                ", ipv6Address='" + ipv6Address + '\'' +
                ", key='" + key + '\'' +
                ", linkType=" + linkType +
                ", signalQuality=" + signalQuality +
                ", deviceType=" + deviceType +
                ", parent=" + parent +
                ", parentName='" + parentName + '\'' +
                ", parentsList=" + parentsList +
                ", linkQuality=" + linkQuality +
                ", mapNode=" + mapNode +
                ", connectedDevices=" + connectedDevices +
                ", isActive=" + active +
                ", iconDeviceType='" + iconDeviceType + '\'' +
                '}';
    }

    /**
     * For the internet box this delegates to getHgwDevices. For any other device, the first call
     * searches mapNode for depth-2 ipv4-tagged nodes using isIpv4Router, wraps each match with
     * MapTreeSearch::wrapAsKey and drops any named "internetbox-nas".
     */
    public ArrayList<TopologyNode> getConnectedDevices() {
        if (getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return getHgwDevices();
        }

        if (connectedDevices == null) {
            ArrayList<TopologyNode> devices = (ArrayList<TopologyNode>) MapTreeSearch.findAll(mapNode, this::isIpv4Router, MapTreeSearch::wrapAsKey, clientList);
            // Copying the filtered result into a new ArrayList gives the cache its own list,
            // independent of what filter returns.
            connectedDevices = new ArrayList<TopologyNode>(CollectionFilters.filter(devices, device -> !device.getName().equals("internetbox-nas")));
        }

        return connectedDevices;
    }

    /**
     * A device that is not the internet box gets a fresh empty list and a warning on every call,
     * because nothing is cached in that branch. For the box, depth-3 ipv4-tagged nodes are kept
     * only if their parentKey starts with "HGW/lan"; for example "HGW/lan/eth1" is kept while
     * "HGW/wlan0" is dropped, and "internetbox-nas" is excluded either way.
     */
    public final ArrayList<TopologyNode> getHgwDevices() {
        if (hgwDevices == null) {
            if (getDeviceType() != TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
                Log.w(this, "Root node does not have 'HGW' identifier for Key, can't retrieve list of devices");
                return new ArrayList<>();
            }
            final var devices = (ArrayList<TopologyNode>) MapTreeSearch.findAll(mapNode, this::isIpv4Client, MapTreeSearch::wrapAsKey, clientList);

            final var nasFilteredDevices = CollectionFilters.filter(devices, device -> device.getParentKey().startsWith("HGW/lan") && !device.getName().equals("internetbox-nas"));
            hgwDevices = new ArrayList<TopologyNode>(nasFilteredDevices);
        }

        return hgwDevices;
    }

    // Node of type 2 carrying the "ipv4" tag
    public final boolean isIpv4Router(TreeNode treeNode) {
        // Only depth exactly 2 matches, while isIpv4Client requires depth exactly 3, so the two
        // predicates never accept the same node.
        if (treeNode.getDepth() == 2 && MapTreeSearch.isNamedTagged(treeNode, "ipv4", true)) {
            return true;
        }

        return false;
    }

    // Node of type 3 carrying the "ipv4" tag
    public final boolean isIpv4Client(TreeNode treeNode) {
        // This is the predicate getHgwDevices uses, one level below the nodes that
        // getConnectedDevices collects through isIpv4Router.
        if (treeNode.getDepth() == 3 && MapTreeSearch.isNamedTagged(treeNode, "ipv4", true)) {
            return true;
        }

        return false;
    }
}
