/*
 * Reads the two Wi-Fi bands from a MIB reply. Under status.wlanvap, wl0 is treated as 2.4 GHz and
 * wl1 as 5 GHz, and PersistentEnable is read from status.penable for wifi0_bcm and wifi1_bcm.
 * isConfigurationMatching compares the SSID, passphrase, security mode and WEP key across the two
 * bands. get5ghzConfiguration packs the 5 GHz values into the configuration type that
 * Configure24ghzRequestBody takes.
 */
package nl.symevan.homengti.internal.network;

import timber.log.Timber;

public class MibsResponseImpl extends HashMapResponse implements MibsResponse {
    @Override
    public boolean isConfigurationMatching() {
        // The checks run in a fixed order and stop at the first mismatch, so only that field's two
        // values are logged.
        if (!isSsidMatching()) {
            Timber.d("SSID's don't match (2.4=%s / 5=%s)", getSsid24ghz(), getSsid5ghz());
            return false;
        }

        if (!isPassphraseMatching()) {
            Timber.d("Key passphrases don't match (2.4=%s / 5=%s)", getPassphrase24ghz(), getPassphrase5ghz());
            return false;
        }

        if (!isModeMatching()) {
            Timber.d("Mode enabled don't match (2.4=%s / 5=%s)", getMode24ghz(), getMode5ghz());
            return false;
        }

        if (!isWepKeyMatching()) {
            Timber.d("WEP keys don't match (2.4=%s / 5=%s)", getWepKey24ghz(), getWepKey5ghz());
            return false;
        }

        Timber.d("Configurations are matching!");
        return true;
    }

    /**
     * A missing 2.4 GHz value counts as a mismatch even when the 5 GHz value is missing too. The
     * same rule holds for the three checks below.
     */
    private boolean isWepKeyMatching() {
        String wepKey = getWepKey24ghz();
        return wepKey != null && wepKey.equals(getWepKey5ghz());
    }

    private boolean isModeMatching() {
        String mode = getMode24ghz();
        return mode != null && mode.equals(getMode5ghz());
    }

    private boolean isPassphraseMatching() {
        String passphrase = getPassphrase24ghz();
        return passphrase != null && passphrase.equals(getPassphrase5ghz());
    }

    private boolean isSsidMatching() {
        String ssid = getSsid24ghz();
        return ssid != null && ssid.equals(getSsid5ghz());
    }

    /**
     * Each getter walks a four- or five-key path through resolvePath and yields null when any step
     * is missing or the value is not a string. Example: status, wlanvap, wl0, SSID reads
     * status.wlanvap.wl0.SSID.
     */
    public String getSsid24ghz() {
        return getString("status", "wlanvap", "wl0", "SSID");
    }

    @Override
    public boolean isSsidAdvertised24ghz() {
        return getBoolean("status", "wlanvap", "wl0", "SSIDAdvertisementEnabled");
    }

    public String getPassphrase24ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "KeyPassPhrase");
    }

    public String getMode24ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "ModeEnabled");
    }

    public String getWepKey24ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "WEPKey");
    }

    /**
     * Read from the penable group rather than from wlanvap; a missing flag gives false.
     */
    @Override
    public boolean isPersistentEnabled24ghz() {
        return getBoolean("status", "penable", "wifi0_bcm", "PersistentEnable");
    }

    public String getSsid5ghz() {
        return getString("status", "wlanvap", "wl1", "SSID");
    }

    @Override
    public boolean isSsidAdvertised5ghz() {
        return getBoolean("status", "wlanvap", "wl1", "SSIDAdvertisementEnabled");
    }

    public String getPassphrase5ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "KeyPassPhrase");
    }

    public String getMode5ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "ModeEnabled");
    }

    public String getWepKey5ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "WEPKey");
    }

    @Override
    public boolean isPersistentEnabled5ghz() {
        return getBoolean("status", "penable", "wifi1_bcm", "PersistentEnable");
    }

    @Override
    public NHWLANConfigurationData get5ghzConfiguration() {
        String ssid = getSsid5ghz();
        String passphrase = getPassphrase5ghz();
        String mode = getMode5ghz();
        String wepkey = getWepKey5ghz();

        return new NHWLANConfigurationData(
                ssid,
                passphrase,
                mode,
                wepkey
        );
    }
}
