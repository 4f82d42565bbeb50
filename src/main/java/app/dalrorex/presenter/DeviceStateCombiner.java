/*
 * A stateless zip function that packs the seven results of FullDeviceRepository.loadDeviceState
 * into one DeviceState. The shared INSTANCE is passed to Single.zip there, and its parameter order
 * must match the order of the sources in that call.
 */
package app.dalrorex.presenter;

import app.api.model.DirectoryLookup;
import app.api.model.HandsetSource;
import app.api.model.HasStatus;
import app.api.model.LedSource;
import app.api.model.PublicAddress;
import app.api.model.TopologyInfo;
import app.api.model.UsbDeviceSource;

import io.reactivex.functions.Function7;

@SuppressWarnings("Guava")
public final class DeviceStateCombiner implements Function7<TopologyInfo, UsbDeviceSource, HandsetSource, DirectoryLookup, HasStatus, PublicAddress, LedSource, FullDeviceRepository.DeviceState> {
  public static final DeviceStateCombiner INSTANCE = new DeviceStateCombiner();

  private DeviceStateCombiner() {
  }

  @Override
  public FullDeviceRepository.DeviceState apply(TopologyInfo topology,
                                                UsbDeviceSource usbDevices,
                                                HandsetSource handsets,
                                                DirectoryLookup trunks,
                                                HasStatus dectBaseState,
                                                PublicAddress wanStatus,
                                                LedSource ledStatus) {
    // Arguments pass straight through in the same order; usbDevices lands in
    // DeviceState.applicationSwitch and trunks in directoryLookup.
    return new FullDeviceRepository.DeviceState(topology, usbDevices, handsets, trunks, dectBaseState, wanStatus, ledStatus);
  }
}
