/*
 * Home-list block for devices not yet added, holding a list of device items, an open flag and an
 * outer DeviceTileListener. The block hands out innerOnclickListener, which forwards each event to
 * the outer listener whenever one is set, so the outer listener can be attached or replaced after
 * the inner one has been handed out.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.device.callbacks.DeviceTileListener;

import java.util.ArrayList;

public class RVHomeNotAddedDevices extends AbstractHomeItem {

    /**
     * Null until setRecognizedItems is called; the list reference is stored and returned as is.
     */
    public ArrayList<HomeDeviceItem> recognizedItems;

    public DeviceTileListener onClickListener;

    public boolean isOpened;

    public RVHomeNotAddedDevices() {
        super(HomeViewType.NotAddedDevices);
    }

    public DeviceTileListener innerOnclickListener = new DeviceTileListener() {
        @Override
        public void onContentHeightAdjusted() {
            if (onClickListener != null) {
                onClickListener.onContentHeightAdjusted();
            }
        }

        @Override
        public void onDeviceClicked(Device device) {
            if (onClickListener != null) {
                onClickListener.onDeviceClicked(device);
            }
        }

        @Override
        public void onOpenerCliced() {
            // The flag is toggled before forwarding, so the outer listener already sees the new
            // open state when onOpenerCliced reaches it.
            setOpened(!isOpened);
            if (onClickListener != null) {
                onClickListener.onOpenerCliced();
            }
        }
    };

    public DeviceTileListener getInnerOnclickListener() {
        return innerOnclickListener;
    }

    public ArrayList<HomeDeviceItem> getRecognizedItems() {
        return recognizedItems;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public void setRecognizedItems(ArrayList<HomeDeviceItem> recognizedItems) {
        this.recognizedItems = recognizedItems;
    }

    public void setOnClickListener(DeviceTileListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
