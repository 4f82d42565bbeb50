package com.dorvovex.internetbox.ngti.internal.issuemodel;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

/**
 * A NO_MATCH_24GHZ_5GHZ issue that carries the WLAN configuration. Two merge issues are equal only
 * if the base fields and the configuration data both match.
 */
public class MergeIssue extends Issue {
    public final NHWLANConfigurationData configurationData;

    public MergeIssue(NHWLANConfigurationData configurationData, boolean mandatory) {
        super(IssueType.NO_MATCH_24GHZ_5GHZ, mandatory);
        this.configurationData = configurationData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MergeIssue that = (MergeIssue) o;
        // configurationData must be non-null here and in hashCode, or these calls throw
        // NullPointerException.
        return configurationData.equals(that.configurationData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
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
