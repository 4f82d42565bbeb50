/*
 * Combines InternetBoxApi calls into one FullDeviceRefreshResult per refresh, and what it fetches
 * depends on what is shown. refreshTopology fetches the topology alone for one device id,
 * refreshAll fetches topology plus WAN status plus LED status for the box itself, and
 * refreshHandsets fetches handsets plus trunks for a handset id. Each method returns a Single that
 * the caller subscribes to. The nested result class keeps whichever responses were fetched and
 * leaves the others null, and its accessors turn a missing part into null or an error LED value.
 * The LED status is read only when NHClient reports support, and a failed LED read becomes an
 * error value instead of failing refreshAll.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import app.api.model.PublicAddress;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDStatusRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDStatusResponse;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class FullDetailsListInteractor {
    /**
     * Consulted by loadLedStatus to decide whether the LED endpoint is called at all.
     */
    private final NHClient client;
    private final InternetBoxApi api;


    /**
     * Package-private; FullDetailsListModule builds it, passing the api first and the client
     * second.
     */
    FullDetailsListInteractor(InternetBoxApi api, NHClient client) {
        this.api = api;
        this.client = client;
    }

    /**
     * Fetches the whole topology with a default TopologyQuery and only records the id; the node
     * lookup waits until FullDeviceRefreshResult.findDeviceNode, so an unknown id gives a null
     * node rather than an error.
     */
    public Single<FullDeviceRefreshResult> refreshTopology(final String deviceId) {
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.delayTransformerDefault())
                .subscribeOn(Schedulers.io())
                .map(response -> toRefreshResult(deviceId, response));
    }

    /**
     * The two-argument constructor leaves wanStatus, ledStatus, handsets and trunks null in this
     * result.
     */
    private static FullDeviceRefreshResult toRefreshResult(String deviceId, TopologyResponse response) throws Exception {
        return new FullDeviceRefreshResult(response, deviceId);
    }

    /**
     * Emits one result only when all three requests succeed; a topology or WAN failure fails the
     * whole Single, while loadLedStatus has already turned its own failures into a value. The zip
     * matches the (topology, wanStatus, ledStatus) constructor, so deviceId stays null and
     * findDeviceNode returns null for this result.
     */
    public Single<FullDeviceRefreshResult> refreshAll() {
        return Single.zip(
                api.getTopology(new TopologyQuery()),
                api.getWANStatus(),
                loadLedStatus(),
                FullDeviceRefreshResult::new);

    }

    /**
     * Single.just carries the id through zip into the (handsets, trunks, handsetId) constructor;
     * with no topology, findDeviceNode and getRootNode return null for this result.
     */
    public Single<FullDeviceRefreshResult> refreshHandsets(final String deviceId) {
        return Single.zip(
                api.handsets(),
                api.trunks(),
                Single.just(deviceId),
                FullDeviceRefreshResult::new);
    }

    /**
     * The returned Single does not emit an error: an unsupported box gets a fixed
     * LED_STATUS_UNSUPPORTED response without a network call, and a failed read is replaced by
     * LED_STATUS_ERROR, so refreshAll's zip can still complete.
     */
    private Single<? extends GetInternetBoxLEDStatusResponse> loadLedStatus() {

        if (client.internetBoxLEDStatusSupported()) {
            return api.getIBLedStatus()
                    .onErrorReturn(e -> ledStatusOnError(e));
        } else {
            return Single.just(new UnsupportedGetInternetBoxLEDStatusResponse());
        }
    }

    /**
     * The throwable is dropped, so a failed read is visible only as the LED_STATUS_ERROR value.
     */
    private static GetInternetBoxLEDStatusResponse ledStatusOnError(Throwable e) throws Exception {
        return new ErrorGetInternetBoxLEDStatusResponse();
    }

    /**
     * Errors from the write reach the subscriber unchanged; FullDetailsListPresenter restarts
     * refreshing on either outcome.
     */
    public Single<SetInternetBoxLEDStatusResponse> setLedStatus(boolean enabled) {
        return api.setIBLedStatus(new SetInternetBoxLEDStatusRequestBody(enabled)).subscribeOn(Schedulers.io());
    }

    /**
     * Holds one of three combinations of responses, depending on the constructor used; fields that
     * constructor does not set stay null, and each accessor checks for that before reading a
     * response.
     */
    public static class FullDeviceRefreshResult {
        private TopologyResponse topology;
        private String deviceId;
        private PublicAddress wanStatus;
        private GetInternetBoxLEDStatusResponse ledStatus;
        private HandsetsResponse handsets;
        /**
         * The deviceId given to refreshHandsets, compared with NHHandset.getId in findHandset.
         */
        private String handsetId;
        private TrunksResponse trunks;

        FullDeviceRefreshResult(TopologyResponse topology, String deviceId) {
            this.topology = topology;
            this.deviceId = deviceId;
        }

        FullDeviceRefreshResult(TopologyResponse topology, PublicAddress wanStatus, GetInternetBoxLEDStatusResponse ledStatus) {
            this.topology = topology;
            this.wanStatus = wanStatus;
            this.ledStatus = ledStatus;
        }

        FullDeviceRefreshResult(HandsetsResponse handsets, TrunksResponse trunks, String handsetId) {
            this.handsets = handsets;
            this.trunks = trunks;
            this.handsetId = handsetId;
        }

        @Nullable
        NHTopologyNode findDeviceNode() {
            if (topology != null && deviceId != null) {
                return topology.getNode(deviceId);
            }

            return null;
        }

        @Nullable
        NHTopologyNode getRootNode() {
            if (topology != null) {
                return topology.getLocalNode();
            }

            return null;
        }

        @Nullable
        String getWanStatus() {
            if (wanStatus != null) {
                return wanStatus.getIpAddress();
            }

            return null;
        }

        @NonNull
        GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getLedStatus() {
            if (ledStatus != null) {
                return ledStatus.getLedStatus();
            }

            return GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ERROR;
        }

        @Nullable
        NHHandset findHandset() {
            if (handsets == null) {
                return null;
            }

            for (NHHandset handset : handsets.getHandsets()) {
                if (handset.getId().equals(handsetId)) {
                    return handset;
                }
            }

            return null;
        }

        TrunksResponse getTrunks() {
            return trunks;
        }
    }

    /**
     * Used as the LED response when NHClient reports no LED support, so refreshAll results always
     * carry a non-null ledStatus.
     */
    private static class UnsupportedGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {

        @NonNull
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return InternetBoxLEDStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    /**
     * Replaces the response of a failed LED read.
     */
    private static class ErrorGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {

        @NonNull
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return InternetBoxLEDStatus.LED_STATUS_ERROR;
        }
    }
}
