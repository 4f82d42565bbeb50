/*
 * Builds a BoosterInfo snapshot from the InternetBoxApi. Four status requests are combined into
 * one BoosterStatusResponse, and its getBoosterStatus turns the device, WWAN mode, multipath TCP
 * and WWAN result data into an NHBoosterStatus. mapStatusToInfo then either wraps just that status
 * with the online and provisioned flags, or, for weak or good connections, requests the topology
 * and adds cellular details plus the first node's name, link type and link quality. The four
 * responses are held in final fields and only read after construction.
 */
package nl.symevan.homengti.internal.booster.interactor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.network.BoosterDeviceRequestBody;
import nl.symevan.homengti.internal.network.BoosterDeviceResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MultipathTcpRequestBody;
import nl.symevan.homengti.internal.network.MultipathTcpResponse;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.WwanModeRequestBody;
import nl.symevan.homengti.internal.network.WwanModeResponse;
import nl.symevan.homengti.internal.network.WwanResultsRequestBody;
import nl.symevan.homengti.internal.network.WwanResultsResponse;

import timber.log.Timber;

public class BoosterInteractor {

    private final InternetBoxApi api;

    public BoosterInteractor(InternetBoxApi internetBoxApi) {
        api = internetBoxApi;
    }

    /**
     * The four status calls are subscribed on Schedulers.io(). The topology lookup is chained after
     * them in mapStatusToInfo.
     */
    public Observable<BoosterInfo> fetchBoosterInfo() {
        // Each combined status emission is flat-mapped, so a later status emission produces a
        // further BoosterInfo.
        return fetchStatusResponse()
                .subscribeOn(Schedulers.io())
                .flatMap(this::mapStatusToInfo);
    }

    private Observable<BoosterStatusResponse> fetchStatusResponse() {
        // combineLatest waits until all four requests have emitted at least once. It then emits a
        // new BoosterStatusResponse whenever any of them emits again, pairing that value with the
        // latest values of the others. An error from any request ends the stream.
        return Observable.combineLatest(api.getBoosterDevice(new BoosterDeviceRequestBody()),
                api.getWwanMode(new WwanModeRequestBody()),
                api.getMultipathTcp(new MultipathTcpRequestBody()),
                api.getWwanResults(new WwanResultsRequestBody()),
                BoosterStatusResponse::new);
    }

    // Topology details are only fetched when the cellular link is up.
    private ObservableSource<BoosterInfo> mapStatusToInfo(BoosterStatusResponse statusResponse) {
        // Status and flags are computed once here and reused by both branches below.
        NHBoosterStatus boosterStatus = statusResponse.getBoosterStatus();
        boolean online = statusResponse.isOnline();
        boolean provisioned = statusResponse.isProvisioned();
        // For example, a status of Offline skips the topology request and yields a BoosterInfo
        // that holds only the status and the two flags.
        if (boosterStatus == NHBoosterStatus.NHBoosterStatusWeakConnection
                || boosterStatus == NHBoosterStatus.NHBoosterStatusGoodConnection) {
            // Topology emissions are flat-mapped, so each topology response adds one detailed
            // BoosterInfo.
            return api.getTopology(new TopologyRequestBody())
                    .flatMap(topologyResponse -> buildInfo(boosterStatus, statusResponse, online, provisioned, topologyResponse));
        }
        return Observable.just(new BoosterInfo(boosterStatus, online, provisioned));
    }

    /**
     * Returns a raw ObservableSource. The twelve-argument constructor merges the status-derived
     * fields with the topology fields and passes through the online and provisioned flags computed
     * earlier.
     */
    private ObservableSource buildInfo(NHBoosterStatus boosterStatus,
                                       BoosterStatusResponse statusResponse,
                                       boolean online, boolean provisioned,
                                       TopologyResponse topologyResponse) throws Exception {
        return Observable.just(new BoosterInfo(
                boosterStatus,
                statusResponse.getCellularStatus(),
                statusResponse.getCellularTechnologyType(),
                statusResponse.getSignalLevel(),
                getNodeName(topologyResponse),
                statusResponse.getSignalQuality(),
                statusResponse.getMobileSignalStrength(),
                getLinkQuality(topologyResponse),
                getLinkType(topologyResponse),
                statusResponse.getMobileConnectionStatus(),
                online,
                provisioned));
    }

    private WwanResultsResponse.NHIBHomeConnectionLinkType getLinkType(TopologyResponse topologyResponse) {
        // Only the first topology node is used. An empty node list or an unrecognized link type
        // both map to Unknown.
        if (topologyResponse.getNodes().size() > 0) {
            NHTopologyNode node = topologyResponse.getNodes().get(0);
            switch (node.getLinkType()) {
                case NHTopologyNodeLinkTypeUnknown:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
                case NHTopologyNodeLinkTypeEthernet:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet;
                case NHTopologyNodeLinkTypeWLAN:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN;
                default:
                    Timber.d("Unknown linkType: %s", node.getLinkType());
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
            }
        }
        return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
    }

