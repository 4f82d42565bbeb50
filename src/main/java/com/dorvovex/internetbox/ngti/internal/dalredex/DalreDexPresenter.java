/*
 * ViewModel that answers, from the injected NHClient, whether connecting is allowed.
 */
package com.dorvovex.internetbox.ngti.internal.dalredex;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class DalreDexPresenter extends ViewModel {
  private final NHClient client;

  @Inject
  DalreDexPresenter(NHClient client) {
    this.client = client;
  }

  /**
   * True exactly when the client reports no interactive pairing.
   */
  boolean canConnect() {
    return !client.isInteractivePairing();
  }
}
