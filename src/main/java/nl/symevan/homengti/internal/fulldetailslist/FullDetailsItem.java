/*
 * Serializable holder that carries one of five kinds of device view item to the full details
 * screen. Each constructor sets its own field and nulls the other four, so callers tell the kind
 * by which getter returns non-null. If the argument itself is null, every getter returns null.
 * Java serialization of this object succeeds only if the held item is itself serializable.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import java.io.Serializable;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.HandsetViewItem;
import nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem;
import nl.symevan.homengti.internal.fulldevicelist.USBDeviceViewItem;
import nl.symevan.homengti.internal.fulldevicelist.VPNNodeViewItem;

public class FullDetailsItem implements Serializable {

  /**
   * The only field not declared final. Nothing shown here reassigns it after construction.
   */
  private TopologyNodeViewItem topologyNode;
  private final InternetBoxViewItem internetBox;
  private final VPNNodeViewItem vpnNode;
  private final USBDeviceViewItem usbDevice;
  private final HandsetViewItem handset;

  public FullDetailsItem(final TopologyNodeViewItem topologyNode) {
    this.topologyNode = topologyNode;
    this.internetBox = null;
    this.vpnNode = null;
    this.usbDevice = null;
    this.handset = null;
  }

  public FullDetailsItem(final InternetBoxViewItem internetBox) {
    this.internetBox = internetBox;
    this.vpnNode = null;
    this.topologyNode = null;
    this.usbDevice = null;
    this.handset = null;
  }

  public FullDetailsItem(final VPNNodeViewItem vpnNode) {
    this.vpnNode = vpnNode;
    this.internetBox = null;
    this.topologyNode = null;
    this.usbDevice = null;
    this.handset = null;
  }

  public FullDetailsItem(final USBDeviceViewItem usbDevice) {
    this.usbDevice = usbDevice;
    this.vpnNode = null;
    this.internetBox = null;
    this.topologyNode = null;
    this.handset = null;
  }

  public FullDetailsItem(final HandsetViewItem handset) {
    this.handset = handset;
    this.usbDevice = null;
    this.vpnNode = null;
    this.internetBox = null;
    this.topologyNode = null;
  }

  public TopologyNodeViewItem getTopologyNode() {
    return topologyNode;
  }

  public InternetBoxViewItem getInternetBox() {
    return internetBox;
  }

  public VPNNodeViewItem getVpnNode() {
    return vpnNode;
  }

  public USBDeviceViewItem getUsbDevice() {
    return usbDevice;
  }

  public HandsetViewItem getHandset() {
    return handset;
  }
}