    private WwanResultsResponse.NHIBHomeConnectionLinkQuality getLinkQuality(TopologyResponse topologyResponse) {
        if (topologyResponse.getNodes().size() > 0) {
            NHTopologyNode node = topologyResponse.getNodes().get(0);
            // An Ethernet link counts as Excellent whatever WLAN quality the node reports; for
            // example, Ethernet with Poor WLAN quality still yields Excellent.
            if (node.getLinkType() == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
                return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
            }
            // WLAN qualities map one to one. Unexpected values are logged and treated as
            // NotAvailable, which is also the result for an empty node list.
            switch (node.getWlanSignalQuality()) {
                case NHWLANSignalQualityPoor:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor;
                case NHWLANSignalQualityGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood;
                case NHWLANSignalQualityVeryGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityVeryGood;
                case NHWLANSignalQualityExcellent:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
                case NHWLANSignalQualityNotAvailable:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
                default:
                    Timber.d("Unknown wlan signal quality: %s", node.getWlanSignalQuality());
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;

            }
        }
        return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
    }

    private String getNodeName(TopologyResponse topologyResponse) {
        // Falls back to an empty name when there are no nodes.
        return topologyResponse.getNodes().size() > 0 ? topologyResponse.getNodes().get(0).getName() : "";
    }

    /**
     * Holds the four responses from one combineLatest emission and derives the status and cellular
     * fields from them.
     */
    static class BoosterStatusResponse {
        private final BoosterDeviceResponse deviceResponse;
        private final WwanModeResponse wwanModeResponse;
        private final MultipathTcpResponse mptcpResponse;
        private final WwanResultsResponse wwanResultsResponse;

        BoosterStatusResponse(BoosterDeviceResponse deviceResponse, WwanModeResponse wwanModeResponse,
                              MultipathTcpResponse mptcpResponse, WwanResultsResponse wwanResultsResponse) {
            this.deviceResponse = deviceResponse;
            this.wwanModeResponse = wwanModeResponse;
            this.mptcpResponse = mptcpResponse;
            this.wwanResultsResponse = wwanResultsResponse;
        }

        /**
         * Checks run in this order and the first match wins. Without MPTCP WWAN mode, active and
         * reported gives NotSupported and anything else gives NotProvisioned. With MPTCP: not
         * reported gives Provisioned, reported but inactive gives Offline, MPTCP enabled and
         * running with cellular down gives NoCellularSignal, and with cellular up gives a status
         * based on signal quality. Any other MPTCP state gives ServiceUnavailable. Example: MPTCP
         * mode, reported, active, running, cellular up and a Weak mapping yields WeakConnection.
         */
        private NHBoosterStatus getBoosterStatus() {
            if (wwanModeResponse.getWwanMode() != WwanModeResponse.NHWWANMode.NHWWANModeMPTCP) {
                if (deviceResponse.isActive() && deviceResponse.isReported()) {
                    return NHBoosterStatus.NHBoosterStatusNotSupported;
                }
                return NHBoosterStatus.NHBoosterStatusNotProvisioned;
            }
            if (!deviceResponse.isReported()) {
                return NHBoosterStatus.NHBoosterStatusProvisioned;
            }
            if (!deviceResponse.isActive()) {
                return NHBoosterStatus.NHBoosterStatusOffline;
            }
            if (mptcpResponse.isEnabled()
                    && mptcpResponse.getMptcpStatus() == MultipathTcpResponse.NHMPTCPStatus.NHMPTCPStatusRunning) {

                if (wwanResultsResponse.getCellularStatus() != WwanResultsResponse.NHCellularStatus.NHCellularStatusUp) {
                    return NHBoosterStatus.NHBoosterStatusNoCellularSignal;
                }
                return mapSignalQuality(wwanResultsResponse.getSignalQualityMappingType());
            }
            return NHBoosterStatus.NHBoosterStatusServiceUnavailable;
        }

        /**
         * Only the Weak mapping type yields WeakConnection; every other value, null included,
         * yields GoodConnection.
         */
        NHBoosterStatus mapSignalQuality(WwanResultsResponse.NHMobileSignalQualityMappingType signalQualityMappingType) {
            if (signalQualityMappingType
                    == WwanResultsResponse.NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak) {
                return NHBoosterStatus.NHBoosterStatusWeakConnection;
            }
            return NHBoosterStatus.NHBoosterStatusGoodConnection;
        }

        public WwanResultsResponse.NHIBMobileConnectionSignalStrength getMobileSignalStrength() {
            return wwanResultsResponse.getSignalStrength();
        }

        WwanResultsResponse.NHIBMobileConnectionStatus getMobileConnectionStatus() {
            // Only NHCellularStatusUp maps to Up; every other cellular status becomes Unknown.
            switch (wwanResultsResponse.getCellularStatus()) {
                case NHCellularStatusUp:
                    return WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUp;
                default:
                    return WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown;
            }
        }

        WwanResultsResponse.NHSignalQuality getSignalQuality() {
            return wwanResultsResponse.getSignalQuality();
        }

        /**
         * The signal level given to BoosterInfo is the mobile bar count from the WWAN results.
         */
        int getSignalLevel() {
            return wwanResultsResponse.getMobileBars();
        }

        WwanResultsResponse.NHCellularTechnologyType getCellularTechnologyType() {
            return wwanResultsResponse.getCellularTechnologyType();
        }

        WwanResultsResponse.NHCellularStatus getCellularStatus() {
            return wwanResultsResponse.getCellularStatus();
        }

        /**
         * Online and provisioned mirror the device response's active and reported flags, the same
         * flags getBoosterStatus checks.
         */
        private boolean isOnline() {
            return deviceResponse.isActive();
        }

        private boolean isProvisioned() {
            return deviceResponse.isReported();
        }
    }
}
