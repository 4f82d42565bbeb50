/*
 * Answers isInteractive by calling the wrapped NHClient's isInteractivePairing on every call, with
 * nothing cached.
 */
package app.syvilix;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class SyviLixViewModel extends ViewModel {
    public NHClient client;

    @Inject
    public SyviLixViewModel(NHClient client) {
        this.client = client;
    }

    public boolean isInteractive() {
        return client.isInteractivePairing();
    }
}
