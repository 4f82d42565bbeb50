/*
 * Declares the topology queries a router status tree must answer, with enums for node type, link,
 * pairing, USB and signal quality. WlanSignalQuality and BriviVikSignalQuality bucket a raw RSSI
 * through their own fromRssi thresholds, and SignalReading pairs a raw strength with the interface
 * name that tells its band.
 */
package app.api.model;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public interface TopologyInfo {
    enum UsbDeviceType {
        NHUSBDeviceTypeUnknown,
        NHUSBDeviceTypeUSBDisk,
        NHUSBDeviceTypeSDCard
    }

    enum LocationSignalQuality {
        NHLocationFinderSignalQualityError,
        NHLocationFinderSignalQualityErrorDeviceNotFound,
        NHLocationFinderSignalQualityExcellent,
        NHLocationFinderSignalQualityVeryGood,
        NHLocationFinderSignalQualityGood,
        NHLocationFinderSignalQualityPoor
    }

    enum WlanSignalQuality {
        NHWLANSignalQualityNotAvailable,
        NHWLANSignalQualityExcellent,
        NHWLANSignalQualityVeryGood,
        NHWLANSignalQualityGood,
        NHWLANSignalQualityPoor;

        /**
         * Bounds are inclusive and checked from weakest upward: -95 gives Poor, -85 Good, -70
         * VeryGood and -50 Excellent; NotAvailable is never returned here.
         */
        public static WlanSignalQuality fromRssi(int rssi) {
            if (rssi <=-91) {
                return NHWLANSignalQualityPoor;
            } else if (rssi <=-80) {
                return NHWLANSignalQualityGood;
            } else if (rssi <=-61) {
                return NHWLANSignalQualityVeryGood;
            }
            return NHWLANSignalQualityExcellent;
        }
    }

    enum BriviVikSignalQuality{
        NHWLANTestSignalQualityNotAvailable,
        NHWLANTestSignalQualityExcellent,
        NHWLANTestSignalQualityGood,
        NHWLANTestSignalQualityWeak;

        /**
         * Checked from strongest down with inclusive bounds: -60 gives Excellent, -79 Good and -80
         * Weak; NotAvailable is never returned here.
         */
        public static BriviVikSignalQuality fromRssi(int rssi) {
            if (rssi >=-60) {
                return NHWLANTestSignalQualityExcellent;
            } else if (rssi >=-79) {
                return NHWLANTestSignalQualityGood;
            }
            return NHWLANTestSignalQualityWeak;
        }
    }

    enum WlanRange {
        NHTopologyNodeWLANRangeUnknown,
        NHTopologyNodeWLANRange24ghz,
        NHTopologyNodeWLANRange5ghz
    }

    enum LinkType {
        NHTopologyNodeLinkTypeUnknown,
        NHTopologyNodeLinkTypeEthernet,
        NHTopologyNodeLinkTypeWLAN
    }

    enum LinkQuality {
        NHTopologyNodeLinkQualityUnknown,
        NHTopologyNodeLinkQualityGood,
        NHTopologyNodeLinkQualityPoor,
    }

    enum NodeDeviceType {
        NHTopologyNodeDeviceTypeUnknown,
        NHTopologyNodeDeviceTypeInternetBox,
        NHTopologyNodeDeviceTypeWLANBox,
        NHTopologyNodeDeviceTypeInternetBooster,
        NHTopologyNodeDeviceTypeTVBox
    }

    enum PairingState {
        NHTopologyNodePairingStateUnknown,
        NHTopologyNodePairingStateDiscovered,
        NHTopologyNodePairingStatePaired,
        NHTopologyNodePairingStateSynced
    }

    /**
     * Holds the raw strength and interface name as they came from the tree, unconverted until
     * getStrength is called.
     */
    class SignalReading {
        public final Object interfaceName;
        public final Object strength;

        public SignalReading(Object strength, Object interfaceName) {
            this.strength = strength;
            this.interfaceName = interfaceName;
        }

        public int getStrength() {
            // Parses the text form as a double and truncates, so -67.5 gives -67 and
            // Integer.MIN_VALUE round-trips unchanged; a null strength throws.
            return Double.valueOf(strength.toString()).intValue();
        }

        public boolean isBand24Ghz() {
            // Uses equals on the raw object, so a null or non-string name matches neither band.
            return "wl0".equals(interfaceName);
        }

        public boolean isBand5Ghz() {
            return "wl1".equals(interfaceName);
        }
    }

    @NonNull
    List<TopologyNode> getInternetBoosters();

    TopologyNode getInternetBox();

    @NonNull
    List<TopologyNode> getInactiveNodes();

    TopologyNode getLanNode();

    @NonNull
    List<TopologyNode> getGuestNodes();

    TopologyNode findNodeByName(String name);

    LocationSignalQuality getSignalQuality(String interfaceName);

    TopologyNode findNodeByAddress(String interfaceName);

    @NonNull
    List<TopologyNode> getEthernetNodes();

    List<VpnNode> getVpnNodes();

    @NonNull
    List<TopologyNode> getWlanNodes();

    @NonNull
    List<TopologyNode> getPairedWlanBoxes();

    List<NHWLANBoxInfo> getWlanBoxInfos();

    @NonNull
    List<TopologyNode> getNonSswNodes();

    @NonNull
    List<TopologyNode> getSswNodes();
}
