/*
 * Stores the access point's IP from a successful info response as InternetBoxConfig's custom host
 * and logs it; on error the custom host is cleared to null.
 */
package app.info.transform;

import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.weldenor.commonutilityandroid.log.Log;

import app.api.InternetBoxConfig;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class ApInfoTransformer implements SingleTransformer<APInfoResponse, APInfoResponse> {

    @Override
    public SingleSource<APInfoResponse> apply(Single<APInfoResponse> upstream) {
        // The hooks only add side effects, so subscribers still get the response or the error.
        return upstream.doOnSuccess(response -> {
            InternetBoxConfig.setCustomHost(response.getIP());
            Log.d(this, "<ENCODED>G4aYR0dgGVL468BD4JYsm4WPmXUuzabeeIQhWGVNThk=</ENCODED>" + response.getIP());
        }).doOnError(e -> InternetBoxConfig.setCustomHost((String)  null));
    }
}
