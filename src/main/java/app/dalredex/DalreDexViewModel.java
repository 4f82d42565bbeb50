/*
 * Holds the NHClient for the DalreDex view and reports auto pairing as the negation of the
 * client's interactive-pairing flag.
 */
package app.dalredex;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class DalreDexViewModel extends ViewModel {

    public final NHClient client;

    @Inject
    public DalreDexViewModel(NHClient client) {
        this.client = client;
    }

    public boolean isAutoPairing() {
        return !client.isInteractivePairing();
    }
}
