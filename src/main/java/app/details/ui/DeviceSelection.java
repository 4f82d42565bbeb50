/*
 * Serializable holder for the one item opened on the details screen. Each constructor sets exactly
 * one of the five parts and leaves the other four null. Callers, such as the model builder and the
 * view model, tell the kind of item apart by checking which getter returns non-null. Only the
 * topology device field is not final.
 */
package app.details.ui;

import app.devicedetails.TopologyNodeItem;
import app.devicelist2.DeviceListItem2;
import app.devicelist2.LedStatusItem;
import app.devicelist2.UsbStorageItem;
import app.devicelist2.WifiDetailsItem;

import java.io.Serializable;

public class DeviceSelection implements Serializable {

    public final LedStatusItem boosterDetails;
    public final WifiDetailsItem wifiDetails;
    /**
     * Not final, unlike the other parts, so it can be reassigned after construction, for example
     * to swap in updated node data.
     */
    public TopologyNodeItem device;
    public final DeviceListItem2 usbDetails;
    public final UsbStorageItem cardDetails;

    public DeviceSelection(LedStatusItem boosterDetails) {
        this.device = null;
        this.boosterDetails = boosterDetails;
        this.wifiDetails = null;
        this.usbDetails = null;
        this.cardDetails = null;
    }

    public DeviceSelection(WifiDetailsItem wifiDetails) {
        this.device = null;
        this.boosterDetails = null;
        this.wifiDetails = wifiDetails;
        this.usbDetails = null;
        this.cardDetails = null;
    }

    public DeviceSelection(DeviceListItem2 usbDetails) {
        this.device = null;
        this.boosterDetails = null;
        this.wifiDetails = null;
        this.usbDetails = usbDetails;
        this.cardDetails = null;
    }

    public DeviceSelection(UsbStorageItem cardDetails) {
        this.device = null;
        this.boosterDetails = null;
        this.wifiDetails = null;
        this.usbDetails = null;
        this.cardDetails = cardDetails;
    }

    public DeviceSelection(TopologyNodeItem device) {
        this.device = device;
        this.boosterDetails = null;
        this.wifiDetails = null;
        this.usbDetails = null;
        this.cardDetails = null;
    }

    /**
     * Null unless the selection was built from a TopologyNodeItem.
     */
    public TopologyNodeItem getDevice() {
        return device;
    }

    public DeviceListItem2 getUsbDetails() {
        return usbDetails;
    }

    public LedStatusItem getBoosterDetails() {
        return boosterDetails;
    }

    public UsbStorageItem getCardDetails() {
        return cardDetails;
    }

    public WifiDetailsItem getWifiDetails() {
        return wifiDetails;
    }
}
