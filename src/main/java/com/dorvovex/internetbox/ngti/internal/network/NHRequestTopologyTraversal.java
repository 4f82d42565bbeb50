/*
 * Walks a parsed JSON tree of maps and lists depth-first and wraps each map in a MapNodeWithParent
 * that knows its depth and enclosing map. It collects the mapped result of every node a predicate
 * accepts. The match helpers serve as building blocks for such predicates: each requires a Name
 * key and, when asked, a true Active flag, then tests tags, an exact key or reachable IPv4
 * addresses. createTopologyNode and createVapInterface act as mapping functions.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.util.Function;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class NHRequestTopologyTraversal {

    /**
     * Starts at depth 0 with no parent, and hands the same vapInterfaces list to every wrapped
     * node.
     */
    static <R> List<R> collectNodes(Object startNode, Function<MapNodeWithParent, Boolean> predicate, Function<MapNodeWithParent, R> mapFunction, List<NHVAPInterface> vapInterfaces) {
        return collectNodesRecursive(startNode, predicate, mapFunction, vapInterfaces, null, 0);
    }
    
    static <R> List<R> collectNodesRecursive(Object node, Function<MapNodeWithParent, Boolean> predicate, Function<MapNodeWithParent, R> mapFunction, List<NHVAPInterface> vapInterfaces, MapNodeWithParent parent, int depth) {
        List<R> result = new ArrayList<>();
        // A map is tested before its values are visited, so results come out in pre-order: each
        // node precedes its descendants, and siblings follow the map's iteration order. Scalars
        // and null are ignored.
        if (node instanceof Map) {
            MapNodeWithParent map = new MapNodeWithParent((Map) node, depth, vapInterfaces);
            map.setParent(parent);
            if (predicate.apply(map)) {
                result.add(mapFunction.apply(map));
            }
            for (Object item : map.values()) {
                result.addAll(collectNodesRecursive(item, predicate, mapFunction, vapInterfaces, map, depth + 1));
            }
        } else if (node instanceof List) {
            // Lists are transparent, and their items keep the caller's parent and depth. For
            // example, a root map at depth 0 holding a list of two maps yields both maps at depth
            // 1 with the root as parent, not at depth 2.
            for (Object item : (List) node) {
                result.addAll(collectNodesRecursive(item, predicate, mapFunction, vapInterfaces, parent, depth));
            }
        }
        return result;
    }

    @NonNull
    static NHTopologyNode createTopologyNode(MapNodeWithParent map) {
        return new NHTopologyNode(map);
    }

    @NonNull
    static NHVAPInterface createVapInterface(MapNodeWithParent map) {
        return new NHVAPInterface(map);
    }

    /**
     * Tags must be a String, and containsTag then needs an exact space-separated word. So Tags
     * "lan ipv4 edev" matches "ipv4" but not "ipv".
     */
    static boolean matchesTag(HashMapResponse mapResponse, String tagName, boolean activeOnly) {
        if (!mapResponse.containsKey("Name") ) {
            return false;
        }
        if (activeOnly && !mapResponse.getBoolean(mapResponse, "Active")) {
            return false;
        }
        if (!mapResponse.containsKey("Tags")) {
            return false;
        }
        if (!(mapResponse.get("Tags") instanceof String)) {
            return false;
        }
        return containsTag(mapResponse, tagName);
    }

    static boolean matchesKey(HashMapResponse mapResponse, String keyPart, boolean activeOnly) {
        if (!mapResponse.containsKey("Name") ) {
            return false;
        }
        if (activeOnly && !mapResponse.getBoolean(mapResponse, "Active")) {
            return false;
        }
        if (!mapResponse.containsKey("Key")) {
            return false;
        }
        if (!(mapResponse.get("Key") instanceof String)) {
            return false;
        }
        return mapResponse.get("Key").equals(keyPart); // Exact match
    }

    /**
     * True only if some map entry of the IPv4Address list has Address equal to the argument and
     * Status exactly "reachable". Entries that are not maps are skipped.
     */
    static boolean hasReachableIpv4Address(HashMapResponse mapResponse, String ipv4Address, boolean activeOnly) {
        if (!mapResponse.containsKey("Name") ) {
            return false;
        }
        if (activeOnly && !mapResponse.getBoolean(mapResponse, "Active")) {
            return false;
        }
        if (!mapResponse.containsKey("IPv4Address")) {
            return false;
        }
        if (!(mapResponse.get("IPv4Address") instanceof List)) {
            return false;
        }
        List<HashMapResponse> ipAdresses = (List<HashMapResponse>) mapResponse.get("IPv4Address");
        for (Object ipAddress : ipAdresses) {
            if (ipAddress instanceof Map) {
                HashMapResponse ipAddressMap = new HashMapResponse((Map)ipAddress);
                String address = ipAddressMap.getStringValue("Address");
                String status = ipAddressMap.getStringValue("Status");
                if (address.equals(ipv4Address) && status.equals("reachable")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same scan as hasReachableIpv4Address, but the address test goes to
     * NetworkUtils.isIpInRange with the given network address and netmask.
     */
    static boolean hasReachableIpv4InNetwork(HashMapResponse mapResponse, String ipv4Address, String ipv4Netmask, boolean activeOnly) {
        if (!mapResponse.containsKey("Name") ) {
            return false;
        }
        if (activeOnly && !mapResponse.getBoolean(mapResponse, "Active")) {
            return false;
        }
        if (!mapResponse.containsKey("IPv4Address")) {
            return false;
        }
        if (!(mapResponse.get("IPv4Address") instanceof List)) {
            return false;
        }
        List<HashMapResponse> ipAdresses = (List<HashMapResponse>) mapResponse.get("IPv4Address");
        for (Object ipAddress : ipAdresses) {
            if (ipAddress instanceof Map) {
                HashMapResponse ipAddressMap = new HashMapResponse((Map)ipAddress);
                String address = ipAddressMap.getStringValue("Address");
                String status = ipAddressMap.getStringValue("Status");
                if (NetworkUtils.isIpInRange(address, ipv4Address, ipv4Netmask) && status.equals("reachable")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Repeats the Tags presence check so it can be called on any map, and splits the value's
     * toString on single spaces.
     */
    private static boolean containsTag(Map map, String tag) {
        if (!map.containsKey("Tags")) {
            return false;
        }
        List<String> tags = Arrays.asList(map.get("Tags").toString().split(" "));
        return (tags.indexOf(tag) >= 0);
    }

}
