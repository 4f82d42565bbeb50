/*
 * Turns a detected issue into the matching InternetBoxApi request and reduces the EmptyResponse
 * reply to a success flag for the presenter. It also offers the request that switches the box to a
 * combined WLAN, which the presenter sends once the last channel mismatch is gone.
 */
package nl.symevan.homengti.internal.issuedetails;

import io.reactivex.Observable;

import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.MergeIssue;
import nl.symevan.homengti.internal.network.Activate24ghzRequestBody;
import nl.symevan.homengti.internal.network.Activate5ghzRequestBody;
import nl.symevan.homengti.internal.network.Configure24ghzRequestBody;
import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.SetCombinedWLANRequestBody;
import nl.symevan.homengti.internal.network.UnhideWifiRequestBody;
import nl.symevan.homengti.internal.network.WpsEnableRequestBody;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class IssueDetailsInteractor {
    private final InternetBoxApi api;

    IssueDetailsInteractor(InternetBoxApi api) {this.api = api;}


    /**
     * Each known type maps to exactly one request whose reply becomes isSuccess; for example
     * HIDDEN_5GHZ sends an UnhideWifiRequestBody for WIFI_5GHZ.
     */
    Observable<Boolean> resolveIssue(Issue issue) {
        switch (issue.getIssueType()) {
            case NOT_ACTIVE_WPS:
                return api.enableWps(new WpsEnableRequestBody()).map(EmptyResponse::isSuccess);
            case HIDDEN_5GHZ:
                return api.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_5GHZ)).map(EmptyResponse::isSuccess);
            case HIDDEN_24GHZ:
                return api.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_24GHZ)).map(EmptyResponse::isSuccess);
            case NOT_ACTIVE_24GHZ:
                return api.activate24ghz(new Activate24ghzRequestBody()).map(EmptyResponse::isSuccess);
            case NOT_ACTIVE_5GHZ:
                return api.activate5ghz(new Activate5ghzRequestBody()).map(EmptyResponse::isSuccess);
            case NO_MATCH_24GHZ_5GHZ:
                // Issues of this type must be MergeIssue instances, or the cast throws
                // ClassCastException; their configuration data becomes the request body.
                return configure24Ghz((MergeIssue) issue).map(EmptyResponse::isSuccess);
            default:
                // Types with no request still emit true, after the RxUtils default delay, so the
                // presenter goes on to reload the issues as usual.
                Timber.d("Not implemented! How to resolve? %s", issue.getIssueType());
                return Observable.just(true).compose(RxUtils.defaultDelay());
        }
    }

    Observable<EmptyResponse> enableCombinedWlan() {
        return api.setCombinedWlan(new SetCombinedWLANRequestBody(true));
    }

    private Observable<EmptyResponse> configure24Ghz(MergeIssue issue) {
        return api.configure24ghz(new Configure24ghzRequestBody(issue.getConfigurationData()));
    }

}
