package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Read-only view of the lan MIB data. In MibsResponseImpl, 2.4 GHz values come from wl0 or
 * wifi0_bcm and 5 GHz values come from wl1 or wifi1_bcm.
 */
public interface MibsResponse {

    /**
     * @return Retrieve isPersistentEnabled5Ghz (if 5Ghz is on)
     */
    boolean isPersistentEnabled5Ghz();

    /**
     * @return Retrieve isPersistentEnabled24Ghz (if 2.4Ghz is on)
     */
    boolean isPersistentEnabled24Ghz();

    /**
     * @return Retrieve isSsidAdvertisementEnabled5Ghz (if the 5Ghz network is visible)
     */
    boolean isSsidAdvertisementEnabled5Ghz();

    /**
     * @return Retrieve isSsidAdvertisementEnabled24Ghz (if the 2.4Ghz network is visible)
     */
    boolean isSsidAdvertisementEnabled24Ghz();

    /**
     * @return Retrieve getConfiguration5Ghz (current wifi config for the 5Ghz band)
     */
    NHWLANConfigurationData getConfiguration5Ghz();

    /**
     * Retrieve isConfigurationMatching (if the current wifi config for the 2.4 Ghz band matches the 5Ghz band)
     *
     * @return isConfigurationMatching
     */
    boolean isConfigurationMatching();
}
