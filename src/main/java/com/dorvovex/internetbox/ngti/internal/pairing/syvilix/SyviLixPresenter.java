/*
 * Answers for the SyviLix view whether pairing is interactive by asking the held client; as a
 * ViewModel it can outlive the view.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class SyviLixPresenter extends ViewModel {

    private NHClient client;

    @Inject
    SyviLixPresenter(NHClient client) {
        this.client = client;
    }

    boolean isInteractivePairing() {
        return client.isInteractivePairing();
    }
}
