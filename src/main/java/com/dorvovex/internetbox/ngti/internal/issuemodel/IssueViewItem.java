package com.dorvovex.internetbox.ngti.internal.issuemodel;

import timber.log.Timber;

/**
 * Maps an Issue to display resources and analytics names. Every getter reads the wrapped issue on
 * each call.
 */
public class IssueViewItem {
  private final Issue issue;

  public IssueViewItem(Issue issue) {
    this.issue = issue;
  }

  public boolean isEnabled() {
    return issue.getMandatory();
  }

  public boolean isActivationRequired() {
    // Only these three types need an activation step; WPS and hidden-network issues return false.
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
    Issue.IssueType type = issue.getType();
    // Only the 5 GHz, WPS and hidden 5 GHz titles depend on the enabled state. A null type throws
    // NullPointerException from the switch.
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return isEnabled() ? 2131889080
            : 2131889079;
      case NOT_ACTIVE_24GHZ:
        return 2131889072;
      case NO_MATCH_24GHZ_5GHZ:
        return 2131889084;
      case NOT_ACTIVE_WPS:
        return isEnabled() ? 2131889091
            : 2131889090;
      case HIDDEN_5GHZ:
        return isEnabled() ? 2131889076
            : 2131889075;
      case HIDDEN_24GHZ:
        return 2131889069;
    }
    // Types without a case return -1, which is not a valid resource id.
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

  // Returns a string resource id
  public int getDescriptionRes() {
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return 2131889081;
      case NOT_ACTIVE_24GHZ:
        return 2131889073;
      case NO_MATCH_24GHZ_5GHZ:
        return 2131889085;
      case NOT_ACTIVE_WPS:
        return 2131889092;
      case HIDDEN_5GHZ:
        return 2131889077;
      case HIDDEN_24GHZ:
        return 2131889070;
    }
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

  // Returns a string resource id
  public int getSummaryRes() {
    Issue.IssueType type = issue.getType();
    switch (type) {
      case NOT_ACTIVE_5GHZ:
        return 2131889078;
      case NOT_ACTIVE_24GHZ:
        return 2131889071;
      case NO_MATCH_24GHZ_5GHZ:
        return 2131889083;
      case NOT_ACTIVE_WPS:
        return 2131889089;
      case HIDDEN_5GHZ:
        return 2131889074;
      case HIDDEN_24GHZ:
        return 2131889068;
    }
    Timber.d("Unknown issue type: %s", type);
    return -1;
  }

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
    // Types without a case return null instead of an analytics name.
    Timber.d("Unknown issue type: %s", type);
    return null;
  }

  // Returns a drawable resource id
  public int getIconRes() {
    // The icon depends only on the enabled state, never on the issue type.
    if (issue.getMandatory()) {
      return 2131231008;
    } else {
      return 2131231069;
    }
  }

  public String getConfirmEvent() {
    // Only the merge issue has a confirmation event; all other types return null.
    if (issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
      return "ConfirmMergeChannels";
    }
    return null;
  }

  // Returns a string resource id
  public int getPrimaryButtonRes() {
    // Every issue type shares the same primary and secondary button labels.
    return 2131889088;
  }

  // Returns a string resource id
  public int getSecondaryButtonRes() {
    return 2131889087;
  }
}
