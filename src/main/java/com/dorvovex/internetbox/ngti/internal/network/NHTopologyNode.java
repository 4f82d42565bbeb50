/*
 * Models one device of the router topology with fields derived once, in the constructor, from a
 * MapNodeWithParent through NHTopologyNodeMapping. The map node is kept so connected devices can
 * be found later by walking its subtree again with NHRequestTopologyTraversal. Those lists are
 * built on first request and cached. For the Internet Box root the walk goes one level deeper and
 * keeps only nodes whose path starts with HGW/lan. Any other node returns its active IPv4 nodes
 * two map levels down. Both views drop the node named internetbox-nas.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NHTopologyNode implements Serializable {

    private final String name;
    private final String macAddress;
    private final String ipv4Address;
    private final String ipv6Address;
    private final String key;
    private final TopologyResponse.NHTopologyNodeLinkType linkType;
    private final TopologyResponse.NHWLANSignalQuality signalQuality;
    private final TopologyResponse.NHWLANTestSignalQuality testSignalQuality;
    private final TopologyResponse.NHTopologyNodeDeviceType deviceType;
    private final NHTopologyNode parent;
    private final String parentName;
    private final NHTopologyNodeList parentsList;
    private final NHTopologyNodeList ancestorsList;
    private final TopologyResponse.NHTopologyNodeLinkQuality linkQuality;
    private final MapNodeWithParent mapNode;
    private final NHTopologyNode ancestor;
    private final String path;
    /**
     * Cache for getConnectedDevices on non-root nodes; it stays null until that method first runs.
     */
    private ArrayList<NHTopologyNode> connectedDevices;
    private boolean active;
    private String iconDeviceType;
    private int channel;
    private TopologyResponse.NHTopologyNodeWLANRange wlanRange;
    /**
     * List from the mapping, handed to collectNodes whenever connected or LAN devices are
     * gathered.
     */
    private List<NHVAPInterface> vapInterfaces;
    private int signalStrength;
    private int signalNoise;
    private Date lastSeen;
    private String location;
    private String description;
    private int hopCount;
    private TopologyResponse.NHTopologyNodePairingState pairingState;
    /**
     * Cache for getLanDevices, filled on the first call for the Internet Box node only.
     */
    private ArrayList<NHTopologyNode> lanDevices;
    private String firmwareVersion;
    private String hardwareVersion;

    /**
     * Calls are ordered by data dependency. Parent comes first because parent name, parents list,
     * ancestors list and ancestor take it as input. Path needs the ancestors list, and linkType
     * needs the parents list. Signal and link quality, channel, WLAN range, signal strength and
     * noise all take linkType. Moving a line above its input would pass a still-null field.
     */
    NHTopologyNode(MapNodeWithParent mapNode) {
        this.mapNode = mapNode;
        NHTopologyNodeMapping mapping = new NHTopologyNodeMapping(mapNode);
        this.deviceType = mapping.getDeviceType();
        this.name = mapping.getName();
        this.macAddress = mapping.getMacAddress();
        this.ipv4Address = mapping.getIpv4Address();
        this.ipv6Address = mapping.getIpv6Address();
        this.key = mapping.getKey();
        this.parent = mapping.getParent();
        this.parentName = mapping.getParentName(parent);
        this.parentsList = mapping.getParentsList(parent);
        this.ancestorsList = mapping.getAncestorsList(parent);
        this.ancestor = mapping.getAncestor(parent);
        this.path = mapping.getPath(ancestorsList);
        this.linkType = mapping.getLinkType(parentsList);
        this.signalQuality = mapping.getSignalQuality(linkType);
        this.testSignalQuality = mapping.getTestSignalQuality(linkType);
        this.linkQuality = mapping.getLinkQuality(linkType);
        this.active = mapping.isActive();
        this.iconDeviceType = mapping.getIconDeviceType();
        this.channel = mapping.getChannel(linkType);
        this.wlanRange = mapping.getWlanRange(linkType);
        this.vapInterfaces = mapping.getVapInterfaces();
        this.signalStrength = mapping.getSignalStrength(linkType);
        this.signalNoise = mapping.getSignalNoise(linkType);
        this.lastSeen = mapping.getLastSeen();
        this.location = mapping.getLocation();
        this.description = mapping.getDescription();
        this.hopCount = mapping.getHopCount();
        this.pairingState = mapping.getPairingState();
        this.firmwareVersion = mapping.getFirmwareVersion();
        this.hardwareVersion = mapping.getHardwareVersion();
    }

    public int getHopCount() {
        return hopCount;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Depth counts map levels from this node, and lists add none. A map held in one of this node's
     * values, directly or inside a list, is at depth 1, and one more step gives depth 2.
     */
    private boolean isIpv4ActiveAtDepth2(MapNodeWithParent map) {
        if (map.getDepth() != 2) {
            return false;
        }
        return NHRequestTopologyTraversal.matchesTag(map, "ipv4", true);
    }

    private boolean isIpv4ActiveAtDepth3(MapNodeWithParent map) {
        if (map.getDepth() != 3) {
            return false;
        }
        return NHRequestTopologyTraversal.matchesTag(map, "ipv4", true);
    }

    public ArrayList<NHTopologyNode> getConnectedDevices() {
        // Root and non-root nodes use separate caches. The type check runs on every call, but each
        // subtree is walked only once per node.
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return getLanDevices();
        } else {
            if (this.connectedDevices == null) {
                // The cast holds because the traversal builds ArrayList results. The filtered copy
                // is what gets cached, so the NAS node never appears in it.
                ArrayList<NHTopologyNode> devices = (ArrayList<NHTopologyNode>) NHRequestTopologyTraversal.collectNodes(mapNode, this::isIpv4ActiveAtDepth2, NHRequestTopologyTraversal::createTopologyNode, vapInterfaces);
                connectedDevices = new ArrayList<>(CollectionUtils.<NHTopologyNode>filter(devices, NHTopologyNode::isNotNasDevice));
            }
            return connectedDevices;
        }
    }

    /**
     * Exact, case-sensitive comparison of the name against internetbox-nas.
     */
    private static Boolean isNotNasDevice(NHTopologyNode node) {
        return !node.getName().equals("internetbox-nas");
    }

    private ArrayList<NHTopologyNode> getLanDevices() {
        if (lanDevices == null) {
            // For any other device type this returns a new empty list and leaves lanDevices null,
            // so the check repeats on later calls.
            if (getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
                Timber.d("Root node does not have 'HGW' identifier for Key, can't retrieve list of devices");
                return new ArrayList<>();
            }
            ArrayList<NHTopologyNode> devices = (ArrayList<NHTopologyNode>) NHRequestTopologyTraversal.collectNodes(mapNode, this::isIpv4ActiveAtDepth3, NHRequestTopologyTraversal::createTopologyNode, vapInterfaces);
            lanDevices = new ArrayList<>(CollectionUtils.filter(devices, NHTopologyNode::isLanDevice));
        }
        return lanDevices;
    }

    /**
     * The prefix test is plain startsWith, so a path like HGW/lan/eth1 passes while HGW/wifi0 does
     * not.
     */
    private static Boolean isLanDevice(NHTopologyNode node) {
        return node.getPath().startsWith("HGW/lan") && !node.getName().equals("internetbox-nas");
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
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

    public TopologyResponse.NHTopologyNodeLinkType getLinkType() {
        return linkType;
    }

    public TopologyResponse.NHWLANSignalQuality getSignalQuality() {
        return signalQuality;
    }

    public TopologyResponse.NHWLANTestSignalQuality getTestSignalQuality() {
        return testSignalQuality;
    }

    public TopologyResponse.NHTopologyNodeDeviceType getDeviceType() {
        return deviceType;
    }

    public String getParentName() {
        return parentName;
    }

    NHTopologyNode getParent() {
        return this.parent;
    }

    public NHTopologyNode getAncestor() {
        return ancestor;
    }

    public NHTopologyNodeList getParentsList() {
        return parentsList;
    }

    public String getPath() {
        return path;
    }

    TopologyResponse.NHTopologyNodeLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public boolean isActive() {
        return active;
    }

    public TopologyResponse.NHTopologyNodePairingState getPairingState() {
        return pairingState;
    }

    public String getIconDeviceType() {
        return iconDeviceType;
    }

    public int getChannel() {
        return channel;
    }

    public TopologyResponse.NHTopologyNodeWLANRange getWlanRange() {
        return wlanRange;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public int getSignalNoise() {
        return signalNoise;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * connectedDevices prints null unless getConnectedDevices has already run on a non-root node.
     * The parent's own toString is embedded, so the output grows with depth.
     */
    @Override
    public String toString() {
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

}
