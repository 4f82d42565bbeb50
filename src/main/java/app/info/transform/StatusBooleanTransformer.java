/*
 * Sets the app's VoIP-enabled state from a status response: on success to the response's active
 * flag, on error to whether the data manager reports being behind NAT. The Single itself passes
 * through unchanged.
 */
package app.info.transform;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;

import app.data.AppDataManager;
import app.ui.AppAccessor;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class StatusBooleanTransformer implements SingleTransformer<StatusBooleanResponse, StatusBooleanResponse> {
    @Override
    public SingleSource<StatusBooleanResponse> apply(Single<StatusBooleanResponse> upstream) {
        return upstream.doOnSuccess(response -> {
                    applyActiveState(AppAccessor.getApp(), response.isActive());
                }
        ).doOnError(throwable -> {
            applyActiveState(AppAccessor.getApp(), AppDataManager.getInstance().isBehindNat());
        });
    }

    /**
     * The success and error paths both go through this one setter.
     */
    public final void applyActiveState(InternetBoxApplication app, boolean state) {
        app.getStateObservable().setVoipEnabled(state);
    }
}
