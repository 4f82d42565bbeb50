/*
 * Declares the two booster flags a booster-device reply exposes: active and reported.
 */
package nl.symevan.homengti.internal.network;

public interface BoosterDeviceResponse {
    boolean isActive();

    boolean isReported();
}
