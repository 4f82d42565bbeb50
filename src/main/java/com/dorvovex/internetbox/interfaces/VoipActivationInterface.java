/*
 * Single callback for VoIP activation.
 */
package com.dorvovex.internetbox.interfaces;

public interface VoipActivationInterface {

    void onVoipActivated();
}
