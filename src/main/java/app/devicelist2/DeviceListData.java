/*
 * Gathers one snapshot of device state into lists and single values, then turns them into display
 * items on demand. The constructor copies each value from FullDeviceRepository.DeviceState into a
 * field, often under a different name, such as extenderNodes from getOfflineDevices() and allNodes
 * from getBlockedDevices(). Each item getter builds its list or item on the first call, stores it
 * in a public field and returns that same object afterwards. Later changes to the source lists
 * therefore show up only if the matching cache field is set back to null.
 */
package app.devicelist2;

import app.api.model.DeviceEntry;
import app.api.model.DirectoryLookup;
import app.api.model.LedSource;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.UsbDeviceSource;
import app.api.model.UsbDisk;
import app.api.model.VpnNode;
import app.devicedetails.TopologyNodeItem;
import app.dalrorex.presenter.FullDeviceRepository;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceListData implements Serializable {

  public final List<TopologyNode> nodes;
  public final List<TopologyNode> extenderNodes;
  public final List<TopologyNode> hostNodes;
  public final TopologyNode rootNode;
  public final TopologyNode selectedNode;
  public final List<UsbDisk> usbStorages;
  public final List<DeviceEntry> usbDevices;
  public final DirectoryLookup formatter;
  public final List<VpnNode> storageNodes;
  public final List<TopologyNode> ledNodes;
  public final String title;
  public final UsbDeviceSource.UsbState state;
  /**
   * Unlike the source fields above, this is not final, but getLedStatusItem() reads it only when
   * it first builds the item.
   */
  public LedSource.LedStatus ledStatus;

  /**
   * These are caches for the item getters below, and each stays null until its getter first runs.
   */
  public List<TopologyNodeItem> nodeModels;
  public List<TopologyNodeItem> extenderModels;
  public List<TopologyNodeItem> hostModels;
  public List<DeviceListItem2> usbDeviceItems;
  public TopologyNodeItem selectedModel;
  public LedStatusItem ledStatusItem;
  /**
   * getStorageNodeItems() fills this field, while storageNodeItems below is filled by
   * getVpnNodeItems().
   */
  public List<TopologyNodeItem> sortedModels;
  public List<UsbStorageItem> usbStorageItems;
  public List<TopologyNode> allNodes;
  public List<WifiDetailsItem> storageNodeItems;

  /**
   * Each state getter is read once here, and the returned lists are stored as given.
   */
  public DeviceListData(FullDeviceRepository.DeviceState deviceState) {
    nodes = deviceState.getDevices();
    extenderNodes = deviceState.getOfflineDevices();
    hostNodes = deviceState.getOnlineDevices();
    rootNode = deviceState.getGatewayDevice();
    selectedNode = deviceState.getHomeDevice();
    usbStorages = deviceState.getUsbDevices();
    usbDevices = deviceState.getHandsets();
    formatter = deviceState.getTrunks();
    storageNodes = deviceState.getDectDevices();
    ledNodes = deviceState.getSmartDevices();
    title = deviceState.getWanName();
    state = deviceState.getApplicationSwitchStatus();
    allNodes = deviceState.getBlockedDevices();
    ledStatus = deviceState.getLedStatusType();
  }

  /**
   * An empty nodes list yields an empty list that is cached and not rebuilt on later calls, and a
   * null nodes list would throw in the loop.
   */
  @NonNull public List<TopologyNodeItem> getNodeModels() {
    if (nodeModels != null) {
      return nodeModels;
    }
    nodeModels = new ArrayList<>();
    for (TopologyNode node : nodes) {
      TopologyNodeItem model = new TopologyNodeItem(node, "");
      nodeModels.add(model);
    }
    return nodeModels;
  }

  @NonNull public List<TopologyNodeItem> getHostModels() {
    if (hostModels != null) {
      return hostModels;
    }
    hostModels = new ArrayList<>();
    for (TopologyNode node : hostNodes) {
      TopologyNodeItem model = new TopologyNodeItem(node, "");
      hostModels.add(model);
    }
    return hostModels;
  }

  @NonNull public List<TopologyNodeItem> getExtenderModels() {
    if (extenderModels != null) {
      return extenderModels;
    }
    extenderModels = new ArrayList<>();
    for (TopologyNode node : extenderNodes) {
      TopologyNodeItem model = new TopologyNodeItem(node, "");
      extenderModels.add(model);
    }
    return extenderModels;
  }

  @NonNull public List<DeviceListItem2> getUsbDeviceItems() {
    if (usbDeviceItems != null) {
      return usbDeviceItems;
    }
    usbDeviceItems = new ArrayList<>();
    for (DeviceEntry device : usbDevices) {
      // The label is the directory number that formatter finds for the device's friendly name.
      DeviceListItem2 model = new DeviceListItem2(device,
          formatter.findDirectoryNumber(device.getFriendlyName()));
      usbDeviceItems.add(model);
    }
    return usbDeviceItems;
  }

  public TopologyNodeItem getSelectedModel() {
    if (selectedModel != null) {
      return selectedModel;
    }
    // Wraps selectedNode as it is, with an empty second argument like the other node items.
    selectedModel = new TopologyNodeItem(selectedNode, "");
    return selectedModel;
  }

  public LedStatusItem getLedStatusItem() {
    if (ledStatusItem != null) {
      return ledStatusItem;
    }
    // Built from the gateway node, the WAN name and the LED status read in the constructor.
    ledStatusItem = new LedStatusItem(rootNode, title, ledStatus);
    return ledStatusItem;
  }

  /**
   * Builds from allNodes in two passes, so WLAN box nodes come first and the rest follow, with
   * each group keeping its input order; for example [phone A, WLAN box B, phone C] gives items for
   * B, A, C.
   */
  public List<TopologyNodeItem> getStorageNodeItems() {
    if (sortedModels != null) {
      return sortedModels;
    }
    sortedModels = new ArrayList<>();
    for (TopologyNode node : allNodes) {
      if (node.getDeviceType() == TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
        TopologyNodeItem model = new TopologyNodeItem(node, "");
        sortedModels.add(model);
      }
    }
    for (TopologyNode node : allNodes) {
      if (node.getDeviceType() != TopologyInfo.NodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
        TopologyNodeItem model = new TopologyNodeItem(node, "");
        sortedModels.add(model);
      }
    }
    return sortedModels;
  }

  @NonNull public List<UsbStorageItem> getUsbStorageItems() {
    if (usbStorageItems != null) {
      return usbStorageItems;
    }
    usbStorageItems = new ArrayList<>();
    for (UsbDisk disk : usbStorages) {
      UsbStorageItem storage = new UsbStorageItem(disk);
      usbStorageItems.add(storage);
    }
    return usbStorageItems;
  }

  public UsbDeviceSource.UsbState getState() {
    return state;
  }

  @NonNull public List<WifiDetailsItem> getVpnNodeItems() {
    if (storageNodeItems != null) {
      return storageNodeItems;
    }
    storageNodeItems = new ArrayList<>();
    for (VpnNode storageNode : storageNodes) {
      WifiDetailsItem model = new WifiDetailsItem(storageNode);
      storageNodeItems.add(model);
    }
    return storageNodeItems;
  }

  /**
   * True for every state other than DEVICES_PRESENT and USB_ERROR, including a null state, so an
   * error state does not count as empty.
   */
  public boolean isEmptyState() {
    return state != UsbDeviceSource.UsbState.DEVICES_PRESENT
        && state != UsbDeviceSource.UsbState.USB_ERROR;
  }
}
