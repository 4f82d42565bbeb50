/*
 * Reuses the LED behaviour modal unchanged, except that it is reported under the device-details
 * screen name.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

public class BoosterDetailsLedBehaviourView extends BoosterLedBehaviourView {

    @Override
    public String getScreenName() {
        return "DeviceList/DeviceDetails/LedBehaviour";
    }
}
