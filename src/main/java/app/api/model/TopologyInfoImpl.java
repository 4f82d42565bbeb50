/*
 * Answers topology queries over a router status response by searching the tree under the first map
 * of its status list. getStatusMap picks that root, getAllNodes runs a search for VAP interfaces
 * and caches them in allNodes, and the other queries pass the root, a predicate, a wrapper and
 * that interface list to MapTreeSearch.findAll, often narrowing the result with CollectionFilters.
 * Signal readings found for an address become location quality buckets through one of two
 * threshold tables chosen by the reading's band.
 */
package app.api.model;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ui.text.CollectionFilters;
import app.ui.text.ItemFunction;
import timber.log.Timber;

public class TopologyInfoImpl extends JsonMap implements TopologyInfo {

    /**
     * Sentinel for a missing reading: its Integer.MIN_VALUE strength maps to the Error quality,
     * and its null interface name matches neither band.
     */
    public static final SignalReading NO_READING = new SignalReading(Integer.MIN_VALUE, null);




    /**
     * Filled lazily by getAllNodes and then reused; an empty search result is not remembered, so
     * the search runs again on the next call.
     */
    public List<WlanInterface> allNodes = new ArrayList<>();
    /**
     * Cache for getVpnNodes, with the same rule that an empty result is recomputed each time.
     */
    public List<VpnNode> vpnNodes = new ArrayList<>();


