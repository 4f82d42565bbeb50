/*
 * Device tile used while rearranging rooms, adding the device's position in its room, a
 * reveal-animation callback and two animation flags. Equality and hashing depend only on the
 * wrapped device's id, so two instances for the same device id compare equal even when their
 * positions or flags differ.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.animation.ViewRevealAnimator;

public class HomeRearrangeDeviceItem extends HomeDeviceItem {
    public int positionInRoom;
    public ViewRevealAnimator.AnimationCallback tileAnimationListener;
    public boolean isScaleAnimationDone;
    public boolean shouldAnimateDown;

    public HomeRearrangeDeviceItem(Device device, int positionInRoom, ViewRevealAnimator.AnimationCallback tileAnimationListener) {
        super(device);
        this.positionInRoom = positionInRoom;
        this.tileAnimationListener = tileAnimationListener;
    }


    public int getPositionInRoom() {
        return positionInRoom;
    }

    public ViewRevealAnimator.AnimationCallback getTileAnimationListener() {
        return tileAnimationListener;
    }

    public boolean isScaleAnimationDone() {
        return isScaleAnimationDone;
    }

    public void setScaleAnimationDone(boolean scaleAnimationDone) {
        isScaleAnimationDone = scaleAnimationDone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeRearrangeDeviceItem)) return false;
        HomeDeviceItem that = (HomeRearrangeDeviceItem) o;
        // Returns true only when this item's device and its id are non-null and that id equals the
        // other item's; two items whose ids are both null are unequal, though both hash to 0.
        return this.device != null && this.device.getId() != null && this.device.getId().equals(that.device.getId());
    }

    @Override
    public int hashCode() {
        return device != null && device.getId() != null ? device.getId().hashCode() : 0;
    }

    public boolean isShouldAnimateDown() {
        return shouldAnimateDown;
    }

    public void setShouldAnimateDown(boolean shouldAnimateDown) {
        this.shouldAnimateDown = shouldAnimateDown;
    }
}
