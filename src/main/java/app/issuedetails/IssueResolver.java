/*
 * Turns each issue type into the one API call that addresses it and reduces the StatusCheck reply
 * to a success flag through isValid. The view model subscribes to that flag and then reloads the
 * issue list. Combined WLAN is enabled by a separate call once no channel mismatch is left.
 */
package app.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;

import app.api.model.PersistWifiRequest;
import app.api.model.WifiPersistentRequest;
import app.api.model.WifiEnableRequest;
import app.api.model.WlanConfigRequest;
import app.api.model.StatusCheck;
import app.api.model.UnhideWifiRequest;
import app.api.model.SahWsService;
import app.api.model.WpsEnableRequest;
import app.ui.text.RxUtils;

import io.reactivex.Single;

import timber.log.Timber;

public class IssueResolver {
    public final SahWsService api;

    public IssueResolver(SahWsService api) {
        this.api = api;
    }

    /**
     * Only NO_MATCH_24GHZ_5GHZ needs a MergeIssue, because its configuration data becomes the 2.4
     * GHz request. An issue of that type in any other class throws ClassCastException.
     */
    public Single<Boolean> resolveIssue(Issue issue) {
        switch (issue.getType()) {
            case NOT_ACTIVE_WPS:
                return api.enableWPS(new WpsEnableRequest())
                        .map(StatusCheck::isValid);

            case HIDDEN_5GHZ:
                return api.unhideWifi(new UnhideWifiRequest(UnhideWifiRequest.WifiBand.WIFI_5GHZ))
                        .map(StatusCheck::isValid);

            case HIDDEN_24GHZ:
                return api.unhideWifi(new UnhideWifiRequest(UnhideWifiRequest.WifiBand.WIFI_24GHZ))
                        .map(StatusCheck::isValid);

            case NOT_ACTIVE_24GHZ:
                return api.activate24ghz(new PersistWifiRequest())
                        .map(StatusCheck::isValid);

            case NOT_ACTIVE_5GHZ:
                return api.activate5ghz(new WifiPersistentRequest())
                        .map(StatusCheck::isValid);

            case NO_MATCH_24GHZ_5GHZ:
                return configure24Ghz((MergeIssue) issue)
                        .map(StatusCheck::isValid);

            // Unknown types are logged and answered with the default timer mapped to true, so the
            // caller treats them as resolved once it emits.
            default:
                Timber.e("Not implemented! How to resolve? %s", issue.getType());
                return RxUtils.defaultTimer().map(aLong -> true);
        }
    }

    public Single<StatusCheck> enableCombinedWlan() {
        return api.setCombinedWLAN(new WifiEnableRequest(true));
    }

    public final Single<StatusCheck> configure24Ghz(MergeIssue issue) {
        return api.configure24ghz(new WlanConfigRequest(issue.getConfigurationData()));
    }
}
