/*
 * Acts as an RxJava mapping step. It casts each item to BooleanResponse, hands its isOn flag and
 * the shared StatusHolder to StatusHolder.setDataOn, and then emits the holder so later steps see
 * that object.
 */
package app.wlan.control;

import com.dorvovex.internetbox.http.responses.BooleanResponse;

import app.wlan.control.WlanPresenter.StatusHolder;

import io.reactivex.functions.Function;

public final class BooleanResponseHandler implements Function {
    private final StatusHolder statusHolder;

    public BooleanResponseHandler(StatusHolder statusHolder) {
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        StatusHolder.setDataOn(this.statusHolder, ((BooleanResponse) obj).isOn());
        return this.statusHolder;
    }
}
