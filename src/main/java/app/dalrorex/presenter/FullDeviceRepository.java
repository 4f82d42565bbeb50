/*
 * Fetches a full snapshot of the gateway from the web service by zipping seven requests into one
 * DeviceState, then exposes that snapshot through query methods. loadStateInBackground wraps
 * loadDeviceState with the default delay transformer and runs it on the io scheduler. The USB and
 * LED requests have fallbacks that replace a failure with a placeholder source, so those two never
 * fail the zip. An error from topology, handsets, trunks, DECT base state or WAN status fails the
 * whole Single.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;

import app.api.model.DeviceEntry;
import app.api.model.DeviceListRequest;
import app.api.model.DirectoryLookup;
import app.api.model.HandsetSource;
import app.api.model.HasStatus;
import app.api.model.LedSource;
import app.api.model.PublicAddress;
import app.api.model.SahWsService;
import app.api.model.SwitchStateHolder;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import app.api.model.UsbDeviceSource;
import app.api.model.UsbDisk;
import app.api.model.VpnNode;
import app.ui.text.RxUtils;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("Guava")
public class FullDeviceRepository {
  public final SahWsService dataSource;
  public final NHClient client;

  public FullDeviceRepository(SahWsService dataSource, NHClient client) {
    this.dataSource = dataSource;
    this.client = client;
  }

  public final Single<DeviceState> loadDeviceState() {
    // Single.zip emits only once all seven sources succeed, and the first error cancels the rest
    // and goes downstream. loadApplicationSwitch() is evaluated while this chain is built, so the
    // gateway type is read on every call even when the USB request succeeds.
    return Single.zip(
        dataSource.getTopology(new TopologyQuery()),
        // On a USB failure fall back to the application switch state
        dataSource.usbDevices(new DeviceListRequest())
            .compose(RxUtils.<UsbDeviceSource>delayTransformer(500))
            .onErrorResumeNext(loadApplicationSwitch()),
        dataSource.handsets(),
        dataSource.trunks(),
        dataSource.dectBaseState(),
        dataSource.getWANStatus(),
        loadLedStatus(),
        DeviceStateCombiner.INSTANCE);
  }

  public final Single<? extends UsbDeviceSource> loadApplicationSwitch() {
    // Only the InternetBoxPlus gateway queries the application switch; a failed query becomes
    // ApplicationSwitchStatus(null), which reports APPLICATION_SWITCH_ERROR.
    if (client.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus) {
      return dataSource.getApplicationSwitch()
          .map(ApplicationSwitchStatus::new)
          .onErrorReturnItem(new ApplicationSwitchStatus(null));
    }
    // Any other gateway type reports USB_ERROR with an empty device list.
    return Single.just(new ErrorUsbStatus());
  }

  public final Single<? extends LedSource> loadLedStatus() {
    if (client.internetBoxLEDStatusSupported()) {
      // A failed LED request is replaced by ErrorLedStatus, so the zip still completes, with
      // LED_STATUS_ERROR.
      return dataSource.getIBLedStatus().onErrorReturn(throwable -> new ErrorLedStatus());
    } else {
      return Single.just(new UnsupportedLedStatus());
    }
  }

  public Single<DeviceState> loadStateInBackground() {
    // subscribeOn(io) moves the subscription to the zipped sources onto the io scheduler;
    // DalroRexViewModel switches back to the main thread to deliver results.
    return loadDeviceState()
        .compose(RxUtils.<DeviceState>defaultDelayTransformer())
        .subscribeOn(Schedulers.io());
  }

  /**
   * Holds the seven results of one load in final fields; the getters delegate to them without
   * caching anything.
   */
  public static class DeviceState {
    public final TopologyInfo topology;
    public final UsbDeviceSource applicationSwitch;
    public final HandsetSource handsets;
    public final DirectoryLookup directoryLookup;
    public final HasStatus dectBaseState;
    public final PublicAddress wanStatus;
    public final LedSource ledStatus;

    public DeviceState(TopologyInfo topology,
                       UsbDeviceSource usbSwitchState,
                       HandsetSource handsets,
                       DirectoryLookup directoryLookup,
                       HasStatus dectBaseState,
                       PublicAddress wanStatus,
                       LedSource ledStatus) {
      this.topology = topology;
      // The constructor's usbSwitchState argument is stored as applicationSwitch; it may be the
      // real USB source or one of the fallback objects below.
      this.applicationSwitch = usbSwitchState;
      this.handsets = handsets;
      this.directoryLookup = directoryLookup;
      this.dectBaseState = dectBaseState;
      this.wanStatus = wanStatus;
      this.ledStatus = ledStatus;
    }

    @NonNull
    public List<TopologyNode> getDevices() {
      return topology.getEthernetNodes();
    }

    @NonNull
    public List<TopologyNode> getOnlineDevices() {
      return topology.getNonSswNodes();
    }

    @NonNull
    public List<TopologyNode> getOfflineDevices() {
      return topology.getWlanNodes();
    }

    public String getWanName() {
      return wanStatus.getIpAddress();
    }

    @NonNull
    public List<TopologyNode> getSmartDevices() {
      return topology.getGuestNodes();
    }

    public List<DeviceEntry> getHandsets() {
      // When isBusy() is true, the source list is returned as is; otherwise a new list is built
      // that drops entries of type NHHandsetEndpointTypeDECT. Example: handsets A (DECT) and B
      // (another type), with isBusy() false, give [B].
      if (isBusy()) {
        return handsets.getHandsets();
      } else {
        List<DeviceEntry> handsets = new ArrayList<>();
        for (DeviceEntry device : this.handsets.getHandsets()) {
          if (device.getType() != HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeDECT) {
            handsets.add(device);
          }
        }
        return handsets;
      }
    }

    public TopologyNode getGatewayDevice() {
      return topology.getLanNode();
    }

    public LedSource.LedStatus getLedStatusType() {
      return ledStatus.getLedStatus();
    }

    public TopologyNode getHomeDevice() {
      return topology.getInternetBox();
    }

    public List<TopologyNode> getBlockedDevices() {
      return topology.getInactiveNodes();
    }

    public DirectoryLookup getTrunks() {
      return directoryLookup;
    }

    @NonNull
    public List<UsbDisk> getUsbDevices() {
      // This list is empty for both fallback sources, since ApplicationSwitchStatus inherits
      // getDevices from ErrorUsbStatus.
      return applicationSwitch.getDevices();
    }

    public UsbDeviceSource.UsbState getApplicationSwitchStatus() {
      return applicationSwitch.getState();
    }

    @NonNull
    public List<VpnNode> getDectDevices() {
      return topology.getVpnNodes();
    }

    public boolean isBusy() {
      return dectBaseState.hasStatus();
    }
  }

  /**
   * Fallback used when USB devices cannot be loaded on a gateway other than InternetBoxPlus: state
   * USB_ERROR, no devices.
   */
  private static class ErrorUsbStatus implements UsbDeviceSource {
    @Override
    public UsbState getState() {
      return UsbState.USB_ERROR;
    }

    @Override
    public List<UsbDisk> getDevices() {
      return Collections.emptyList();
    }
  }

  /**
   * Fallback on InternetBoxPlus that turns the application switch state into a UsbState while
   * keeping its parent's empty device list.
   */
  private static class ApplicationSwitchStatus extends ErrorUsbStatus {
    public final SwitchStateHolder switchState;

    public ApplicationSwitchStatus(SwitchStateHolder switchState) {
      this.switchState = switchState;
    }

    @Override
    public UsbState getState() {
      // A null holder comes from the failed switch request in loadApplicationSwitch.
      if (switchState == null) {
        return UsbState.APPLICATION_SWITCH_ERROR;
      }
      switch (switchState.getState()) {
        case NHApplicationSwitchStateOn:
          return UsbState.APPLICATION_SWITCH_ON;
        case NHApplicationSwitchStateOff:
          return UsbState.APPLICATION_SWITCH_OFF;
        default:
          return UsbState.APPLICATION_SWITCH_ERROR;
      }
    }
  }

  private static class ErrorLedStatus implements LedSource {
    @Override
    public LedStatus getLedStatus() {
      return LedStatus.LED_STATUS_ERROR;
    }
  }

  /**
   * Placeholder returned without any request when the client reports LED status as unsupported.
   */
  private static class UnsupportedLedStatus implements LedSource {
    @Override
    public LedStatus getLedStatus() {
      return LedStatus.LED_STATUS_UNSUPPORTED;
    }
  }
}
