/*
 * Records the WAN link type as the app's connection type after a successful WAN info response, and
 * leaves the response unchanged for subscribers.
 */
package app.info.transform;

import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class WanInfoTransformer implements SingleTransformer<WANInfoResponse, WANInfoResponse> {
    @Override
    public SingleSource<WANInfoResponse> apply(Single<WANInfoResponse> upstream) {
        return upstream.doOnSuccess(response -> {
            String link = response.getLinkType();
            // A false status or a null link type keeps the earlier connection type; errors are not
            // handled here.
            if (response.isStatus() && link != null) {
                AppAccessor.getApp().setConnectionType(link);
                Log.d(this, "<ENCODED>AJomP2xpZ5Skmn0k7rUvSWKtlegK0oxna5pewq6745m9BZnfOXFDM25eyH+HfzRO</ENCODED>" + link);
            }
        });
    }
}
