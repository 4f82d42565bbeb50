/*
 * Turns one topology node's raw map into typed values: device type and name, IPv4 and IPv6
 * addresses, link type and quality, signal ratings, WLAN band and channel, pairing state, and
 * chains of parent nodes. Raw values come through text(), which turns absent keys into empty
 * strings, or through HashMapResponse and the map's own list, number and flag helpers. Several
 * getters recompute getDeviceType, and getters that take a link type or parents list need it
 * passed in, since this class does not derive them for them. Missing data ends as an Unknown or
 * NotAvailable constant, null, "", 0, -1 or Integer.MAX_VALUE, depending on the getter.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Reads the values of one topology node from its raw map. NHTopologyNode calls each getter once,
 * in its constructor.
 */
class NHTopologyNodeMapping {
    /**
     * The node's raw key/value map, linked to its parent's map; every getter reads from it.
     */
    private final MapNodeWithParent data;

    NHTopologyNodeMapping(MapNodeWithParent data) {
        this.data = data;
    }

    /**
     * Absent keys and null values become "", and non-string values their toString form, so a
     * number stored as -65.0 reads as "-65.0".
     */
    private String text(String key) {
        Object value = data.get(key);
        return value != null ? value.toString() : "";
    }

    /**
     * The "HGW" key is the Internet-Box. Otherwise the tags decide: "ssw" without "tvbox" is a
     * WLAN-Box, then "netwwan" is a booster, then "tvbox" a TV box.
     */
    TopologyResponse.NHTopologyNodeDeviceType getDeviceType() {
        // Checked before Tags: a node without a Key is Unknown whatever its tags say.
        String key = text("Key");
        if (key.isEmpty()) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }
        if (key.equals("HGW")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox;
        }
        String tags = text("Tags");
        if (tags.isEmpty()) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }
        // Tags are split on single spaces, and each tag must match exactly, so "ssw2" does not
        // count as "ssw".
        List<String> tagList = Arrays.asList(tags.split(" "));
        // Order matters: tags "ssw tvbox netwwan" fail this test because of tvbox and then match
        // netwwan, giving a booster rather than a TV box.
        if (tagList.contains("ssw") && !tagList.contains("tvbox")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
        }
        if (tagList.contains("netwwan")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
        }
        if (tagList.contains("tvbox")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeTVBox;
        }
        return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
    }

    /**
     * The Internet-Box always has its fixed name; a WLAN-Box without a Name is called "WLAN-Box".
     */
    String getName() {
        // Device type is computed again here from Key and Tags.
        TopologyResponse.NHTopologyNodeDeviceType deviceType = getDeviceType();
        if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return "Internet-Box";
        }
        String name = text("Name");
        if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && name.isEmpty()) {
            return "WLAN-Box";
        }
        // Other types with no Name give "", not null.
        return name;
    }

    String getMacAddress() {
        // Read through HashMapResponse.getString, not text(), so an absent address follows that
        // helper's convention rather than the empty-string default.
        return HashMapResponse.getString(data, "PhysAddress");
    }

    /**
     * The first reachable address, in list order; null when there is none.
     */
    String getIpv4Address() {
        // Entries that are not maps, lack an Address key or have any Status other than the exact
        // "reachable" are skipped.
        for (Object entry : data.getList("IPv4Address")) {
            if (entry instanceof Map) {
                Map<?, ?> address = (Map<?, ?>) entry;
                if (address.containsKey("Address") && "reachable".equals(address.get("Status"))) {
                    return String.valueOf(address.get("Address"));
                }
            }
        }
        return null;
    }

    /**
     * A reachable address of the widest scope: global before site, link, host and nowhere.
     */
    String getIpv6Address() {
        List<?> addresses = data.getList("IPv6Address");
        // Scopes form the outer loop so scope outranks list order: with a reachable link address
        // listed before a reachable global one, the global one is returned.
        for (String scope : Arrays.asList("global", "site", "link", "host", "nowhere")) {
            for (Object entry : addresses) {
                if (entry instanceof Map) {
                    Map<?, ?> address = (Map<?, ?>) entry;
                    // The Address must be a String; a scope outside these five is never chosen.
                    if ("reachable".equals(address.get("Status")) && scope.equals(address.get("Scope"))
                            && address.get("Address") instanceof String) {
                        return (String) address.get("Address");
                    }
                }
            }
        }
        return null;
    }

    String getKey() {
        return HashMapResponse.getString(data, "Key");
    }

    NHTopologyNode getParent() {
        // A new NHTopologyNode wraps the parent map on every call; the root node has no parent and
        // gives null.
        MapNodeWithParent parent = data.getParent();
        return parent != null ? new NHTopologyNode(parent) : null;
    }

    /**
     * Only the Internet-Box and WLAN-Boxes count as boxes; boosters and TV boxes are walked past.
     */
    private static boolean isBox(NHTopologyNode node) {
        return node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox
                || node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
    }

    /**
     * The name of the nearest box, the node itself included, walking up through the parents.
     */
    String getParentName(NHTopologyNode parent) {
        // Null when the start node is null or no box lies on the way to the root.
        NHTopologyNode box = getAncestor(parent);
        return box != null ? box.getName() : null;
    }

    /**
     * The boxes among the node and its parents, from the root box down.
     */
    NHTopologyNodeList getParentsList(NHTopologyNode parent) {
        NHTopologyNodeList boxes = new NHTopologyNodeList();
        // Prepending keeps root-first order: a start node under a WLAN-Box under the Internet-Box
        // yields [Internet-Box, WLAN-Box], so the last element is the nearest box, the same node
        // getAncestor returns.
        for (NHTopologyNode walker = parent; walker != null; walker = walker.getParent()) {
            if (isBox(walker)) {
                boxes.add(0, walker);
            }
        }
        return boxes;
    }

    /**
     * The node and all its parents, from the root down.
     */
    NHTopologyNodeList getAncestorsList(NHTopologyNode parent) {
        NHTopologyNodeList chain = new NHTopologyNodeList();
        // Every node is kept, box or not; a null start gives an empty list.
        for (NHTopologyNode walker = parent; walker != null; walker = walker.getParent()) {
            chain.add(0, walker);
        }
        return chain;
    }

    /**
     * Returns the first box met going up, the start node included; getParentName relies on it.
     */
    NHTopologyNode getAncestor(NHTopologyNode parent) {
        for (NHTopologyNode walker = parent; walker != null; walker = walker.getParent()) {
            if (isBox(walker)) {
                return walker;
            }
        }
        return null;
    }

    /**
     * The keys of the chain joined by "/", "nil" standing for a node without a key.
     */
    String getPath(NHTopologyNodeList ancestors) {
        // The separator goes only between entries: keys HGW, none and "x" give "HGW/nil/x", and an
        // empty list gives "".
        StringBuilder path = new StringBuilder();
        for (NHTopologyNode node : ancestors) {
            if (path.length() > 0) {
                path.append("/");
            }
            path.append(node.getKey() != null ? node.getKey() : "nil");
        }
        return path.toString();
    }

    /**
     * WLAN, Ethernet or Unknown from InterfaceName ("wl", "eth", or "_" followed by LayeRInterface).
     * Behind a WLAN-Box attached through a "wl" interface, an "eth" name counts as WLAN.
     */
    TopologyResponse.NHTopologyNodeLinkType getLinkType(NHTopologyNodeList parentsList) {
        // Lower-casing with a fixed English locale keeps the prefix tests independent of the
        // device's language settings.
        String iface = text("InterfaceName").toLowerCase(Locale.ENGLISH);
        if (iface.isEmpty()) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
        }
        // The "wl" prefix is tested before "eth", and any name not starting with "wl", "eth" or
        // "_" ends up Unknown.
        if (iface.startsWith("wl")) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
        }
        if (iface.startsWith("eth")) {
            // The last element is taken as the nearest box, which matches the root-first order
            // getParentsList produces.
            if (!parentsList.isEmpty()) {
                NHTopologyNode box = parentsList.get(parentsList.size() - 1);
                if (box != null && box.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                    NHTopologyNode parentInterface = getParent();
                    // Example: InterfaceName "eth1", nearest box a WLAN-Box, direct parent named
                    // "wl0" gives WLAN; a parent named "eth0", or no parent, gives Ethernet.
                    if (parentInterface != null && parentInterface.getName().toLowerCase(Locale.ENGLISH).startsWith("wl")) {
                        Timber.d("InterfaceName is %s but device is connected to WLAN-Box interface %s, linkType WLAN", iface, parentInterface.getName());
                        return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
                    }
                }
            }
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
        }
        // For names starting with "_", the name itself decides first ("_wl" before "_eth"); only
        // when it holds neither does LayeRInterface decide, so "_x" with LayeRInterface "wl1"
        // gives WLAN, and if neither field matches the result is Unknown.
        if (iface.startsWith("_")) {
            if (iface.contains("_wl")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
            }
            if (iface.contains("_eth")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
            }
            String layer = text("LayeRInterface").toLowerCase(Locale.ENGLISH);
            if (layer.contains("wl")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
            }
            if (layer.contains("eth")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
            }
        }
        return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
    }

    /**
     * SignalStrength truncated to an int; 0 when missing or unparsable.
     */
    private int signalDbm() {
        // Parsed as a double and truncated toward zero: "-67.8" gives -67; an empty or non-numeric
        // value gives 0.
        try {
            return Double.valueOf(text("SignalStrength")).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    TopologyResponse.NHWLANSignalQuality getSignalQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        int dbm = signalDbm();
        // 0 doubles as "no reading", so any value between -1 and 1 dBm is treated as missing; WLAN
        // and Unknown link types with a reading are both rated.
        if (linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet || dbm == 0) {
            return TopologyResponse.NHWLANSignalQuality.NHWLANSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANSignalQuality.fromRssi(dbm);
    }

    TopologyResponse.NHWLANTestSignalQuality getTestSignalQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        int dbm = signalDbm();
        // Same gate as getSignalQuality, rated on the test scale instead.
        if (linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet || dbm == 0) {
            return TopologyResponse.NHWLANTestSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANTestSignalQuality.fromRssi(dbm);
    }

    /**
     * Only WLAN-Boxes and boosters are rated: Ethernet is Good, WLAN is Good with an Excellent or
     * VeryGood signal and Poor below.
     */
    TopologyResponse.NHTopologyNodeLinkQuality getLinkQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        // Device type is checked first, so an Internet-Box or TV box stays Unknown even on an
        // Ethernet link.
        TopologyResponse.NHTopologyNodeDeviceType deviceType = getDeviceType();
        if (deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox
                && deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster) {
            return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
        }
        switch (linkType) {
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
            case NHTopologyNodeLinkTypeWLAN:
                // getSignalQuality gets WLAN here, so only a missing reading gives NotAvailable
                // and thus Unknown; every rating other than Excellent and VeryGood falls to Poor.
                switch (getSignalQuality(linkType)) {
                    case NHWLANSignalQualityNotAvailable:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
                    case NHWLANSignalQualityExcellent:
                    case NHWLANSignalQualityVeryGood:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
                    default:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor;
                }
            // Unknown link types are not rated.
            default:
                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
        }
    }

    /**
     * The Internet-Box always counts as active.
     */
    boolean isActive() {
        // The Internet-Box short-circuits, so its Active value is never read.
        return getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox
                || data.getBoolean(data, "Active");
    }

    /**
     * The lower-cased DeviceType; types without an icon of their own are "computer".
     */
    String getIconDeviceType() {
        // Lower-cased before the lookup, so "Phone" and "phone" pick the same icon type.
        String type = text("DeviceType").toLowerCase();
        return DeviceIconTable.isExtendedIconType(type) ? type : "computer";
    }

    /**
     * The Ethernet port index from InterfaceName ("eth2" gives 2); -1 for other links.
     */
    int getChannel(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
            return -1;
        }
        // find() matches anywhere in the name, so "_eth3" gives 3 too; digits too many for an int
        // throw NumberFormatException and give -1.
        Matcher matcher = Pattern.compile("eth([0-9]+)").matcher(text("InterfaceName").toLowerCase());
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group(1));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    private NHVAPInterface findVapInterface() {
        // Compared exactly, case included, against each VAP key; the first match wins and no match
        // gives null.
        String iface = text("InterfaceName");
        for (NHVAPInterface vap : getVapInterfaces()) {
            if (iface.equals(vap.getKey())) {
                return vap;
            }
        }
        return null;
    }

    TopologyResponse.NHTopologyNodeWLANRange getWlanRange(TopologyResponse.NHTopologyNodeLinkType linkType) {
        // The VAP list is searched only for WLAN links; the band text must be exactly "2.4GHz" or
        // "5GHz", any other value giving Unknown.
        NHVAPInterface vap = linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN ? findVapInterface() : null;
        if (vap != null && "2.4GHz".equals(vap.getOperatingFrequencyBand())) {
            return TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRange24ghz;
        }
        if (vap != null && "5GHz".equals(vap.getOperatingFrequencyBand())) {
            return TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRange5ghz;
        }
        return TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRangeUnknown;
    }

    List<NHVAPInterface> getVapInterfaces() {
        return data.getVapInterfaces();
    }

    /**
     * The signal in dBm for WLAN links, 0 otherwise.
     */
    int getSignalStrength(TopologyResponse.NHTopologyNodeLinkType linkType) {
        // Unlike getSignalQuality, an Unknown link type gives 0 here even when a reading exists.
        return linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN ? signalDbm() : 0;
    }

    /**
     * The WLAN channel of the interface the node is linked through, -1 when not known.
     */
    int getSignalNoise(TopologyResponse.NHTopologyNodeLinkType linkType) {
        // Also -1 when the link is not WLAN or no VAP key matches InterfaceName.
        NHVAPInterface vap = linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN ? findVapInterface() : null;
        return vap != null ? vap.getChannel() : -1;
    }

    Date getLastSeen() {
        String lastConnection = text("LastConnection");
        if (lastConnection.isEmpty()) {
            return null;
        }
        try {
            // The pattern has no fractional seconds and a literal Z, read as UTC; a value with
            // ".123" before the Z fails to parse and gives null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(lastConnection);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The user name of a VPN client.
     */
    String getLocation() {
        return HashMapResponse.getString(data, "VPNClient", "Username");
    }

    /**
     * The public IP address of a VPN client.
     */
    String getDescription() {
        return HashMapResponse.getString(data, "VPNClient", "PublicIPAddress");
    }

    /**
     * The LED brightness of a WLAN-Box; Integer.MAX_VALUE when there is none.
     */
    int getHopCount() {
        // Anything other than a WLAN-Box gives Integer.MAX_VALUE without reading the LED data.
        if (getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            return Integer.MAX_VALUE;
        }
        List<?> leds = data.getListAt("SSW", "LED");
        // Only the first LED entry is read; an empty list or a first entry that is not a map gives
        // Integer.MAX_VALUE.
        if (!leds.isEmpty() && leds.get(0) instanceof Map) {
            return data.getInt((Map<?, ?>) leds.get(0), Integer.MAX_VALUE, "Brightness");
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Only WLAN-Boxes have a pairing state: SSW.State Discovered, Paired or Synced.
     */
    TopologyResponse.NHTopologyNodePairingState getPairingState() {
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            // States are compared exactly, case included; any other state text gives Unknown.
            String state = HashMapResponse.getString(data, "SSW", "State");
            if ("Discovered".equals(state)) {
                return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateDiscovered;
            } else if ("Paired".equals(state)) {
                return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired;
            } else if ("Synced".equals(state)) {
                return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
            }
        }
        return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
    }

    /**
     * The first address of the DHCP range the node serves.
     */
    String getFirmwareVersion() {
        // Read through text(), so a missing value gives "" rather than null.
        return text("DHCPv4ServerMinAddress");
    }

    /**
     * The last address of the DHCP range the node serves.
     */
    String getHardwareVersion() {
        return text("DHCPv4ServerMaxAddress");
    }
}
