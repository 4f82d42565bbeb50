package com.dorvovex.internetbox.ngti.internal.network;

import app.api.model.VpnNode;
import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;
import com.dorvovex.internetbox.ngti.internal.util.CollectionUtils;
import com.dorvovex.internetbox.ngti.internal.util.Function;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Allows access to topology devices, their names and wifi layout information.
 */
public class TopologyResponseImpl extends HashMapResponse implements TopologyResponse {
    /**
     * Returned when no node matches. Integer.MIN_VALUE maps to the Error state in both quality
     * mappers, so the missing interface name never affects the result.
     */
    private static final SignalStrength NO_SIGNAL_STRENGTH = new SignalStrength(Integer.MIN_VALUE, null);
    /**
     * Lazily filled cache. An empty list counts as not loaded, so a topology without VAP
     * interfaces is scanned again on every call.
     */
    private List<NHVAPInterface> vapInterfaces = new ArrayList<>();
    /**
     * Lazily filled like vapInterfaces. An empty result is not cached and is recomputed on each
     * call.
     */
    private List<VpnNode> vpnNodes = new ArrayList<>();

    /**
     * Transform a raw signal strength numeric value to a logical signal quality with five states, group 1.
     *
     * @param signalStrength signal strength
     * @return signal quality
     */
    private static NHLocationFinderSignalQuality qualityFromDbm(int signalStrength) {
        // Thresholds are inclusive and checked top down. For example, -56 is Excellent here but
        // VeryGood in qualityFromDbmAlt, and -80 is Poor in both.
        if (signalStrength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (signalStrength >= -57) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (signalStrength >= -68) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (signalStrength >= -79) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        } else {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
        }
    }

    /**
     * Transform a raw signal strength numeric value to a logical signal quality with five states, group 2.
     *
     * @param signalStrength signal strength
     * @return signal quality
     */
    private static NHLocationFinderSignalQuality qualityFromDbmAlt(int signalStrength) {
        // Each boundary sits 2 to 3 dB higher than in qualityFromDbm, so the same reading can rate
        // one level lower. For example, -67 is Good here but VeryGood there.
        if (signalStrength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (signalStrength >= -54) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (signalStrength >= -66) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (signalStrength >= -77) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        } else {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
        }
    }

    /**
     * Get the signal strength for the given term,
     * transform it to a logical signal quality and return the latter.
     *
     * @param term address to look up in the topology
     */
    @Override
    public NHLocationFinderSignalQuality getLocationFinderSignalQuality(String term) {
        return signalQualityOf(findSignalStrength(term));
    }

    /**
     * Derive the signal quality from the signal strength, using thresholds depending on the wireless interface.
     *
     * @param signalStrength has the dbm value and the wireless interface name.
     * @return a signal quality depending on the dbm value
     */
    public NHLocationFinderSignalQuality signalQualityOf(SignalStrength signalStrength) {
        int signalQuality = signalStrength.getIntValue();

        // Only wl1 uses the qualityFromDbm thresholds. wl0 and every other or absent interface
        // fall through to the stricter qualityFromDbmAlt.
        return signalStrength.isWl0() ? qualityFromDbmAlt(signalQuality)
                : signalStrength.isWl1() ? qualityFromDbm(signalQuality)
                : qualityFromDbmAlt(signalQuality);
    }

    /**
     * Gets signal strength from the key/value map in the topology. It looks for an active node which lists the
     * given address as reachable. If no matching node can be found, the method will return a signal strength
     * of Integer.MIN_VALUE dbm without an interface name.
     */
    public SignalStrength findSignalStrength(String term) {
        // A null term skips the lookup and yields the sentinel.
        if (term != null) {
            Map statusMap = getStatusMap();
            List<Object> results = NHRequestTopologyTraversal.collectNodes(statusMap,
                    node -> matchesInterface(term, node),
                    this::toSignalStrength,
                    getVapInterfaces());
            // Only the first matching node counts. When several nodes list the address, traversal
            // order decides which one is used.
            if (results.size() > 0) {
                return (SignalStrength) results.get(0);
            }
        }
        return NO_SIGNAL_STRENGTH;
    }

    private Boolean matchesInterface(final String term, final MapNodeWithParent node) {
        return hasReachableIpv4(node, term);
    }

    @NonNull
    @Override
    public List<NHTopologyNode> getNodes() {
        return collectNodes(node -> isSswNode(node));
    }

