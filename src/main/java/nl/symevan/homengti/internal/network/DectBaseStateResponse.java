/*
 * Declares whether the DECT base reported by the box is active.
 */
package nl.symevan.homengti.internal.network;

public interface DectBaseStateResponse {
    boolean isActive();
}
