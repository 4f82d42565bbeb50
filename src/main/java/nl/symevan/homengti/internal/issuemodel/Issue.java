/*
 * Models one detected wifi configuration problem as a fixed type plus a mandatory flag, with two
 * mutable flags that track whether it was resolved and whether its confirmation step was accepted.
 * Instances move between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR rebuilds base issues. Equality and
 * hashing use only the type and the mandatory flag, so marking an issue resolved or accepting its
 * confirmation does not change how it compares.
 */
package nl.symevan.homengti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a single wifi configuration issue.
 */
public class Issue implements Parcelable {
    /**
     * Android uses this to rebuild Issue instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Issue> CREATOR = new Creator() {
        public Issue createFromParcel(Parcel source) {
            return new Issue(source);
        }

        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };
    private final IssueType issueType;
    private final boolean mandatory;
    private boolean resolved;
    private boolean confirmationAccepted;

    public Issue(IssueType issueType, boolean mandatory) {
        this.issueType = issueType;
        this.mandatory = mandatory;
        // confirmationAccepted keeps its default of false, so a new NO_MATCH_24GHZ_5GHZ issue
        // starts out requiring confirmation.
        this.resolved = false;
    }

    /**
     * Reads issueType, mandatory, confirmationAccepted and resolved in the order writeToParcel
     * writes them. Changing one side alone shifts every later field.
     */
    protected Issue(Parcel in) {
        issueType = (IssueType) in.readValue(IssueType.class.getClassLoader());
        mandatory = in.readByte() != 0;
        confirmationAccepted = in.readByte() != 0;
        resolved = in.readByte() != 0;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    boolean isMandatory() {
        return mandatory;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Issue issue = (Issue) o;

        return mandatory == issue.mandatory && issueType == issue.issueType;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares; for example, the same type with
        // mandatory true and with mandatory false gives hashes that differ by 1.
        int result = issueType.hashCode();
        result = 31 * result + (mandatory ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Issue{" +
                "issueType=" + issueType +
                ", mandatory=" + mandatory +
                ", resolved=" + resolved +
                ", confirmationAccepted=" + confirmationAccepted +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(issueType);
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeByte((byte) (confirmationAccepted ? 1 : 0));
        dest.writeByte((byte) (resolved ? 1 : 0));
    }

    public boolean isConfirmationRequired() {
        // Only a mismatch issue asks for confirmation, and only until acceptConfirmation has been
        // called; every other type returns false.
        return !confirmationAccepted && getIssueType() == IssueType.NO_MATCH_24GHZ_5GHZ;
    }

    public void acceptConfirmation() {
        confirmationAccepted = true;
    }

    public enum IssueType {
        NOT_ACTIVE_24GHZ,
        NOT_ACTIVE_5GHZ,
        NO_MATCH_24GHZ_5GHZ,
        NOT_ACTIVE_WPS,
        HIDDEN_5GHZ,
        HIDDEN_24GHZ
    }
}
