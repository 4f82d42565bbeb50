/*
 * Interprets one topology tree entry, held in the wrapped TreeNode, as a network device. The
 * device type comes from Key and Tags, the link type from InterfaceName, and the other facts from
 * fields such as SignalStrength, IPv4Address, IPv6Address and SSW. Many answers first call
 * getDeviceType, so a change to Key or Tags shifts several results at once. The link-dependent
 * methods take a LinkType from the caller, such as the one getLinkType returns, and getLinkQuality
 * passes it on to getSignalQuality. The methods that take a TopologyNode walk upward through
 * getParent to find boxes or to build chains ordered from the root.
 */
package app.api.model;

import app.home.icons.DeviceIcons;
import app.ui.text.StringUtils2;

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

public class TopologyNode2 {

    /**
     * Nothing is cached; each getter reads this entry again on every call.
     */
    public final TreeNode data;

    public TopologyNode2(TreeNode jsonData) { this.data = jsonData; }

    /**
     * Classifies the link by the lowercased InterfaceName prefix: "wl" means WLAN and "eth" means
     * ethernet. A leading underscore starts a substring search, first for "_wl" or "_eth" in
     * InterfaceName and then in LayeRInterface. A blank name or any other prefix gives Unknown.
     * For example, "_eth0" is ethernet, and "_br0" with LayeRInterface "wl1" is WLAN. nodeList is
     * consulted only in the ethernet case.
     */
    public TopologyInfo.LinkType getLinkType(NodeList nodeList) {
        String iface = data.getStringOrEmpty("InterfaceName");
        if (iface.isEmpty()) {
            return TopologyInfo.LinkType.NHTopologyNodeLinkTypeUnknown;
        }

        // Locale.ENGLISH keeps the lowercase mapping independent of the device locale, so the
        // prefix tests behave the same everywhere.
        String lowerIface = iface.toLowerCase(Locale.ENGLISH);
        if (lowerIface.startsWith("wl")) {
            return TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN;
        }

        if (lowerIface.startsWith("eth")) {
            // Workaround: behind a WLAN-Box whose parent interface starts with "wl",
            // the link is treated as WLAN instead of ethernet

            if (nodeList.size() > 0) {
                // Only the last element of nodeList is inspected. If it is a WLAN-Box and this
                // entry's own tree parent has a name starting with "wl", the ethernet name is
                // reported as WLAN instead.
                TopologyNode lastNode = nodeList.get(nodeList.size()-1);        // parent WLAN-Box
                if (lastNode != null && lastNode.getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                    TopologyNode parentNode = getParentNode();      // parent interface

                    if (parentNode != null) {
                        String parentInterfaceName = parentNode.getName().toLowerCase(Locale.ENGLISH);

                        if (parentInterfaceName.startsWith("wl")) {
                            Timber.v("Workaround: InterfaceName is %s but device is connected to parent WLAN-Box interface %s, considering linkType to be WLAN", iface, parentNode.getName());
                            return TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN;
                        }
                    }
                }
            }

            return TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet;
        }

        if (lowerIface.startsWith("_")) {
            if (lowerIface.contains("_wl")) {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN;
            }

            if (lowerIface.contains("_eth")) {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet;
            }

            // check LayeRInterface instead
            lowerIface = data.getStringOrEmpty("LayeRInterface").toLowerCase(Locale.ENGLISH);
            if (lowerIface.isEmpty()) {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeUnknown;
            }

            // "wl" is tested before "eth", so a LayeRInterface containing both is reported as
            // WLAN.
            if (lowerIface.contains("wl")) {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN;
            } else if (lowerIface.contains("eth")) {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet;
            } else {
                return TopologyInfo.LinkType.NHTopologyNodeLinkTypeUnknown;
            }
        } else {
            return TopologyInfo.LinkType.NHTopologyNodeLinkTypeUnknown;
        }
    }

    /**
     * Starts at node itself and walks up through getParent. It returns the name of the first
     * Internet-Box or WLAN-Box it meets, or null if the walk reaches the top without one.
     */
    public String findBoxName(TopologyNode node) {
        TopologyNode walker = node;

        while (walker != null) {
            TopologyInfo.NodeDeviceType deviceType = walker.getDeviceType();
            if (deviceType == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox ||
                    deviceType == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                return walker.getName();
            }
            walker = walker.getParent();
        }

        return null;
    }

