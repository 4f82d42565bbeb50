/*
 * Gathers the booster's state from the box API and turns it into a BoosterInfo. Four queries
 * (device, WWAN mode, multipath TCP and WWAN results) are zipped into a BoosterStatusResponse,
 * whose getStatus walks a fixed decision order to reach one NHBoosterStatus. Only a weak or good
 * connection triggers a further topology query, whose first booster node supplies the name, link
 * type and link quality; every other status yields a short BoosterInfo with just the status and
 * the connected and provisioned flags. Errors in the WWAN results chain are replaced by an empty
 * response, while an error in any other query fails the whole result.
 */
package com.dorvovex.internetbox.ngti.internal.booster.interactor;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import app.api.model.DevicesQuery;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import app.api.model.MultipathTcpRequest;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import app.api.model.ResponseMap;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameResponse;
import app.api.model.WwanModeRequest;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponse;
import app.api.model.TopologyEntry;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularTechnologyType;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkQuality;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkType;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHMobileSignalQualityMappingType;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHSignalQuality;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponseImpl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BoosterInteractor {

    private final InternetBoxApi api;

    public BoosterInteractor(InternetBoxApi api) {
        this.api = api;
    }

    /**
     * Subscribes the status queries on the io scheduler, then chains toBoosterInfo, so the
     * topology query can only start after all four status responses have arrived.
     */
    public Single<BoosterInfo> getBoosterInfo() {
        return fetchStatusResponse()
                .subscribeOn(Schedulers.io())
                .flatMap(this::toBoosterInfo);
    }

    private Single<BoosterStatusResponse> fetchStatusResponse() {

        Single<BoosterDeviceResponse> deviceResp = api.getBoosterDevice(new DevicesQuery());
        Single<WwanModeResponse> wwanModeResp = api.getWwanMode(new WwanModeRequest());
        Single<MultipathTcpResponse> multipathTcpResp = api.getMultipathTcp(new MultipathTcpRequest());

        /*
         * First get the wwan device name, then query the wwan results for that device.
         */
        Single<WwanResultsResponse> wwanResultsResp = api.getWwanDeviceName(new ResponseMap())
                .flatMap(this::fetchWwanResults)
                .onErrorReturn(BoosterInteractor::fallbackWwanResults);

        // zip waits for all four sources and passes their values to the constructor in argument
        // order; an error from the device, mode or multipath TCP query ends the Single with that
        // error, while the WWAN results source recovers through its fallback.
        return Single.zip(deviceResp, wwanModeResp, multipathTcpResp, wwanResultsResp, BoosterStatusResponse::new);
    }

    /**
     * Queries the WWAN results for the device named by the first call; a missing name falls back
     * to the literal "wwan", so the results query always receives a non-null name.
     */
    private SingleSource<WwanResultsResponse> fetchWwanResults(WwanDeviceNameResponse nameResponse) throws Exception {
        String wwanDeviceName = nameResponse.getDeviceName();
        if (wwanDeviceName == null) {
            wwanDeviceName = "wwan";
        }
        return api.getWwanResults(wwanDeviceName, new TopologyEntry());
    }

    /**
     * Turns any error from the device-name or results query into an empty WwanResultsResponseImpl,
     * so the zip still completes and getStatus reads that object's values instead.
     */
    private static WwanResultsResponse fallbackWwanResults(Throwable t) throws Exception {
        return new WwanResultsResponseImpl();
    }

    /**
     * Chooses between two shapes of BoosterInfo. For any status other than weak or good
     * connection, for example Offline or NoCellularSignal, it returns at once with the status and
     * the two flags and skips the topology query; for weak or good it fetches the topology first
     * and builds the full info.
     */
    private Single<BoosterInfo> toBoosterInfo(BoosterStatusResponse statusResponse) {

        NHBoosterStatus status = statusResponse.getStatus();
        boolean connected = statusResponse.isConnected();
        boolean provisioned = statusResponse.isProvisioned();

        if (status != NHBoosterStatus.NHBoosterStatusWeakConnection &&
                status != NHBoosterStatus.NHBoosterStatusGoodConnection) {

            return Single.just(new BoosterInfo(status, connected, provisioned));
        }

        return api.getTopology(new TopologyQuery())
                .flatMap((topology) -> buildBoosterInfo(status, statusResponse, connected, provisioned, topology));
    }

    /**
     * Combines the cellular fields of the status response with the name, link quality and link
     * type taken from the topology's first booster node, then the connected and provisioned flags.
     */
    private SingleSource buildBoosterInfo(NHBoosterStatus status, BoosterStatusResponse statusResponse, boolean connected, boolean provisioned, TopologyResponse topology) throws Exception {
        return Single.just(new BoosterInfo(status,
                statusResponse.getCellularStatus(),
                statusResponse.getCellularTechnologyType(),
                statusResponse.getRawSignal(),
                getNodeName(topology),
                statusResponse.getSignalQuality(),
                statusResponse.getSignalStrength(),
                getLinkQuality(topology),
                getLinkType(topology),
                statusResponse.getMobileConnectionStatus(),
                connected,
                provisioned));
    }

    /**
     * Only the first booster node is considered; an empty node list, an explicit Unknown or any
     * unlisted value gives Unknown, and the unlisted case is also logged at debug level.
     */
    private NHIBHomeConnectionLinkType getLinkType(TopologyResponse topology) {
        if (topology.getInternetBoosterNodes().size() > 0) {
            NHTopologyNode node = topology.getInternetBoosterNodes().get(0);
            switch (node.getLinkType()) {
                case NHTopologyNodeLinkTypeEthernet:
                    return NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet;
                case NHTopologyNodeLinkTypeWLAN:
                    return NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN;
                case NHTopologyNodeLinkTypeUnknown:
                    return NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
                default:
                    Timber.d("Unknown linkType: %s", node.getLinkType());
                    return NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
            }
        } else {
            return NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
        }
    }

    /**
     * Maps the first booster node's WLAN signal quality one to one onto link quality; no nodes,
     * NotAvailable or an unlisted value gives NotAvailable, and the unlisted case is also logged.
     */
    private NHIBHomeConnectionLinkQuality getLinkQuality(TopologyResponse topology) {
        if (topology.getInternetBoosterNodes().size() > 0) {
            NHTopologyNode node = topology.getInternetBoosterNodes().get(0);

            // An Ethernet link is rated Excellent without looking at the node's signal quality, so
            // an Ethernet node reporting Poor still yields Excellent.
            if (node.getLinkType() == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
                return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
            }
            switch (node.getSignalQuality()) {
                case NHWLANSignalQualityPoor:
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor;
                case NHWLANSignalQualityGood:
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood;
                case NHWLANSignalQualityVeryGood:
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityVeryGood;
                case NHWLANSignalQualityExcellent:
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
                case NHWLANSignalQualityNotAvailable:
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
                default:
                    Timber.d("Unknown wlan signal quality: %s", node.getSignalQuality());
                    return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
            }
        } else {
            return NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
        }
    }

    /**
     * The first booster node's IPv4 address is used as the node name, with an empty string when
     * the topology lists no booster nodes.
     */
    private String getNodeName(TopologyResponse topology) {
        return topology.getInternetBoosterNodes().size() > 0 ? topology.getInternetBoosterNodes().get(0).getIpv4Address() : "";
    }

    /**
     * Holds the four zipped responses and derives from them the status, the two flags and the
     * cellular fields that BoosterInfo needs; it makes no API calls and reads only the responses
     * it was built with.
     */
    static class BoosterStatusResponse {

        private final BoosterDeviceResponse deviceResponse;
        private final WwanModeResponse wwanModeResponse;
        private final MultipathTcpResponse multipathTcpResponse;
        private final WwanResultsResponse wwanResultsResponse;

        BoosterStatusResponse(BoosterDeviceResponse deviceResponse,
                              WwanModeResponse wwanModeResponse,
                              MultipathTcpResponse multipathTcpResponse,
                              WwanResultsResponse wwanResultsResponse) {
            this.deviceResponse = deviceResponse;
            this.wwanModeResponse = wwanModeResponse;
            this.multipathTcpResponse = multipathTcpResponse;
            this.wwanResultsResponse = wwanResultsResponse;
        }

        /**
         * Decides in a fixed order. Outside MPTCP mode, a device that is both active and known
         * gives NotSupported and anything else NotProvisioned. In MPTCP mode an unknown device
         * gives Provisioned, a known but inactive one Offline, multipath TCP disabled or not
         * Running gives ServiceUnavailable, a cellular status other than Up gives
         * NoCellularSignal, and otherwise the signal mapping picks weak or good. Example: MPTCP
         * mode, known and active device, MPTCP enabled and Running, cellular Up and mapping Weak
         * gives WeakConnection.
         */
        private NHBoosterStatus getStatus() {
            if (wwanModeResponse.getWwanMode() != WwanModeResponse.NHWWANMode.NHWWANModeMPTCP) {
                return deviceResponse.isActive() && deviceResponse.isKnown() ?
                        NHBoosterStatus.NHBoosterStatusNotSupported :
                        NHBoosterStatus.NHBoosterStatusNotProvisioned;
            } else if (!deviceResponse.isKnown()) {
                return NHBoosterStatus.NHBoosterStatusProvisioned;
            } else if (!deviceResponse.isActive()) {
                return NHBoosterStatus.NHBoosterStatusOffline;
            } else if (!multipathTcpResponse.isEnabled() ||
                    multipathTcpResponse.getStatus() != MultipathTcpResponse.NHMPTCPStatus.NHMPTCPStatusRunning) {
                return NHBoosterStatus.NHBoosterStatusServiceUnavailable;
            } else if (wwanResultsResponse.getCellularStatus() != NHCellularStatus.NHCellularStatusUp) {
                return NHBoosterStatus.NHBoosterStatusNoCellularSignal;
            } else {
                return toConnectionStatus(wwanResultsResponse.getMobileSignalQualityMappingType());
            }
        }

        /**
         * Connected mirrors only the device's active flag, whatever the WWAN mode or computed
         * status.
         */
        private boolean isConnected() {
            return deviceResponse.isActive();
        }

        /**
         * Provisioned mirrors only whether the device is known.
         */
        private boolean isProvisioned() {
            return deviceResponse.isKnown();
        }

        /**
         * Only the Weak mapping gives WeakConnection; every other mapping, null included, gives
         * GoodConnection.
         */
        NHBoosterStatus toConnectionStatus(NHMobileSignalQualityMappingType mapping) {
            return mapping == NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak ?
                    NHBoosterStatus.NHBoosterStatusWeakConnection :
                    NHBoosterStatus.NHBoosterStatusGoodConnection;
        }

        NHCellularStatus getCellularStatus() {
            return wwanResultsResponse.getCellularStatus();
        }

        NHCellularTechnologyType getCellularTechnologyType() {
            return wwanResultsResponse.getCellularTechnologyType();
        }

        /**
         * The raw signal passed on is the mobile bar count from the WWAN results.
         */
        int getRawSignal() {
            return wwanResultsResponse.getMobileBars();
        }

        NHSignalQuality getSignalQuality() {
            return wwanResultsResponse.getSignalQuality();
        }

        public NHIBMobileConnectionSignalStrength getSignalStrength() {
            return wwanResultsResponse.getMobileSignalStrength();
        }

        /**
         * Only a cellular status of Up maps to Up; every other listed value maps to Unknown.
         */
        NHIBMobileConnectionStatus getMobileConnectionStatus() {
            switch (wwanResultsResponse.getCellularStatus()) {
                case NHCellularStatusUp:
                    return NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUp;
                default:
                    return NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown;
            }
        }
    }
}
