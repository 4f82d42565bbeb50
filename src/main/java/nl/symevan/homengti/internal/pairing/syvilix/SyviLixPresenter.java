/*
 * ViewModel that exposes the client's interactive-pairing flag through isInteractive, which
 * SyviLixView uses to pick its layout.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;

public class SyviLixPresenter extends ViewModel {

    private NHClient client;

    @Inject
    SyviLixPresenter(final NHClient client) {
        this.client = client;
    }

    boolean isInteractive() {
        return client.isInteractivePairing();
    }

}
