/*
 * Static helper that assigns a presenter straight to a LedBehaviourView's presenter field, in the
 * style of a Dagger members injector.
 */
package app.led.popup;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;

import dagger.MembersInjector;

public abstract class LedPresenterInjector implements MembersInjector<LedBehaviourView> {

    public static void injectPresenter(LedBehaviourView instance, LedPresenter presenter) {
        instance.presenter = presenter;
    }
}
