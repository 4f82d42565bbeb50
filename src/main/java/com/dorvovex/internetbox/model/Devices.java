/*
 * Groups the paired internet box with four lists of attached devices, split into LAN, WLAN, USB
 * and DECT. Every list starts empty, and the getters hand back the live list objects, so callers
 * that add to them change this object. The setters replace the references and store null as given.
 */
package com.dorvovex.internetbox.model;

import app.ui.callback.MarkerCallbacks;

import java.util.ArrayList;
import java.util.List;

public class Devices implements MarkerCallbacks {

    public InternetBoxDevice internetBox = new InternetBoxDevice();
    public List<Device> lanDevices = new ArrayList<>();
    public List<Device> wlanDevices = new ArrayList<>();
    public List<Device> usbDevices = new ArrayList<>();
    public List<Device> dectDevices = new ArrayList<>();

    public InternetBoxDevice getInternetBox() {
        return internetBox;
    }

    public List<Device> getLanDevices() {
        return lanDevices;
    }

    /**
     * Returns the DECT list, the same list that setDectDevices replaces.
     */
    public List<Device> getTelephoneDevices() {
        return dectDevices;
    }

    public List<Device> getUSBDevices() {
        return usbDevices;
    }

    public List<Device> getWlanDevices() {
        return wlanDevices;
    }

    public void setDectDevices(List<Device> dectDevices) {
        this.dectDevices = dectDevices;
    }

    public void setInternetBoxDevice(InternetBoxDevice internetBoxDevice) {
        this.internetBox = internetBoxDevice;
    }

    public void setLanDevices(List<Device> lanDevices) {
        this.lanDevices = lanDevices;
    }

    public void setUsbDevices(List<Device> usbDevices) {
        this.usbDevices = usbDevices;
    }

    public void setWlanDevices(List<Device> wlanDevices) {
        this.wlanDevices = wlanDevices;
    }
}
