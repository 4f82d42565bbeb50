/*
 * Builds the list of Wi-Fi issues for the box by fetching the NMC Wi-Fi settings and the MIBs
 * configuration in parallel and combining them once both arrive. Each failed check adds one issue,
 * in a fixed order: WPS, hidden 5 GHz, inactive 5 GHz, channel mismatch, hidden 2.4 GHz, inactive
 * 2.4 GHz. A configuration that passes every check yields an empty list.
 */
package com.dorvovex.internetbox.ngti.internal.issuesloading;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MibsRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;
import com.dorvovex.internetbox.ngti.internal.network.NmcWifiGetResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IssuesLoadingInteractor {
  private final InternetBoxApi api;
  private final Settings settings;

  public IssuesLoadingInteractor(InternetBoxApi api, Settings settings) {
    this.api = api;
    this.settings = settings;
  }

  /**
   * Both requests subscribe on the io scheduler, so they run concurrently; zip emits only when
   * both succeed, and an error from either one fails the whole Single.
   */
  public Single<List<Issue>> loadIssues() {
    return Single.zip(
        api.getNmcWifiGet().subscribeOn(Schedulers.io()),
        api.getMibs(new MibsRequestBody()).subscribeOn(Schedulers.io()),
        this::buildIssues
    );
  }

  private List<Issue> buildIssues(NmcWifiGetResponse commonWifiNetworkParameters,
      MibsResponse MIBsWifiConfiguration) {
    List<Issue> issues = new ArrayList<>();

    // The connection type is read when the responses arrive, not when loadIssues is called; on a
    // cable connection the first three issues are created non-mandatory.
    boolean isCableConnection = settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;

    if (!commonWifiNetworkParameters.isWpsEnabled()) {
      Issue issue = new Issue(Issue.IssueType.NOT_ACTIVE_WPS, !isCableConnection);
      issues.add(issue);
    }

    if (!MIBsWifiConfiguration.isSsidAdvertisementEnabled5Ghz()) {
      Issue issue = new Issue(Issue.IssueType.HIDDEN_5GHZ, !isCableConnection);
      issues.add(issue);
    }

    if (!MIBsWifiConfiguration.isPersistentEnabled5Ghz()) {
      Issue issue = new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, !isCableConnection);
      issues.add(issue);
    }

    // The merge issue gets the 5 GHz configuration and is never mandatory, like both 2.4 GHz
    // issues.
    if (!MIBsWifiConfiguration.isConfigurationMatching()) {
      final NHWLANConfigurationData config5Ghz = MIBsWifiConfiguration.getConfiguration5Ghz();
      Issue issue = new MergeIssue(config5Ghz, false);
      issues.add(issue);
    }

    if (!MIBsWifiConfiguration.isSsidAdvertisementEnabled24Ghz()) {
      Issue issue = new Issue(Issue.IssueType.HIDDEN_24GHZ, false);
      issues.add(issue);
    }

    if (!MIBsWifiConfiguration.isPersistentEnabled24Ghz()) {
      Issue issue = new Issue(Issue.IssueType.NOT_ACTIVE_24GHZ, false);
      issues.add(issue);
    }

    return issues;
  }
}
