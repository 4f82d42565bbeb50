/*
 * Acts as an RxJava mapping step. It casts each emitted item to APSecondStatusResponse, passes its
 * isOn flag with the shared StatusHolder to StatusHolder.setApReady, and then emits that same
 * holder downstream.
 */
package app.wlan.control;

import com.dorvovex.internetbox.http.responses.APSecondStatusResponse;

import app.wlan.control.WlanPresenter.StatusHolder;

import io.reactivex.functions.Function;

public final class ApSecondStatusHandler implements Function {
    private final StatusHolder statusHolder;

    public ApSecondStatusHandler(StatusHolder statusHolder) {
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        StatusHolder.setApReady(this.statusHolder, ((APSecondStatusResponse) obj).isOn());
        return this.statusHolder;
    }
}
