/*
 * Turns a detected issue into the backend call that fixes it and reports the outcome as a
 * Single<Boolean>. resolveIssue chooses a request body by issue type, calls the matching
 * InternetBoxApi endpoint and maps the EmptyResponse to its isSuccessful flag. setCombinedWLAN is
 * a separate call that the presenter makes once a channel-mismatch issue is gone from a reload.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;
import com.dorvovex.internetbox.ngti.internal.network.Activate24ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.Activate5ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.Configure24ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.SetCombinedWLANRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.UnhideWifiRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.WpsEnableRequestBody;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;

import timber.log.Timber;

public class IssueDetailsInteractor {
    private final InternetBoxApi api;

    IssueDetailsInteractor(InternetBoxApi internetBoxApi) {
        api = internetBoxApi;
    }

    /**
     * Errors from the api are not handled here and reach the caller unchanged;
     * IssueDetailsPresenter turns them into false before reloading issues.
     */
    Single<Boolean> resolveIssue(Issue currentIssue) {
        Single<Boolean> result;
        switch (currentIssue.getType()) {
            case NOT_ACTIVE_WPS:
                result = api.enableWPS(new WpsEnableRequestBody())
                        .map(EmptyResponse::isSuccessful);
                break;

            // The two hidden-network cases differ only in the NetworkType given to the same
            // unhideWifi endpoint.
            case HIDDEN_5GHZ:
                result = api.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_5GHZ))
                        .map(EmptyResponse::isSuccessful);
                break;

            case HIDDEN_24GHZ:
                result = api.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_24GHZ))
                        .map(EmptyResponse::isSuccessful);
                break;

            case NOT_ACTIVE_24GHZ:
                result = api.activate24ghz(new Activate24ghzRequestBody())
                        .map(EmptyResponse::isSuccessful);
                break;

            case NOT_ACTIVE_5GHZ:
                result = api.activate5ghz(new Activate5ghzRequestBody())
                        .map(EmptyResponse::isSuccessful);
                break;

            // This is the only case that needs data from the issue itself. The cast requires every
            // NO_MATCH_24GHZ_5GHZ issue to be a MergeIssue; any other Issue of that type throws
            // ClassCastException here, before any request is built.
            case NO_MATCH_24GHZ_5GHZ:
                result = configure24ghz((MergeIssue) currentIssue).map(EmptyResponse::isSuccessful);
                break;

            default:
                Timber.d("Not implemented! How to resolve? %s", currentIssue.getType());
                result = RxUtils.timerDefault().map(o -> true);
                break;
        }
        return result;
    }

    /**
     * Always requests the combined setting as enabled (true) and returns the raw EmptyResponse
     * without mapping it to a boolean.
     */
    Single<EmptyResponse> setCombinedWLAN() {
        return api.setCombinedWLAN(new SetCombinedWLANRequestBody(true));
    }

    /**
     * The request carries the configuration data held by the merge issue, so the box receives the
     * settings that issue describes.
     */
    private Single<EmptyResponse> configure24ghz(MergeIssue issue) {
        return api.configure24ghz(new Configure24ghzRequestBody(issue.getConfigurationData()));
    }
}
