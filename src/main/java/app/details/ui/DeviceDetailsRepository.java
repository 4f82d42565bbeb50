/*
 * Loads and changes device-details data over SahWsService as RxJava Singles. Each load method
 * gathers one group of responses into a DeviceDetailsData: topology with a target node key; the
 * full set of topology, WAN status, LED status and brightness; or handsets and trunks with a
 * handset key. The LED reads check NHClient for support first and never fail a load, because
 * errors and unsupported cases become fallback sources. Each setter sends one request on the io
 * scheduler.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.AutoSwitchOffRequest;
import app.api.model.BrightnessSource;
import app.api.model.DeviceEntry;
import app.api.model.DirectoryLookup;
import app.api.model.HandsetSource;
import app.api.model.LedBrightnessRequest;
import app.api.model.LedSource;
import app.api.model.PublicAddress;
import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import app.api.model.Validatable;
import app.api.model.ValidatableFlag;
import app.ui.text.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DeviceDetailsRepository {
    public final SahWsService api;
    public final NHClient client;

    public DeviceDetailsRepository(SahWsService api, NHClient client) {
        this.api = api;
        this.client = client;
    }

    public Single<DeviceDetailsData> loadTopologyInfo(String nodeKey) {
        // Delay handling comes from RxUtils.defaultDelayTransformer. The request subscribes on io,
        // and the result keeps nodeKey so findNodeByKey can use it.
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.defaultDelayTransformer())
                .subscribeOn(Schedulers.io())
                .map(topology -> new DeviceDetailsData(topology, nodeKey));
    }

    public Single<DeviceDetailsData> loadFullInfo() {
        // Zip fails if any source fails, but the LED sources cannot fail, so only the topology or
        // WAN request can fail this load. Unlike loadTopologyInfo, no subscribeOn is applied here.
        return Single.zip(api.getTopology(new TopologyQuery()),
                api.getWANStatus(), fetchLedStatus(), fetchLedBrightness(), DeviceDetailsData::new);
    }

    public Single<DeviceDetailsData> loadHandsetsAndTrunks(String handsetKey) {
        // Single.just carries the key into the three-argument constructor alongside the two
        // responses.
        return Single.zip(api.handsets(), api.trunks(), Single.just(handsetKey), DeviceDetailsData::new);
    }

    public final Single<? extends LedSource> fetchLedStatus() {
        // When LED status is unsupported, the API is never called; a failed call becomes an
        // ErrorLedStatus reporting LED_STATUS_ERROR.
        if (client.internetBoxLEDStatusSupported()) {
            return api.getIBLedStatus()
                    .onErrorReturn(error -> new ErrorLedStatus());
        } else {
            return Single.just(new UnsupportedLedStatus());
        }
    }

    public Single<? extends BrightnessSource> fetchLedBrightness() {
        // Follows the same pattern as the status read; both the error fallback and the unsupported
        // fallback report brightness 0.
        if (client.internetBoxLEDBrightnessSupported()) {
            return api.getIBStatusLedBrightness()
                    .onErrorReturn(error -> new ErrorLedBrightness());
        } else {
            return Single.just(new UnsupportedLedBrightness());
        }
    }

    /**
     * There is no onErrorReturn here, so request failures reach the subscriber as errors.
     */
    public Single<Validatable> setWirelessLedBrightness(int currentBrightness) {
        return api.setIBWirelessLedBrightness(new LedBrightnessRequest(currentBrightness))
                .subscribeOn(Schedulers.io());
    }

    public Single<ValidatableFlag> setLedStatus(boolean isChecked) {
        return api.setIBLedStatus(new AutoSwitchOffRequest(isChecked))
                .subscribeOn(Schedulers.io());
    }

    public Single<Validatable> setStatusLedBrightness(int currentBrightness) {
        return api.setIBStatusLedBrightness(new LedBrightnessRequest(currentBrightness))
                .subscribeOn(Schedulers.io());
    }

    private static class ErrorLedStatus implements LedSource {
        @Override
        public LedStatus getLedStatus() {
            return LedStatus.LED_STATUS_ERROR;
        }
    }

    private static class UnsupportedLedStatus implements LedSource {
        @Override
        public LedStatus getLedStatus() {
            return LedStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    private static class ErrorLedBrightness implements BrightnessSource {
        @Override
        public int getBrightness() {
            return 0;
        }
    }

    private static class UnsupportedLedBrightness implements BrightnessSource {
        @Override
        public int getBrightness() {
            return 0;
        }
    }

    /**
     * Holds one load's result. Each constructor fills only its own group of fields and leaves the
     * rest null, so the accessors below guard against null.
     */
    public static class DeviceDetailsData {
        public TopologyInfo topology;
        public PublicAddress wanStatus;
        public LedSource ledStatus;
        public BrightnessSource ledBrightness;
        public HandsetSource handsets;
        public DirectoryLookup trunks;
        public String targetId;
        public String handsetKey;

        public DeviceDetailsData(TopologyInfo topology, String nodeId) {
            this.topology = topology;
            this.targetId = nodeId;
        }

        public DeviceDetailsData(TopologyInfo topology, PublicAddress wanStatus, LedSource ledStatus, BrightnessSource brightnessSource) {
            this.topology = topology;
            this.wanStatus = wanStatus;
            this.ledStatus = ledStatus;
            this.ledBrightness = brightnessSource;
        }

        public DeviceDetailsData(HandsetSource handsets, DirectoryLookup trunks, String handsetKey) {
            this.handsets = handsets;
            this.trunks = trunks;
            this.handsetKey = handsetKey;
        }

        /**
         * Null when no topology was loaded, as with data from the handset constructor.
         */
        public TopologyNode getTopologyNode() {
            return topology != null ? topology.getLanNode() : null;
        }

        /**
         * Only gives a node for data from the topology-and-node constructor, the one that sets
         * targetId; otherwise it returns null.
         */
        public TopologyNode findNodeByKey() {
            if (topology != null && targetId != null) {
                return topology.findNodeByName(targetId);
            }
            return null;
        }

        public int getLedBrightnessValue() {
            // Returns 0 when no brightness source was loaded.
            return ledBrightness == null ? 0 : ledBrightness.getBrightness();
        }

        public LedSource.LedStatus getLedStatusValue() {
            // A missing status reads as LED_STATUS_ERROR, the same as a failed fetch.
            return ledStatus != null ? ledStatus.getLedStatus() : LedSource.LedStatus.LED_STATUS_ERROR;
        }

        /**
         * Linear search for the first handset whose getVersion equals handsetKey; returns null
         * when there are no handsets or no match.
         */
        public DeviceEntry findHandset() {
            if (handsets != null) {
                for (DeviceEntry entry : handsets.getHandsets()) {
                    if (entry.getVersion().equals(handsetKey)) {
                        return entry;
                    }
                }
            }
            return null;
        }

        public String getWanAddress() {
            return wanStatus != null ? wanStatus.getIpAddress() : null;
        }

        public DirectoryLookup getTrunks() {
            return trunks;
        }
    }
}
