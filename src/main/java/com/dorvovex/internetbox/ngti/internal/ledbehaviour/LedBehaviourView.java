/*
 * Modal screen with a fixed layout and title, whose analytics screen name comes from its arguments
 * bundle rather than being fixed in code.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import app.led.popup.LedPresenter;

import javax.inject.Inject;

public class LedBehaviourView extends BaseModalView {

    @Inject public LedPresenter presenter;

    /**
     * Pairs with getScreenName: the name stored under "analytics-state" is the one reported later.
     */
    public static Bundle createArguments(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("analytics-state", name);
        return bundle;
    }

    @Override
    public String getScreenName() {
        return getArguments().getString("analytics-state");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_led_behaviour;
    }

    @Override
    public int getTitleResId() {
        return R.string.wbLedBehaviourVCTitle;
    }
}
