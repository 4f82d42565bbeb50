/*
 * Specialises an issue to the NO_MATCH_24GHZ_5GHZ type and carries the wireless configuration data
 * that goes with it. Its parcel form is the four base fields followed by the configuration data,
 * so writeToParcel calls super first and the parcel constructor calls super(in) before reading its
 * own field. Equality and hashing extend the base pair of type and mandatory with the
 * configuration data.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

public class MergeIssue extends Issue {
    public final NHWLANConfigurationData configurationData;

    public MergeIssue(NHWLANConfigurationData configurationData, boolean mandatory) {
        // The type is fixed here, so the base isUnconfirmedNoMatch check applies to every merge
        // issue.
        super(IssueType.NO_MATCH_24GHZ_5GHZ, mandatory);
        this.configurationData = configurationData;
    }

    public MergeIssue(Parcel in) {
        super(in);
        // Read after the base fields, in the order writeToParcel writes them.
        this.configurationData = in.readParcelable(NHWLANConfigurationData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(configurationData, flags);
    }

    /**
     * Declared on this class so a reader asking for MergeIssue.CREATOR gets the parcel constructor
     * that also reads configurationData.
     */
    public static final Parcelable.Creator<MergeIssue> CREATOR = new Parcelable.Creator<MergeIssue>() {
        @Override
        public MergeIssue createFromParcel(Parcel source) {
            return new MergeIssue(source);
        }

        @Override
        public MergeIssue[] newArray(int size) {
            return new MergeIssue[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps a MergeIssue from equalling a plain Issue with the same
        // type and mandatory flag.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MergeIssue that = (MergeIssue) o;
        return configurationData.equals(that.configurationData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the configuration data's hash into the base hash, matching the extra field checked
        // in equals.
        result = 31 * result + configurationData.hashCode();
        return result;
    }

    public NHWLANConfigurationData getConfigurationData() {
        return configurationData;
    }

    @Override
    public String toString() {
        return "MergeIssue{" +
                super.toString() +
                ", configurationData=" + configurationData +
                '}';
    }
}
