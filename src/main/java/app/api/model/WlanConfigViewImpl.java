/*
 * Reads the Wi-Fi settings from the nested status map returned by getMibs. There the wlanvap
 * entries wl0 and wl1 hold the 2.4 GHz and 5 GHz access point settings, and penable holds the
 * persistence flags. The getters feed two consumers: the match checks, which compare each 2.4 GHz
 * value with its 5 GHz counterpart, and toConfigurationData, which exports one band.
 */
package app.api.model;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

import timber.log.Timber;

public class WlanConfigViewImpl extends JsonMap implements WlanConfigView {

    @Override
    public NHWLANConfigurationData toConfigurationData() {
        String ssid = getSsid5Ghz();
        String passphrase = getPassphrase5Ghz();
        String modeEnabled = getModeEnabled5Ghz();
        String wepKey = getWepKey5Ghz();
        return new NHWLANConfigurationData(ssid, passphrase, modeEnabled, wepKey);
    }

    @Override
    public boolean isConfigurationMatching() {
        if (!this.ssidsMatch()) {
            Timber.e("SSID's don't match (2.4=%s / 5=%s)", getSsid24Ghz(), getSsid5Ghz());
            return false;
        }
        if (!this.passphrasesMatch()) {
            Timber.e("Key passphrases don't match");
            return false;
        }
        if (!this.modesMatch()) {
            Timber.e("Mode enabled don't match (2.4=%s / 5=%s)", getModeEnabled24Ghz(), getModeEnabled5Ghz());
            return false;
        }
        if (!this.wepKeysMatch()) {
            Timber.e("WEP keys don't match");
            return false;
        }
        Timber.v("Configurations are matching!");
        return true;
    }

    @Override
    public boolean isSsidAdvertised5Ghz() {
        return getBoolean("status", "wlanvap", "wl1", "SSIDAdvertisementEnabled");
    }

    /**
     * Persistence flags come from the penable section, not from wlanvap, under wifi0_bcm and
     * wifi1_bcm.
     */
    @Override
    public boolean isWifi0Persistent() {
        return getBoolean("status", "penable", "wifi0_bcm", "PersistentEnable");
    }

    @Override
    public boolean isWifi1Persistent() {
        return getBoolean("status", "penable", "wifi1_bcm", "PersistentEnable");
    }

    public String getPassphrase24Ghz() {
        return getStringPath("status", "wlanvap", "wl0", "Security", "KeyPassPhrase");
    }

    public String getPassphrase5Ghz() {
        return getStringPath("status", "wlanvap", "wl1", "Security", "KeyPassPhrase");

    }

    public String getModeEnabled24Ghz() {
        return getStringPath("status", "wlanvap", "wl0", "Security", "ModeEnabled");
    }

    public String getModeEnabled5Ghz() {
        return getStringPath("status", "wlanvap", "wl1", "Security", "ModeEnabled");
    }

    public String getSsid24Ghz() {
        return getStringPath("status", "wlanvap", "wl0", "SSID");

    }

    public String getSsid5Ghz() {
        return getStringPath("status", "wlanvap", "wl1", "SSID");
    }

    public String getWepKey24Ghz() {
        return getStringPath("status", "wlanvap", "wl0", "Security", "WEPKey");
    }

    public String getWepKey5Ghz() {
        return getStringPath("status", "wlanvap", "wl1", "Security", "WEPKey");
    }

    /**
     * A null 2.4 GHz value never matches, so two missing values count as a mismatch. Otherwise
     * equals is exact and case-sensitive. The other three match methods follow the same rule.
     */
    public final boolean passphrasesMatch() {
        String passphrase24Ghz = getPassphrase24Ghz();
        return passphrase24Ghz != null && passphrase24Ghz.equals(getPassphrase5Ghz());
    }

    public final boolean modesMatch() {
        String modeEnabled24Ghz = getModeEnabled24Ghz();
        return modeEnabled24Ghz != null && modeEnabled24Ghz.equals(getModeEnabled5Ghz());
    }

    public final boolean ssidsMatch() {
        String ssid24Ghz = getSsid24Ghz();
        return ssid24Ghz != null && ssid24Ghz.equals(getSsid5Ghz());
    }

    public final boolean wepKeysMatch() {
        String wepKey24Ghz = getWepKey24Ghz();
        return wepKey24Ghz != null && wepKey24Ghz.equals(getWepKey5Ghz());
    }

    @Override
    public boolean isSsidAdvertised24Ghz() {
        return getBoolean("status", "wlanvap", "wl0", "SSIDAdvertisementEnabled");
    }
}
