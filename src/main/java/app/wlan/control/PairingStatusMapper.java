/*
 * Rx mapping step that copies the AP's on state from an APFirstStatusResponse into the
 * StatusHolder given at construction, then returns that same holder rather than a copy.
 */
package app.wlan.control;

import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;

import io.reactivex.functions.Function;

public final class PairingStatusMapper implements Function {
    private final WlanPresenter.StatusHolder pairing;

    public PairingStatusMapper(WlanPresenter.StatusHolder pairing) {
        this.pairing = pairing;
    }

    @Override
    public final Object apply(Object apFirstStatus) throws Exception {
        WlanPresenter.StatusHolder pairing = this.pairing;
        WlanPresenter.StatusHolder.setApOn(pairing, ((APFirstStatusResponse) apFirstStatus).isOn());
        return pairing;
    }
}
