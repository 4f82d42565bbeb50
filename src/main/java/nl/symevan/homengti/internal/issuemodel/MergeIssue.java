package nl.symevan.homengti.internal.issuemodel;

import android.os.Parcel;

import nl.symevan.homengti.internal.network.NHWLANConfigurationData;

/**
 * Issue specifically for "differing" 2.4 and 5GHz configurations.
 * Holds on to the configuration data of the mismatch.
 */
public class MergeIssue extends Issue {
    /**
     * Rebuilds a merge issue with its configuration data, so it does not come back as a plain
     * Issue.
     */
    public static final Creator<MergeIssue> CREATOR = new Creator<MergeIssue>() {
        public MergeIssue createFromParcel(Parcel source) {
            return new MergeIssue(source);
        }

        public MergeIssue[] newArray(int size) {
            return new MergeIssue[size];
        }
    };

    /**
     * IssuesLoadingInteractor fills this with the 5 GHz configuration when the two bands do not
     * match.
     */
    private final NHWLANConfigurationData configurationData;

    public MergeIssue(NHWLANConfigurationData configurationData, boolean mandatory) {
        super(IssueType.NO_MATCH_24GHZ_5GHZ, mandatory);
        this.configurationData = configurationData;
    }

    /**
     * Reads the base fields first, then configurationData, in the order writeToParcel writes them.
     */
    protected MergeIssue(Parcel in) {
        super(in);
        configurationData = in.readParcelable(NHWLANConfigurationData.class.getClassLoader());
    }

    public NHWLANConfigurationData getConfigurationData() {
        return configurationData;
    }

    /**
     * Adds configurationData to the base identity, so merge issues with different data are
     * unequal. The getClass check keeps a MergeIssue unequal to a plain Issue of the same type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MergeIssue that = (MergeIssue) o;

        return configurationData.equals(that.configurationData);

    }

    @Override
    public int hashCode() {
        // configurationData must be non-null here and in equals.
        int result = super.hashCode();
        result = 31 * result + configurationData.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(configurationData, flags);
    }

    @Override
    public String toString() {
        return "MergeIssue{" +
            super.toString() +
            ", configurationData=" + configurationData +
            '}';
    }
}
