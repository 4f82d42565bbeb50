/*
 * RxJava mapping step that stores the local IP address from an InternetBoxDeviceLocalResponse on
 * the device passed in, then emits that same device object. A response of any other type makes the
 * cast throw, and the chain reports that as an error.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.model.InternetBoxDevice;

import io.reactivex.functions.Function;

public final class LocalInfoFunction implements Function {
    private final InternetBoxDevice device;

    public LocalInfoFunction(InternetBoxDevice device) {
        this.device = device;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        InternetBoxDevice device = this.device;
        device.setLocalIP(((InternetBoxDeviceLocalResponse) response).getLocalIPAddress());
        return device;
    }
}
