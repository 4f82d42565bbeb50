/*
 * Serializable wrapper that adapts one NHTopologyNode for the details screen. It keeps a title
 * taken from the node's icon device type and a display name that falls back to defaultName when
 * the node has none. setNode recomputes both from the new node, overwriting anything set through
 * setName or setTitle. Getters turn node values into display strings, using "-" for missing data,
 * and map network enums onto the screen's own enums, with unmatched values becoming UNKNOWN.
 * Parent, child and connection items are new wrappers built on each call, and they share this
 * item's defaultName.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TopologyNodeViewItem implements Serializable {

    private String title;
    private String name;
    private NHTopologyNode node;
    /**
     * Kept so that setNode and the wrappers for related nodes apply the same fallback name.
     */
    private final String defaultName;

    public TopologyNodeViewItem(NHTopologyNode node, String defaultName) {
        this.node = node;
        this.defaultName = defaultName;

        // The node must be non-null, because its fields are read straight away.
        title = node.getIconDeviceType();
        updateName(node, defaultName);
    }

    public void setNode(NHTopologyNode node) {
        this.node = node;

        title = node.getIconDeviceType();
        updateName(node, defaultName);
    }

    public int getNodeId() {
        return node.getHopCount();
    }

    private void updateName(NHTopologyNode node, String defaultName) {
        // Null and empty names both fall back: a node named "" shows defaultName.
        if(TextUtils.isNullOrEmpty(node.getName())){
            name = defaultName;
        }else{
            name = node.getName();
        }
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setTitle(String title){
        this.title = title;
    }

    public String getAddress() {
        return node.getKey();
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return node.getIpv4Address() == null ? "-" : node.getIpv4Address();
    }

    public String getModel() {
        return node.getIpv6Address() == null ? "-" : node.getIpv6Address();
    }

    public String getNodeKey(){
        return node.getMacAddress();
    }

    public String getWifiBand(Resources resources) {
        String band;
        // A channel of -1 means the band comes from the WLAN range. Otherwise, channel 4 gives the
        // plain 6 GHz string, and any other channel is formatted one-based into the 6 GHz channel
        // string, so channel 0 prints as 1.
        if(node.getChannel() != -1){
            if(node.getChannel() == 4){
                band = resources.getString(R.string.device_details_band_6ghz);
            }else{
                band = String.format(resources.getString(R.string.device_details_band_6ghz_channel), node.getChannel() + 1);
            }
        }else{
            // Ranges other than 2.4 GHz and 5 GHz show "-".
            switch (node.getWlanRange()){
                case NHTopologyNodeWLANRange24ghz:
                    band = resources.getString(R.string.device_details_band_24ghz);
                    break;
                case NHTopologyNodeWLANRange5ghz:
                    band = resources.getString(R.string.device_details_band_5ghz);
                    break;
                default:
                    band = "-";
                    break;
            }
        }

        return band;
    }

    public enum TopologyNodeDeviceType {
        TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN, TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER, TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX,
    }

    public enum TopologyNodeLinkType {
        TOPOLOGY_NODE_LINK_TYPE_UNKNOWN, TOPOLOGY_NODE_LINK_TYPE_ETHERNET, TOPOLOGY_NODE_LINK_TYPE_WLAN
    }

    public enum TopologyNodeSignalQualityType {
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN, TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR,
    }

    public enum TopologyNodeBriviVikSignalQualityType {
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN, TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK,
    }

    public TopologyNodeDeviceType getDeviceType() {
        // A node type with no case here falls through to UNKNOWN; the link and signal mappings
        // below follow the same rule.
        switch (node.getDeviceType()) {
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
        switch (node.getLinkType()) {
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
            case NHTopologyNodeLinkTypeWLAN:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
        }
        return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_UNKNOWN;
    }

    public TopologyNodeSignalQualityType getSignalQuality() {
        switch (node.getSignalQuality()) {
            case NHWLANSignalQualityExcellent:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT;
            case NHWLANSignalQualityGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANSignalQualityVeryGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD;
            case NHWLANSignalQualityPoor:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR;
        }
        return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    public TopologyNodeBriviVikSignalQualityType getBriviVikQuality() {
        // NotAvailable maps explicitly to UNKNOWN, the same result as an unmatched value.
        switch (node.getTestSignalQuality()) {
            case NHWLANTestSignalQualityExcellent:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT;
            case NHWLANTestSignalQualityGood:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANTestSignalQualityWeak:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK;
            case NHWLANTestSignalQualityNotAvailable:
                return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
        }
        return TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN;
    }

    public boolean isReachable() {
        return node.isActive();
    }

    public String getTitle(){
        return title;
    }

    public String getSerial() {
        return node.getParentName() == null ? "-" : node.getParentName();
    }

    public TopologyNodeViewItem getParent() {
        // Returns null for a node with no ancestor; otherwise a new wrapper on each call, so
        // changes to it are not kept here.
        return node.getAncestor() == null ? null : new TopologyNodeViewItem(node.getAncestor(), defaultName);
    }

    public String getSignalDbm() {
        int signalStrength = node.getSignalStrength();
        // Zero is read as no reading: 0 shows "-", while -67 shows "-67 dBm".
        return signalStrength == 0 ? "-" : (signalStrength + " dBm");
    }

    public String getChannel() {
        int signalNoise = node.getSignalNoise();
        // A value of -1 shows "-"; any other value is printed as a plain number.
        return signalNoise == -1 ? "-" : String.valueOf(signalNoise);
    }

    public String getLastSeenText() {
        if (node.getLastSeen() != null) {
            long time = System.currentTimeMillis();
            // Text is relative to now with a minimum resolution of one minute, so a time 90
            // seconds ago reads about one minute ago in the device language.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(node.getLastSeen().getTime(), time, DateUtils.MINUTE_IN_MILLIS);
            return relativeTimeSpanString.toString();
        }
        return "-";
    }

    public ArrayList<TopologyNodeViewItem> getChildren() {
        ArrayList<TopologyNodeViewItem> out = new ArrayList<>();
        for (NHTopologyNode parent : node.getParentsList()) {
            out.add(new TopologyNodeViewItem(parent, defaultName));
        }
        return out;
    }

    ArrayList<TopologyNodeViewItem> getEthernetChildren(){
        ArrayList<TopologyNodeViewItem> out = new ArrayList<>();
        // Builds new wrappers through getConnections and keeps only Ethernet-linked ones; a device
        // with an unknown link type appears in neither this list nor the WLAN list.
        for(TopologyNodeViewItem item : getConnections()){
            if(item.getLinkType() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET){
                out.add(item);
            }
        }

        return out;
    }

    ArrayList<TopologyNodeViewItem> getWlanChildren(){
        ArrayList<TopologyNodeViewItem> out = new ArrayList<>();
        for(TopologyNodeViewItem item : getConnections()){
            if(item.getLinkType() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN){
                out.add(item);
            }
        }

        return out;
    }

    public ArrayList<TopologyNodeViewItem> getConnections(){
        ArrayList<TopologyNodeViewItem> out = new ArrayList<>();
        for(NHTopologyNode connection : node.getConnectedDevices()){
            out.add(new TopologyNodeViewItem(connection, defaultName));
        }

        return out;
    }

    public boolean isPaired() {
        // Both Paired and Synced count as paired; any other state does not.
        return node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired
                || node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
    }

    public boolean isUnpairedWlanBox() {
        // True only for a WLAN box node that is not paired by the rule in isPaired.
        return node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && !isPaired();
    }
}
