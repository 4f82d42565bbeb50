/*
 * Supplies only a screen name, layout and title to BaseModalView for the LED behaviour modal.
 * BoosterDetailsLedBehaviourView extends it and overrides only the screen name, so layout or title
 * changes here affect both screens.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import app.symevan.internal.NavigationState;

import javax.inject.Inject;

public class BoosterLedBehaviourView extends BaseModalView {

    @Inject
    public NavigationState ledBehaviour;

    @Override
    public String getScreenName() {
        return "InternetBoosterLEDBehaviour";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booster_led_behaviour;
    }

    @Override
    public int getTitleResId() {
        return R.string.boosterLEDBehaviourVCTitle;
    }
}
