/*
 * Turns one Issue into what the issue screen shows: string and drawable resource ids, an analytics
 * event name and an optional confirm event, all chosen from the issue's type and its mandatory
 * flag. Each getter reads the wrapped issue on every call, so nothing is cached. For a type
 * outside the six handled ones, the resource getters log it and return -1, and getAnalyticsName
 * logs it and returns null.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import com.dorvovex.internetbox.R;
import timber.log.Timber;

public class IssueViewItem {
  private final Issue issue;

  public IssueViewItem(Issue issue) {
    this.issue = issue;
  }

  /**
   * Enabled means the issue was built as mandatory; IssuesLoadingInteractor marks the WPS, hidden
   * 5 GHz and inactive 5 GHz issues mandatory unless the connection is cable.
   */
  public boolean isEnabled() {
    return issue.getMandatory();
  }

  /**
   * True for the two inactive-radio issues and the channel merge; the WPS and hidden-network
   * issues fall through to false.
   */
  public boolean isActivationRequired() {
    switch (issue.getType()) {
      case NOT_ACTIVE_5GHZ:
      case NOT_ACTIVE_24GHZ:
      case NO_MATCH_24GHZ_5GHZ:
        return true;
    }
    return false;
  }

  // Returns a string resource id
  public int getTitleRes() {
    // Only the 5 GHz, WPS and hidden 5 GHz titles depend on the mandatory flag; for example, a
    // mandatory NOT_ACTIVE_WPS gives not_active_wps_title_enabled. Callers must check for -1
    // before resolving the id.
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return isEnabled() ? R.string.not_active_5_ghz_title_enabled
            : R.string.not_active_5_ghz_title_not_active_5_ghz;
      case NOT_ACTIVE_24GHZ:
        return R.string.not_active_24_ghz_title;
      case NO_MATCH_24GHZ_5GHZ:
        return R.string.no_match_24_ghz_5_ghz_title;
      case NOT_ACTIVE_WPS:
        return isEnabled() ? R.string.not_active_wps_title_enabled
            : R.string.not_active_wps_title_not_active_wps;
      case HIDDEN_5GHZ:
        return isEnabled() ? R.string.hidden_5_ghz_title_enabled
            : R.string.hidden_5_ghz_title_hidden_5_ghz;
      case HIDDEN_24GHZ:
        return R.string.hidden_24_ghz_title;
    }
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

  // Returns a string resource id
  public int getDescriptionRes() {
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return R.string.not_active_5_ghz_description;
      case NOT_ACTIVE_24GHZ:
        return R.string.not_active_24_ghz_description;
      case NO_MATCH_24GHZ_5GHZ:
        return R.string.no_match_24_ghz_5_ghz_description;
      case NOT_ACTIVE_WPS:
        return R.string.not_active_wps_description;
      case HIDDEN_5GHZ:
        return R.string.hidden_5_ghz_description;
      case HIDDEN_24GHZ:
        return R.string.hidden_24_ghz_description;
    }
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

  // Returns a string resource id
  public int getSummaryRes() {
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return R.string.not_active_5_ghz_summary;
      case NOT_ACTIVE_24GHZ:
        return R.string.not_active_24_ghz_summary;
      case NO_MATCH_24GHZ_5GHZ:
        return R.string.no_match_24_ghz_5_ghz_summary;
      case NOT_ACTIVE_WPS:
        return R.string.not_active_wps_summary;
      case HIDDEN_5GHZ:
        return R.string.hidden_5_ghz_summary;
      case HIDDEN_24GHZ:
        return R.string.hidden_24_ghz_summary;
    }
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

  /**
   * Names are fixed event strings per type and do not depend on the mandatory flag.
   */
  public String getAnalyticsName() {
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return "Activate5Ghz";
      case NOT_ACTIVE_24GHZ:
        return "Activate24Ghz";
      case HIDDEN_5GHZ:
        return "Unhide5Ghz";
      case HIDDEN_24GHZ:
        return "Unhide24Ghz";
      case NOT_ACTIVE_WPS:
        return "ActivateWps";
      case NO_MATCH_24GHZ_5GHZ:
        return "MergeChannels";
    }
    Timber.d("Unknown issue type: %s", type);
    return null;
  }

  // Returns a drawable resource id
  public int getIconRes() {
    // The icon follows the mandatory flag only, not the type.
    if (issue.getMandatory()) {
      return R.drawable.ic_issue_icon_enabled;
    } else {
      return R.drawable.ic_issue_icon_other;
    }
  }

  public String getConfirmEvent() {
    // Only the channel-merge issue asks for a confirmation event; every other type returns null,
    // so callers must null-check.
    if (issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
      return "ConfirmMergeChannels";
    }
    return null;
  }

  // Returns a string resource id
  public int getPrimaryButtonRes() {
    return R.string.issue_primary_button;
  }

  // Returns a string resource id
  public int getSecondaryButtonRes() {
    return R.string.issue_secondary_button;
  }
}
