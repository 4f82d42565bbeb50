/*
 * Loads everything the device overview needs from the box API at once and wraps it in a
 * FullDeviceList. zipDeviceList starts seven requests and passes their results, in argument order,
 * to the FullDeviceList constructor; loadDeviceList adds the shared delay transformer and
 * subscribes on the io scheduler. The USB and LED requests get substitute responses so their
 * failure does not fail the whole load, while an error from any other request fails the returned
 * Single.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponse;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import app.api.model.VpnNode;
import app.api.model.PublicAddress;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import app.api.model.DeviceListRequest;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DalroRexInteractor {

    private final InternetBoxApi api;
    private final NHClient client;

    public DalroRexInteractor(InternetBoxApi api, NHClient client){
        this.api = api;
        this.client = client;
    }

    private Single<FullDeviceList> zipDeviceList() {
        // The order of the seven sources must match the FullDeviceList constructor parameters,
        // since FullDeviceList::new receives the results by position; the Single emits only after
        // all seven have succeeded.
        return Single.zip(api.getTopology(new TopologyQuery()),
                api.usbDevices(new DeviceListRequest()).compose(RxUtils.delayTransformer(500))
                        .onErrorResumeNext(loadUsbDevices()), api.handsets(),
                api.trunks(), api.dectBaseState(), api.getWANStatus(), loadLedStatus(), FullDeviceList::new);
    }

    // Fallback when the USB device request fails
    private Single<? extends USBDevicesResponse> loadUsbDevices() {
        // loadUsbDevices() runs while the chain is built, not when the USB request fails, so the
        // gateway type is read at that time. On an InternetBoxPlus gateway the application switch
        // state is fetched instead, and a failure of that call becomes
        // ErrorAppSwitchResponse(null); any other gateway gets a plain USB_ERROR response.
        if(client.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus){
            return api.getApplicationSwitch()
                    .map(ErrorAppSwitchResponse::new)
                    .onErrorReturnItem(new ErrorAppSwitchResponse(null));
        }
        return Single.just(new ErrorUSBDevicesResponse());
    }

    private Single<? extends GetInternetBoxLEDStatusResponse> loadLedStatus() {
        // When LED status is supported, a request error becomes an LED_STATUS_ERROR response;
        // otherwise no request is made and LED_STATUS_UNSUPPORTED is returned at once, so callers
        // can tell the two cases apart.
        if(client.internetBoxLEDStatusSupported()) {
            return api.getIBLedStatus()
                    .onErrorReturn(DalroRexInteractor::ledStatusError);
        }
        return Single.just(new UnsupportedGetInternetBoxLEDStatusResponse());
    }

    /**
     * The throwable is discarded; every error is reduced to the fixed LED_STATUS_ERROR value.
     */
    private static GetInternetBoxLEDStatusResponse ledStatusError(Throwable t) throws Exception {
        return new ErrorGetInternetBoxLEDStatusResponse();
    }

    private static class UnsupportedGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return InternetBoxLEDStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    private static class ErrorGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return InternetBoxLEDStatus.LED_STATUS_ERROR;
        }
    }

    public Single<FullDeviceList> loadDeviceList() {
        // subscribeOn applies to the whole zip, so the requests are subscribed on an io thread
        // rather than the caller's; subscribers choose their own thread for results, as
        // DalroRexPresenter does.
        return zipDeviceList()
                .compose(RxUtils.delayTransformerDefault())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Used as the USB response on InternetBoxPlus gateways: it inherits the empty device list from
     * ErrorUSBDevicesResponse and replaces the USB state with the application switch state.
     */
    private static class ErrorAppSwitchResponse extends ErrorUSBDevicesResponse {
        private final ApplicationSwitchResponse switchResponse;

        ErrorAppSwitchResponse(ApplicationSwitchResponse switchResponse) {
            this.switchResponse = switchResponse;
        }

        @Override
        public USBState getUsbState() {
            // A null response comes from the onErrorReturnItem fallback. It, and any switch state
            // other than on or off, maps to APPLICATION_SWITCH_ERROR; for example
            // NHApplicationSwitchStateOff gives APPLICATION_SWITCH_OFF.
            if(switchResponse == null) return USBState.APPLICATION_SWITCH_ERROR;
            switch (switchResponse.getSwitchState()) {
                case NHApplicationSwitchStateOn:
                    return USBState.APPLICATION_SWITCH_ON;
                case NHApplicationSwitchStateOff:
                    return USBState.APPLICATION_SWITCH_OFF;
                default:
                    return USBState.APPLICATION_SWITCH_ERROR;
            }
        }
    }

    /**
     * Substitute USB response with no devices and USB_ERROR state, so getUsbDevices still returns
     * a list after a failed request.
     */
    private static class ErrorUSBDevicesResponse implements USBDevicesResponse {

        @Override
        public List<NHUSBDevice> getDevices() {
            return Collections.emptyList();
        }

        @Override
        public USBState getUsbState() {
            return USBState.USB_ERROR;
        }
    }

    /**
     * Immutable holder of the seven combined responses. Each getter reads from one of them on
     * every call, and several return topology lists under other names; for example getNodesList
     * returns the Ethernet nodes and getMeshNodes the paired nodes.
     */
    public static class FullDeviceList {
        private final TopologyResponse topology;
        private final USBDevicesResponse usbDevices;
        private final HandsetsResponse handsets;
        private final TrunksResponse trunks;
        private final DectBaseStateResponse dectBaseState;
        private final PublicAddress wanStatus;
        private final GetInternetBoxLEDStatusResponse ledStatus;

        FullDeviceList(TopologyResponse topology, USBDevicesResponse usbDevices,
                       HandsetsResponse handsets, TrunksResponse trunks,
                       DectBaseStateResponse dectBaseState, PublicAddress wanStatus, GetInternetBoxLEDStatusResponse ledStatus) {
            this.topology = topology;
            this.usbDevices = usbDevices;
            this.handsets = handsets;
            this.trunks = trunks;
            this.dectBaseState = dectBaseState;
            this.wanStatus = wanStatus;
            this.ledStatus = ledStatus;
        }

        public NHTopologyNode getRootNode(){
            return topology.getLocalNode();
        }

        public NHTopologyNode getSelectedNode() {
            return topology.getRootNode();
        }

        public @NonNull
        List<NHTopologyNode> getDeviceNodes() {
            return topology.getOnlineNodes();
        }

        public @NonNull
        List<NHTopologyNode> getNodesList() {
            return topology.getEthernetNodes();
        }

        public @NonNull
        List<NHTopologyNode> getChildNodes() {
            return topology.getLinkedNodes();
        }

        public @NonNull
        List<VpnNode> getVpnNodes() {
            return topology.getVpnNodes();
        }

        public @NonNull
        List<NHTopologyNode> getMeshNodes() {
            return topology.getPairedNodes();
        }

        public @NonNull
        List<NHUSBDevice> getUsbDevices() {
            return usbDevices.getDevices();
        }

        // DECT handsets are left out unless the DECT base is active
        public List<NHHandset> getNonDectHandsets() {
            final List<NHHandset> filteredHandsets;
            // With an active DECT base the response's own list is returned as is; otherwise a new
            // list is built. Example: three handsets, one of type DECT, base inactive, gives a
            // list of the other two.
            if(isDectBaseActive()) {
                filteredHandsets = handsets.getHandsets();
            } else {
                filteredHandsets = new ArrayList<>();
                for(NHHandset handset : handsets.getHandsets()) {
                    if(handset.getEndpointType() != HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
                        filteredHandsets.add(handset);
                    }
                }
            }
            return filteredHandsets;
        }

        public TrunksResponse getTrunks() {
            return trunks;
        }

        public boolean isDectBaseActive() {
            return dectBaseState.isActive();
        }

        public String getWanStatus() {
            return wanStatus.getIpAddress();
        }

        public USBDevicesResponse.USBState getUsbState() {
            return usbDevices.getUsbState();
        }

        public List<NHTopologyNode> getTopologyNodes() {
            return topology.getTvBoxNodes();
        }

        public GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getLedStatus() {
            return ledStatus.getLedStatus();
        }
    }
}
