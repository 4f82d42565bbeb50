/*
 * Searches parsed JSON trees of maps and lists, and supplies predicates over device records.
 * findAll walks the tree depth first and wraps each map as a TreeNode carrying its depth, its
 * parent node and a children list shared by every node of one search. It keeps the mapped value of
 * each node the test accepts. The has and isNamed predicates first require a Name key and, when
 * active is true, an Active entry read as true through getBooleanAt; only then do they check their
 * own field.
 */
package app.api.model;

import app.ui.text.ItemFunction;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MapTreeSearch {
    // region Public static methods
    public static <R> List<R> findAll(Object node, ItemFunction<TreeNode, Boolean> test, ItemFunction<TreeNode, R> mapper, List<WlanInterface> children) {
        return findAll(node, test, mapper, children, null, 0);
    }

    /**
     * Each call builds a new TopologyNode around the given node; wrapAsAddress does the same with
     * WlanInterface.
     */
    @NonNull
    public static TopologyNode wrapAsKey(TreeNode entry) {
        return new TopologyNode(entry);
    }

    @NonNull
    public static WlanInterface wrapAsAddress(TreeNode entry) {
        return new WlanInterface(entry);
    }

    /**
     * Tags must be present and hold a String; the word match itself is left to hasTag.
     */
    public static boolean isNamedTagged(JsonMap device, String value, boolean active) {
        if (!device.containsKey("Name")) return false;
        if (active && !device.getBooleanAt(device, "Active")) {
            return false;
        }
        if (!device.containsKey("Tags")) return false;
        if (!(device.get("Tags") instanceof String)) return false;
        return hasTag(device, value);
    }

    /**
     * Order is pre-order: a map's own match comes before the matches found in its values. A list
     * does not count as a level, so its items keep the list's parent and depth. For
     * {"a":[{"b":1}]} the root is depth 0, and the inner map is depth 1 with the root as parent.
     * Values that are neither maps nor lists yield an empty list.
     */
    public static <R> List<R> findAll(Object node, ItemFunction<TreeNode, Boolean> test, ItemFunction<TreeNode, R> mapper, List<WlanInterface> children, TreeNode parent, int depth) {
        List<R> result = new ArrayList<>();
        if (node instanceof Map) {
            TreeNode entry = new TreeNode((Map) node, depth, children);
            entry.setParent(parent);
            if (test.apply(entry)) {
                result.add(mapper.apply(entry));
            }
            Collection items = entry.values();
            for (Object item : items) {
                result.addAll(findAll(item, test, mapper, children, entry, depth + 1));
            }
        } else if (node instanceof List) {
            List list = (List) node;
            for (Object item : list) {
                result.addAll(findAll(item, test, mapper, children, parent, depth));
            }
        }
        return result;
    }

    /**
     * Compares Key with value exactly and case-sensitively; a Key that is not a String fails.
     */
    public static boolean hasKeyValue(JsonMap device, String value, boolean active) {
        if (!device.containsKey("Name")) return false;
        if (active && !device.getBooleanAt(device, "Active")) {
            return false;
        }
        if (!device.containsKey("Key")) return false;
        if (!(device.get("Key") instanceof String)) return false;
        return device.get("Key").equals(value);
    }

    /**
     * Scans the IPv4Address list for an entry whose Address equals value exactly and whose Status
     * is exactly reachable. Items that are not maps are skipped, and the first hit returns true.
     */
    public static boolean hasReachableIp(JsonMap device, String value, boolean active) {
        if (!device.containsKey("Name")) return false;
        if (active && !device.getBooleanAt(device, "Active")) {
            return false;
        }
        if (!device.containsKey("IPv4Address")) return false;
        if (!(device.get("IPv4Address") instanceof List)) return false;
        List list = (List) device.get("IPv4Address");
        for (Object item : list) {
            if (!(item instanceof Map)) continue;
            JsonMap address = new JsonMap((Map) item);
            String ipString = address.getStringOrEmpty("Address");
            String statusString = address.getStringOrEmpty("Status");
            if (ipString.equals(value) && statusString.equals("reachable")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same scan as hasReachableIp, but the address only has to fall in the range that
     * NetworkUtils.isIpInRange derives from value and mask.
     */
    public static boolean hasReachableAddress(JsonMap device, String value, String mask, boolean active) {
        if (!device.containsKey("Name")) return false;
        if (active && !device.getBooleanAt(device, "Active")) {
            return false;
        }
        if (!device.containsKey("IPv4Address")) return false;
        if (!(device.get("IPv4Address") instanceof List)) return false;
        List list = (List) device.get("IPv4Address");
        for (Object item : list) {
            if (!(item instanceof Map)) continue;
            JsonMap address = new JsonMap((Map) item);
            String ipString = address.getStringOrEmpty("Address");
            String statusString = address.getStringOrEmpty("Status");
            if (NetworkUtils.isIpInRange(ipString, value, mask) && statusString.equals("reachable")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the tag text on single spaces and needs a whole-word match: Tags "lan wifi" matches
     * "wifi" but not "wi".
     */
    public static boolean hasTag(Map node, String tag) {
        if (!node.containsKey("Tags")) return false;
        Object tags = node.get("Tags");
        String[] split = tags.toString().split(" ");
        return Arrays.asList(split).indexOf(tag) >= 0;
    }
    // endregion
}
