/*
 * Immutable holder for four wireless settings strings, passed between components as a Parcelable
 * and compared by value. Any field may be null; equals and hashCode treat two nulls as equal and
 * hash a null as 0. The parcel constructor reads the strings in the same order writeToParcel
 * writes them, and MergeIssue nests this object inside its own parcel.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import app.api.model.WlanConfigurationDataCreator;
import android.os.Parcel;
import android.os.Parcelable;

public class NHWLANConfigurationData implements Parcelable {
    public final String ssid;
    public final String keyPassphrase;
    public final String modeEnabled;
    public final String wepKey;

    public NHWLANConfigurationData(String ssid, String keyPassphrase, String modeEnabled, String wepKey) {
        this.ssid = ssid;
        this.keyPassphrase = keyPassphrase;
        this.modeEnabled = modeEnabled;
        this.wepKey = wepKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NHWLANConfigurationData that = (NHWLANConfigurationData) o;
        // Each field is compared null-safely, so equality holds only when all four match, with two
        // nulls counting as a match.
        return (ssid != null ? ssid.equals(that.ssid) : that.ssid == null) &&
                (keyPassphrase != null ? keyPassphrase.equals(that.keyPassphrase) : that.keyPassphrase == null) &&
                (modeEnabled != null ? modeEnabled.equals(that.modeEnabled) : that.modeEnabled == null) &&
                (wepKey != null ? wepKey.equals(that.wepKey) : that.wepKey == null);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the four fields in declaration order; with every field null
        // the result is 0, and with only wepKey set it equals wepKey.hashCode().
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (keyPassphrase != null ? keyPassphrase.hashCode() : 0);
        result = 31 * result + (modeEnabled != null ? modeEnabled.hashCode() : 0);
        result = 31 * result + (wepKey != null ? wepKey.hashCode() : 0);
        return result;
    }

    public String getKeyPassphrase() {
        return keyPassphrase;
    }

    public String getModeEnabled() {
        return modeEnabled;
    }

    public String getSsid() {
        return ssid;
    }

    public String getWepKey() {
        return wepKey;
    }

    @Override
    public String toString() {
        return "NHWLANConfigurationData{" +
                "ssid='" + ssid + '\'' +
                ", keyPassphrase='" + keyPassphrase + '\'' +
                ", modeEnabled='" + modeEnabled + '\'' +
                ", wepKey='" + wepKey + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ssid, keyPassphrase, modeEnabled, wepKey must match the reads in the Parcel
        // constructor; writeString accepts null and readString gives it back as null.
        dest.writeString(this.ssid);
        dest.writeString(this.keyPassphrase);
        dest.writeString(this.modeEnabled);
        dest.writeString(this.wepKey);
    }

    public NHWLANConfigurationData(Parcel in) {
        // Reads in write order; swapping any two lines here would silently swap those fields'
        // values.
        this.ssid = in.readString();
        this.keyPassphrase = in.readString();
        this.modeEnabled = in.readString();
        this.wepKey = in.readString();
    }

    public static final Parcelable.Creator<NHWLANConfigurationData> CREATOR = new WlanConfigurationDataCreator();
}