    /**
     * Ethernet, a blank value, an unparsable value and a value that truncates to 0 all give
     * NotAvailable. Otherwise the number is cut to an int and mapped by fromRssi. For example,
     * "-67.8" becomes -67 because intValue truncates toward zero, while "-0.4" becomes 0 and so
     * counts as missing.
     */
    public TopologyInfo.WlanSignalQuality getSignalQuality(TopologyInfo.LinkType linkType) {
        if (linkType == TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet) {
            Timber.v("SignalStrength data not available for ethernet-connected device");
            return TopologyInfo.WlanSignalQuality.NHWLANSignalQualityNotAvailable;
        }

        String signalStrength = data.getStringOrEmpty("SignalStrength");
        if (signalStrength.isEmpty()) {
            return TopologyInfo.WlanSignalQuality.NHWLANSignalQualityNotAvailable;
        }

        int dbm = 0;
        try { dbm = Double.valueOf(signalStrength).intValue(); } catch (NumberFormatException ignore) {}
        if (dbm == 0) {
            Timber.v("SignalStrength data not available");
            return TopologyInfo.WlanSignalQuality.NHWLANSignalQualityNotAvailable;
        }

        return TopologyInfo.WlanSignalQuality.fromRssi(dbm);
    }

    /**
     * Keeps only the Internet-Box and WLAN-Box nodes between node and the top, inserting each at
     * the front, so the list runs from the topmost box down to the nearest. With node under
     * WLAN-Box B under Internet-Box A, B is added first and A is inserted before it, giving [A,
     * B]. An empty list means there is no box above.
     */
    public NodeList getBoxChain(TopologyNode node) {
        NodeList boxChain = new NodeList();

        TopologyNode walker = node;
        while (walker != null) {
            if (walker.getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox ||
                    walker.getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {

                if (boxChain.isEmpty()) {
                    boxChain.add(walker);
                } else {
                    boxChain.add(0, walker);
                }
            }

            walker = walker.getParent();
        }

        return boxChain;
    }

    /**
     * Walks upward like getBoxChain but keeps every node, so the list runs from the root down and
     * ends with node itself. A null node gives an empty list.
     */
    public NodeList buildChain(TopologyNode node) {
        NodeList chain = new NodeList();
        TopologyNode walker = node;

        while (walker != null) {
            if (chain.isEmpty()) {
                chain.add(walker);
            } else {
                chain.add(0, walker);
            }

            walker = walker.getParent();
        }

        return chain;
    }

    /**
     * Returns the Address of the first entry that is a map, has an Address key and has Status
     * exactly "reachable"; entries that are not maps are skipped. A missing key, an empty list or
     * no reachable entry gives null.
     */
    public String getIPv4Address() {
        if (!data.containsKey("IPv4Address")) {
            return null;
        }

        List<?> interfaces = data.getList("IPv4Address");
        if (interfaces.isEmpty()) {
            return null;
        }

        for (final Object obj: interfaces) {
            if (obj instanceof Map) {
                JsonMap jsonMap = new JsonMap((Map) obj);
                if (jsonMap.containsKey("Address") && "reachable".equals(jsonMap.getStringOrEmpty("Status"))) {
                    String address = jsonMap.getStringOrEmpty("Address");
                    Timber.v("Address found: %s", address);
                    return address;
                }
            }
        }

        Timber.v("No active IPv4 address found");

        return null;
    }

    /**
     * Chooses by scope rather than list order. The whole list is scanned once per scope, in the
     * order global, site, link, host, nowhere, and the first reachable entry with that scope wins.
     * So a reachable link address listed before a reachable global one still loses to it. Entries
     * missing Address, Scope or Status are ignored.
     */
    public String getIPv6Address() {

        if (!data.containsKey("IPv6Address")) {
            return null;
        }

        List<?> interfaces = data.getList("IPv6Address");
        if (interfaces.isEmpty()) {
            return null;
        }

        for (final String scope: Arrays.asList("global", "site", "link", "host", "nowhere")) {

            for (final Object obj: interfaces) {
                if (obj instanceof Map) {

                    Map<?,?> address = (Map<?,?>) obj;
                    if (address.containsKey("Address") && address.containsKey("Scope") && address.containsKey("Status")) {
                        if (address.get("Status").equals("reachable")) {
                            if (address.get("Scope").equals(scope)) {
                                return (String) address.get("Address");
                            }
                        }
                    }
                }
            }
        }

        Timber.v("No active IPv6 address found");

        return null;

    }

    public String getKey() {

        return data.getStringPath("Key");
    }

    /**
     * The trailing Z is matched as literal text, so the formatter is set to UTC explicitly. A new
     * formatter is made per call because SimpleDateFormat keeps mutable state.
     * Unparsable text gives null.
     */
    public Date getLastConnection() {
        String lastConnection = data.getStringOrEmpty("LastConnection");
        if (!lastConnection.isEmpty()) {
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            ft.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = ft.parse(lastConnection);
            } catch (ParseException unused) {
            }
            return date;
        } else {
            return null;
        }
    }

