/*
 * Holds one wireless network setup as four immutable strings (SSID, passphrase, mode flag and WEP
 * key) and lets it cross Android component boundaries as a Parcelable. writeToParcel writes the
 * fields in a fixed order. The private Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always change together. equals and hashCode cover all
 * four fields and treat null as an ordinary value, so instances with the same strings, nulls
 * included, act as equal keys in maps and sets.
 */
package nl.symevan.homengti.internal.network;

import android.os.Parcel;
import android.os.Parcelable;

public class NHWLANConfigurationData implements Parcelable {
    private final String ssid;
    private final String keyPassphrase;
    private final String modeEnabled;
    private final String wepKey;

    public NHWLANConfigurationData(String ssid, String keyPassphrase, String modeEnabled, String wepKey) {
        this.ssid = ssid;
        this.keyPassphrase = keyPassphrase;
        this.modeEnabled = modeEnabled;
        this.wepKey = wepKey;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side swaps field values
     * silently instead of failing.
     */
    private NHWLANConfigurationData(Parcel in) {
        ssid = in.readString();
        keyPassphrase = in.readString();
        modeEnabled = in.readString();
        wepKey = in.readString();
    }

    String getSsid() {
        return ssid;
    }

    String getKeyPassphrase() {
        return keyPassphrase;
    }

    String getModeEnabled() {
        return modeEnabled;
    }

    String getWepKey() {
        return wepKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        NHWLANConfigurationData that = (NHWLANConfigurationData) o;

        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        if (keyPassphrase != null ? !keyPassphrase.equals(that.keyPassphrase) : that.keyPassphrase != null)
            return false;
        if (modeEnabled != null ? !modeEnabled.equals(that.modeEnabled) : that.modeEnabled != null)
            return false;
        return wepKey != null ? wepKey.equals(that.wepKey) : that.wepKey == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 and counting null
        // as 0, so equal objects always get equal hashes.
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (keyPassphrase != null ? keyPassphrase.hashCode() : 0);
        result = 31 * result + (modeEnabled != null ? modeEnabled.hashCode() : 0);
        result = 31 * result + (wepKey != null ? wepKey.hashCode() : 0);
        return result;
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
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(keyPassphrase);
        dest.writeString(modeEnabled);
        dest.writeString(wepKey);
    }

    /**
     * Android finds this static field by name when it rebuilds instances. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<NHWLANConfigurationData> CREATOR = new Creator<NHWLANConfigurationData>() {
        @Override
        public NHWLANConfigurationData createFromParcel(Parcel in) {
            return new NHWLANConfigurationData(in);
        }

        @Override
        public NHWLANConfigurationData[] newArray(int size) {
            return new NHWLANConfigurationData[size];
        }
    };
}
