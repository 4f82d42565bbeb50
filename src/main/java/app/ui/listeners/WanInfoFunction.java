/*
 * RxJava mapping step that copies the MAC address and external IP from a WANInfoResponse onto the
 * device given at construction, then emits that same device.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.model.InternetBoxDevice;

import io.reactivex.functions.Function;

public final class WanInfoFunction implements Function {
    private final InternetBoxDevice device;

    public WanInfoFunction(InternetBoxDevice device) {
        this.device = device;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        InternetBoxDevice device = this.device;
        WANInfoResponse wanInfo = (WANInfoResponse) response;
        // A null value from the response is stored as an empty string. For example, a null MAC
        // becomes "" while a non-null IP is still copied.
        device.setMacAddress(wanInfo.getMacAddress() != null ? wanInfo.getMacAddress() : "");
        device.setExternalIP(wanInfo.getIPAddress() != null ? wanInfo.getIPAddress() : "");
        return device;
    }
}
