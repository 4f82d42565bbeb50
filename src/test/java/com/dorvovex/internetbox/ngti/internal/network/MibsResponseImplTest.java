/*
 * Parses hand-built box JSON through Gson into MibsResponseImpl and checks two things: whether the
 * two Wi-Fi bands' configurations are judged equal, and how the per-band persistent-enable flags
 * are read. The vap helper builds one band's object. The parse helper wraps two such objects as
 * wl0 and wl1, with fixed penable flags: true for wifi0_bcm and false for wifi1_bcm.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class MibsResponseImplTest {

    /**
     * Only the SSID and passphrase vary; the mode and WEP key are fixed, so equal arguments give
     * identical objects. Arguments are spliced in unescaped and must hold no quote characters.
     */
    private static String vap(String ssid, String key) {
        return "{\"SSID\":\"" + ssid + "\",\"SSIDAdvertisementEnabled\":true,\"Security\":{\"KeyPassPhrase\":\"" + key
                + "\",\"ModeEnabled\":\"WPA2-Personal\",\"WEPKey\":\"abcde\"}}";
    }

    private static MibsResponseImpl parse(String wl0, String wl1) {
        return new Gson().fromJson("{\"status\":{\"wlanvap\":{\"wl0\":" + wl0 + ",\"wl1\":" + wl1
                + "},\"penable\":{\"wifi0_bcm\":{\"PersistentEnable\":true},\"wifi1_bcm\":{\"PersistentEnable\":false}}}}", MibsResponseImpl.class);
    }

    @Test
    public void bandsMatchWhenSsidKeyModeAndWepKeyAreEqual() {
        MibsResponseImpl response = parse(vap("Home", "secret1"), vap("Home", "secret1"));
        assertTrue(response.isConfigurationMatching());
        // The true flag of wifi0_bcm shows as 2.4 GHz and the false flag of wifi1_bcm as 5 GHz.
        assertTrue(response.isPersistentEnabled24Ghz());
        assertFalse(response.isPersistentEnabled5Ghz());
        assertEquals(new NHWLANConfigurationData("Home", "secret1", "WPA2-Personal", "abcde"), response.getConfiguration5Ghz());
    }

    @Test
    public void anyDifferenceOrMissingBandIsAMismatch() {
        assertFalse(parse(vap("Home", "secret1"), vap("Home-5", "secret1")).isConfigurationMatching());
        assertFalse(parse(vap("Home", "secret1"), vap("Home", "secret2")).isConfigurationMatching());
        // Two empty band objects still give false, so absent fields on both sides do not count as
        // a match.
        assertFalse(parse("{}", "{}").isConfigurationMatching());
    }
}
