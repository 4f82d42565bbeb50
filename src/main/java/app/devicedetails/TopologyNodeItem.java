package app.devicedetails;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.dorvovex.internetbox.R;

import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.ui.text.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps a TopologyNode, providing a simpler API to read its information
 * from the client side.
 */
public class TopologyNodeItem implements Serializable {

    /**
     * Replaced by updateNode; every getter reads through this field, so they all reflect the
     * latest node.
     */
    public TopologyNode node;

    public String getLastSeenText() {
        return lastSeenText;
    }

    public String lastSeenText;
    /**
     * Fixed at construction and passed to every parent and child wrapper this item creates, so the
     * fallback name stays the same across the tree.
     */
    public final String defaultName;
    public String name;

    public enum DeviceType2 {
        TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER,
        TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX
    }

    public enum SignalQuality {
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR,
    }

    public enum BriviVikSignalQuality {
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK,
    }

    public enum LinkType {
        TOPOLOGY_NODE_LINK_TYPE_UNKNOWN,
        TOPOLOGY_NODE_LINK_TYPE_ETHERNET,
        TOPOLOGY_NODE_LINK_TYPE_WLAN,
    }

    public TopologyNodeItem(TopologyNode node, String defaultName) {
        this.node = node;
        this.defaultName = defaultName;
        // the last seen text starts out as the icon device type
        this.lastSeenText = node.getIconDeviceType();
        // Runs after node and defaultName are set, so name never stays null while the node has a
        // name or defaultName is non-null.
        resolveName(node, defaultName);
    }

    /**
     * Final because the constructor calls it, and a subclass override would run before that
     * subclass's fields are initialised.
     */
    public final void resolveName(TopologyNode node, String defaultName) {
          // A null or empty node name falls back to defaultName. Any other value, including one
          // that is only spaces, is used as is.
          if (StringUtils2.isNullOrEmpty(node.getName()))
              name = defaultName;
              else
              name = node.getName();
    }

    /**
     * A unique node id.
     *
     * @return the unique node id
     */
    public String getNodeId() {
        return node.getKey();
    }

    /**
     * @return true if is currently online (optional)
     */
    public boolean isActive() {
        return node.isActive();
    }

    /**
     * The friendly name of this node, or the default name if the node has none.
     */
    public String getName() {
        return name;
    }


    /**
     * Returns the node description.
     *
     * @return description or null if not available
     */
    public String getDescription() {
        return node.getMacAddress();
    }

    /**
     * The type of connection towards parent. For example: wifi.
     */
    public LinkType getLinkType() {
        // Values other than WLAN and Ethernet map to UNKNOWN. A null link type makes this switch
        // throw NullPointerException.
        switch (node.getLinkType()) {
            case NHTopologyNodeLinkTypeWLAN:
                return LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
            case NHTopologyNodeLinkTypeEthernet:
                return LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
        }
        return LinkType.TOPOLOGY_NODE_LINK_TYPE_UNKNOWN;
    }

    /**
     * The type of the device.
     *
     * @return device type
     */
    public DeviceType2 getDeviceType()
    {
        // Unlisted device types map to UNKNOWN, and a null type throws NullPointerException.
        switch (node.getDeviceType()) {
            case NHTopologyNodeDeviceTypeInternetBooster:
                return DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER;
            case NHTopologyNodeDeviceTypeWLANBox:
                return DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
            case NHTopologyNodeDeviceTypeInternetBox:
                return DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
            case NHTopologyNodeDeviceTypeTVBox:
                return DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX;
        }
        return DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN;
    }