    public String getPhysAddress() {

        return data.getStringPath("PhysAddress");
    }

    /**
     * The Internet-Box always gets a fixed label, whatever its Name says. A WLAN-Box falls back to
     * a fixed label only when Name is empty. Any other node returns Name as stored, which is empty
     * when the field is absent.
     */
    public String getDisplayName() {
        if (getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return "Internet-Box";
        }

        String name = data.getStringOrEmpty("Name");
        if (getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && StringUtils2.isNullOrEmpty(name))
        {
            return "WLAN-Box";
        }

        return name;
    }

    /**
     * Only a WLAN-Box has a pairing state. Its SSW/State text is matched exactly, case included,
     * against Discovered, Paired and Synced; null or any other text keeps the initial Unknown.
     */
    public TopologyInfo.PairingState getPairingState() {
        if (getDeviceType() != TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            return TopologyInfo.PairingState.NHTopologyNodePairingStateUnknown;
        }

        TopologyInfo.PairingState state = TopologyInfo.PairingState.NHTopologyNodePairingStateUnknown;

        String pairingState = data.getStringPath("SSW", "State");
        if (pairingState == null) {
            state = TopologyInfo.PairingState.NHTopologyNodePairingStateUnknown;
        }
        else if (pairingState.equals("Discovered")) {
            state = TopologyInfo.PairingState.NHTopologyNodePairingStateDiscovered;
        }
        else if (pairingState.equals("Paired")) {
            state = TopologyInfo.PairingState.NHTopologyNodePairingStatePaired;
        }
        else if (pairingState.equals("Synced")) {
            state = TopologyInfo.PairingState.NHTopologyNodePairingStateSynced;
        }

        return state;
    }

    /**
     * Wraps the tree parent in a new TopologyNode on each call. Returns null at the top of the
     * tree.
     */
    public TopologyNode getParentNode() {
        TreeNode parent = data.getParent();
        if (parent != null) {
            return new TopologyNode(parent);
        } else {
            return null;
        }
    }

    /**
     * The entry's children serve as its WLAN interfaces, which getWlanChannel and getWlanRange
     * search by key.
     */
    public List<WlanInterface> getWlanInterfaces() {
        return data.getChildren();
    }

    public String getVpnPublicIpAddress() {
        return  data.getStringPath("VPNClient", "PublicIPAddress");
    }

    public String getVpnUsername() {
        return data.getStringPath("VPNClient", "Username");
    }

    /**
     * Integer.MAX_VALUE is the no-value result in every failing case: a node other than a
     * WLAN-Box, an empty SSW/LED list, a first element that is not a map, or a missing Brightness.
     * Only the first LED entry is read.
     */
    public int getLedBrightness() {
        if (getDeviceType() != TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            Timber.v("LED brightness can only be retrieved for WLAN-Box");
            return Integer.MAX_VALUE;
        }

        List<?> ledList = data.getListPath("SSW", "LED");
        if (ledList.isEmpty()) {
            Timber.v("LED array does not contain elements, probably pre-R10 firmware");
            return Integer.MAX_VALUE;
        }

        Object led = ledList.get(0);
        if (led instanceof Map) {
            int brightness = data.getIntAt((Map<?, ?>) led, Integer.MAX_VALUE,"Brightness");
            if (brightness != Integer.MAX_VALUE) {
                Timber.v("LED brightness: %d", brightness);
            } else {
                Timber.v("LED brightness value not found, probably pre-R10 firmware");
            }
            return brightness;
        }

        return Integer.MAX_VALUE;
    }

    /**
     * The Internet-Box is reported active unconditionally; every other node follows its Active
     * field.
     */
    public boolean isActive() {
        TopologyInfo.NodeDeviceType deviceType = getDeviceType();
        if (deviceType == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return true;
        }

        return data.getBoolean("Active");
    }

