/*
 * Declares checks on a MIB reply: whether the 2.4 and 5 GHz settings match, their per-band flags,
 * and the 5 GHz settings.
 */
package nl.symevan.homengti.internal.network;

public interface MibsResponse {
    boolean isConfigurationMatching();

    boolean isSsidAdvertised24ghz();

    boolean isPersistentEnabled24ghz();

    boolean isSsidAdvertised5ghz();

    boolean isPersistentEnabled5ghz();

    NHWLANConfigurationData get5ghzConfiguration();
}
