/*
 * Maps an Issue to what the screen shows for it: title, body text and button string resources, an
 * icon, and the names reported to analytics. Each getter switches on the issue type, and the body
 * text and the icon also depend on whether the issue is mandatory. A type not handled in a switch
 * is logged and answered with -1, or with null for the analytics names.
 */
package nl.symevan.homengti.internal.issuemodel;

import nl.symevan.homengti.R;

import timber.log.Timber;

/**
 * Describes the presentation of a single issue.
 */

public class IssueViewItem {
    private final Issue issue;

    public IssueViewItem(Issue issue) {
        this.issue = issue;
    }

    public boolean isMandatory() {
        return issue.isMandatory();
    }

    /**
     * True for the two inactive-band types and the band mismatch; WPS and hidden-network issues
     * return false.
     */
    public boolean isActivationIssue() {
        switch (issue.getIssueType()) {
            case NOT_ACTIVE_5GHZ:
            case NOT_ACTIVE_24GHZ:
            case NO_MATCH_24GHZ_5GHZ:
                return true;
        }
        return false;
    }

    public int getTextRes() {
        Issue.IssueType issueType = issue.getIssueType();
        // Only the 5GHz inactive, WPS inactive and 5GHz hidden types have separate mandatory
        // wording; for example, a mandatory HIDDEN_5GHZ gives issue_5GHZ_hidden_text_mandatory and
        // an optional one gives issue_5GHZ_hidden_text. The 2.4GHz and mismatch types use one text
        // either way.
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return isMandatory() ? R.string.issue_5GHZ_inactive_text_mandatory : R.string.issue_5GHZ_inactive_text;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_text;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_text;
            case NOT_ACTIVE_WPS:
                return isMandatory() ? R.string.issue_wps_inactive_text_mandatory : R.string.issue_wps_inactive_text;
            case HIDDEN_5GHZ:
                return isMandatory() ? R.string.issue_5GHZ_hidden_text_mandatory : R.string.issue_5GHZ_hidden_text;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_text;
            default:
                // -1 signals that no text resource is available for this type.
                Timber.d("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    public int getTitleRes() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.issue_5GHZ_inactive_title;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_title;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_title;
            case NOT_ACTIVE_WPS:
                return R.string.issue_wps_inactive_title;
            case HIDDEN_5GHZ:
                return R.string.issue_5GHZ_hidden_title;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_title;
            default:
                Timber.d("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    public int getOkButtonRes() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.issue_5GHZ_inactive_ok_button;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_ok_button;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_ok_button;
            case NOT_ACTIVE_WPS:
                return R.string.issue_wps_inactive_ok_button;
            case HIDDEN_5GHZ:
                return R.string.issue_5GHZ_hidden_ok_button;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_ok_button;
            default:
                Timber.d("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    /**
     * Returns a fixed screen name per type for analytics tracking; an unlisted type yields null.
     */
    public String getAnalyticsName() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return "Activate5Ghz";
            case NOT_ACTIVE_24GHZ:
                return "Activate24Ghz";
            case NO_MATCH_24GHZ_5GHZ:
                return "MergeChannels";
            case NOT_ACTIVE_WPS:
                return "ActivateWps";
            case HIDDEN_5GHZ:
                return "Unhide5Ghz";
            case HIDDEN_24GHZ:
                return "Unhide24Ghz";
            default:
                Timber.d("Unknown issue type: %s", issueType);
                return null;
        }
    }

    public int getIconRes() {
        // Mandatory issues get the error icon and optional ones get the note icon, whatever their
        // type.
        if (issue.isMandatory()) {
            return R.drawable.ic_error;
        } else {
            return R.drawable.ic_note;
        }
    }

    /**
     * Returns the same resource for every issue type; it belongs to the confirmation step that
     * Issue.isConfirmationRequired reports only for NO_MATCH_24GHZ_5GHZ.
     */
    public int getMergeConfirmationTextRes() {
        return R.string.issue_merge_confirmation_text;
    }

    public int getMergeConfirmationOkButtonRes() {
        return R.string.issue_merge_confirmation_ok_button;
    }

    public String getConfirmationAnalyticsName() {
        // Returns a name only for the mismatch type, the one type whose Issue can require
        // confirmation.
        if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            return "ConfirmMergeChannels";
        }
        return null;
    }

}
