/*
 * Translates one issue into what the screen shows for it: action names, string resource ids for
 * title, button and details, and an icon. Each getter switches on the issue's type. Any type
 * outside the six handled cases is logged through Timber and returns null for the String getters
 * or -1 for the int getters. A null type makes the switch throw before the default branch runs.
 * Three details texts choose between two variants by isWarning, which returns the issue's
 * mandatory flag; the icon also depends on that flag.
 */
package app.issue.resources;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;

import timber.log.Timber;

/**
 * Provides resource ids associated with the given Issue
 */

public class IssueResourceMapper {
    public final Issue issue;
    /**
     * Used only by getConfirmAction, and only for the NO_MATCH_24GHZ_5GHZ type.
     */
    private static final String BUTTON_MERGE_CONFIRM_ACTION = "ConfirmMergeChannels";

    public IssueResourceMapper(Issue issue) {
        this.issue = issue;
    }

    public String getConfirmAction() {
        // Stays null for every type except NO_MATCH_24GHZ_5GHZ, so callers must handle null.
        String result = null;
        if (issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            result = BUTTON_MERGE_CONFIRM_ACTION;
        }
        return result;
    }

    /**
     * Converts an issue type to a String that defines an action
     * @return One of ["Activate5Ghz", "Activate24Ghz", "MergeChannels",
     * "ActivateWps", "Unhide5Ghz", "Unhide24Ghz"]
     */
    public String getActionName() {
        // Remains null when the default branch runs, so a type outside the six cases yields null
        // after logging.
        String result = null;
        final Issue.IssueType type = issue.getType();
        switch (type) {
            case NOT_ACTIVE_5GHZ:
                result = "Activate5Ghz";
                break;
            case NOT_ACTIVE_24GHZ:
                result = "Activate24Ghz";
                break;
            case NO_MATCH_24GHZ_5GHZ:
                result = "MergeChannels";
                break;
            case NOT_ACTIVE_WPS:
                result = "ActivateWps";
                break;
            case HIDDEN_5GHZ:
                result = "Unhide5Ghz";
                break;
            case HIDDEN_24GHZ:
                result = "Unhide24Ghz";
                break;
            default:
                Timber.e("Unknown issue type: %s", type);
        }

        return result;
    }

    public int getButtonTitleRes() {
        // -1 is never a valid resource id, so it marks a type that has no button title.
        int result = -1;
        final Issue.IssueType type = issue.getType();
        switch (type) {
            case NOT_ACTIVE_5GHZ:
                result = R.string.configResolverIssueBtnTitle_5GHz_NotActive;
                break;
            case NOT_ACTIVE_24GHZ:
                result = R.string.configResolverIssueBtnTitle_2_4GHz_NotActive;
                break;
            case NO_MATCH_24GHZ_5GHZ:
                result = R.string.configResolverIssueBtnTitle_MergeSeparateWLANs;
                break;
            case NOT_ACTIVE_WPS:
                result = R.string.configResolverIssueBtnTitle_ActivateWPS;
                break;
            case HIDDEN_5GHZ:
                result = R.string.configResolverIssueBtnTitle_5GHz_Hidden;
                break;
            case HIDDEN_24GHZ:
                result = R.string.configResolverIssueBtnTitle_2_4GHz_Hidden;
                break;
            default:
                Timber.e("Unknown issue type: %s", type);
        }
        return result;
    }

    public int getDetailsRes() {
        // -1 marks a type with no details text.
        int result = -1;
        final Issue.IssueType type = issue.getType();
        switch (type) {
            case NOT_ACTIVE_5GHZ:
                // The 5 GHz, WPS and hidden 5 GHz cases pick the W or E text by isWarning; for
                // example, a mandatory NOT_ACTIVE_WPS gets
                // configResolverIssueDetails_W_ActivateWPS. The 2.4 GHz and merge cases have one
                // text each.
                result = isWarning() ? R.string.configResolverIssueDetails_W_5GHz_NotActive
                        : R.string.configResolverIssueDetails_E_5GHz_NotActive;
                break;
            case NOT_ACTIVE_24GHZ:
                result = R.string.configResolverIssueDetails_2_4GHz_NotActive;
                break;
            case NO_MATCH_24GHZ_5GHZ:
                result = R.string.configResolverIssueDetails_MergeSeparateWLANs;
                break;
            case NOT_ACTIVE_WPS:
                result = isWarning() ? R.string.configResolverIssueDetails_W_ActivateWPS
                        : R.string.configResolverIssueDetails_E_ActivateWPS;
                break;
            case HIDDEN_5GHZ:
                result = isWarning() ? R.string.configResolverIssueDetails_W_5GHz_Hidden
                        : R.string.configResolverIssueDetails_E_5GHz_Hidden;
                break;
            case HIDDEN_24GHZ:
                result = R.string.configResolverIssueDetails_2_4GHz_Hidden;
                break;
            default:
                Timber.e("Unknown issue type: %s", type);
        }
        return result;
    }

    public int getTitleRes() {
        // -1 marks a type with no title.
        int result = -1;
        final Issue.IssueType type = issue.getType();
        switch (type) {
            case NOT_ACTIVE_5GHZ:
                result = R.string.configResolverIssueTitle_5GHz_NotActive;
                break;
            case NOT_ACTIVE_24GHZ:
                result = R.string.configResolverIssueTitle_2_4GHz_NotActive;
                break;
            case NO_MATCH_24GHZ_5GHZ:
                result = R.string.configResolverIssueTitle_MergeSeparateWLANs;
                break;
            case NOT_ACTIVE_WPS:
                result = R.string.configResolverIssueTitle_ActivateWPS;
                break;
            case HIDDEN_5GHZ:
                result = R.string.configResolverIssueTitle_5GHz_Hidden;
                break;
            case HIDDEN_24GHZ:
                result = R.string.configResolverIssueTitle_2_4GHz_Hidden;
                break;
            default:
                Timber.e("Unknown issue type: %s", type);
        }
        return result;
    }

    /**
     * True only for the two not-active types and the merge type; WPS and hidden types return
     * false.
     */
    public boolean isActivatable() {
        final Issue.IssueType type = issue.getType();
        switch (type) {
            case NOT_ACTIVE_5GHZ:
            case NOT_ACTIVE_24GHZ:
            case NO_MATCH_24GHZ_5GHZ:
                return true;
            default:
                return false;
        }
    }

    public boolean isWarning() {
        return issue.getMandatory();
    }

    /**
     * Fixed text, the same for every issue type.
     */
    public int getMergeDetailsRes() {
        return R.string.configMergeConfirmationDetails;
    }

    /**
     * Fixed text, the same for every issue type.
     */
    public int getMergeButtonTitleRes() {
        return R.string.configMergeConfirmationBtnTitle;
    }

    /**
     * A mandatory issue gets ic_error and any other issue gets ic_note, the same flag that
     * isWarning returns.
     */
    public int getIconRes() {
        return issue.getMandatory() ? R.drawable.ic_error : R.drawable.ic_note;
    }
}