    /**
     * Uses the same parsing and rejection rules as getSignalQuality, including 0 counting as
     * missing. The value is then mapped through BriviVikSignalQuality instead, and nothing is
     * logged.
     */
    public TopologyInfo.BriviVikSignalQuality getTestSignalQuality(TopologyInfo.LinkType linkType) {
        if (linkType == TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet) {
            return TopologyInfo.BriviVikSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }

        String signalStrength = data.getStringOrEmpty("SignalStrength");
        if (signalStrength.isEmpty()) {
            return TopologyInfo.BriviVikSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }

        int dbm = 0;
        try { dbm = Double.valueOf(signalStrength).intValue(); } catch (NumberFormatException ignore) {}
        if (dbm == 0) {
            return TopologyInfo.BriviVikSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }

        return TopologyInfo.BriviVikSignalQuality.fromRssi(dbm);
    }

    public String describePath(NodeList chain) {
        return buildPathName(chain);
    }

    /**
     * Rates only WLAN-Box and Internet-Booster nodes. An ethernet link is always Good. A WLAN link
     * is Good for Excellent or VeryGood signal, Unknown when no signal is available, and Poor for
     * any other quality. Every other device type or link type gives Unknown.
     */
    public TopologyInfo.LinkQuality getLinkQuality(TopologyInfo.LinkType linkType) {
        switch (getDeviceType()) {
            case NHTopologyNodeDeviceTypeWLANBox:
            case NHTopologyNodeDeviceTypeInternetBooster:
                switch (linkType) {
                    case NHTopologyNodeLinkTypeEthernet:
                        return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityGood;
                    case NHTopologyNodeLinkTypeWLAN:
                        switch (getSignalQuality(linkType)) {
                            case NHWLANSignalQualityNotAvailable:
                                return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityUnknown;
                            case NHWLANSignalQualityExcellent:
                            case NHWLANSignalQualityVeryGood:
                                return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityGood;
                            default:
                                return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityPoor;
                        }
                    default:
                        return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityUnknown;
                }
            default:
                return TopologyInfo.LinkQuality.NHTopologyNodeLinkQualityUnknown;
        }
    }

    /**
     * Any DeviceType that DeviceIcons.isExtendedDeviceType rejects, including an empty one, is
     * replaced by "computer". The result is always lowercase.
     */
    public String getDeviceTypeName() {
        String name = data.getStringOrEmpty("DeviceType");
        if (!DeviceIcons.isExtendedDeviceType(name.toLowerCase())) {
            name = "computer";
        }

        return name.toLowerCase();
    }

    /**
     * Returns the channel of the first child interface whose key equals InterfaceName. -1 means
     * the link is not WLAN or no interface matches; it also comes from an interface that had no
     * Channel.
     */
    public int getWlanChannel(TopologyInfo.LinkType linkType) {
        if (linkType != TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN) {
            return -1;
        }

        String macAddr4 = data.getStringOrEmpty("InterfaceName");
        for (WlanInterface vap : getWlanInterfaces()) {
            if (vap.getKey().equals(macAddr4)) {
                return vap.getChannel();
            }
        }

        return -1;
    }

    /**
     * Only the first interface whose key equals InterfaceName is examined. Its band must be
     * exactly "2.4GHz" or "5GHz"; anything else, like no match at all, gives Unknown.
     */
    public TopologyInfo.WlanRange getWlanRange(TopologyInfo.LinkType linkType) {
        if (linkType != TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN) {
            return TopologyInfo.WlanRange.NHTopologyNodeWLANRangeUnknown;
        }

        String macAddr4 = data.getStringOrEmpty("InterfaceName");

        TopologyInfo.WlanRange retValue = TopologyInfo.WlanRange.NHTopologyNodeWLANRangeUnknown;
        for (WlanInterface vap : getWlanInterfaces()) {
            if (!vap.getKey().equals(macAddr4)) continue;

            String frequencyBand = vap.getOperatingFrequencyBand();
            switch (frequencyBand) {
                case "2.4GHz":
                    retValue = TopologyInfo.WlanRange.NHTopologyNodeWLANRange24ghz;
                    break;
                case "5GHz":
                    retValue = TopologyInfo.WlanRange.NHTopologyNodeWLANRange5ghz;
                    break;
                default:
                    retValue = TopologyInfo.WlanRange.NHTopologyNodeWLANRangeUnknown;
            }
            // Stops at the first match, so a later interface with the same key cannot change the
            // result.
            break;
        }
        return retValue;
    }