    /**
     * @param wlanSignalStrength The strength as reported by the WLAN interface
     */
    public static LocationSignalQuality toLocationQuality(int wlanSignalStrength) {
        // Thresholds are inclusive: -50 gives Excellent, -60 VeryGood, -77 Good and -78 Poor.
        if (wlanSignalStrength == Integer.MIN_VALUE) {
            return LocationSignalQuality.NHLocationFinderSignalQualityError;
        } else if (wlanSignalStrength >= -54) {
            return LocationSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (wlanSignalStrength >= -66) {
            return LocationSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (wlanSignalStrength >= -77) {
            return LocationSignalQuality.NHLocationFinderSignalQualityGood;
        }
        return LocationSignalQuality.NHLocationFinderSignalQualityPoor;
    }




    /**
     * Same shape with lower bounds of -57, -68 and -79, used for wl1 readings: -56 is Excellent
     * here but only VeryGood in toLocationQuality.
     */
    public static LocationSignalQuality toLegacyLocationQuality(int wlanSignalStrength) {
        if (wlanSignalStrength == Integer.MIN_VALUE) {
            return LocationSignalQuality.NHLocationFinderSignalQualityError;
        } else if (wlanSignalStrength >= -57) {
            return LocationSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (wlanSignalStrength >= -68) {
            return LocationSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (wlanSignalStrength >= -79) {
            return LocationSignalQuality.NHLocationFinderSignalQualityGood;
        }
        return LocationSignalQuality.NHLocationFinderSignalQualityPoor;
    }

    @NonNull
    public List<TopologyNode> getInternetBoosters() {
        Map status = getStatusMap();

        List<WlanInterface> nodes = getAllNodes();

        // Searches for nodes tagged netwwan and keeps only those whose device type is Internet
        // Booster.
        List<TopologyNode> result = CollectionFilters.filter(MapTreeSearch.findAll(
                status,
                this::isNetworkWan,
                MapTreeSearch::wrapAsKey, nodes
        ), topologyNode ->
                topologyNode.getDeviceType() == NodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster
        );
        return result;
    }

    public TopologyNode getInternetBox()  {
        Map status = getStatusMap();

        // The status root itself is wrapped as the box node; if its device type is not Internet
        // Box, null is returned instead.
        TopologyNode box = MapTreeSearch.wrapAsKey(
                new TreeNode(status, 0, getAllNodes())
        );
        if (box.getDeviceType() != NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            Timber.v("Could not find Internet-Box in topology");
            box = null;
        }

        return box;
    }


    public List<TopologyNode> getInactiveNodes() {
        return listInactiveNodes();
    }

    public TopologyNode getLanNode(){
        return getNamedNode("lan");
    }

    @NonNull
    public List<TopologyNode> getGuestNodes() {
        TopologyNode guestNode = getNamedNode("guest");
        if (guestNode == null) {
            Timber.v("Could not find 'guest' node in topology, aborting");
            return Collections.emptyList();
        }

        // The guest node's alias and internal name are taken as the low and high DHCP range
        // bounds; if either is empty the query ends with an empty list.
        String lowR = guestNode.getAlias();
        String highR = guestNode.getInternalName();
        if (lowR.isEmpty() || highR.isEmpty()) {
            Timber.v("Guest network has one or more invalid DHCP range values, aborting");
            return Collections.emptyList();
        }

        Map status = getStatusMap();
        List<WlanInterface> interfaces = getAllNodes();
        List<TopologyNode> results = MapTreeSearch.findAll(status, treenode-> {
            return isKeyValueTrue(treenode, lowR, highR);
        }, MapTreeSearch::wrapAsKey, interfaces);
        return results;
    }

    public final List<WlanInterface> getAllNodes() {
        // Every tree query here calls this before findAll and passes the result on.
        List<WlanInterface> nodes = allNodes;
        if (nodes.isEmpty()) {
            Map status = getStatusMap();
            if (status == null) {
                return Collections.emptyList();
            }
            // This search receives an empty interface list because it is the one producing that
            // list, and it wraps matches by address rather than by key.
            nodes = MapTreeSearch.findAll(status, this::isVapInterface,
                    MapTreeSearch::wrapAsAddress, Collections.emptyList());
            allNodes = nodes;
        }
        return nodes;
    }

    public final List<TopologyNode> listInactiveNodes() {
        Map status = getStatusMap();

        List<WlanInterface> allNodes = getAllNodes();

        // Nodes tagged ipv4 with the false flag are the candidates; only inactive ones are kept,
        // excluding the node with the fixed NAS name.
        List<TopologyNode> routers = MapTreeSearch.findAll(status, this::isIpv4Router, MapTreeSearch::wrapAsKey, allNodes);

        return CollectionFilters.filter(routers, it ->! it.isActive() && !it.getName().equals("internetbox-nas"));
    }

    public final Map getStatusMap() {
        Object statusObject=get("status");
        // The status must be a non-empty list with a Map first; any other shape logs and returns
        // null, and only the first element is ever used.
        if (!(statusObject instanceof List)) {
            Timber.e("Status node should be a List");
            return null;
        }
        List statusList=(List)statusObject;
        Timber.v("Status found, size %d", statusList.size());
        if (statusList.size()==0) {
            Timber.v("Status node is empty");
            return null;
        }
        Object firstNode=statusList.get(0);
        if (!(firstNode instanceof Map)) {
            Timber.e("Status node doesn't contain a Map!");
            return null;
        }
        return (Map)firstNode;
    }

    public List<TopologyNode> getEthernetNodes() {
        return getNodesByLinkType(LinkType.NHTopologyNodeLinkTypeEthernet);
    }


    public final boolean isNotSsw(JsonMap t) {
        // Uses the ssw tag with the false flag, the counterpart of isSsw.
        return MapTreeSearch.isNamedTagged(t, "ssw", false);
    }


    public TopologyNode getNamedNode(String name) {
        Map status = getStatusMap();
        List<WlanInterface> allNodes = getAllNodes();
        // Returns the first node whose key matches name with the true flag, or null when none
        // does.
        List<TopologyNode> nics = MapTreeSearch.findAll(
          status, treenode-> {
              return isKeyTrue(treenode, name);
          }, MapTreeSearch::wrapAsKey, allNodes
        );
        if (nics.size() ==0) {
            return null;
        }
        return nics.get(0);
    }

    /**
     * Look for a section of the response that reports the signal strength for a
     * given IP address.
     * @param interface_address The IP address assigned to the interface whose
     *                          signal to search for
     * @return The reading, or one holding Integer.MIN_VALUE if none was found.
     */
    public SignalReading getSignalReading(String interface_address) {
        // A null address short-circuits to the sentinel before any search.
        if (interface_address == null) {
            return NO_READING;
        }
        Map statusRoot = getStatusMap();
        List<WlanInterface> nics = getAllNodes();
        // Only nodes reporting a signal on which this address is reachable become readings, and
        // the first of them wins.
        List<SignalReading> readingList = MapTreeSearch.findAll(statusRoot, treeNode_-> {
            return hasReachableAddress(treeNode_, interface_address);
        }, treeNode -> {
            return toSignalReading(treeNode);
        }, nics);

        if (readingList.size() > 0) {
            return readingList.get(0);
        }
        return NO_READING;
    }

    @NonNull
    public final SignalReading toSignalReading(Map treeNode) {
        // we found something with reachability, check if there is a signal strength too
        Object name=treeNode.get("InterfaceName");
        Object strength=treeNode.get("SignalStrength");

        // Both values are copied raw; conversion and band checks happen later in SignalReading.
        return new SignalReading(strength, name);
    }


    public final boolean isVapInterface(JsonMap treeNode) {
        // A VAP interface carries both the vap and interface tags with the true flag.
        return (MapTreeSearch.isNamedTagged(treeNode, "vap", true) &&
                MapTreeSearch.isNamedTagged(treeNode, "interface", true)
        );
    }

    public final boolean isNetworkWan(JsonMap nic) {
        return MapTreeSearch.isNamedTagged(nic, "netwwan", true);
    }

    public final boolean isSsw(JsonMap t) {
        return MapTreeSearch.isNamedTagged(t, "ssw", true);
    }

    public final boolean isIpv4Enabled(JsonMap t) {
        return MapTreeSearch.isNamedTagged(t, "ipv4", true);
    }

    public final boolean isIpv4Router(JsonMap nic) {
        // Same ipv4 tag as isIpv4Enabled but with the false flag.
        return MapTreeSearch.isNamedTagged(nic, "ipv4", false);
    }

    // checks the node against the given low and high DHCP range values
    public final boolean isKeyValueTrue(JsonMap nic, String low, String high) {
        return MapTreeSearch.hasReachableAddress(nic, low, high, true);
    }

    public final boolean isKeyFalse(JsonMap nic, String s) {
        return MapTreeSearch.hasKeyValue(nic, s, false);
    }

    public final boolean isKeyTrue(JsonMap nic, String s) {
        return MapTreeSearch.hasKeyValue(nic, s, true);
    }

    public final boolean hasKeyTrue(JsonMap t, String key) {
        return MapTreeSearch.hasReachableIp(t, key, true);
    }


    public final List<TopologyNode> filterNodes(ItemFunction<TreeNode, Boolean> filter) {
        Map status = getStatusMap();

        List<WlanInterface> nodes = getAllNodes();
        // Whatever predicate is passed, results are restricted to WLAN box devices, so getSswNodes
        // and getNonSswNodes never return other types.
        List<TopologyNode> routers = MapTreeSearch.findAll(
                status, filter, MapTreeSearch::wrapAsKey, nodes
        );

        List<TopologyNode> result = CollectionFilters.filter(
                routers,
                topologyNode -> (topologyNode.getDeviceType() == NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox));
        return result;
    }

    public final List<TopologyNode> getNodesByLinkType(LinkType ethernet) {
        Map status = getStatusMap();
        List<WlanInterface> nodes = getAllNodes();

        // Candidates are ipv4-enabled nodes; the parameter is compared as given, so getWlanNodes
        // reuses this with the WLAN type, and the NAS node is always excluded by name.
        List<TopologyNode> clients = MapTreeSearch.findAll(
                status, this::isIpv4Enabled, MapTreeSearch::wrapAsKey, nodes
        );

        return CollectionFilters.filter(clients, it -> it.getLinkType() == ethernet && !it.getName().equals("internetbox-nas"));
    }


    /**
     * A match first needs a SignalStrength key and Active set, as a Boolean or as the string true
     * in any letter case.
     */
    public final boolean hasReachableAddress(JsonMap t, String interface_address) {


        /**
         * for a reading to be meaningful, the interface needs to be up, and a device
         * needs to report on it.
         */
        boolean result = t.containsKey("SignalStrength") && t.getBooleanAt(t, "Active");
        if (result) {
            //check the v4 address
            result =false;
            // Scans the IPv4Address entries; the first one whose Address equals the argument
            // decides, so with [{Address:a, Status:x}, {Address:a, Status:reachable}] the result
            // is false.
            List addrList = getListValue((Map) t, "IPv4Address");
            for (Object a: addrList) {
                if (a instanceof Map){
                    Map address=(Map)a;
                    Object ipv4Address=address.get("Address");
                    Object status=address.get("Status");
                    if (interface_address.equals(ipv4Address)) {
                        result="reachable".equals(status);
                        break;
                    }
                }
            }
        }
        return result;
    }


    public final List getListValue(Map node, String field) {
        // Non-list fields, including missing ones, give an immutable empty list.
        Object l=node.get(field);
        if (l instanceof List) {
            return (List)l;
        }
        return Collections.emptyList();
    }

    /**
     * Convert a signal reading to a signal quality bar
     */
    public LocationSignalQuality toLocationQuality(SignalReading signalStrength) {
        // wl0 uses the standard table, wl1 the legacy one, and any other or null name falls back
        // to the standard table; NO_READING always ends as Error.
        int strength = signalStrength.getStrength();
        if (signalStrength.isBand24Ghz()) {
            return toLocationQuality(strength);
        }
        if (signalStrength.isBand5Ghz()) {
            return toLegacyLocationQuality(strength);

        }
        return toLocationQuality(strength);
    }



    @Override
    public LocationSignalQuality getSignalQuality(String interface_address) {

        // Combines getSignalReading with the band-aware conversion, so an unknown or null address
        // yields the Error quality.
        SignalReading signalStrength =getSignalReading(interface_address);
        return toLocationQuality(signalStrength);

    }

    @Override
    public TopologyNode findNodeByAddress(String interface_address) {
        Map status = getStatusMap();
        List<WlanInterface> interfaces = getAllNodes();
        // First node for which hasReachableIp matches the address with the true flag, or null.
        List<TopologyNode> routers = MapTreeSearch.findAll(
                status, treenode_-> {
                    return hasKeyTrue(treenode_, interface_address);
                }, MapTreeSearch::wrapAsKey, interfaces
        );
        if (routers.size()==0) {
            return null;
        }
        return routers.get(0);

    }

    @Override
    public TopologyNode findNodeByName(String name) {
        Map status = getStatusMap();
        List<WlanInterface> interfaces = getAllNodes();
        // Matches with hasKeyValue and the false flag, whereas getNamedNode passes true for the
        // same kind of lookup.
        List<TopologyNode> nodes = MapTreeSearch.findAll(
                status, treenode_-> {
                    return isKeyFalse(treenode_, name);
                }, MapTreeSearch::wrapAsKey, interfaces
        );
        if (nodes.size()==0) {
            return null;
        }
        return nodes.get(0);
    }

    @Override
    public List<VpnNode> getVpnNodes() {
        // Served from the cache when an earlier call found at least one VPN node; the cached list
        // itself is returned.
        if (!vpnNodes.isEmpty()) {
            return vpnNodes;
        }
        List<VpnNode> result = new ArrayList<>();

        Map status=getStatusMap();
        // A missing status root returns an immutable empty list and leaves the cache empty.
        if (status == null) {
            return Collections.emptyList();
        }
        List<TopologyNode> vpnTrees = MapTreeSearch.findAll(
                status, treeNode -> {
                    return MapTreeSearch.isNamedTagged(treeNode, "vpnclient", true);
                }, MapTreeSearch::wrapAsKey, getAllNodes()
        );
        for (TopologyNode n : vpnTrees) {
            // Each vpnclient-tagged node is reduced to its key, host name and display name.
            result.add(new VpnNode(n.getKey(), n.getHostName(), n.getDisplayName()));
        }
        Timber.v("Found %d VPN nodes", result.size());
        this.vpnNodes = result;
        return result;
    }

    @Override
    public List<TopologyNode> getWlanNodes() {
        return getNodesByLinkType(LinkType.NHTopologyNodeLinkTypeWLAN);
    }

    @NonNull
    @Override
    public List<TopologyNode> getPairedWlanBoxes() {
        // filterNodes already limits the nodes to WLAN boxes; this further keeps only paired or
        // synced ones.
        List<TopologyNode> all = filterNodes(this::isNotSsw);
        List<TopologyNode> result = CollectionFilters.filter(all, topologyNode ->
                (topologyNode.getDeviceType() == NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox)
                        &&
                        ((topologyNode.getNodeState() == PairingState.NHTopologyNodePairingStatePaired) ||
                                topologyNode.getNodeState() == PairingState.NHTopologyNodePairingStateSynced)
        );
        return result;

    }

    @Override
    public List<NHWLANBoxInfo> getWlanBoxInfos() {
        List<NHWLANBoxInfo> result = new ArrayList<>();
        for (TopologyNode node:getPairedWlanBoxes()) {
            NHWLANBoxInfo info;
            // Active boxes report Poor only for a Poor link and Good otherwise, Unknown included;
            // inactive boxes are always Poor, and a null name becomes empty.
            if (node.isActive()) {
                NHWLANBoxInfo.NHWLANBoxLinkQuality qual;
                if (node.getLinkQuality() == LinkQuality.NHTopologyNodeLinkQualityPoor) {
                    qual=NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor;
                } else {
                    qual=NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood;
                }
                info=new NHWLANBoxInfo( node.getName() != null ? node.getName() : "", qual);
            } else {
                info= new NHWLANBoxInfo(node.getName() != null ? node.getName() : "", NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor);
            }
            result.add(info);
        }

        return result;
    }

    @Override
    public List<TopologyNode> getNonSswNodes() {
        return filterNodes(this::isNotSsw);
    }

    @NonNull
    @Override
    public List<TopologyNode> getSswNodes() {
        return filterNodes(this::isSsw);
    }


}
