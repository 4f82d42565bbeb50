/*
 * Builds a BoosterInfo describing the booster's state from calls to SahWsService. loadSnapshot
 * combines device, WWAN mode, multipath TCP and mobile connection responses with Single.zip into a
 * StatusSnapshot. toInfo derives a status from that snapshot and, only for a weak or good
 * connection, makes one more topology call for link and signal details. loadInfo chains the two on
 * the io scheduler and is the method InfoViewModel and BoosterStatusLoader call.
 */
package app.booster.status;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;

import app.api.model.ConnectionStatus;
import app.api.model.DevicesQuery;
import app.api.model.MobileConnection;
import app.api.model.MobileConnectionData;
import app.api.model.MultipathTcpRequest;
import app.api.model.MultipathTcpStatus;
import app.api.model.ResponseMap;
import app.api.model.SahWsService;
import app.api.model.TopologyEntry;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import app.api.model.WanModeProvider;
import app.api.model.WwanModeRequest;
import app.booster.model.BoosterInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BoosterStatusRepository {

    public final SahWsService api;

    public BoosterStatusRepository(SahWsService api) {
        this.api = api;
    }

    /**
     * Emits one StatusSnapshot once all four sources succeed. An error from the device, WWAN mode
     * or multipath TCP request fails the whole zip, while the mobile connection branch has its own
     * fallback.
     */
    public final Single<StatusSnapshot> loadSnapshot() {
        // The zip sources are listed in the same order as the StatusSnapshot constructor
        // parameters (device, WWAN mode, multipath TCP, mobile connection), so the two orders must
        // stay aligned.
        return Single.zip(
                api.getBoosterDevice(new DevicesQuery()),
                api.getWwanMode(new WwanModeRequest()),
                api.getMultipathTcp(new MultipathTcpRequest()),
                api.getWwanDeviceName(new ResponseMap())
                        .flatMap(provider -> {
                            // The second request depends on the first: the status name from
                            // getWwanDeviceName chooses which device getWwanResults queries.
                            String deviceName = provider.getStatusName();

                            // Falls back to the default WWAN device name
                            if (deviceName == null) {
                                deviceName = "wwan";
                            }

                            return api.getWwanResults(deviceName, new TopologyEntry());
                        })
                        .onErrorReturn(ex -> {
                            // An error from either chained request becomes an empty
                            // MobileConnectionData, so a missing cellular reading still yields a
                            // snapshot instead of failing the zip.
                            return new MobileConnectionData();
                        })
                , StatusSnapshot::new
        );
    }

    /**
     * Subscribes to loadSnapshot on the io scheduler, then converts the snapshot with toInfo,
     * which may issue a topology request of its own.
     */
    public Single<BoosterInfo> loadInfo() {
        return loadSnapshot()
                .subscribeOn(Schedulers.io())
                .flatMap(this::toInfo);
    }

    /**
     * Reads only the first booster in the topology. An empty list gives Unknown, and an unmapped
     * link type also gives Unknown after an error log.
     */
    public final MobileConnection.LinkType linkType(final TopologyInfo topologyInfo) {
        if (topologyInfo.getInternetBoosters().size() > 0) {
            TopologyNode node = topologyInfo.getInternetBoosters().get(0);

            switch (node.getLinkType()) {
                case NHTopologyNodeLinkTypeUnknown:
                    return MobileConnection.LinkType.NHIBHomeConnectionLinkTypeUnknown;
                case NHTopologyNodeLinkTypeEthernet:
                    return MobileConnection.LinkType.NHIBHomeConnectionLinkTypeEthernet;
                case NHTopologyNodeLinkTypeWLAN:
                    return MobileConnection.LinkType.NHIBHomeConnectionLinkTypeWLAN;
                default:
                    Timber.e("Unknown linkType: %s", node.getLinkType());
                    return MobileConnection.LinkType.NHIBHomeConnectionLinkTypeUnknown;
            }
        }
        return MobileConnection.LinkType.NHIBHomeConnectionLinkTypeUnknown;
    }

    /**
     * Like linkType, this looks only at the first booster and falls back to NotAvailable for an
     * empty list or an unmapped quality.
     */
    public final MobileConnection.LinkQuality linkQuality(final TopologyInfo information) {
        if (information.getInternetBoosters().size() > 0) {
            TopologyNode node = information.getInternetBoosters().get(0);

            // An Ethernet-linked booster is reported as excellent without checking its WLAN signal
            // quality. Other link types map the signal quality one to one.
            if (node.getLinkType() == TopologyInfo.LinkType.NHTopologyNodeLinkTypeEthernet) {
                return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityExcellent;
            } else {
                switch (node.getSignalQuality()) {
                    case NHWLANSignalQualityPoor:
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityPoor;
                    case NHWLANSignalQualityGood:
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityGood;
                    case NHWLANSignalQualityVeryGood:
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityVeryGood;
                    case NHWLANSignalQualityExcellent:
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityExcellent;
                    case NHWLANSignalQualityNotAvailable:
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
                    default:
                        Timber.e("Unknown wlan signal quality: %s", node.getSignalQuality());
                        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
                }
            }
        }

        return MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
    }

    public final Single<BoosterInfo> toInfo(StatusSnapshot snapshot) {
        NHBoosterStatus status = StatusSnapshot.statusOf(snapshot);
        boolean online = StatusSnapshot.deviceOnline(snapshot);
        boolean provisioned = StatusSnapshot.deviceProvisioned(snapshot);

        // Only weak and good connection statuses build the detailed BoosterInfo, which needs the
        // topology for node address, link quality and link type. Every other status returns at
        // once through the three-value constructor with no topology request. A failing topology
        // call fails the returned Single.
        if (status == NHBoosterStatus.NHBoosterStatusWeakConnection
                || status == NHBoosterStatus.NHBoosterStatusGoodConnection) {
            return api.getTopology(new TopologyQuery())
                    .flatMap(information -> Single.just(
                            new BoosterInfo(
                                    status, snapshot.cellularStatus(),
                                    snapshot.homeConnectionType(), snapshot.signalLevel(),
                                    firstNodeName(information), snapshot.mobileSignal(),
                                    snapshot.signalStrength(), linkQuality(information),
                                    linkType(information), snapshot.mobileStatus(),
                                    online, provisioned
                            )
                    ));
        } else {
            return Single.just(new BoosterInfo(status, online, provisioned));
        }
    }

    /**
     * Returns the IPv4 address of the first booster, or an empty string when the topology lists
     * none.
     */
    public final String firstNodeName(TopologyInfo information) {
        return information.getInternetBoosters().size() > 0
                ? information.getInternetBoosters().get(0).getIpv4Address()
                : "";
    }

    /**
     * Holds the four responses gathered by loadSnapshot in final fields. It also has the rules
     * that turn them into a booster status and the accessors toInfo reads.
     */
    static class StatusSnapshot {
        public final ConnectionStatus device;
        public final MobileConnection connection;
        public final WanModeProvider wwanMode;
        public final MultipathTcpStatus mptcpStatus;

        public StatusSnapshot(ConnectionStatus device, WanModeProvider wwanMode,
                              MultipathTcpStatus mptcpStatus,
                              MobileConnection status) {
            this.device = device;
            this.wwanMode = wwanMode;
            this.mptcpStatus = mptcpStatus;
            this.connection = status;
        }

        static public NHBoosterStatus statusOf(StatusSnapshot snapshot) {
            return snapshot.computeStatus();
        }

        static public boolean deviceOnline(StatusSnapshot snapshot) {
            return snapshot.isOnline();
        }

        static public boolean deviceProvisioned(StatusSnapshot snapshot) {
            return snapshot.isProvisioned();
        }

        /**
         * Decision tree over the snapshot. Outside MPTCP WAN mode, a device that is both active
         * and known is NHBoosterStatusNotSupported, and anything else is
         * NHBoosterStatusNotProvisioned. In MPTCP mode, a known but inactive device is offline. A
         * known, active device is NHBoosterStatusServiceUnavailable unless multipath TCP is both
         * enabled and running. Example: MPTCP mode, known, active, enabled, running, cellular up
         * and a weak mapping type give NHBoosterStatusWeakConnection, and the same with cellular
         * not up gives NHBoosterStatusNoCellularSignal.
         */
        public final NHBoosterStatus computeStatus() {
            if (wwanMode.getWanMode() == WanModeProvider.WanMode.NHWWANModeMPTCP) {
                if (device.isKnown()) {
                    if (device.isActive()) {
                        if (mptcpStatus.isEnabled()) {
                            if (mptcpStatus.getStatus() == MultipathTcpStatus.MultipathTcpStatusCode.NHMPTCPStatusRunning) {
                                return (connection.getCellularStatus() == MobileConnection.CellularStatus.NHCellularStatusUp)
                                        ? toStatus(connection.getMappingType())
                                        : NHBoosterStatus.NHBoosterStatusNoCellularSignal;
                            }
                        }

                        return NHBoosterStatus.NHBoosterStatusServiceUnavailable;
                    }

                    return NHBoosterStatus.NHBoosterStatusOffline;
                }

                return NHBoosterStatus.NHBoosterStatusProvisioned;
            }

            return device.isActive() && device.isKnown()
                    ? NHBoosterStatus.NHBoosterStatusNotSupported
                    : NHBoosterStatus.NHBoosterStatusNotProvisioned;
        }

        /**
         * Online and provisioned are just the device's active and known flags, whatever the WAN
         * mode.
         */
        public final boolean isOnline() {
            return device.isActive();
        }

        public final boolean isProvisioned() {
            return device.isKnown();
        }

        /**
         * Only the weak mapping type yields a weak connection. Every other value, including null,
         * counts as good.
         */
        public NHBoosterStatus toStatus(MobileConnection.MappingType type) {
            return type == MobileConnection.MappingType.NHMobileSignalQualityMappingTypeWeak
                    ? NHBoosterStatus.NHBoosterStatusWeakConnection
                    : NHBoosterStatus.NHBoosterStatusGoodConnection;
        }

        public int signalLevel() {
            return connection.getNumberOfBars();
        }

        public MobileConnection.TechnologyType homeConnectionType() {
            return connection.getTechnologyType();
        }

        public MobileConnection.SignalQuality mobileSignal() {
            return connection.getSignalQuality();
        }

        public MobileConnection.MobileSignalStrength signalStrength() {
            return connection.getSignalStrength();
        }

        /**
         * Collapses the cellular status to two values: up maps to the up mobile status, and every
         * other cellular status maps to unknown.
         */
        public MobileConnection.MobileStatus mobileStatus() {
            switch (connection.getCellularStatus()) {
                case NHCellularStatusUp:
                    return MobileConnection.MobileStatus.NHIBMobileConnectionStatusUp;
            }

            return MobileConnection.MobileStatus.NHIBMobileConnectionStatusUnknown;
        }

        public MobileConnection.CellularStatus cellularStatus() {
            return connection.getCellularStatus();
        }
    }
}
