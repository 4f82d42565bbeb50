/*
 * Loads the router's WiFi settings and its WLAN configuration at the same time, then turns them
 * into a list of configuration issues. loadIssues subscribes both service calls on the io
 * scheduler, and zip hands the two results to buildIssues once both have arrived; if either call
 * fails, the returned Single fails. buildIssues reads the current connection type and adds one
 * issue for each failed check, in a fixed order.
 */
package app.issue.fetch;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;

import app.api.model.MibsRequest;
import app.api.model.NmcWifiGetResponse;
import app.api.model.SahWsService;
import app.api.model.WlanConfigView;
import app.symevan.internal.NavigationState;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for fetching issues of the WLAN configuration.
 */
public class IssueFetcher {
    public final SahWsService nmcWifiService;
    public final NavigationState connectionTypeSource;

    public IssueFetcher(SahWsService nmcWifiService, NavigationState connectionTypeSource) {
        this.nmcWifiService = nmcWifiService;
        this.connectionTypeSource = connectionTypeSource;
    }

    public Single<List<Issue>> loadIssues() {
        // zip waits for both sources, so neither result is used alone.
        return Single.zip(
                nmcWifiService.getNmcWifiGet().subscribeOn(Schedulers.io()),
                nmcWifiService.getMibs(new MibsRequest()).subscribeOn(Schedulers.io()),
                this::buildIssues);
    }

    public final List<Issue> buildIssues(NmcWifiGetResponse nmcWifiGetResponse, WlanConfigView wlanConfig) {
        List<Issue> issues = new ArrayList<>();
        // The connection type is read when the results are combined, not when loadIssues is
        // called.
        boolean isCableConnection = connectionTypeSource.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION;
        // The WPS and 5 GHz issues pass true as their second argument unless the connection is by
        // cable; the later issues always pass false.
        if (!nmcWifiGetResponse.isWpsEnabled()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_WPS, !isCableConnection));
        }
        if (!wlanConfig.isSsidAdvertised5Ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_5GHZ, !isCableConnection));
        }
        if (!wlanConfig.isWifi1Persistent()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, !isCableConnection));
        }
        // A mismatch adds a MergeIssue built from the configuration itself rather than a plain
        // typed Issue.
        if (!wlanConfig.isConfigurationMatching()) {
            issues.add(new MergeIssue(wlanConfig.toConfigurationData(), false));
        }
        if (!wlanConfig.isSsidAdvertised24Ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_24GHZ, false));
        }
        if (!wlanConfig.isWifi0Persistent()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_24GHZ, false));
        }
        // The list is empty when every check passes. For example, on a cable connection with WPS
        // off and 2.4 GHz hidden, it holds NOT_ACTIVE_WPS and then HIDDEN_24GHZ, both with false.
        return issues;
    }
}
