/*
 * Requests every piece of data the full device-list screen needs from the Internet Box API and
 * merges the replies into one FullDeviceList snapshot. load adds the shared delay and subscribes
 * on the io scheduler, and the presenter subscribes to the result. The USB and LED requests have
 * fallbacks built from the private response classes at the bottom, so their failures become status
 * values inside the snapshot. A failure of any other request ends the stream with an error.
 */
package nl.symevan.homengti.internal.dalrorex;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHGatewayType;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponse;
import nl.symevan.homengti.internal.network.DectBaseStateResponse;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.NHVPNNode;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.USBDevicesRequestBody;
import nl.symevan.homengti.internal.network.USBDevicesResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class DalroRexInteractor {

    private final InternetBoxApi api;
    private final NHClient client;

    public DalroRexInteractor(InternetBoxApi api, NHClient client) {
        this.api = api;
        this.client = client;
    }

    public Observable<FullDeviceList> load() {
        // The io scheduler is applied at subscription, so the API calls start off the main thread;
        // switching back to the main thread is left to the caller.
        return loadFullDeviceList()
                .compose(RxUtils.defaultDelay())
                .subscribeOn(Schedulers.io());
    }

    private Observable<FullDeviceList> loadFullDeviceList() {
        // combineLatest emits nothing until each of the seven sources has produced a value, then
        // builds a FullDeviceList, and builds a fresh one whenever any source emits again. An
        // error from topology, handsets, trunks, DECT base state or WAN status is not caught here
        // and terminates the whole result. The USB fallback is attached after the 500 delay, so an
        // error raised inside the delayed stream is replaced as well.
        return Observable.combineLatest(
                api.getTopology(new TopologyRequestBody()),
                api.getUsbDevices(new USBDevicesRequestBody())
                        .compose(RxUtils.delay(500))
                        .onErrorResumeNext(createAppSwitchSource()),
                api.getHandsets(),
                api.getTrunks(),
                api.getDectBaseState(),
                api.getWanStatus(),
                createLedStatusSource(),
                FullDeviceList::new
        );
    }

    // Fallback when the USB device request fails: on an Internet Box Plus the application switch state is reported instead.
    private ObservableSource<? extends USBDevicesResponse> createAppSwitchSource() {
        // The gateway type is read when this method runs, which is while loadFullDeviceList
        // assembles the stream, not when the USB request fails. If the power-mode request also
        // fails, a response wrapping null is emitted, which reports APPLICATION_SWITCH_ERROR.
        if (client.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus) {
            return api.getPowerMode()
                    .map(ErrorAppSwitchResponse::new)
                    .onErrorReturnItem(new ErrorAppSwitchResponse(null));
        }
        // Any other gateway type gets an empty device list with USB_ERROR.
        return Observable.just(new ErrorUSBDevicesResponse());
    }

    private ObservableSource<? extends GetInternetBoxLEDStatusResponse> createLedStatusSource() {
        // A supported but failed request yields LED_STATUS_ERROR. When LED status is unsupported,
        // no request is made and LED_STATUS_UNSUPPORTED is reported, so the screen can tell the
        // two cases apart.
        if (client.internetBoxLEDStatusSupported()) {
            return api.getLedStatus()
                    .onErrorResumeNext(Observable.just(new ErrorGetInternetBoxLEDStatusResponse()));
        }
        return Observable.just(new UnsupportedGetInternetBoxLEDStatusResponse());
    }

    /**
     * Holds one reply from each source. The getters read straight through to those replies, and
     * this class adds no copying of its own.
     */
    public static class FullDeviceList {
        private final TopologyResponse topology;
        private final USBDevicesResponse usbDevices;
        private final HandsetsResponse handsets;
        private final TrunksResponse trunks;
        private final DectBaseStateResponse dectBaseState;
        private final NHWANStatusResponse wanStatus;
        private final GetInternetBoxLEDStatusResponse ledStatus;

        /**
         * The parameter order matches the source order in loadFullDeviceList, which lets
         * FullDeviceList::new act as the combiner.
         */
        FullDeviceList(TopologyResponse topology, USBDevicesResponse usbDevices, HandsetsResponse handsets, TrunksResponse trunks, DectBaseStateResponse dectBaseState, NHWANStatusResponse wanStatus, GetInternetBoxLEDStatusResponse ledStatus) {
            this.topology = topology;
            this.usbDevices = usbDevices;
            this.handsets = handsets;
            this.trunks = trunks;
            this.dectBaseState = dectBaseState;
            this.wanStatus = wanStatus;
            this.ledStatus = ledStatus;
        }

        public NHTopologyNode getLocalNode() {
            return this.topology.getLocalNode();
        }

        public NHTopologyNode getGatewayNode() {
            return this.topology.getGatewayNode();
        }

        public List<NHTopologyNode> getLanNodes() {
            return this.topology.getLanNodes();
        }

        public List<NHTopologyNode> getWifiNodes() {
            return this.topology.getWifiNodes();
        }

        public List<NHTopologyNode> getRouterNodes() {
            return this.topology.getRouterNodes();
        }

        public List<NHVPNNode> getVpnNodes() {
            return this.topology.getVpnNodes();
        }

        public List<NHTopologyNode> getAllNodes() {
            return this.topology.getAllNodes();
        }

        /**
         * After a failed USB request this comes from ErrorUSBDevicesResponse or its subclass, so
         * the result is an empty list.
         */
        public List<NHUSBDevice> getUsbDevices() {
            return this.usbDevices.getUsbDevices();
        }

        // DECT handsets are only listed while the DECT base is active.
        public List<NHHandset> getNonDectHandsets() {
            // With the base active, the response's own list is returned unchanged. Otherwise a new
            // list is built in the original order, without any handset whose endpoint type is
            // DECT. Example: with the base inactive, [DECT a, other b, DECT c] becomes [b].
            if (isDectBaseReady()) {
                return this.handsets.getHandsets();
            } else {
                List<NHHandset> list = new ArrayList<>();
                for (NHHandset nhHandset: this.handsets.getHandsets()) {
                    if (nhHandset.getEndpointType() != HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
                        list.add(nhHandset);
                    }
                }
                return list;
            }
        }

        public TrunksResponse getTrunks() {
            return trunks;
        }

        public boolean isDectBaseReady() {
            return this.dectBaseState.isActive();
        }

        public String getWanStatus() {
            return this.wanStatus.getStatus();
        }

        /**
         * USB_ERROR or one of the APPLICATION_SWITCH values here means the USB request failed and
         * a fallback reply filled this slot.
         */
        public USBDevicesResponse.USBState getUsbState() {
            return this.usbDevices.getUsbState();
        }

        public List<NHTopologyNode> getMeshNodes() {
            return this.topology.getMeshNodes();
        }

        public GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getLedStatus() {
            return this.ledStatus.getLedStatus();
        }
    }

    /**
     * Used instead of a request when the client reports that LED status is not supported.
     */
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

    /**
     * Used when the USB request fails on a gateway other than the Internet Box Plus: no devices,
     * state USB_ERROR.
     */
    private static class ErrorUSBDevicesResponse implements USBDevicesResponse {

        @Override
        public List<NHUSBDevice> getUsbDevices() {
            return Collections.emptyList();
        }

        @Override
        public USBState getUsbState() {
            return USBState.USB_ERROR;
        }
    }

    /**
     * Keeps its parent's empty device list and replaces only the state, which comes from the
     * application switch reading.
     */
    private static class ErrorAppSwitchResponse extends ErrorUSBDevicesResponse {

        private final ApplicationSwitchResponse applicationSwitchResponse;

        ErrorAppSwitchResponse(ApplicationSwitchResponse applicationSwitchResponse) {
            this.applicationSwitchResponse = applicationSwitchResponse;
        }

        @Override
        public USBState getUsbState() {
            // A null reply comes from the onErrorReturnItem fallback, used when the power-mode
            // request itself failed.
            if (applicationSwitchResponse == null) {
                return USBState.APPLICATION_SWITCH_ERROR;
            }
            switch (applicationSwitchResponse.getSwitchState()) {
                case NHApplicationSwitchStateOn:
                    return USBState.APPLICATION_SWITCH_ON;
                case NHApplicationSwitchStateOff:
                    return USBState.APPLICATION_SWITCH_OFF;
                // Any switch state other than on or off is also reported as an error.
                default:
                    return USBState.APPLICATION_SWITCH_ERROR;
            }
        }
    }
}
