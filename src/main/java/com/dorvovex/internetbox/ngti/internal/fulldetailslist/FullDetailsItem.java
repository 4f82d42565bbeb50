/*
 * Wraps one of five kinds of device view item so a single Serializable value can carry whichever
 * device the details screen shows. Each constructor stores its own argument and sets the other
 * four fields to null, so at most one getter returns non-null and callers tell the kind apart by
 * that; FullDetailsListConfigSection.bindItem checks the topology node first, then the USB device.
 * Java serialization of an instance succeeds only if the held view item is itself serializable at
 * runtime.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.HandsetViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.InternetBoxViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.USBDeviceViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.VPNNodeViewItem;

import java.io.Serializable;

public class FullDetailsItem implements Serializable {

    /**
     * Unlike the other four fields this one is not final, but no method shown here reassigns it
     * after construction.
     */
    private TopologyNodeViewItem topologyNodeItem;
    private final InternetBoxViewItem internetBoxItem;
    private final VPNNodeViewItem vpnNodeItem;
    private final USBDeviceViewItem usbDeviceItem;
    private final HandsetViewItem handsetItem;


    /**
     * Passing null here, or to any other constructor, yields an item whose five getters all return
     * null; bindItem then adds no rows for it.
     */
    public FullDetailsItem(TopologyNodeViewItem topologyNodeItem) {
        this.topologyNodeItem = topologyNodeItem;
        this.internetBoxItem = null;
        this.vpnNodeItem = null;
        this.usbDeviceItem = null;
        this.handsetItem = null;
    }


    public FullDetailsItem(InternetBoxViewItem internetBoxItem) {
        this.internetBoxItem = internetBoxItem;
        this.vpnNodeItem = null;
        this.topologyNodeItem = null;
        this.usbDeviceItem = null;
        this.handsetItem = null;
    }


    public FullDetailsItem(VPNNodeViewItem vpnNodeItem) {
        this.vpnNodeItem = vpnNodeItem;
        this.internetBoxItem = null;
        this.topologyNodeItem = null;
        this.usbDeviceItem = null;
        this.handsetItem = null;
    }


    public FullDetailsItem(USBDeviceViewItem usbDeviceItem) {
        this.usbDeviceItem = usbDeviceItem;
        this.vpnNodeItem = null;
        this.internetBoxItem = null;
        this.topologyNodeItem = null;
        this.handsetItem = null;
    }


    public FullDetailsItem(HandsetViewItem handsetItem) {
        this.handsetItem = handsetItem;
        this.usbDeviceItem = null;
        this.vpnNodeItem = null;
        this.internetBoxItem = null;
        this.topologyNodeItem = null;
    }

    public TopologyNodeViewItem getTopologyNodeItem() {
        return topologyNodeItem;
    }

    public InternetBoxViewItem getInternetBoxItem() {
        return internetBoxItem;
    }

    public VPNNodeViewItem getVpnNodeItem() {
        return vpnNodeItem;
    }

    public USBDeviceViewItem getUsbDeviceItem() {
        return usbDeviceItem;
    }

    public HandsetViewItem getHandsetItem() {
        return handsetItem;
    }
}