    @Override
    public List<NHTopologyNode> getLinkedNodes() {
        return collectNodes(node -> isNonSswNode(node));
    }

    /**
     * Tag-filtered nodes are kept only if their device type is WLAN box. getNodes passes the
     * ssw-tagged nodes and getLinkedNodes the ones without that tag.
     */
    private List<NHTopologyNode> collectNodes(final Function<MapNodeWithParent, Boolean> condition) {
        return CollectionUtils.filter(NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                condition,
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces()), TopologyResponseImpl::isWlanBox);
    }

    private static Boolean isWlanBox(final NHTopologyNode node) {
        return node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
    }

    @NonNull
    @Override
    public List<NHTopologyNode> getWlanNodes() {
        // Same as getLinkedNodes, but a WLAN box must also be Paired or Synced to be kept.
        return CollectionUtils.filter(
                NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                        node -> isNonSswNode(node),
                        NHRequestTopologyTraversal::createTopologyNode,
                        getVapInterfaces()), TopologyResponseImpl::isPairedWlanBox);
    }

    private static Boolean isPairedWlanBox(final NHTopologyNode node) {
        return node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox &&
                (node.getPairingState() == NHTopologyNodePairingState.NHTopologyNodePairingStatePaired ||
                        node.getPairingState() == NHTopologyNodePairingState.NHTopologyNodePairingStateSynced);
    }

    @NonNull
    @Override
    public List<NHTopologyNode> getInternetBoosterNodes() {
        return CollectionUtils.filter(
                NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                        node -> isNetwwanNode(node),
                        NHRequestTopologyTraversal::createTopologyNode,
                        getVapInterfaces()), TopologyResponseImpl::isInternetBooster);
    }

    private static Boolean isInternetBooster(NHTopologyNode node) {
        return node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
    }

    @Override
    public NHTopologyNode getRootNode() {
        // The whole status map is wrapped as the candidate root. The result is null unless that
        // node is typed Internet-Box, so callers must handle null.
        MapNodeWithParent topology = new MapNodeWithParent(getStatusMap(), 0, getVapInterfaces());
        NHTopologyNode result = NHRequestTopologyTraversal.createTopologyNode(topology);
        if (result.getDeviceType() != NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            Timber.d("Could not find Internet-Box in topology");
            result = null;
        }
        return result;
    }

    /**
     * Find the node named "lan" and return a corresponding object of type NHTopologyNode.
     *
     * @return a NHTopologyNode describing the local node.
     */
    @Override
    public NHTopologyNode getLocalNode() {
        return findNodeByName("lan");
    }

    @Override
    public List<NHTopologyNode> getEthernetNodes() {
        return collectLinkNodes(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet);
    }

    @Override
    public List<NHTopologyNode> getTvBoxNodes() {
        return getNonNasNodes();
    }

    @Override
    public List<NHTopologyNode> getOnlineNodes() {
        return collectLinkNodes(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet);
    }

    private List<NHTopologyNode> collectLinkNodes(final NHTopologyNodeLinkType linkType) {
        // Keeps ipv4-tagged nodes of the requested link type, excluding the node named
        // internetbox-nas.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> isIpv4Node(node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
        return CollectionUtils.filter(list, node -> isLinkOfType(linkType, node));
    }

    private static Boolean isLinkOfType(final NHTopologyNodeLinkType linkType, NHTopologyNode node) {
        return node.getLinkType() == linkType && !node.getName().equals("internetbox-nas");
    }

    private List<NHTopologyNode> getNonNasNodes() {
        // Keeps nodes without the ipv4 tag that are inactive and not named internetbox-nas.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> isNonIpv4Node(node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
        return CollectionUtils.filter(list, TopologyResponseImpl::isNotNasNode);
    }

    private static Boolean isNotNasNode(NHTopologyNode node) {
        return !node.isActive() && !node.getName().equals("internetbox-nas");
    }

    /**
     * Find a node with given name and return it as an NHTopologyNode.
     *
     * @param name String representing the name of the node we're looking for.
     */
    public NHTopologyNode findNodeByName(String name) {
        List<Object> result = NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> matchesNodeName(name, node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
        // Returns the first match in traversal order, or null if nothing matches.
        return result.size() == 0 ? null : (NHTopologyNode) result.get(0);
    }

    private Boolean matchesNodeName(final String name, final MapNodeWithParent node) {
        return hasFlag(node, name);
    }

    /**
     * Find a node under a given alias and return it as an NHTopologyNode object.
     *
     * @param aliasName String representing the nodes alias we want to find.
     * @return a NHTopologyNode representing the searched node, or null if none matches.
     */
    @Override
    public NHTopologyNode getNode(String aliasName) {
        List<Object> result = NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> matchesNodeAlias(aliasName, node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
        return result.size() == 0 ? null : (NHTopologyNode) result.get(0);
    }

    private Boolean matchesNodeAlias(String aliasName, MapNodeWithParent node) {
        return hasFlag(node, aliasName);
    }

    /**
     * Find the node matching the given interface name in the topology.
     *
     * @param interfaceName name of the interface of the node we want to find.
     * @return Object of type NHTopologyNode of specified node, or null if none matches.
     */
    @Override
    public NHTopologyNode getNodeByName(String interfaceName) {
        List<Object> result = NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> matchesNodeInterface(interfaceName, node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
        return result.size() == 0 ? null : (NHTopologyNode) result.get(0);
    }

    private Boolean matchesNodeInterface(final String iface, final MapNodeWithParent node) {
        return matchesFlag(node, iface);
    }

    @NonNull
    private SignalStrength toSignalStrength(final Map map) {
        Object ifaceName = map.get("InterfaceName"); // term
        Object ss = map.get("SignalStrength"); // dbm
        return new SignalStrength(ss, ifaceName);
    }

    /**
     * Whether the given {@code node} is active, has a signal strength and lists the address
     * {@code interfaceName} as reachable among its IPv4 addresses.
     */
    private boolean hasReachableIpv4(HashMapResponse node, String interfaceName) {
        // A node qualifies only if it has a SignalStrength entry and is active.
        if (!node.containsKey("SignalStrength")) {
            return false;
        }
        if (!node.getBoolean(node, "Active")) {
            return false;
        }
        for (Object o : getListField((Map) node, "IPv4Address")) {
            if (o instanceof Map) {
                Map ip = (Map) o;
                Object address = ip.get("Address");
                Object status = ip.get("Status");
                // The scan stops at the first entry whose Address equals the term. If that entry
                // is not "reachable", later entries with the same address are never checked.
                if (interfaceName.equals(address)) {
                    if ("reachable".equals(status)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private List getListField(Map map, String fieldName) {
        final Object data = map.get(fieldName);
        // A missing or non-list field yields an empty list, so a node without IPv4Address never
        // matches.
        return (data instanceof List) ? ((List<Object>) data) : Collections.emptyList();
    }

    private boolean isSswNode(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchesTag(node, "ssw", true);
    }

    private boolean isNonSswNode(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchesTag(node, "ssw", false);
    }

    private boolean isNetwwanNode(final HashMapResponse node) { return NHRequestTopologyTraversal.matchesTag(node, "netwwan", true); }

    private boolean isIpv4Node(final HashMapResponse node) {
        return NHRequestTopologyTraversal.matchesTag(node, "ipv4", true);
    }

    private boolean isNonIpv4Node(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchesTag(node, "ipv4", false);
    }

    private boolean isVapInterface(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchesTag(node, "vap", true)
                && NHRequestTopologyTraversal.matchesTag(node, "interface", true);
    }

    private boolean hasFlag(final HashMapResponse node, String name) {
        return NHRequestTopologyTraversal.matchesKey(node, name, true);
    }
    private boolean lacksFlag(final HashMapResponse node, String name) {
        return NHRequestTopologyTraversal.matchesKey(node, name, false);
    }
    private boolean matchesFlag(final HashMapResponse node, String name) {
        return NHRequestTopologyTraversal.hasReachableIpv4Address(node, name, true);
    }
    private boolean matchesKeyValue(final HashMapResponse node, String name, String value) {
        return NHRequestTopologyTraversal.hasReachableIpv4InNetwork(node, name, value, true);
    }

    private Map getStatusMap() {
        // The response's status is expected to be a list whose first element is the topology map.
        // Null is returned for a non-list, an empty list, or a non-map first element.
        Object status = get("status");
        if (!(status instanceof List)) {
            Timber.d("Status node should be a List");
            return null;
        }
        List list = (List) status;
        Timber.d("Status found, size %d", list.size());
        if (list.size() == 0) {
            Timber.d("Status node is empty");
            return null;
        }
        Object firstElement = list.get(0);
        if (!(firstElement instanceof Map)) {
            Timber.d("Status node doesn't contain a Map!");
            return null;
        }
        return (Map) firstElement;
    }

    /**
     * Retrieve a list of wlan boxes paired to the internet box and their link qualities.
     *
     * @return a list of NHWLANBoxInfo representing all paired wlan boxes and their link qualities.
     * */
    @Override
    public List<NHWLANBoxInfo> getWlanBoxes() {
        List<NHWLANBoxInfo> boxes = new ArrayList<>();
        for (NHTopologyNode wlanNode : getWlanNodes()) {
            NHWLANBoxInfo.NHWLANBoxLinkQuality linkQuality;
            // Inactive boxes are always Poor. Active ones are Good unless their topology link
            // quality is Poor.
            if (!wlanNode.isActive()) {
                linkQuality = NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor;
            } else {
                linkQuality = wlanNode.getLinkQuality() == NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor
                        ? NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor
                        : NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood;
            }
            // A null node name becomes an empty string, so NHWLANBoxInfo never receives null.
            String name = wlanNode.getName() != null ? wlanNode.getName() : "";
            boxes.add(new NHWLANBoxInfo(name, linkQuality));
        }
        return boxes;
    }

    private List<NHVAPInterface> getVapInterfaces() {
        if (vapInterfaces.isEmpty()) {
            Map statusMap = getStatusMap();
            if (statusMap == null) {
                return Collections.emptyList();
            }
            // The VAP scan itself gets an empty VAP list. Calling getVapInterfaces here would
            // recurse, because the cache is still empty while it is being built.
            List<NHVAPInterface> linkNodes = Collections.emptyList();
            vapInterfaces = NHRequestTopologyTraversal.collectNodes(statusMap,
                    node -> isVapInterface(node),
                    NHRequestTopologyTraversal::createVapInterface,
                    linkNodes);
        }
        return vapInterfaces;
    }

    @Override
    public List<VpnNode> getVpnNodes() {
        if (vpnNodes.isEmpty()) {
            Map statusMap = getStatusMap();
            if (statusMap == null) {
                return Collections.emptyList();
            }
            List<NHTopologyNode> linkNodes = NHRequestTopologyTraversal.collectNodes(statusMap,
                    node -> isVpnClient(node),
                    NHRequestTopologyTraversal::createTopologyNode,
                    getVapInterfaces());
            // This local list shadows the field. It is stored into the field below, so the return
            // after the block yields the fresh list.
            List<VpnNode> vpnNodes = new ArrayList<>();
            for (NHTopologyNode topologyNode : linkNodes) {
                vpnNodes.add(new VpnNode(topologyNode.getKey(), topologyNode.getLocation(),
                        topologyNode.getDescription()));
            }
            Timber.d("Found %d VPN nodes", vpnNodes.size());
            this.vpnNodes = vpnNodes;
        }
        return vpnNodes;
    }

    private static Boolean isVpnClient(MapNodeWithParent node) {
        return NHRequestTopologyTraversal.matchesTag(node, "vpnclient", true);
    }

    /**
     * The method collects all nodes which match the DHCP range of the guest network.
     * They will be represented as NHTopologyNode objects and returned as a list.
     *
     * @return list of type NHTopologyNode representing the matching nodes in the guest network.
     */
    @NonNull
    @Override
    public List<NHTopologyNode> getPairedNodes() {
        NHTopologyNode guestNetworkNode = findNodeByName("guest");
        // The guest node must exist before its values can drive the range check.
        if (guestNetworkNode == null) {
            Timber.d("Could not find 'guest' node in topology, aborting");
            return Collections.emptyList();
        }

        // The guest node's firmware and hardware version strings become the two arguments of
        // matchesKeyValue. If either is empty, nothing is collected.
        if (guestNetworkNode.getFirmwareVersion().isEmpty() || guestNetworkNode.getHardwareVersion().isEmpty()) {
            Timber.d("Guest network has one or more invalid DHCP range values, aborting");
            return Collections.emptyList();
        }

        return NHRequestTopologyTraversal.collectNodes(getStatusMap(),
                node -> isInGuestRange(guestNetworkNode, node),
                NHRequestTopologyTraversal::createTopologyNode,
                getVapInterfaces());
    }

    private Boolean isInGuestRange(final NHTopologyNode guestNetworkNode, MapNodeWithParent node) {
        return matchesKeyValue(node, guestNetworkNode.getFirmwareVersion(), guestNetworkNode.getHardwareVersion());
    }
}
