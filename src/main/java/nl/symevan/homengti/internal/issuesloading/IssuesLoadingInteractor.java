/*
 * Fetches the box's wifi settings and its MIB data in parallel and turns them into an ordered list
 * of issues to present. loadIssues combines both calls and passes each pair of responses to
 * buildIssues, which adds one issue per failed check. Whether an issue is mandatory depends on the
 * connection type read from Settings.
 */
package nl.symevan.homengti.internal.issuesloading;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.MergeIssue;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MibsRequestBody;
import nl.symevan.homengti.internal.network.MibsResponse;
import nl.symevan.homengti.internal.network.NHWLANConfigurationData;
import nl.symevan.homengti.internal.network.NmcWifiGetResponse;

/**
 * Loads the data and determines the way the wifi configuration should be fixed.
 * Returns a list of objects which holds all the necessary info to give the right messages to the user.
 */

public class IssuesLoadingInteractor {

    private final InternetBoxApi api;
    private final Settings settings;

    public IssuesLoadingInteractor(InternetBoxApi api, Settings settings) {
        this.api = api;
        this.settings = settings;
    }

    public Observable<List<Issue>> loadIssues() {
        // combineLatest emits only after both requests have emitted at least once, then rebuilds
        // the whole list whenever either one emits again; each request runs on the io scheduler.
        return Observable.combineLatest(
            api.getWifi().subscribeOn(Schedulers.io()),
            api.getMibs(new MibsRequestBody()).subscribeOn(Schedulers.io()),
            (response, response1) -> buildIssues(response, response1)
        );
    }

    private List<Issue> buildIssues(NmcWifiGetResponse nmcWifiGetResponse, MibsResponse mibsResponse) {
        List<Issue> issues = new ArrayList<>();

        // Any connection type other than cable counts as wireless; for example, on a cable
        // connection with WPS off, the list holds NOT_ACTIVE_WPS with mandatory false.
        final boolean isWireless = settings.getConnectionType() != Settings.ConnectionType.CABLE_CONNECTION;

        if (!nmcWifiGetResponse.isWpsEnabled()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_WPS, isWireless));
        }
        if (!mibsResponse.isSsidAdvertised5ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_5GHZ, isWireless));
        }
        if (!mibsResponse.isPersistentEnabled5ghz()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, isWireless));
        }

        if (!mibsResponse.isConfigurationMatching()) {
            /* For mismatching configurations a MergeIssue is added, which also holds
             * the configuration data.
             */
            NHWLANConfigurationData create5ghzConfiguration = mibsResponse.get5ghzConfiguration();
            // Only the 5GHz configuration is stored with the merge issue, and the merge issue is
            // never mandatory.
            issues.add(new MergeIssue(create5ghzConfiguration, false));
        }

        // The 2.4GHz checks come last and are always optional, whatever the connection type.
        if (!mibsResponse.isSsidAdvertised24ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_24GHZ, false));
        }
        if (!mibsResponse.isPersistentEnabled24ghz()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_24GHZ, false));
        }

        return issues;
    }
}