    /**
     * Returns the raw SignalStrength as an int truncated toward zero, so "-72.9" gives -72. Every
     * link type except WLAN is refused. 0 stands for a non-WLAN link, a missing value or an
     * unparsable one.
     */
    public int getSignalLevel(TopologyInfo.LinkType linkType) {
        if (linkType != TopologyInfo.LinkType.NHTopologyNodeLinkTypeWLAN) {
            return 0;
        }

        String signalLevel = data.getStringOrEmpty("SignalStrength");
        if (signalLevel.isEmpty()) {
            return 0;
        }

        Float f = 0F;
        try {
            f = Float.parseFloat(signalLevel);
        }
        catch (NumberFormatException e)
        {

        }
        return f.intValue();
    }

    /**
     * Returned as stored, and empty when the field is absent; getDhcpMinAddress behaves the same
     * way.
     */
    public String getDhcpMaxAddress() {
        return data.getStringOrEmpty("DHCPv4ServerMaxAddress");
    }

    /**
     * Generates a path for the given nodes.
     * Path is a concatenation of node keys separated with a slash,
     * "nil" standing for a node without a key.
     *
     * @param path list of elements that comprise a path
     *
     */
    public final String buildPathName(final NodeList path) {

        // Keys "HGW", null and "x" yield "HGW/nil/x"; an empty path yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (final TopologyNode n: path) {
            String key = n.getKey() != null ? n.getKey() : "nil";
            if (sb.length() == 0) {
                sb = new StringBuilder(key);
            } else {
                sb.append("/");
                sb.append(key);
            }
        }

        return sb.toString();
    }

    public String getDhcpMinAddress() {
        return data.getStringOrEmpty("DHCPv4ServerMinAddress");
    }

    /**
     * Decides the type in a fixed order. Key "HGW" is the Internet-Box. Among the space-separated
     * Tags, "ssw" without "tvbox" is a WLAN-Box, then "netwwan" is an Internet-Booster, then
     * "tvbox" is a TV-Box. So "ssw tvbox" is a TV-Box, while "ssw tvbox netwwan" is an
     * Internet-Booster. An empty Key, empty Tags or no known tag gives Unknown.
     */
    public TopologyInfo.NodeDeviceType getDeviceType() {
        String key = data.getStringOrEmpty("Key");
        if (key.isEmpty()) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }

        if (key.equals("HGW")) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox;
        }

        String tags = data.getStringOrEmpty("Tags");
        if (tags.isEmpty()) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }

        // Splitting on a single space means a doubled space yields an empty token, which matches
        // no tag.
        List<String> tagList = Arrays.asList(data.getStringOrEmpty("Tags").split(" "));
        if (tagList.contains("ssw") && !tagList.contains("tvbox")) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
        }

        if (tagList.contains("netwwan")) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
        }

        if (tagList.contains("tvbox")) {
            return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeTVBox;
        }

        return TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
    }

    /**
     * Does the same upward walk as findBoxName, node included, but returns the box node itself, or
     * null if there is none.
     */
    public TopologyNode findBox(TopologyNode node) {
        TopologyNode parent = node;

        while (parent != null) {
            TopologyInfo.NodeDeviceType deviceType = parent.getDeviceType();

            if ((deviceType == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) ||
                    deviceType == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                return parent;
            }

            parent = parent.getParent();
        }

        return null;
    }

    /**
     * Reads the ethernet port number from the digits after "eth" in the lowercased InterfaceName,
     * so "eth3" gives 3. Any other link type gives -1.
     */
    public int getEthernetChannel(TopologyInfo.LinkType linkType) {
        if (linkType != TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet) {
            return -1;
        }

        return parseInterfaceIndex(data.getStringOrEmpty("InterfaceName").toLowerCase(), linkType);
    }

    /**
     * Extracts the interface index from interface name.
     * For 'eth1' it returns 1.
     *
     * @param s interface name
     * @return interface index or -1 in case of failure
     */
    public final int parseInterfaceIndex(String s, TopologyInfo.LinkType linkType) {
        String pattern = null;

        switch (linkType) {
            case NHTopologyNodeLinkTypeWLAN:
                pattern = "wl([0-9]+)";
                break;
            case NHTopologyNodeLinkTypeEthernet:
                pattern = "eth([0-9]+)";
                break;
        }

        if (pattern == null) {
            return -1;
        }

        Pattern pattern1 = Pattern.compile(pattern);
        Matcher m = pattern1.matcher(s);
        // find searches anywhere in the name, so "_eth2" also gives 2. A name with no digits after
        // the prefix gives -1.
        if (m.find()) {
            if (m.groupCount() == 1) {
                String value = m.group(1);
                // A digit run too long for an int, such as eleven nines, makes parseInt throw, and
                // the result is -1.
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }

        return -1;
    }
}
