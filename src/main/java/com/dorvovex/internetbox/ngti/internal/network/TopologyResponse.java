/*
 * Contract for querying a parsed network topology: node lookups by id or name, filtered node
 * lists, box and VPN lists, and a per-node location-finder quality. The nested enums and
 * SignalStrength hold the shared vocabulary. This includes two separate RSSI scales whose
 * thresholds differ, one in NHWLANSignalQuality and one in NHWLANTestSignalQuality.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import app.api.model.VpnNode;
import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public interface TopologyResponse {

    @NonNull
    List<NHTopologyNode> getNodes();

    NHTopologyNode getNode(String deviceId);

    @NonNull
    List<NHTopologyNode> getLinkedNodes();

    NHTopologyNode getNodeByName(String nodeName);

    @NonNull
    List<NHTopologyNode> getWlanNodes();

    @NonNull
    List<NHTopologyNode> getInternetBoosterNodes();

    NHTopologyNode getRootNode();

    NHTopologyNode getLocalNode();

    @NonNull
    List<NHTopologyNode> getEthernetNodes();

    @NonNull
    List<NHTopologyNode> getTvBoxNodes();

    @NonNull
    List<NHTopologyNode> getOnlineNodes();

    List<NHWLANBoxInfo> getWlanBoxes();

    List<VpnNode> getVpnNodes();

    @NonNull
    List<NHTopologyNode> getPairedNodes();

    NHLocationFinderSignalQuality getLocationFinderSignalQuality(String nodeName);

    enum NHTopologyNodePairingState {
        NHTopologyNodePairingStateUnknown,
        NHTopologyNodePairingStateDiscovered,
        NHTopologyNodePairingStatePaired,
        NHTopologyNodePairingStateSynced
    }

    enum NHLocationFinderSignalQuality {
        NHLocationFinderSignalQualityError,
        NHLocationFinderSignalQualityErrorDeviceNotFound,
        NHLocationFinderSignalQualityExcellent,
        NHLocationFinderSignalQualityVeryGood,
        NHLocationFinderSignalQualityGood,
        NHLocationFinderSignalQualityPoor
    }


    enum NHWLANSignalQuality {
        NHWLANSignalQualityNotAvailable,
        NHWLANSignalQualityExcellent, //{ comment = "RSSI > -61 dBm" }
        NHWLANSignalQualityVeryGood,  //-80 < RSSI <= -61 dBm"
        NHWLANSignalQualityGood,      //{ comment = "-91 < RSSI <= -80 dBm" }
        NHWLANSignalQualityPoor; // { comment = "RSSI <= -91 dBm" }

        /**
         * Checks from weakest upward, so each boundary belongs to the lower class: -91 is Poor,
         * -85 and -80 are Good, -61 is VeryGood, and -60 is Excellent. NotAvailable is never
         * returned here.
         */
        public static NHWLANSignalQuality fromRssi(int rssi) {
            if (rssi <= -91) {
                return NHWLANSignalQualityPoor;
            }
            if (rssi <= -80) {
                return NHWLANSignalQualityGood;
            }
            if (rssi <= -61) {
                return NHWLANSignalQualityVeryGood;
            }
            return NHWLANSignalQualityExcellent;
        }
    }

    enum NHUSBDeviceType {
        NHUSBDeviceTypeUnknown,
        NHUSBDeviceTypeUSBDisk,
        NHUSBDeviceTypeSDCard,
    }

    /**
     * Pairs a raw signal reading with the interface it came from; both are held untyped as Object.
     */
    class SignalStrength {

        private final Object value;
        private final Object interfaceName;

        SignalStrength(Object value, Object interfaceName) {
            this.value = value;
            this.interfaceName = interfaceName;
        }

        /**
         * Calls equals on the literal, so a null or non-string interfaceName yields false rather
         * than throwing.
         */
        boolean isWl0() {
            return "wl0".equals(interfaceName);
        }

        boolean isWl1() {
            return "wl1".equals(interfaceName);
        }

        /**
         * Parses the value's text as a double and truncates toward zero, so "-61.7" gives -61;
         * text that is not a number throws NumberFormatException.
         */
        public int getIntValue() {
            return Double.valueOf(value.toString()).intValue();
        }
    }

    enum NHWLANTestSignalQuality {
        NHWLANTestSignalQualityNotAvailable,
        NHWLANTestSignalQualityExcellent, //{ comment = "RSSI >= -60 dBm" }
        NHWLANTestSignalQualityGood, //{ comment = "-79 <= RSSI < -60 dBm" }
        NHWLANTestSignalQualityWeak; // { comment = "RSSI < -79 dBm" }

        /**
         * Checks from strongest downward with inclusive lower bounds: -60 is Excellent, -79 is
         * Good, and -80 is Weak. Because the bounds differ from NHWLANSignalQuality, -70 is Good
         * here but VeryGood there.
         */
        public static NHWLANTestSignalQuality fromRssi(int rssi) {
            if (rssi >= -60) {
                return NHWLANTestSignalQualityExcellent;
            }
            if (rssi >= -79) {
                return NHWLANTestSignalQualityGood;
            }
            return NHWLANTestSignalQualityWeak;
        }
    }

    enum NHTopologyNodeLinkType {
        NHTopologyNodeLinkTypeUnknown, // 0
        NHTopologyNodeLinkTypeEthernet, // 1
        NHTopologyNodeLinkTypeWLAN // 2
    }

    enum NHTopologyNodeDeviceType {
        NHTopologyNodeDeviceTypeUnknown,
        NHTopologyNodeDeviceTypeInternetBox,
        NHTopologyNodeDeviceTypeWLANBox,
        NHTopologyNodeDeviceTypeInternetBooster,
        NHTopologyNodeDeviceTypeTVBox
    }

    enum NHTopologyNodeLinkQuality {
        NHTopologyNodeLinkQualityUnknown, // 0
        NHTopologyNodeLinkQualityGood, // 1
        NHTopologyNodeLinkQualityPoor // 2
    }

    enum NHTopologyNodeWLANRange {
        NHTopologyNodeWLANRangeUnknown, // 0
        NHTopologyNodeWLANRange24ghz, // 1
        NHTopologyNodeWLANRange5ghz // 2
    }
}