    /**
     * The signal quality of the device's connection.
     */
    public SignalQuality getSignalQuality () {
        switch (node.getSignalQuality()) {
            case NHWLANSignalQualityPoor:
                return SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR;
            case NHWLANSignalQualityGood:
                return SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANSignalQualityVeryGood:
                return SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD;
            case NHWLANSignalQualityExcellent:
                return SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT;
        }
        return SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    /**
     * The signal quality provided by the WLAN test
     */
    public TopologyNodeItem.BriviVikSignalQuality getBriviVikSignalQuality () {
        switch (node.getWifiBand()) {
            case NHWLANTestSignalQualityWeak:
                return TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK;
            case NHWLANTestSignalQualityGood:
                return TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANTestSignalQualityExcellent:
                return TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT;
            // NotAvailable maps to UNKNOWN, the same result as any unlisted value.
            case NHWLANTestSignalQualityNotAvailable:
                return TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
        }
        return TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    /**
     * Retrieves the parent of this node, creating a wrapper object around this parent node
     * @return The parent Node item, or null if there is none.
     */
    public TopologyNodeItem getParentNode()
    {
        if (node.getGrandparent() == null) {
            return null;
        }
        // Each call builds a fresh wrapper, so a name set through setName on an earlier wrapper is
        // not carried over.
        return new TopologyNodeItem(node.getGrandparent(), defaultName);
    }

    /**
     * A list of child nodes that are connected to this router.
     * @return The list of child nodes.
     */
    public ArrayList<TopologyNodeItem> getChildNodes() {
        ArrayList<TopologyNodeItem> nodeList = new ArrayList<>();
        for(TopologyNode topologyNode : node.getParentsList()) {
            nodeList.add(new TopologyNodeItem(topologyNode, defaultName));
        }
        return nodeList;
    }

    /**
     * The node software version.
     *
     * @return node software version, or "-" if unknown.
     */
    public String getSoftwareVersion()
    {
        return node.getParentName() == null ? "-" : node.getParentName();
    }

    /**
     * The node IP address.
     *
     * @return node IP address, or "-" if unknown.
     */
    public String getIpAddress()
    {
        return node.getIpv6Address() == null ? "-" : node.getIpv6Address();
    }

    /**
     * The node MAC address.
     *
     * @return node MAC address, or "-" if unknown.
     */
    public String getMacAddress()
    {
        return node.getIpv4Address() == null ? "-" : node.getIpv4Address();
    }

    /**
     * The wireless band, or the port for a wired connection.
     *
     * @return band or port description, or "-" if unknown.
     */
    public String getBandDescription(Resources resources)
    {
        String result;

        // A value of -1 means there is no level, and the WLAN range is used instead.
        if (node.getSignalLevel() != -1) {
            if (node.getSignalLevel() == 4) {
                result = resources.getString(R.string.deviceDetailsInformationValue25GHz);
            } else {
                // Any non -1 level other than 4 is shown as a port number one higher. For example,
                // 0 shows as port 1 and 2 shows as port 3.
                result = String.format(resources.getString(R.string.deviceDetailsInformationValuePort), node.getSignalLevel() + 1);
            }
        } else {
            switch (node.getConnectionDetails()) {
                case NHTopologyNodeWLANRange24ghz:
                    result = resources.getString(R.string.deviceDetailsInformationValue24GHz);
                    break;

                case NHTopologyNodeWLANRange5ghz:
                    result = resources.getString(R.string.deviceDetailsInformationValue5GHz);
                    break;

                // A range other than 2.4 or 5 GHz shows "-". A null range throws
                // NullPointerException here instead.
                default:
                    result = "-";
                    break;
            }
        }

        return result;
    }

    /**
     * A list of child nodes that are connected to this node.
     * @return The list of child nodes.
     */
    public ArrayList<TopologyNodeItem> getChildren()
    {
        // Returns new wrappers on every call. The returned list is a new list and is independent
        // of the node's list.
        ArrayList<TopologyNodeItem> children = new ArrayList<>();
        ArrayList<TopologyNode> connectedDevices = node.getConnectedDevices();
        for(TopologyNode connectedChild : connectedDevices) {
            TopologyNodeItem newChild = new TopologyNodeItem(connectedChild, defaultName);
            children.add(newChild);
        }

        return children;
    }

    /**
     * Returns this node wlan children filtered by link type
     * @return a list of nodes connected to this one through a wireless link
     */
    public ArrayList<TopologyNodeItem> getWlanChildren() {
        ArrayList<TopologyNodeItem> nodeList = new ArrayList<>();
        // Children whose link type is UNKNOWN appear in neither this list nor getEthernetChildren.
        for (TopologyNodeItem node : getChildren()) {
            if (node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                nodeList.add(node);
            }
        }
        return nodeList;
    }

    /**
     * Returns this node ethernet children filtered by link type
     * @return a list of nodes connected to this one through an ethernet cable
     */
    public ArrayList<TopologyNodeItem> getEthernetChildren() {
        ArrayList<TopologyNodeItem> nodeList = new ArrayList<>();
        for (TopologyNodeItem node : getChildren()) {
            if (node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                nodeList.add(node);
            }
        }
        return nodeList;
    }

    public int getPortCount()
    {
        return node.getPriority();
    }

    /**
     * The wireless channel
     *
     * @return the channel, or "-" if unknown.
     */
    public String getChannel()
    {
        int channel = node.getChannel();
        // Only -1 means unknown. A channel of 0 is shown as "0".
        return (channel == -1) ? "-" : String.valueOf(channel);
    }

    /**
     * The signal strength in dBm
     *
     * @return signal strength, or "-" if unknown
     */
    public String getSignalStrengthText()
    {
        int throughput = node.getThroughput();
        // Only 0 means unknown. For example, -65 becomes "-65 dBm", while -1 would be shown as "-1
        // dBm".
        return (throughput == 0) ?
                "-" :
                String.valueOf(throughput) + " dBm";
    }

    public boolean isPaired() {
        // Both the Paired and the Synced state count as paired.
        return node.getNodeState() == TopologyInfo.PairingState.NHTopologyNodePairingStatePaired ||
                node.getNodeState() == TopologyInfo.PairingState.NHTopologyNodePairingStateSynced;
    }

    public boolean isUnpairedWlanBox() {
        // Reads the raw device type, so the result does not depend on the getDeviceType mapping.
        return (node.getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) && !isPaired();
    }

    public void updateNode(TopologyNode node) {
        // Resets lastSeenText and name from the new node, discarding values set through
        // setLastSeenText or setName. defaultName is kept.
        this.node = node;
        this.lastSeenText = node.getIconDeviceType();
        resolveName(node, defaultName);
    }

    public void setName(String displayedName) {
        this.name = displayedName;
    }

    public String getLastSeenRelativeTime() {
        if (node.getLastSeen() != null) {
            long now = System.currentTimeMillis();
            // The minimum resolution is one minute, so any difference under a minute is not
            // reported in seconds.
            return DateUtils.getRelativeTimeSpanString(node.getLastSeen().getTime(),
                    now, DateUtils.MINUTE_IN_MILLIS).toString();
        }

        // Shown when the node has no last-seen time.
        return "-";
    }

    public void setLastSeenText(String lastSeenText) {
        this.lastSeenText = lastSeenText;
    }

}
