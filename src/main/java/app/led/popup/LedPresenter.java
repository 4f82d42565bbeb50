/*
 * Opens LED behaviour screens as popups over a given activity through PopupActivity. One method
 * targets a single device, passing its key as arguments; the other opens the booster details
 * screen with no arguments. The FragmentNavigator passed in is stored by the Holder superclass.
 */
package app.led.popup;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentNavigator;

/**
 * Opens the LED behaviour popups
 */
public class LedPresenter extends Holder<FragmentNavigator> {

    /**
     *  Constructs a holder with given value.
     */
    public LedPresenter(FragmentNavigator value) {
        super(value);
    }

    public void showLedPopup(Activity activity, String deviceKey) {
        // The device key reaches the popup only through the arguments built by
        // LedBehaviourView.createArguments.
        PopupActivity.startPopup(activity, LedBehaviourView.class, LedBehaviourView.createArguments(deviceKey));
    }

    public void showBoosterLedPopup(Activity activity) {
        // No arguments are built here, so this screen gets no device key.
        PopupActivity.startPopup(activity, BoosterDetailsLedBehaviourView.class);
    }

}
