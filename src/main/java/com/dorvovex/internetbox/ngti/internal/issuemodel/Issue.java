/*
 * Models one detected wireless configuration problem as a type plus a mandatory flag, with mutable
 * resolved and confirmation-accepted flags, and lets it pass through an Android Parcel. Equality
 * and hashing use only type and mandatory, so an issue keeps its identity in sets and maps while
 * its flags change. The parcel constructor reads fields in the same order writeToParcel writes
 * them, and MergeIssue appends its own field after these four.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Issue implements Parcelable {

    public enum IssueType {
        NOT_ACTIVE_24GHZ,
        NOT_ACTIVE_5GHZ,
        NO_MATCH_24GHZ_5GHZ,
        NOT_ACTIVE_WPS,
        HIDDEN_5GHZ,
        HIDDEN_24GHZ
    }
    public final IssueType type;
    public final boolean mandatory;
    /**
     * Set true by acceptConfirmation or restored from a parcel; no method here clears it, and it
     * feeds isUnconfirmedNoMatch.
     */
    public boolean confirmationAccepted;
    public boolean resolved;

    /**
     * New issues start unresolved and unconfirmed; confirmationAccepted relies on the field
     * default of false.
     */
    public Issue(IssueType type, boolean mandatory) {
        this.type = type;
        this.mandatory = mandatory;
        resolved =false;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Issue issue = (Issue) o;
        // resolved and confirmationAccepted are left out, so two issues with the same type and
        // mandatory flag are equal whatever their progress.
        return mandatory == issue.mandatory &&
                type == issue.type;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        // Combines the same two fields as equals; for example, a mandatory issue hashes to 31 *
        // type.hashCode() + 1.
        result = 31 * result + (mandatory ? 1 : 0);
        return result;
    }

    public IssueType getType() {
        return type;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public boolean getResolved() {
        return resolved;
    }

    public boolean isUnconfirmedNoMatch() {
        // True only for a NO_MATCH_24GHZ_5GHZ issue whose confirmation is not yet accepted; any
        // other type gives false whatever the flag says.
        return !confirmationAccepted && (getType() == IssueType.NO_MATCH_24GHZ_5GHZ);
    }

    public void acceptConfirmation() {
        confirmationAccepted = true;
    }

    @Override
    public String toString() {
        return "Issue{" +
                "issueType=" + type +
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
        // The write order (type, mandatory, confirmationAccepted, resolved) must match the reads
        // in Issue(Parcel).
        dest.writeValue(this.type);
        // Each boolean takes one byte, 1 for true and 0 for false; the reads treat any non-zero
        // byte as true.
        dest.writeByte((byte) (this.mandatory ? 1 : 0));
        dest.writeByte((byte) (this.confirmationAccepted ? 1 : 0));
        dest.writeByte((byte) (this.resolved ? 1 : 0));
    }

    public Issue(Parcel in) {
        // The enum's class loader is passed so readValue can resolve IssueType before the cast.
        this.type = (IssueType) in.readValue(IssueType.class.getClassLoader());
        this.mandatory = in.readByte() != 0;
        this.confirmationAccepted = in.readByte() != 0;
        this.resolved = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Issue> CREATOR = new IssueCreator();
}
