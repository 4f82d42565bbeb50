/*
 * Declares the queries a topology reply answers: the full node list, lookups by id or IP address,
 * subsets filtered by link, pairing state or device role, the local node, a node's location-finder
 * signal quality, box info and VPN nodes. The enums and SignalStrength are declared inside the
 * interface, so they are implicitly public and static and are named as members of
 * TopologyResponse. The two fromRssi methods sort a raw RSSI into rating buckets, each with its
 * own thresholds.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;

import nl.symevan.homengti.NHWLANBoxInfo;

public interface TopologyResponse {

    List<NHTopologyNode> getAllNodes();

    NHTopologyNode getNodeById(String nodeId);

    NHTopologyNode getNodeByAddress(String ipAddress);

    List<NHTopologyNode> getLinkedNodes();

    List<NHTopologyNode> getWlanNodes();

    List<NHTopologyNode> getSyncedNodes();

    List<NHTopologyNode> getPairedNodes();

    List<NHTopologyNode> getUnpairedNodes();

    List<NHTopologyNode> getDiscoveredNodes();

    NHTopologyNode getInternetBoxNode();

    List<NHTopologyNode> getWlanBoxNodes();

    NHTopologyNode getLocalNode();

    NHLocationFinderSignalQuality getLocationFinderSignalQuality(String nodeIdOfLocationFinderNode);

    List<NHWLANBoxInfo> getWlanBoxInfos();

    List<NHVPNNode> getVpnNodes();

enum NHLocationFinderSignalQuality {
    NHLocationFinderSignalQualityError,
    NHLocationFinderSignalQualityErrorDeviceNotFound,
    NHLocationFinderSignalQualityExcellent,
    NHLocationFinderSignalQualityVeryGood,
    NHLocationFinderSignalQualityGood,
    NHLocationFinderSignalQualityPoor,

}

enum NHTopologyNodeDeviceType {
    NHTopologyNodeDeviceTypeUnknown,
    NHTopologyNodeDeviceTypeInternetBox,
    NHTopologyNodeDeviceTypeWLANBox,
    NHTopologyNodeDeviceTypeInternetBooster,
    NHTopologyNodeDeviceTypeTVBox,
}

enum NHTopologyNodeWLANRange {
    NHTopologyNodeWLANRangeUnknown,
    NHTopologyNodeWLANRange24ghz,
    NHTopologyNodeWLANRange5ghz,
}

enum NHTopologyNodeLinkQuality {
    NHTopologyNodeLinkQualityUnknown,
    NHTopologyNodeLinkQualityGood,
    NHTopologyNodeLinkQualityPoor,
}

enum NHUSBDeviceType {
    NHUSBDeviceTypeUnknown,
    NHUSBDeviceTypeUSBDisk,
    NHUSBDeviceTypeSDCard,
}

enum NHTopologyNodeLinkType {
    NHTopologyNodeLinkTypeUnknown,
    NHTopologyNodeLinkTypeEthernet,
    NHTopologyNodeLinkTypeWLAN,
}

enum NHTopologyNodePairingState {
    NHTopologyNodePairingStateUnknown,
    NHTopologyNodePairingStateDiscovered,
    NHTopologyNodePairingStatePaired,
    NHTopologyNodePairingStateSynced
}

enum NHWLANSignalQuality {
    NHWLANSignalQualityNotAvailable,
    NHWLANSignalQualityExcellent,
    NHWLANSignalQualityVeryGood,
    NHWLANSignalQualityGood,
    NHWLANSignalQualityPoor;

    /**
     * Each threshold is an inclusive upper bound: -95 is Poor, -85 is Good, -70 is VeryGood and
     * -50 is Excellent. NotAvailable is never returned here.
     */
    public static NHWLANSignalQuality fromRssi(int rssi) {
        if (rssi <= -91) {
            return NHWLANSignalQualityPoor;
        } else if (rssi <= -80) {
            return NHWLANSignalQualityGood;
        } else if (rssi <= -61) {
            return NHWLANSignalQualityVeryGood;
        } else {
            return NHWLANSignalQualityExcellent;
        }
    }
}

enum NHWLANTestSignalQuality {
    NHWLANTestSignalQualityNotAvailable,
    NHWLANTestSignalQualityExcellent,
    NHWLANTestSignalQualityGood,
    NHWLANTestSignalQualityWeak;

    /**
     * Uses lower bounds with different cut-offs from NHWLANSignalQuality: -60 is Excellent, -70 is
     * Good and -80 is Weak. One reading can therefore rate differently in the two enums (-80 is
     * Good there). NotAvailable is never returned here.
     */
    public static NHWLANTestSignalQuality fromRssi(int rssi) {
        if (rssi >= -60) {
            return NHWLANTestSignalQualityExcellent;
        } else if (rssi >= -79) {
            return NHWLANTestSignalQualityGood;
        } else {
            return NHWLANTestSignalQualityWeak;
        }
    }
}

/**
 * Pairs a strength with an interface name, both held as Object and interpreted only when read.
 */
class SignalStrength {

    private final Object strength;
    private final Object interfaceName;

    SignalStrength(Object strength, Object interfaceName) {
        this.strength = strength;
        this.interfaceName = interfaceName;
    }

    boolean isWl0() {
        // True only when interfaceName is the String wl0. Any other value or type, including null,
        // gives false.
        return "wl0".equals(interfaceName);
    }

    boolean isWl1() {
        return "wl1".equals(interfaceName);
    }

    public int getStrengthValue() {
        // Parses the strength's text as a double and truncates toward zero, so -67.8 gives -67 and
        // "-70" gives -70. Non-numeric text throws NumberFormatException, and a null strength
        // throws NullPointerException.
        return Double.valueOf(strength.toString()).intValue();
    }

}
}
