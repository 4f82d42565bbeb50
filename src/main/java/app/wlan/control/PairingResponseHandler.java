/*
 * Acts as an RxJava mapping step. It casts each item to DataOnTheMovePairingResponse, gives its
 * isOn flag and the shared StatusHolder to StatusHolder.setDataReady, and returns that holder. An
 * item of any other type makes the cast throw ClassCastException.
 */
package app.wlan.control;

import com.dorvovex.internetbox.http.responses.DataOnTheMovePairingResponse;

import app.wlan.control.WlanPresenter.StatusHolder;

import io.reactivex.functions.Function;

public final class PairingResponseHandler implements Function {
    private final StatusHolder statusHolder;

    public PairingResponseHandler(StatusHolder statusHolder) {
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        StatusHolder.setDataReady(this.statusHolder, ((DataOnTheMovePairingResponse) obj).isOn());
        return this.statusHolder;
    }
}
