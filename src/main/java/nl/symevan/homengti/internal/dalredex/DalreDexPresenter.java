/*
 * ViewModel that answers one question for the DalreDex screen by negating the client's
 * interactive-pairing flag.
 */
package nl.symevan.homengti.internal.dalredex;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;

public class DalreDexPresenter extends ViewModel {

    private final NHClient client;

    @Inject
    DalreDexPresenter(NHClient client) {
        this.client = client;
    }

    /**
     * For example, a client reporting true makes this return false.
     */
    boolean isNotInteractivePairing() {
        return !client.isInteractivePairing();
    }
}
