/*
 * Opens LED behaviour screens as popups: one goes through PopupActivity with arguments that carry
 * an analytics state, and the other opens the booster details view without arguments.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import nl.symevan.homengti.internal.render.Render;

public class LedBehaviourCoordinator extends Coordinator<Render> {

    public LedBehaviourCoordinator(Render render) {
        super(render);
    }

    public void openLedBehaviour(Activity activity, String analyticsState) {
        // The argument bundle built by LedBehaviourView stores analyticsState under the key that
        // the view later reads back as its analytics state.
        PopupActivity.startPopupWithArguments(
            activity,
            LedBehaviourView.class,
            LedBehaviourView.createConfirmationDialog(analyticsState));
    }

    public void openBoosterDetailsLedBehaviour(Activity activity) {
        PopupActivity.startPopup(activity, BoosterDetailsLedBehaviourView.class);
    }
}
