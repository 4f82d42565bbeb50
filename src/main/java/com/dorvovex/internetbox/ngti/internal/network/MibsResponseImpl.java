/*
 * Reads the getMIBs reply as nested maps through HashMapResponse key paths. The 2.4 GHz getters
 * read the wl0 entry under status/wlanvap, and the 5 GHz getters read wl1. The enable flags read
 * wifi0_bcm and wifi1_bcm under status/penable. isConfigurationMatching compares the bands field
 * by field, and getConfiguration5Ghz packs the 5 GHz fields into an NHWLANConfigurationData.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import timber.log.Timber;

/**
 * Container for MIBs response
 */
@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
public class MibsResponseImpl extends HashMapResponse implements MibsResponse {

    /**
     * Retrieve isConfigurationMatching (if the current wifi config for the 2.4 Ghz band matches the 5Ghz band)
     *
     * @return isConfigurationMatching
     */
    @Override
    public boolean isConfigurationMatching() {

        // Checks run in the order SSID, passphrase, security mode, WEP key and stop at the first
        // difference. Only the SSID and mode checks log the values, and true needs all four equal.
        if (!isSsidMatching()) {
            Timber.d("SSID's don't match (2.4=%s / 5=%s)", getSsid24Ghz(), getSsid5Ghz());
            return false;
        }

        if (!isKeyPassphraseMatching()) {
            Timber.d("Key passphrases don't match");
            return false;
        }

        if (!isModeEnabledMatching()) {
            Timber.d("Mode enabled don't match (2.4=%s / 5=%s)", getModeEnabled24Ghz(), getModeEnabled5Ghz());
            return false;
        }

        // A missing 2.4 GHz WEP key counts as a difference, so two bands that both lack a WEPKey
        // entry are reported as not matching.
        if (!areWepKeysMatching()) {
            Timber.d("WEP keys don't match");
            return false;
        }

        Timber.d("Configurations are matching!");
        return true;
    }

    /**
     * Returns false when the 2.4 GHz value is null; otherwise equals() also yields false for a
     * null 5 GHz value. The three helpers below keep the same null rule.
     */
    private boolean areWepKeysMatching() {
        String wepKey24Ghz = getWepKey24Ghz();
        if (wepKey24Ghz == null) {
            return false;
        }
        return wepKey24Ghz.equals(getWepKey5Ghz());
    }

    private boolean isModeEnabledMatching() {
        String modeEnabled24Ghz = getModeEnabled24Ghz();
        if (modeEnabled24Ghz == null) {
            return false;
        }
        return modeEnabled24Ghz.equals(getModeEnabled5Ghz());
    }

    private boolean isKeyPassphraseMatching() {
        String keyPassphrase24Ghz = getKeyPassphrase24Ghz();
        if (keyPassphrase24Ghz == null) {
            return false;
        }
        return keyPassphrase24Ghz.equals(getKeyPassphrase5Ghz());
    }

    private boolean isSsidMatching() {

        String ssid24Ghz = getSsid24Ghz();
        if (ssid24Ghz == null) {
            return false;
        }
        return ssid24Ghz.equals(getSsid5Ghz());
    }

    /**
     * Reads the key path status/wlanvap/wl0/SSID; every 2.4 GHz getter in this class reads the wl0
     * entry.
     */
    public String getSsid24Ghz() {
        return getString("status", "wlanvap", "wl0", "SSID");
    }

    @Override
    public boolean isSsidAdvertisementEnabled24Ghz() {
        return getBoolean("status", "wlanvap", "wl0", "SSIDAdvertisementEnabled");
    }

    public String getKeyPassphrase24Ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "KeyPassPhrase");
    }

    public String getModeEnabled24Ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "ModeEnabled");
    }

    public String getWepKey24Ghz() {
        return getString("status", "wlanvap", "wl0", "Security", "WEPKey");
    }

    @Override
    public boolean isPersistentEnabled24Ghz() {
        // The enable flag comes from the separate penable subtree keyed wifi0_bcm, not from the
        // wl0 VAP entry.
        return getBoolean("status", "penable", "wifi0_bcm", "PersistentEnable");
    }

    public String getSsid5Ghz() {
        return getString("status", "wlanvap", "wl1", "SSID");
    }

    @Override
    public boolean isSsidAdvertisementEnabled5Ghz() {
        return getBoolean("status", "wlanvap", "wl1", "SSIDAdvertisementEnabled");
    }

    public String getKeyPassphrase5Ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "KeyPassPhrase");
    }

    public String getModeEnabled5Ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "ModeEnabled");
    }

    public String getWepKey5Ghz() {
        return getString("status", "wlanvap", "wl1", "Security", "WEPKey");
    }

    @Override
    public boolean isPersistentEnabled5Ghz() {
        return getBoolean("status", "penable", "wifi1_bcm", "PersistentEnable");
    }

    /**
     * Each 5 GHz field is read on its own, so an absent field reaches NHWLANConfigurationData as
     * whatever getString returns for it.
     */
    @Override
    public NHWLANConfigurationData getConfiguration5Ghz() {
        String ssid5Ghz = getSsid5Ghz();
        String keyPassphrase5Ghz = getKeyPassphrase5Ghz();
        String modeEnabled5Ghz = getModeEnabled5Ghz();
        String wepKey5Ghz = getWepKey5Ghz();
        return new NHWLANConfigurationData(ssid5Ghz, keyPassphrase5Ghz, modeEnabled5Ghz, wepKey5Ghz);
    }
}
