/*
 * Read-only view of the Wi-Fi configuration returned by getMibs: band consistency, persistence
 * flags and SSID advertisement.
 */
package app.api.model;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

public interface WlanConfigView {
    boolean isConfigurationMatching();

    boolean isWifi0Persistent();

    boolean isWifi1Persistent();

    boolean isSsidAdvertised24Ghz();

    boolean isSsidAdvertised5Ghz();

    NHWLANConfigurationData toConfigurationData();
}
