/*
 * RxJava mapping step that copies the IP from an APInfoResponse onto the InternetBoxDevice given
 * at construction and emits that same object. If the response is of another type, the cast throws,
 * and the chain signals that exception as an error.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.model.InternetBoxDevice;

import io.reactivex.functions.Function;

public final class InternetBoxDeviceApInfoFunction implements Function {
    private final InternetBoxDevice device;

    public InternetBoxDeviceApInfoFunction(InternetBoxDevice device) {
        this.device = device;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        InternetBoxDevice device = this.device;
        device.setApIP(((APInfoResponse) response).getIP());
        return device;
    }
}
