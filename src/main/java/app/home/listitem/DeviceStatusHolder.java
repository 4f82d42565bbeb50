/*
 * Pairs a Track with an IntUpdateCallback and a boolean flag that starts false. All three fields
 * are public, and only the flag has a setter.
 */
package app.home.listitem;

import app.callbacks.IntUpdateCallback;
import app.model2.Track;

public class DeviceStatusHolder {

    public Track device;
    public IntUpdateCallback status;
    public boolean flag;

    public DeviceStatusHolder(Track device, IntUpdateCallback status) {
        this.status = status;
        this.device = device;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Track getDevice() {
        return device;
    }

    public boolean isFlag() {
        return flag;
    }

    public IntUpdateCallback getStatus() {
        return status;
    }
}
